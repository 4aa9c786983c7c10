package prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPrefsTest {

    @Test
    public void keyboardReadsWhatTheSettingsScreenWrites() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("keyboard_layout", "flo_key_qwerty").commit();
        assertEquals("flo_key_qwerty", KeyboardPrefs.getPreferences(context).getString("keyboard_layout", null));
        assertEquals("flo_key_qwerty", context.getSharedPreferences(KeyboardPrefs.getPrefsName(context),
                Context.MODE_PRIVATE).getString("keyboard_layout", null));
    }
}
