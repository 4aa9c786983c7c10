/*
 * Hosts the settings screen: the activity puts a SettingsFragment into its layout and gives the
 * action bar an up arrow that closes it. The fragment inflates the preference tree and reads a
 * developer-mode flag from the default shared preferences. It keeps the keyboard preferences in
 * public fields and attaches the validators, input-type setters and click listeners, which read
 * and change those fields. updateKeyboardCategories then removes or re-adds the style, padding,
 * shape and swipe preferences to match the layout and the flag, both at setup and whenever the
 * layout list changes.
 */
package com.jalsania.touchscreens;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Up navigation closes the activity and reports the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        // Each onCreate commits a new SettingsFragment into main_settings, replacing whatever that
        // container held.
        backStackRecord.replace(R.id.main_settings, new SettingsFragment());
        backStackRecord.commit();

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() may return null, so the call is guarded.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Preference fragment whose public fields are shared with the listener classes. Those fields
     * are filled in onCreateView, so the listeners and updateKeyboardCategories depend on that
     * method having run.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Set from the stored developer_mode boolean in onCreateView; it is false when nothing is
         * stored.
         */
        public boolean developerMode = false;
        /**
         * Holds the layout list plus one style list per layout; updateKeyboardCategories adds the
         * style lists back to the keyboard category one at a time.
         */
        public ListPreference keyboardLayoutPreference,
                flowKey8PointStylePreference,
                flowKeyQwertyStylePreference,
                flowKey4PointStylePreference,
                flowKey10FingerStylePreference;
        /**
         * The single-swipe listener turns this on or off, the multiple-swipe listener turns it
         * off, and the slide listener reads it.
         */
        public SwitchPreferenceCompat slideBetweenSectionsPreference;
        /**
         * The deadzone shape pair, kept opposite by the gear and circle click listeners.
         */
        public CheckBoxPreference deadzoneGearCheckbox,
                deadzoneCircleCheckbox;
        /**
         * Shown alongside three of the four style lists in developer mode; the 4-point branch adds
         * no padding field.
         */
        public EditTextPreference paddingSizePreference;

        /**
         * Shows the style and padding preferences that fit the given layout, in developer mode
         * only. A null argument falls back to keyboardLayoutPreference.getValue().
         */
        public final void updateKeyboardCategories(String keyboardLayout) {
            // The null case comes from the setup call in onCreateView, while the change listener
            // passes the new value instead.
            if (keyboardLayout == null) {
                keyboardLayout = keyboardLayoutPreference.getValue();
            }

            PreferenceCategory category;
            // The five preferences are passed to removePreference on the keyboard category on every call, so each
            // layout switch starts from the same state.
            category = (PreferenceCategory) findPreference("keyboard_category");
            category.removePreference(flowKey8PointStylePreference);
            category.removePreference(flowKeyQwertyStylePreference);
            category.removePreference(flowKey4PointStylePreference);
            category.removePreference(flowKey10FingerStylePreference);
            category.removePreference(paddingSizePreference);

            // Outside developer mode the deadzone checkboxes and the slide switch are also taken
            // out, and category ends up pointing at keyboard_swipe.
            if (!developerMode) {
                category = (PreferenceCategory) findPreference("keyboard_shape");
                category.removePreference(deadzoneGearCheckbox);
                category.removePreference(deadzoneCircleCheckbox);
                category = (PreferenceCategory) findPreference("keyboard_swipe");
                category.removePreference(slideBetweenSectionsPreference);
            }

            // Only in developer mode does category still refer to keyboard_category here, so a
            // matched list goes back into that category. Example: the value flo_key_4_point adds
            // only its style list, and a value matching none of the four branches leaves all five
            // removed.
            if (developerMode) {
                if (keyboardLayout.contentEquals("flow_key_8_point")) {
                    category.addPreference(flowKey8PointStylePreference);
                    category.addPreference(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flo_key_qwerty")) {
                    category.addPreference(flowKeyQwertyStylePreference);
                    category.addPreference(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flow_key_10_finger")) {
                    category.addPreference(flowKey10FingerStylePreference);
                    category.addPreference(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flo_key_4_point")) {
                    category.addPreference(flowKey4PointStylePreference);
                }
            }
        }

        /**
         * Runs before onCreateView in the fragment lifecycle, so the tree already exists when the
         * fields are looked up there. It gives padding_size a whole-number keyboard and
         * deadzone_size a decimal one.
         */
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String str) {
            setPreferencesFromResource(R.xml.root_preferences, str);
            ((EditTextPreference) findPreference("padding_size")).setOnBindEditTextListener(new NumberInputTypeSetter());
            ((EditTextPreference) findPreference("deadzone_size")).setOnBindEditTextListener(new DecimalInputTypeSetter());
        }

        /**
         * Reads the developer_mode flag, then fills the fragment's fields and attaches the
         * listeners before calling updateKeyboardCategories. The order matters because that method
         * and the listeners read the fields set here.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            developerMode = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("developer_mode", false);
            PreferenceGroup preferenceGroup = getPreferenceScreen();
            keyboardLayoutPreference = (ListPreference) (preferenceGroup == null ? null : preferenceGroup.findPreference("keyboard_layout"));
            Preference shape = (PreferenceCategory) findPreference("keyboard_shape");
            Preference swipe = (PreferenceCategory) findPreference("keyboard_swipe");
            // Developer mode swaps the layout list's labels and stored values for the developer
            // resource arrays.
            if (developerMode) {
                ListPreference listPreference = keyboardLayoutPreference;
                listPreference.setEntries(listPreference.getContext().getResources().getTextArray(R.array.flo_layout_developer_entries));
                ListPreference listPreference2 = keyboardLayoutPreference;
                listPreference2.setEntryValues(listPreference2.getContext().getResources().getTextArray(R.array.flo_layout_developer_values));
            } else {
                // Hide the shape and swipe categories outside developer mode
                if (shape.isVisible()) {
                    shape.setVisible(false);
                }
                if (swipe.isVisible()) {
                    swipe.setVisible(false);
                }
            }
            // Attached before the style fields are filled, but it only fires on a later user
            // change, by which point those fields are set.
            keyboardLayoutPreference.setOnPreferenceChangeListener(new KeyboardLayoutChangeListener(this));
            flowKey8PointStylePreference = (ListPreference) findPreference("flow_key_8_point_keyboard_style");
            flowKeyQwertyStylePreference = (ListPreference) findPreference("flow_key_qwerty_keyboard_style");
            flowKey4PointStylePreference = (ListPreference) findPreference("flow_key_4_point_keyboard_style");
            flowKey10FingerStylePreference = (ListPreference) findPreference("flow_key_10_finger_keyboard_style");
            paddingSizePreference = (EditTextPreference) findPreference("padding_size");
            // The validators reject out-of-range entries before they are stored, and each shows
            // its own toast.
            paddingSizePreference.setOnPreferenceChangeListener(new PaddingValidator(this));
            ((EditTextPreference) findPreference("deadzone_size")).setOnPreferenceChangeListener(new DeadzoneValidator(this));
            ((EditTextPreference) findPreference("tap_padding_size")).setOnPreferenceChangeListener(new TapPaddingValidator(this));
            deadzoneGearCheckbox = (CheckBoxPreference) findPreference("deadzone_gear_checkbox");
            deadzoneCircleCheckbox = (CheckBoxPreference) findPreference("deadzone_circle_checkbox");
            // A click on either deadzone checkbox sets the other box to the opposite state.
            deadzoneGearCheckbox.setOnPreferenceClickListener(new GearCheckboxListener(this));
            deadzoneCircleCheckbox.setOnPreferenceClickListener(new CircleCheckboxListener(this));
            CheckBoxPreference singleSwipeCheckbox = (CheckBoxPreference) findPreference("swipe_single_checkbox");
            CheckBoxPreference multipleSwipeCheckbox = (CheckBoxPreference) findPreference("swipe_multiple_checkbox");
            slideBetweenSectionsPreference = (SwitchPreferenceCompat) findPreference("slide_between_sections");
            // The argument order differs: SingleSwipeListener takes single then multiple, while
            // the multiple and slide listeners take multiple then single.
            singleSwipeCheckbox.setOnPreferenceClickListener(new SingleSwipeListener(this, singleSwipeCheckbox, multipleSwipeCheckbox));
            multipleSwipeCheckbox.setOnPreferenceClickListener(new MultipleSwipeListener(this, multipleSwipeCheckbox, singleSwipeCheckbox));
            slideBetweenSectionsPreference.setOnPreferenceClickListener(new SlideBetweenListener(this, multipleSwipeCheckbox, singleSwipeCheckbox));
            // Null makes updateKeyboardCategories fall back to the stored layout value; this call
            // runs last because it reads every field assigned above.
            updateKeyboardCategories(null);
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
