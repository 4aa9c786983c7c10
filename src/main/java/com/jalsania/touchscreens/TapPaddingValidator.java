/*
 * Accepts tap padding entries from 0.0 to 50.0 inclusive, parsed as a float. Unparsable text
 * becomes -1 and, like 50.5, shows a long toast and returns false, so the stored value stays
 * unchanged.
 */
package com.jalsania.touchscreens;

import android.widget.Toast;

import androidx.preference.Preference;

public final class TapPaddingValidator implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public TapPaddingValidator(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        float f;
        try {
            f = Float.parseFloat(obj.toString());
        } catch (NumberFormatException e) {
            // Non-numeric input is treated as out of range
            f = -1.0F;
        }
        // Example: "5" and "0" pass, while "50.1" exceeds the upper bound.
        if (f < (float) 0.0 || f > (float) 50.0) {
            Toast.makeText(settingsFragment.getActivity(), "Enter a value between 0.0 - 50.0 (default 5)", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
