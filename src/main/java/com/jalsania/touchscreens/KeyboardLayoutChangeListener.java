/*
 * Keeps the visible keyboard preferences in step with the chosen layout. Each change to the layout
 * list is handed to the fragment's updateKeyboardCategories, and the change is always accepted.
 */
package com.jalsania.touchscreens;

import androidx.preference.Preference;

public final class KeyboardLayoutChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public KeyboardLayoutChangeListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        if (obj != null) {
            // The new value is passed along because the stored value has not yet been updated when
            // this listener runs.
            settingsFragment.updateKeyboardCategories((String) obj);
        }
        return true;
    }
}
