/*
 * Base view for the keyboard that holds the level, modifier and mode state shared by its
 * subclasses and turns modifier changes into calls on abstract hooks. setShift, setCapsLock and
 * setKeyboardLevel update the fields first. They then pick highlightKeys or unhighlightKeys and
 * push caps, shift and insert state to the subclass, so the drawn keys match. Subclasses supply
 * the key handling through the abstract methods, and empty methods such as onModifierChanged and
 * dismissPopups are hooks they may override. When the view is attached in landscape, its height is
 * set to a fraction of the display height.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.keyboard.popup.KeyEventListener;

public abstract class BaseKeyboard extends RelativeLayout {

    public int currentLevel;
    public int numericLevel;
    public KeyEventListener actionListener;
    public View contentView;
    public FrameLayout overlayView;
    public boolean levelOverridden;
    public int previousLevel;
    public boolean samsungStyleLevels;
    public boolean shiftToggleEnabled;
    public boolean capsToggleEnabled;
    public boolean capsLocked;
    public boolean shifted;
    public boolean insertMode;
    public boolean controlHeld;

    /**
     * In landscape, edits the height in the existing layout params in place to 53% of the display
     * height; for example, 1080 px gives (int) 572.4 = 572. Portrait leaves the height untouched.
     */
    public void applyLandscapeHeight() {
        final float decorViewHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getLayoutParams().height = (int) (decorViewHeight * 0.53F);
        }
    }

    public BaseKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.d("HK", "^^^^^^^^^^^^^^^^^^^^^^^^^ onAttachedToWindow %%%%%%%%% ");
        applyLandscapeHeight();
    }

    public KeyEventListener getActionListener() {
        return actionListener;
    }

    public void setOnKeyboardActionListener(KeyEventListener listener) {
        actionListener = listener;
    }

    public abstract void setKeyboardInsertState(boolean state);

    public abstract void setKeyboardSearchState(boolean state);

    public abstract void setKeyboardShiftCapsToggle(int keyCode);

    public abstract void setKeyboardShiftHeld(boolean state);

    public abstract void setKeyboardShiftState(boolean state);

    public abstract void setKeyboardCapsState(boolean state);

    public abstract void setKeysForLevel(int level);

    public abstract void refreshKeys();

    public abstract void unhighlightKeys();

    public abstract void highlightKeys();

    public abstract void initKeys();

    public abstract void createSections();

    public abstract int getLevelCount();

    public abstract boolean isLevelAvailable(int level);

    public abstract int getInitialLevel();

    public abstract int getHapticStyle2(int index);

    public int getCurrentLevel() {
        return currentLevel;
    }

    public boolean getCurrentLevelIsNumeric() {
        return currentLevel == numericLevel;
    }

    public void setSamsungStyleLevels(boolean samsungStyleLevels) {
        this.samsungStyleLevels = samsungStyleLevels;
    }

    public void dismissPopups() {
    }

    public void setAltHeld(boolean state) {
    }

    public void setWindowsKeyHeld(boolean state) {
    }

    public void onKeyboardReset() {
    }

    public void onModifierChanged() {
    }

    public void setShiftHeld(boolean held) {
        setKeyboardShiftHeld(held);
    }

    /**
     * Shift and caps lock invert each other: with caps locked, shifting shows lowercase and
     * unshifting shows uppercase again. The shift key itself is shown through the toggle call when
     * shiftToggleEnabled is set, and through setKeyboardShiftState otherwise. onModifierChanged
     * runs last so it sees the finished state.
     */
    public void setShift(boolean state) {
        shifted = state;
        if (state) {
            if (capsLocked) {
                unhighlightKeys();
            } else {
                highlightKeys();
            }

            if (shiftToggleEnabled) {
                setKeyboardShiftCapsToggle(-3);
            } else {
                setKeyboardShiftState(true);
            }
        } else {
            if (capsLocked) {
                highlightKeys();
            } else {
                unhighlightKeys();
            }
            setKeyboardShiftState(false);
        }
        onModifierChanged();
    }

    /**
     * Setting or clearing caps lock always clears the one-shot shift. The caps key is shown
     * through the toggle with -1000 when capsToggleEnabled is set, and through
     * setKeyboardCapsState otherwise.
     */
    public void setCapsLock(boolean state) {
        capsLocked = state;
        if (state) {
            highlightKeys();
            if (capsToggleEnabled) {
                setKeyboardShiftCapsToggle(-1000);
            } else {
                setKeyboardCapsState(true);
            }
        } else {
            unhighlightKeys();
            setKeyboardCapsState(false);
        }
        shifted = false;
        onModifierChanged();
    }

    public void setInsert(boolean state) {
        insertMode = state;
        BaseKeyboard kbd = this;
        kbd.setKeyboardInsertState(state);
    }

    public void setControlHeld(boolean held) {
        controlHeld = held;
    }

    /**
     * previousLevel is saved before the switch so the caller can return to it. Both fields are set
     * even when setKeyboardLevel then rejects toLevel.
     */
    public void setShiftKeyboardLevel(int toLevel) {
        BaseKeyboard kbd = this;

        kbd.levelOverridden = true;
        kbd.previousLevel = kbd.currentLevel;
        kbd.setKeyboardLevel(toLevel);
    }

    public void setSearchKey(boolean isSearch) {
        BaseKeyboard kbd = this;
        kbd.setKeyboardSearchState(isSearch);
    }

    /**
     * Levels run from 1 to getLevelCount(); with 4 levels, a toLevel of 0 or 5 returns with
     * nothing changed. After a switch, the insert, case, caps and shift state are pushed again so
     * the new level's keys show the current modifiers.
     */
    public void setKeyboardLevel(int toLevel) {
        if (toLevel < 1 || toLevel > getLevelCount()) {
            return;
        }
        currentLevel = toLevel;

        setKeyboardInsertState(insertMode);
        if (capsLocked || shifted) {
            highlightKeys();
        } else {
            unhighlightKeys();
        }
        setKeyboardCapsState(capsLocked);
        setKeyboardShiftState(shifted);
    }

    public void setLevelAsNumericLevel(int level) {
        numericLevel = level;
    }

    public FrameLayout getOverlayView() {
        return overlayView;
    }

}
