/*
 * Abstract three-section key popup that splits its key codes into per-section int arrays and opens
 * one section at a time. The first setKeyCodes call creates sectionCodes and has the subclass fill
 * it through initSectionCodes. selectSection then loads one array into the popup of the anchoring
 * TabletSectionView and copies levels, keyboard and listener onto that popup. selectedIndex stays
 * -1 until a section is opened.
 */
package app.keyboard.section;

import android.content.Context;

import app.keyboard.popup.KeyPopupView;
import app.keyboard.popup.KeyPopupView2;
import app.keyboard.ui.BaseKeyboard;

import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;

import java.util.ArrayList;

import measure.TouchPoint;

public abstract class AbstractSectionPanel extends KeyPopupView2 {
    public final int sectionCount;
    public int selectedIndex;
    public ArrayList sectionCodes;

    public AbstractSectionPanel(Context context) {
        super(context);
        selectedIndex = -1;
        sectionCount = 3;
    }

    public abstract void initSectionCodes();

    // Opens the given section's keys in the section view's popup.
    public final void selectSection(TouchPoint touch, int section, int cycle) {
        // Set first so sliceIndexAt stops reopening. sectionCodes exists only after
        // setKeyCodes, and section must be 0 to 2.
        this.selectedIndex = section;
        // anchorView must be a TabletSectionView here, or the cast throws ClassCastException.
        TabletSectionView view = (TabletSectionView) anchorView;
        int[] codes = (int[]) sectionCodes.get(section);
        view.activeIndex = 1;
        view.popupView.configure(cycle, view.keyRow, codes);
        view.popupView.setIsCustomizing(view.getIsCustomizing());
        KeyPopupView popup = view.popupView;
        popup.numLevels = view.numLevels;
        BaseKeyboard keyboard = view.parentKeyboard;
        popup.anchorView = view;
        popup.parentKeyboard = keyboard;
        popup.setOnCircleViewActionListener(view);
        view.popupView.setTouchPoint(touch);
        view.popupView.onViewAttached(view.getContext(), view.parentKeyboard);
        view.popupView.invalidate();
        view.touchView.reset();
        view.keyView.invalidate();
    }

    @Override
    public void setKeyCodes(int[] keys) {
        super.setKeyCodes(keys);

        // The null test means initSectionCodes runs only once: later setKeyCodes calls replace
        // keyCodes, but the sections built from the first codes are kept.
        if (sectionCodes == null) {
            sectionCodes = new ArrayList(sectionCount);
            initSectionCodes();
        }
    }
}
