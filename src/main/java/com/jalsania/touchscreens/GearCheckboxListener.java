/*
 * Keeps the two deadzone shape checkboxes mutually exclusive from the gear side. After a click on
 * the gear box, the circle box is set to the opposite of the gear box's current state, with both
 * boxes reached through the fragment's public fields.
 */
package com.jalsania.touchscreens;

import androidx.preference.Preference;

public final class GearCheckboxListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public GearCheckboxListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (settingsFragment.deadzoneGearCheckbox.isChecked()) {
            settingsFragment.deadzoneCircleCheckbox.setChecked(false);
        } else {
            settingsFragment.deadzoneCircleCheckbox.setChecked(true);
        }
        return false;
    }
}
