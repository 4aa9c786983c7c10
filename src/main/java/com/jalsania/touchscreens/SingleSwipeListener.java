package com.jalsania.touchscreens;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import m0.m_2;

/**
 * Keeps single and multiple swipe opposite, and keeps slide-between equal to single.
 */
public final class SingleSwipeListener implements m_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final CheckBoxPreference singlePreference;
    public final CheckBoxPreference multiplePreference;

    public SingleSwipeListener(SettingsActivity.SettingsFragment settingsFragment, CheckBoxPreference singlePreference, CheckBoxPreference multiplePreference) {
        this.settingsFragment = settingsFragment;
        this.singlePreference = singlePreference;
        this.multiplePreference = multiplePreference;
    }

    @Override
    public final boolean a(Preference preference) {
        // Single on turns multiple off and slide-between on. Single off turns multiple on and
        // slide-between off.
        if (singlePreference.O) {
            multiplePreference.z(false);
            // Guarded because the fragment field may still be null.
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.z(true);
            }
        } else {
            multiplePreference.z(true);
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.z(false);
            }
        }
        // Returns false in every case.
        return false;
    }
}
