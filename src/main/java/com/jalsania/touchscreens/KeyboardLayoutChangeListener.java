package com.jalsania.touchscreens;

import m0.l_2;

public final class KeyboardLayoutChangeListener implements l_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public KeyboardLayoutChangeListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean a(Object obj) {
        // A null value is ignored but still accepted. Any other value must be a String.
        if (obj != null) {
            settingsFragment.updateKeyboardCategories((String) obj);
        }
        // Always returns true.
        return true;
    }
}
