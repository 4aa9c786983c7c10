package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.keyboard.popup.CustomizableKeyView;
import app.metadata.ValueRegistry;
import com.jalsania.touchscreens.Keyboard.Layouts.OctoKeyboardView;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import prefs.KeyboardPrefs;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    private static SharedPreferences prefs() {
        return KeyboardPrefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    @Before
    public void octoLayout() {
        ValueRegistry.instance = null;
        prefs().edit().putString("keyboard_layout", "jalsania_octo_key").commit();
    }

    private static void confirm(String typed) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.userInput)).setText(typed);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    private static CustomizableKeyView keyOf(CustomizeActivity activity, int section) {
        return ((SectionView) ((OctoKeyboardView) activity.keyboard).sections[section]).keyView;
    }

    @Test
    public void levelsAndResets() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertTrue(activity.keyboard instanceof OctoKeyboardView);
        assertTrue(activity.keyboard.getIsCustomizing());
        int levels = activity.keyboard.getLevelCount();
        assertEquals(levels + 1, activity.levelSpinner.getCount());
        assertEquals("New Level", activity.levelSpinner.getItemAtPosition(levels));

        activity.addLevelButton.performClick();
        assertEquals(levels + 1, activity.keyboard.getLevelCount());
        assertEquals(levels + 1, activity.keyboard.getCurrentLevel());

        activity.findViewById(R.id.btnRemoveLevel).performClick();
        confirm(null);
        assertEquals(levels, activity.keyboard.getLevelCount());

        CustomizableKeyView key = keyOf(activity, 0);
        int original = key.keyCodes[1];
        key.setEditingKey(1);
        key.setEditedKeyCode(9731);
        activity.findViewById(R.id.buttonResetLevel).performClick();
        confirm(null);
        assertEquals(original, keyOf(activity, 0).keyCodes[1]);
    }

    @Test
    public void customizedKeySurvivesSaveAndLoad() {
        ActivityController<CustomizeActivity> controller = Robolectric.buildActivity(CustomizeActivity.class).setup();
        CustomizeActivity activity = controller.get();
        activity.findViewById(R.id.btnAddSave).performClick();
        confirm("Mine");
        assertEquals("Mine.dat", activity.keyboard.saveFileName);

        // A swipe up on the first section opens the key picker for that slot; a typed code goes to the key
        ((OctoKeyboardView) activity.keyboard).sections[0].onDirectionAdded(1);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ((EditText) picker.getContentView().findViewById(R.id.edtAsciiCode)).setText("9731");
        picker.getContentView().findViewById(R.id.btnAsciiKey).performClick();
        assertFalse(picker.isShowing());
        assertEquals(9731, keyOf(activity, 0).keyCodes[1]);
        controller.pause();
        assertEquals("Mine", prefs().getString("custom_layout", null));
        assertTrue(prefs().getBoolean("keyboard_customized", false));

        CustomizeActivity again = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertEquals("Mine.dat", again.keyboard.saveFileName);
        assertEquals(9731, keyOf(again, 0).keyCodes[1]);
        assertEquals("Mine", again.saveSpinner.getSelectedItem());
    }
}
