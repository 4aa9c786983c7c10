package com.jalsania.touchscreens;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import c.g0_2;
import c.l_2;

import m0.q_2;
import m0.t_2;
import m0.u;
import m0.v_2;

public class SettingsActivity extends l_2 {

    @Override
    public final boolean H() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        w_2 fragmentManager = ((androidx.fragment.app.j_2) g.c).m;
        androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager);
        backStackRecord.e(R.id.main_settings, new SettingsFragment(), null, 2);
        backStackRecord.d(false);

        g0_2 actionBar = w();
        // w() may return null, so the call is guarded.
        if (actionBar != null) {
            actionBar.K(true);
        }
    }

    public static class SettingsFragment extends q_2 {
        public boolean developerMode = false;
        public ListPreference keyboardLayoutPreference,
                flowKey8PointStylePreference,
                flowKeyQwertyStylePreference,
                flowKey4PointStylePreference,
                flowKey10FingerStylePreference;
        public SwitchPreferenceCompat slideBetweenSectionsPreference;
        public CheckBoxPreference deadzoneGearCheckbox,
                deadzoneCircleCheckbox;
        public EditTextPreference paddingSizePreference;

        /**
         * Shows the style and padding preferences that fit the given layout, in developer mode
         * only. A null argument falls back to keyboardLayoutPreference.W.
         */
        public final void updateKeyboardCategories(String keyboardLayout) {
            if (keyboardLayout == null) {
                keyboardLayout = keyboardLayoutPreference.W;
            }

            PreferenceCategory category;
            // The five preferences are passed to C on the keyboard category on every call, so each
            // layout switch starts from the same state.
            category = (PreferenceCategory) E("keyboard_category");
            category.C(flowKey8PointStylePreference);
            category.C(flowKeyQwertyStylePreference);
            category.C(flowKey4PointStylePreference);
            category.C(flowKey10FingerStylePreference);
            category.C(paddingSizePreference);

            // Outside developer mode this reassigns category to the swipe category, but the block
            // below does not run then.
            if (!developerMode) {
                category = (PreferenceCategory) E("keyboard_shape");
                category.C(deadzoneGearCheckbox);
                category.C(deadzoneCircleCheckbox);
                category = (PreferenceCategory) E("keyboard_swipe");
                category.C(slideBetweenSectionsPreference);
            }

            // This branch relies on category still being the keyboard category, because the block
            // above is skipped in developer mode.
            if (developerMode) {
                // Matching is exact via contentEquals, so each string must equal a value in the
                // layout list. An unmatched layout adds nothing.
                if (keyboardLayout.contentEquals("flow_key_8_point")) {
                    category.z(flowKey8PointStylePreference);
                    category.z(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flo_key_qwerty")) {
                    category.z(flowKeyQwertyStylePreference);
                    category.z(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flow_key_10_finger")) {
                    category.z(flowKey10FingerStylePreference);
                    category.z(paddingSizePreference);
                } else if (keyboardLayout.contentEquals("flo_key_4_point")) {
                    category.z(flowKey4PointStylePreference);
                }
            }
        }

        @Override
        public final void F(String str) {
            // The fragment's U must already be set; calling earlier throws below.
            v_2 keyboardPrefs = U;
            if (keyboardPrefs == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // Inflate the preference XML and install it (or the sub-screen with the given key) as this fragment's screen
            Context prefContext = e();
            // e is true only while inflating and binding. The pending editor is applied before it
            // is cleared.
            keyboardPrefs.e = true;
            u preferenceInflater = new u(prefContext, keyboardPrefs);
            XmlResourceParser xml = prefContext.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup inflated;
            try {
                // The parser is closed even if inflation throws.
                inflated = preferenceInflater.c(xml);
            } finally {
                xml.close();
            }
            PreferenceScreen inflate = (PreferenceScreen) inflated;
            Preference A = inflate;
            A.k(keyboardPrefs);
            SharedPreferences.Editor editor = keyboardPrefs.d;
            if (editor != null) {
                editor.apply();
            }
            keyboardPrefs.e = false;
            // A non-null key selects a sub-screen of the inflated tree. It must be a
            // PreferenceScreen or IllegalArgumentException is thrown.
            if (str != null) {
                A = inflate.A(str);
                if (!(A instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(a4.b_2.i("Preference object with key ", str, " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen preferenceScreen = (PreferenceScreen) A;
            v_2 keyboardPrefs2 = U;
            PreferenceGroup preferenceGroup = keyboardPrefs2.g;
            // Only a different screen replaces the current one. The old group gets n() before it
            // is dropped.
            if (preferenceScreen != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.n();
                }
                keyboardPrefs2.g = preferenceScreen;
                W = true;
                if (X) {
                    Handler handler = Z;
                    // At most one message 1 is queued, so repeated calls while one is pending post
                    // nothing more.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            // Padding accepts whole numbers only, while the deadzone also allows a decimal point,
            // matching their validators.
            PreferenceGroup preferenceGroup2 = U.g;
            ((EditTextPreference) (preferenceGroup2 == null ? null : preferenceGroup2.A("padding_size"))).V = new NumberInputTypeSetter();
            PreferenceGroup preferenceGroup3 = U.g;
            ((EditTextPreference) (preferenceGroup3 == null ? null : preferenceGroup3.A("deadzone_size"))).V = new DecimalInputTypeSetter();
        }

        @Override
        public final View l(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Read on each view creation; an absent key counts as false.
            developerMode = v_2.a(e()).getBoolean("developer_mode", false);
            PreferenceGroup preferenceGroup = U.g;
            keyboardLayoutPreference = (ListPreference) (preferenceGroup == null ? null : preferenceGroup.A("keyboard_layout"));
            Preference shape = (PreferenceCategory) E("keyboard_shape");
            Preference swipe = (PreferenceCategory) E("keyboard_swipe");
            if (developerMode) {
                ListPreference listPreference = keyboardLayoutPreference;
                // The developer entries and values arrays are paired by index, so both must list
                // the same layouts in the same order.
                listPreference.z(listPreference.b.getResources().getTextArray(R.array.flo_layout_developer_entries));
                ListPreference listPreference2 = keyboardLayoutPreference;
                listPreference2.V = listPreference2.b.getResources().getTextArray(R.array.flo_layout_developer_values);
            } else {
                // Hide the shape and swipe categories outside developer mode
                if (shape.x) {
                    shape.x = false;
                    t_2 notifyHandler = shape.H;
                    if (notifyHandler != null) {
                        Handler handler = notifyHandler.g;
                        a1.c_2 runnable = notifyHandler.h;
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    }
                }
                if (swipe.x) {
                    swipe.x = false;
                    t_2 notifyHandler = swipe.H;
                    if (notifyHandler != null) {
                        Handler handler = notifyHandler.g;
                        a1.c_2 runnable = notifyHandler.h;
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    }
                }
            }
            keyboardLayoutPreference.f = new KeyboardLayoutChangeListener(this);
            flowKey8PointStylePreference = (ListPreference) E("flow_key_8_point_keyboard_style");
            flowKeyQwertyStylePreference = (ListPreference) E("flow_key_qwerty_keyboard_style");
            flowKey4PointStylePreference = (ListPreference) E("flow_key_4_point_keyboard_style");
            flowKey10FingerStylePreference = (ListPreference) E("flow_key_10_finger_keyboard_style");
            paddingSizePreference = (EditTextPreference) E("padding_size");
            paddingSizePreference.f = new PaddingValidator(this);
            ((EditTextPreference) E("deadzone_size")).f = new DeadzoneValidator(this);
            ((EditTextPreference) E("tap_padding_size")).f = new TapPaddingValidator(this);
            deadzoneGearCheckbox = (CheckBoxPreference) E("deadzone_gear_checkbox");
            deadzoneCircleCheckbox = (CheckBoxPreference) E("deadzone_circle_checkbox");
            deadzoneGearCheckbox.g = new GearCheckboxListener(this);
            deadzoneCircleCheckbox.g = new CircleCheckboxListener(this);
            CheckBoxPreference singleSwipeCheckbox = (CheckBoxPreference) E("swipe_single_checkbox");
            CheckBoxPreference multipleSwipeCheckbox = (CheckBoxPreference) E("swipe_multiple_checkbox");
            slideBetweenSectionsPreference = (SwitchPreferenceCompat) E("slide_between_sections");
            // The constructor order differs: SingleSwipeListener takes (single, multiple), while
            // the other two take (multiple, single).
            singleSwipeCheckbox.g = new SingleSwipeListener(this, singleSwipeCheckbox, multipleSwipeCheckbox);
            multipleSwipeCheckbox.g = new MultipleSwipeListener(this, multipleSwipeCheckbox, singleSwipeCheckbox);
            slideBetweenSectionsPreference.g = new SlideBetweenListener(this, multipleSwipeCheckbox, singleSwipeCheckbox);
            updateKeyboardCategories(null);
            return super.l(inflater, container, savedInstanceState);
        }
    }
}
