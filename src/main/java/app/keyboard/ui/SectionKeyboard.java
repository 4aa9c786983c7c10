/*
 * Keyboard whose keys live in an array of section views. Each state change from the base class,
 * such as shift, caps, insert, search, tap mode and case, is forwarded to every section, and most
 * of these calls do nothing while the array is null. createSections fills the array with one
 * section and sets it up. onStartInput applies padding, loads the keys and shows level 1 before
 * the base handling runs.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import app.keyboard.keys.ParcelKeyUtils;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import prefs.KeyboardPrefs;

public abstract class SectionKeyboard extends KeyboardLayoutStore {

    public SectionView[] sections;
    /** Small-touch mode for the sections; nothing turns it on yet. */
    public boolean smallTouch;

    public SectionKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Apply padding to keyboard content view (based on user preference)
     */
    public void updatePadding() {

        if (contentView == null) {
            return;
        }

        final SharedPreferences pref = KeyboardPrefs.getPreferences(getContext());
        String paddingPrefId = "padding_size";
        // The padding is stored as a string in dp, with a default of 26. Integer.parseInt throws
        // NumberFormatException for a value that is not a whole number.
        final String paddingStr = pref.getString(paddingPrefId, "26");
        final float scale = getContext().getResources().getDisplayMetrics().density;
        final int paddingSize = Integer.parseInt(paddingStr);

        // Converts dp to pixels, rounding to the nearest pixel: at density 2.0 the default gives
        // 52 px.
        int paddingPx = (int) (paddingSize * scale + 0.5f);

        int orientation = getResources().getConfiguration().orientation;

        getContext().getResources().getDisplayMetrics();

        // At 52 px, landscape while customizing pads 52, 104, 52, 0 (left, top, right, bottom).
        // Plain landscape pads 52, 0, 52, 26. Portrait pads 52, 0, 52, 52.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (customizing) {
                contentView.setPadding(paddingPx, paddingPx * 2, paddingPx, 0);
            } else {
                contentView.setPadding(paddingPx, 0, paddingPx, (int) (paddingPx * (0.5F)));
            }
        } else {
            contentView.setPadding(paddingPx, 0, paddingPx, paddingPx);
        }
    }

    @Override
    public final void unhighlightKeys() {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            SectionView sectionView = sections[i];
            // The case of the key codes is changed in place, and invalidate makes the section
            // redraw with the new labels.
            ParcelKeyUtils.toLowerCaseKeys(sectionView.keyCodes);
            if (sectionView.keyView != null) {
                sectionView.keyView.invalidate();
            }
        }
    }

    @Override
    public final void highlightKeys() {

        for (int i = 0; i < sections.length; i++) {
            SectionView sectionView = sections[i];
            ParcelKeyUtils.toUpperCaseKeys(sectionView.keyCodes);
            if (sectionView.keyView != null) {
                sectionView.keyView.invalidate();
            }
        }
    }

    @Override
    public void setKeyboardLevel(int toLevel) {

        if (toLevel >= 1 && toLevel <= getLevelCount()) {
            // Keys for the new level are loaded before super runs, so the case, caps and shift
            // state that super reapplies land on the new keys. An out-of-range level changes
            // neither the keys nor the level.
            setKeysForLevel(toLevel);
            super.setKeyboardLevel(toLevel);
        }
    }

    @Override
    public final int getHapticStyle2(int keyIndex) {

        int hapticStyle = 0;
        if (sections == null) {
            return hapticStyle;
        }

        if (keyIndex >= 0 && keyIndex < sections.length) {
            hapticStyle = sections[keyIndex].getHapticStyle();
        }
        return hapticStyle;
    }

    @Override
    public void setKeyboardInsertState(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setInsertState(state);
        }
    }

    @Override
    public void setKeyboardSearchState(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setSearchState(state);
        }
    }

    @Override
    public void setKeyboardShiftCapsToggle(int keyCode) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setShiftCapsToggleKey(keyCode);
        }
        super.setKeyboardShiftCapsToggle(keyCode);
    }

    @Override
    public void setKeyboardShiftHeld(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setShiftHeld(state);
        }
    }

    @Override
    public void setKeyboardShiftState(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setShiftState(state);
        }
    }

    @Override
    public void setKeyboardCapsState(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setCapsState(state);
        }
        super.setKeyboardCapsState(state);
    }

    @Override
    public void setTapMode(boolean state) {

        if (sections == null) {
            return;
        }

        for (int i = 0; i < sections.length; i++) {
            sections[i].setTapMode(state);
        }
    }

    /**
     * Section views are
     * cleared before small-touch mode is reapplied.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        SectionKeyboard keyboard = this;

        if (sections != null) {
            for (SectionView sectionView : sections) {
                if (sectionView != null) {
                    sectionView.clearViews();
                }
            }
        }

        if (keyboard.smallTouch) {
            for (SectionView sectionView : sections) {
                sectionView.setSmallTouchView(true);
            }
        }
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        updatePadding();
        initKeys();
        // Every input start resets the keys to level 1, whatever level was shown before.
        setKeysForLevel(1);
        super.onStartInput(attribute, restarting);
    }

    @Override
    public void createSections() {

        sections = new SectionView[1];
        sections[0] = findViewById(R.id.section1);
        // If currentLevel is outside 1 to getLevelCount(), for example still 0, this call loads no
        // keys. The sections are set up with the listener and overlay only after this step.
        setKeyboardLevel(currentLevel);

        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    @Override
    public final void dismissPopups() {

        if (sections == null) {
            return;
        }

        // Resets touch handling in every section. LockableKeyboard reaches this through
        // dismissPopups when the popup key limit is hit.
        for (int i = 0; i < sections.length; i++) {
            sections[i].resetTouch();
        }
    }


}
