/*
 * Rejects deadzone size entries outside 0.02 to 0.25. The entered text is parsed as a float; a
 * value that is out of range or cannot be parsed shows a long toast and returns false, so the
 * preference keeps its old value.
 */
package com.jalsania.touchscreens;

import android.widget.Toast;

import androidx.preference.Preference;

public final class DeadzoneValidator implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public DeadzoneValidator(SettingsActivity.SettingsFragment settingsFragment) {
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
        // Both bounds are inclusive: 0.02 and 0.25 pass, while 0.3 or the -1 fallback fail.
        if (f < (float) 0.02 || f > (float) 0.25) {
            Toast.makeText(settingsFragment.getActivity(), "Enter a value between 0.02 - 0.25 (default 0.08)", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
