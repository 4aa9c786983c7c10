package com.jalsania.touchscreens;

import androidx.preference.Preference;

import m0.m_2;

/**
 * Sets the gear checkbox to the opposite of circle, mirroring GearCheckboxListener, so exactly one
 * ends up checked.
 */
public final class CircleCheckboxListener implements m_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public CircleCheckboxListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean a(Preference preference) {
        if (settingsFragment.deadzoneCircleCheckbox.O) {
            settingsFragment.deadzoneGearCheckbox.z(false);
        } else {
            settingsFragment.deadzoneGearCheckbox.z(true);
        }
        // Returns false in every case.
        return false;
    }
}
