/*
 * Exercises the app's start screen: the version label, its buttons and menu items, the
 * developer-mode toggle hidden on the version text, and the switch that stores the PC-link setting
 * and starts discovery. Each test opens a fresh activity through open, which first stores the link
 * setting so the switch starts in the state the test chose. Work done off the main thread is
 * awaited by polling with short sleeps and a cap.
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.provider.Settings;

import androidx.preference.ListPreference;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dictionary.DictionaryHelper;
import app.metadata.ValueRegistry;
import measure.KeyboardState;
import prefs.KeyboardPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences prefs() {
        return KeyboardPrefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    private static MainActivity open(boolean link) {
        // The registry singleton is reset before each launch so every test starts from no registry
        // instance.
        ValueRegistry.instance = null;
        // commit writes synchronously, so the setting is stored before the activity reads it
        // during setup.
        prefs().edit().putBoolean("enable_windows_server", link).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startScreen() throws Exception {
        MainActivity main = open(false);
        assertEquals("1.0", main.versionText.getText().toString());
        assertFalse(main.windowsServerSwitch.isChecked());

        main.findViewById(R.id.btnSystemInput).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.btnSelectKeyboard).performClick();

        shadowOf(main).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.customize);
        assertEquals(CustomizeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The word list is seeded off the main thread
        DictionaryHelper helper = new DictionaryHelper(main);
        long words = 0;
        // Polls at most 300 times at 100 ms, about 30 seconds, stopping as soon as the table holds
        // 100 words.
        for (int i = 0; i < 300 && words < 100; i++) {
            Thread.sleep(100);
            try {
                words = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "words_english");
            } catch (Exception e) {
                words = 0;   // the table is being made anew
            }
        }
        assertTrue("words: " + words, words >= 100);
    }

    @Test
    public void tenthTapOnTheVersionTogglesDeveloperMode() {
        MainActivity main = open(false);
        // Nine taps store nothing; the tenth turns developer mode on, and the single tap after it
        // turns it off again.
        for (int i = 0; i < 9; i++) {
            main.versionText.performClick();
        }
        assertFalse(prefs().getBoolean("developer_mode", false));
        main.versionText.performClick();
        assertTrue(prefs().getBoolean("developer_mode", false));
        assertEquals("1.0 (developer)", main.versionText.getText().toString());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.main_settings);
        // In developer mode the settings screen offers 19 layouts; SettingsActivityTest shows only
        // 5 outside it.
        assertEquals(19, ((ListPreference) fragment.findPreference("keyboard_layout")).getEntryValues().length);

        main.versionText.performClick();
        assertFalse(prefs().getBoolean("developer_mode", true));
        assertEquals("1.0", main.versionText.getText().toString());
    }

    @Test
    public void linkSwitchIsStoredAndStartsDiscovery() throws Exception {
        // Cleared first so the poll below waits for this test's announcement and not for an
        // address left by another test.
        KeyboardState.serverAddress = null;
        MainActivity main = open(false);
        main.windowsServerSwitch.performClick();
        assertTrue(prefs().getBoolean("enable_windows_server", false));

        // A computer announces itself on the discovery port
        byte[] hello = "127.0.0.1".getBytes("UTF-8");
        try (DatagramSocket computer = new DatagramSocket()) {
            // Repeats the announcement up to 50 times, 100 ms apart, until an address is recorded,
            // so a packet sent before the listener is ready is simply sent again.
            for (int i = 0; i < 50 && KeyboardState.serverAddress == null; i++) {
                computer.send(new DatagramPacket(hello, hello.length, InetAddress.getLoopbackAddress(), 7475));
                Thread.sleep(100);
            }
        }
        assertEquals("127.0.0.1", KeyboardState.serverAddress);

        main.windowsServerSwitch.performClick();
        assertFalse(prefs().getBoolean("enable_windows_server", true));
        KeyboardState.serverAddress = null;
        KeyboardState.sendMessage(main, "");   // drops the link
    }
}
