/*
 * Accepts padding size entries only as whole numbers from 0 to 99. Text that Integer.parseInt
 * cannot read becomes -1, and any out-of-range value shows a long toast and returns false, so the
 * stored value stays.
 */
package com.jalsania.touchscreens;

import android.widget.Toast;

import androidx.preference.Preference;

public final class PaddingValidator implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public PaddingValidator(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        int i;
        try {
            i = Integer.parseInt(obj.toString());
        } catch (NumberFormatException e) {
            // Non-numeric input is treated as out of range
            i = -1;
        }
        // Example: "26" passes, "100" fails the upper bound, and "12.5" fails parsing and then the
        // lower bound.
        if (i < 0 || i > 99) {
            Toast.makeText(settingsFragment.getActivity(), "Enter a value between 0 - 99 (default 26)", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
