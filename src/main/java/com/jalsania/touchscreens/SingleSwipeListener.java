/*
 * Handles clicks on the single-swipe checkbox so that it and the multiple-swipe checkbox stay
 * opposite, and ties the fragment's slide-between-sections switch to single. Checking single
 * clears multiple and turns the switch on; unchecking it checks multiple and turns the switch off.
 */
package com.jalsania.touchscreens;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class SingleSwipeListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final CheckBoxPreference singlePreference;
    public final CheckBoxPreference multiplePreference;

    public SingleSwipeListener(SettingsActivity.SettingsFragment settingsFragment, CheckBoxPreference singlePreference, CheckBoxPreference multiplePreference) {
        this.settingsFragment = settingsFragment;
        this.singlePreference = singlePreference;
        this.multiplePreference = multiplePreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (singlePreference.isChecked()) {
            multiplePreference.setChecked(false);
            // The switch is changed only when the fragment field has been set.
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.setChecked(true);
            }
        } else {
            multiplePreference.setChecked(true);
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.setChecked(false);
            }
        }
        return false;
    }
}
