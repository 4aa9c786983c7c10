/*
 * Counts the popup keys held at once. When the limit is enabled and reached, it dismisses popups
 * and sets popupLimitReached until the count falls back to zero. It also looks up the background
 * layout once the view has been inflated.
 */
package app.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.jalsania.touchscreens.R;

public abstract class LockableKeyboard extends BackgroundLayoutView {

    public boolean popupLimitEnabled;
    public int popupKeyCount;
    public int popupKeyLimit;
    public boolean popupLimitReached;

    public int getPopupKeyCount() {
        return popupKeyCount;
    }

    /**
     * With a limit of 3, the third press dismisses popups. The flag clears only when the count
     * returns to 0, and the count is clamped so it never goes below 0.
     */
    public final void onPopupKeyReleased() {
        if (popupLimitEnabled) {
            popupKeyCount--;
            if (popupKeyCount <= 0) {
                popupKeyCount = 0;
                popupLimitReached = false;
            }
        }
    }

    public final void onPopupKeyPressed() {
        if (popupLimitEnabled) {
            popupKeyCount++;
            Log.d("HK", "LockedKeyboardView INCREASE popupKeyCount " + popupKeyCount);
            if (popupKeyCount >= popupKeyLimit) {
                dismissPopups();
                popupLimitReached = true;
            }
        }
    }

    public LockableKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initBackgroundLayout();
    }

    /**
     * Looks up the background layout.
     */
    public void initBackgroundLayout() {
        backgroundLayout = findViewById(R.id.backgroundLayout);
    }
}
