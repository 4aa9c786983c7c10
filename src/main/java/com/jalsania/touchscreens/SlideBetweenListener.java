/*
 * Handles clicks on the slide-between-sections switch. When the switch reads as on, it forces the
 * single-swipe checkbox on and the multiple-swipe checkbox off; when it reads as off, neither
 * checkbox changes. The switch state is read from the fragment field, not from the click argument.
 */
package com.jalsania.touchscreens;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class SlideBetweenListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final CheckBoxPreference multiplePreference;
    public final CheckBoxPreference singlePreference;

    public SlideBetweenListener(
            SettingsActivity.SettingsFragment settingsFragment,
            CheckBoxPreference multiplePreference,
            CheckBoxPreference singlePreference) {
        this.settingsFragment = settingsFragment;
        this.multiplePreference = multiplePreference;
        this.singlePreference = singlePreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (settingsFragment.slideBetweenSectionsPreference.isChecked()) {
            multiplePreference.setChecked(false);
            singlePreference.setChecked(true);
        }
        return false;
    }
}
