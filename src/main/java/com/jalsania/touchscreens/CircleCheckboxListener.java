/*
 * Keeps the two deadzone shape checkboxes mutually exclusive from the circle side. After a click
 * on the circle box, the gear box is set to the opposite of the circle box's current state, with
 * both boxes reached through the fragment's public fields.
 */
package com.jalsania.touchscreens;

import androidx.preference.Preference;

public final class CircleCheckboxListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public CircleCheckboxListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (settingsFragment.deadzoneCircleCheckbox.isChecked()) {
            settingsFragment.deadzoneGearCheckbox.setChecked(false);
        } else {
            settingsFragment.deadzoneGearCheckbox.setChecked(true);
        }
        return false;
    }
}
