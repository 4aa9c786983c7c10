package com.jalsania.touchscreens;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import m0.m_2;

/**
 * Keeps single and multiple swipe opposite. Turning multiple on also turns slide-between off.
 */
public final class MultipleSwipeListener implements m_2 {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final CheckBoxPreference multiplePreference;
    public final CheckBoxPreference singlePreference;

    public MultipleSwipeListener(SettingsActivity.SettingsFragment settingsFragment,
                                 CheckBoxPreference multiplePreference,
                                 CheckBoxPreference singlePreference) {
        this.settingsFragment = settingsFragment;
        this.multiplePreference = multiplePreference;
        this.singlePreference = singlePreference;
    }

    @Override
    public final boolean a(Preference preference) {
        if (multiplePreference.O) {
            singlePreference.z(false);
            // Guarded because the fragment field may still be null.
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.z(false);
            }
        } else {
            singlePreference.z(true);
        }
        // Returns false in every case.
        return false;
    }
}
