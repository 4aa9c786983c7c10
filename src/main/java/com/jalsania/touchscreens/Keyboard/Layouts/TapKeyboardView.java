package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.ui.SectionedKeyboardView;

/**
 * Keyboard implementation for Tap keyboards
 * @see SectionedKeyboardView
 */
public class TapKeyboardView extends SectionedKeyboardView {


    /**
     * Holds no key data. Every level hook below is empty or returns 0 or false.
     */
    public TapKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     */
    @Override
    public final void createDefaultLayout() {

    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     */
    @Override
    public final void applyLevel(int level) {
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     **/
    @Override
    public final int getInitialLevel() {
        // Returns 0 because no level is ever appended.
        return 0;
    }

    @Override
    public int getLevelCount() {
        // Reports no levels, since this keyboard stores none.
        return 0;
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     **/
    @Override
    public final void initKeys() {
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     **/
    @Override
    public final boolean isLevelAvailable(int level) {
        // Nothing is ever removed.
        return false;
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     **/
    @Override
    public final void refreshKeys() {
    }

    /**
     * Placeholder function inherited from {@see SectionedKeyboardView}
     */
    @Override
    public void setKeysForLevel(int level) {}
}
