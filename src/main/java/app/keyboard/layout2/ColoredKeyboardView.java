/*
 * Abstract sectioned keyboard view that loads a stored custom layout, reports a fixed five levels
 * and sizes itself to 70% of screen height in landscape. It also fills a six-entry color table
 * from resources when its background layout is built. Subclasses supply the storage key, and
 * initStorage sets that key before it loads the layout.
 */
package app.keyboard.layout2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import app.keyboard.ui.SectionedKeyboardView;

public abstract class ColoredKeyboardView extends SectionedKeyboardView {
    /** Colors for color-coded organization. */
    public int[] levelColors;

    public ColoredKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void updatePadding() {};

    public void initStorage() {
        // Order matters: the subclass sets its storage key before loadCustomLayout runs.
        setStorageKey();
        loadCustomLayout();
    }

    public abstract void setStorageKey();

    @Override
    public int getInitialLevel() {
        // Returns -1 without looking at any layout data.
        return -1;
    }

    @Override
    public final void applyLandscapeHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Portrait leaves the layout height as it is; only landscape overrides it.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the view takes 70% of screen height, so 1080 px gives
            // 756.
            getLayoutParams().height = (int) (metrics.heightPixels * 0.7);
        }
    }

    @Override
    public int getLevelCount() {
        return 5;
    }

    @Override
    public boolean isLevelAvailable(int level) {
        return false;
    }

    @Override
    public void setKeysForLevel(int level) {
        SectionView firstSection = sections[0];
        throw null;
    }

    @Override
    public final void initBackgroundLayout() {
        // The superclass setup runs first, then index i of the new array gets resource color
        // level(i+1), so levelColors[0] is level1 and levelColors[5] is level6.
        super.initBackgroundLayout();
        // populate level colors
        levelColors = new int[6];
        levelColors[0] = getResources().getColor(R.color.level1);
        levelColors[1] = getResources().getColor(R.color.level2);
        levelColors[2] = getResources().getColor(R.color.level3);
        levelColors[3] = getResources().getColor(R.color.level4);
        levelColors[4] = getResources().getColor(R.color.level5);
        levelColors[5] = getResources().getColor(R.color.level6);
    }
}
