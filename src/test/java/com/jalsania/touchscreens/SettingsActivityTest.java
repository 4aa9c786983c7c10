/*
 * Tests the settings screen's fragment: where typed values are stored, the ranges its validators
 * accept, check boxes that exclude one another, and the style entries shown for each layout. Each
 * test opens the activity through open, which first stores developer mode, so the layout list and
 * the style entries follow that mode. callChangeListener runs a validator and returns whether it
 * accepts the value; setText, setValue or performClick store one, and the stored values are read
 * back.
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SharedPreferences prefs() {
        // The default preference file; the first test also opens the package name plus
        // _preferences file, the name the default one uses, to show the keyboard reads the same
        // values.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static SettingsActivity.SettingsFragment open(boolean developerMode) {
        prefs().edit().putBoolean("developer_mode", developerMode).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (SettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.main_settings);
    }

    /** Values typed into the screen land in the keyboard's preference file under the keyboard's keys. */
    @Test
    public void storesWhatTheKeyboardReads() {
        SettingsActivity.SettingsFragment fragment = open(false);
        // Defaults are already stored right after the screen opens, before anything is typed.
        assertEquals("jalsania_octo_key", prefs().getString("keyboard_layout", null));
        assertEquals("26", prefs().getString("padding_size", null));
        // Outside developer mode these entries exist but are hidden.
        assertFalse(fragment.findPreference("keyboard_shape").isVisible());
        assertFalse(fragment.findPreference("keyboard_swipe").isVisible());

        EditTextPreference deadzone = fragment.findPreference("deadzone_size");
        // The validator must accept the value first; setText then stores it, as the screen does
        // after an accepted edit.
        assertTrue(deadzone.callChangeListener("0.12"));
        deadzone.setText("0.12");
        ListPreference layout = fragment.findPreference("keyboard_layout");
        assertTrue(layout.callChangeListener("jalsania_8x2"));
        layout.setValue("jalsania_8x2");
        SwitchPreferenceCompat sound = fragment.findPreference("key_sound");
        // One click flips the switch, so the stored false below means sound started on.
        sound.performClick();

        SharedPreferences keyboard = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        assertEquals("0.12", keyboard.getString("deadzone_size", null));
        assertEquals("jalsania_8x2", keyboard.getString("keyboard_layout", null));
        assertFalse(keyboard.getBoolean("key_sound", true));
    }

    @Test
    public void validatorsKeepTheirRanges() {
        SettingsActivity.SettingsFragment fragment = open(false);
        EditTextPreference padding = fragment.paddingSizePreference;  // off the screen outside developer mode
        EditTextPreference deadzone = fragment.findPreference("deadzone_size");
        EditTextPreference tap = fragment.findPreference("tap_padding_size");
        // Range edges: padding accepts 0 to 99 and rejects 100, negatives and text; deadzone
        // accepts 0.02 to 0.25 and rejects 0.01 and 0.3; tap padding accepts 0 and 50 but not 50.5
        // or -1.
        for (String ok : new String[] {"0", "99"}) assertTrue(ok, padding.callChangeListener(ok));
        for (String bad : new String[] {"100", "-5", "abc"}) assertFalse(bad, padding.callChangeListener(bad));
        for (String ok : new String[] {"0.02", "0.25"}) assertTrue(ok, deadzone.callChangeListener(ok));
        for (String bad : new String[] {"0.01", "0.3", "x"}) assertFalse(bad, deadzone.callChangeListener(bad));
        for (String ok : new String[] {"0", "50"}) assertTrue(ok, tap.callChangeListener(ok));
        for (String bad : new String[] {"50.5", "-1"}) assertFalse(bad, tap.callChangeListener(bad));
        // Only the latest toast is checked, from the -1 rejected for tap padding; it names that
        // range and default.
        assertEquals("Enter a value between 0.0 - 50.0 (default 5)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exclusiveCheckBoxes() {
        SettingsActivity.SettingsFragment fragment = open(true);
        CheckBoxPreference gear = fragment.findPreference("deadzone_gear_checkbox");
        CheckBoxPreference circle = fragment.findPreference("deadzone_circle_checkbox");
        CheckBoxPreference single = fragment.findPreference("swipe_single_checkbox");
        CheckBoxPreference multiple = fragment.findPreference("swipe_multiple_checkbox");
        SwitchPreferenceCompat slide = fragment.findPreference("slide_between_sections");
        // Gear is checked by default; clicking either deadzone box turns the other off, so one
        // stays checked.
        assertTrue(gear.isChecked() && !circle.isChecked());

        circle.performClick();
        assertTrue(circle.isChecked() && !gear.isChecked());
        gear.performClick();
        assertTrue(gear.isChecked() && !circle.isChecked());

        single.performClick();                  // single off -> multiple on, slide off
        assertTrue(multiple.isChecked() && !single.isChecked() && !slide.isChecked());
        slide.performClick();                   // slide on forces single
        assertTrue(slide.isChecked() && single.isChecked() && !multiple.isChecked());
        multiple.performClick();                // multiple on -> single off, slide off
        assertTrue(multiple.isChecked() && !single.isChecked() && !slide.isChecked());
        // The exclusions reach the stored preferences, not only the widgets.
        assertFalse(prefs().getBoolean("slide_between_sections", true));
        assertTrue(prefs().getBoolean("swipe_multiple_checkbox", false));
    }

    @Test
    public void styleListFollowsTheLayoutInDeveloperMode() {
        SettingsActivity.SettingsFragment fragment = open(true);
        ListPreference layout = fragment.findPreference("keyboard_layout");
        assertEquals(19, layout.getEntryValues().length);
        PreferenceCategory category = fragment.findPreference("keyboard_category");

        // callChangeListener alone rebuilds the keyboard category for that layout, with no value
        // set: its own style entry is added and the other layout's is removed.
        layout.callChangeListener("flow_key_8_point");
        assertNotNull(category.findPreference("flow_key_8_point_keyboard_style"));
        assertNotNull(category.findPreference("padding_size"));
        assertNull(category.findPreference("flow_key_qwerty_keyboard_style"));

        layout.callChangeListener("flo_key_qwerty");
        assertNotNull(category.findPreference("flow_key_qwerty_keyboard_style"));
        assertNull(category.findPreference("flow_key_8_point_keyboard_style"));

        layout.callChangeListener("flo_key_4_point");
        assertNotNull(category.findPreference("flow_key_4_point_keyboard_style"));
        // The 4-point layout also drops padding_size from the category.
        assertNull(category.findPreference("padding_size"));
    }

    @Test
    public void normalModeOffersNoStyles() {
        SettingsActivity.SettingsFragment fragment = open(false);
        ListPreference layout = fragment.findPreference("keyboard_layout");
        // Outside developer mode only 5 layouts are offered, and choosing a developer layout adds
        // neither a style entry nor padding_size.
        assertEquals(5, layout.getEntryValues().length);
        layout.callChangeListener("flow_key_8_point");
        PreferenceCategory category = fragment.findPreference("keyboard_category");
        assertNull(category.findPreference("flow_key_8_point_keyboard_style"));
        assertNull(category.findPreference("padding_size"));
    }
}
