package com.jalsania.touchscreens;

import androidx.preference.Preference;

import m0.m_2;

/**
 * Sets the circle checkbox to the opposite of gear, so exactly one of the two ends up checked.
 */
public final class GearCheckboxListener implements m_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public GearCheckboxListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean a(Preference preference) {
        if (settingsFragment.deadzoneGearCheckbox.O) {
            settingsFragment.deadzoneCircleCheckbox.z(false);
        } else {
            settingsFragment.deadzoneCircleCheckbox.z(true);
        }
        // Returns false in every case.
        return false;
    }
}
