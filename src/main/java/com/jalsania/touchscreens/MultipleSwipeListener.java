/*
 * Handles clicks on the multiple-swipe checkbox so that it and the single-swipe checkbox stay
 * opposite. Checking multiple clears single and also switches off the fragment's
 * slide-between-sections switch, while unchecking multiple re-checks single.
 */
package com.jalsania.touchscreens;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class MultipleSwipeListener implements Preference.OnPreferenceClickListener {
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
    public final boolean onPreferenceClick(Preference preference) {
        if (multiplePreference.isChecked()) {
            singlePreference.setChecked(false);
            // The slide switch is read from the fragment and is only changed when that field has
            // been set.
            if (settingsFragment.slideBetweenSectionsPreference != null) {
                settingsFragment.slideBetweenSectionsPreference.setChecked(false);
            }
        } else {
            // Unchecking multiple re-checks single but leaves the slide switch as it is.
            singlePreference.setChecked(true);
        }
        return false;
    }
}
