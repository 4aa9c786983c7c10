package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings file the keyboard and the screens share. It is the file the settings screen writes through
 * its default PreferenceManager ("<package>_preferences", private), so both sides see the same values.
 */
public final class KeyboardPrefs {

    private KeyboardPrefs() {
    }

    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
    }
}
