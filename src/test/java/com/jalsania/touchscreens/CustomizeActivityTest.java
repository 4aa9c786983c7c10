/*
 * Drives CustomizeActivity end to end under Robolectric with the octo layout chosen in the shared
 * keyboard settings. It covers adding, removing and resetting levels, saving a layout under a
 * name, entering a key code through the key picker popup, and reloading saves. Dialogs are
 * answered through confirm: it fills the input if text is given, presses the positive button, and
 * drains the main looper so the click reaches the activity. Key codes are read back through the
 * octo keyboard's section views. Saved state is checked in the preferences and by building a
 * second activity that loads it.
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.Arrays;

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

    /**
     * Reopens the shared keyboard settings on each call, so values the activity writes, for
     * example on pause, are seen.
     */
    private static SharedPreferences prefs() {
        return KeyboardPrefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    @Before
    public void octoLayout() {
        // Before each test the registry singleton is cleared and the layout is committed. commit
        // writes synchronously, so every activity built afterwards starts from the octo layout
        // with a freshly loaded registry.
        ValueRegistry.instance = null;
        prefs().edit().putString("keyboard_layout", "jalsania_octo_key").commit();
    }

    private static void confirm(String typed) {
        // Only the newest dialog is answered, so confirm must come right after the click that
        // opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Passing null skips typing, for dialogs that only need the positive button.
        if (typed != null) {
            ((EditText) dialog.findViewById(R.id.userInput)).setText(typed);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    private static CustomizableKeyView keyOf(CustomizeActivity activity, int section) {
        // Section 0's key view; its keyCodes[1] is the slot these tests edit.
        return ((SectionView) ((OctoKeyboardView) activity.keyboard).sections[section]).keyView;
    }

    @Test
    public void levelsAndResets() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertTrue(activity.keyboard instanceof OctoKeyboardView);
        assertTrue(activity.keyboard.getIsCustomizing());
        // The spinner lists one entry per level plus a final "New Level" entry. With n levels it
        // has n + 1 items, and the last one is at position n.
        int levels = activity.keyboard.getLevelCount();
        assertEquals(levels + 1, activity.levelSpinner.getCount());
        assertEquals("New Level", activity.levelSpinner.getItemAtPosition(levels));

        // Adding a level raises the count to n + 1 and switches to the new level, whose 1-based
        // number equals the new count.
        activity.addLevelButton.performClick();
        assertEquals(levels + 1, activity.keyboard.getLevelCount());
        assertEquals(levels + 1, activity.keyboard.getCurrentLevel());

        // Removing a level asks for confirmation; once confirmed, the count is back to n.
        activity.findViewById(R.id.btnRemoveLevel).performClick();
        confirm(null);
        assertEquals(levels, activity.keyboard.getLevelCount());

        CustomizableKeyView key = keyOf(activity, 0);
        // Slot 1 is set to 9731. The confirmed level reset must bring back the code it held
        // before.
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
        // Saving under "Mine" makes Mine.dat the keyboard's save file.
        activity.findViewById(R.id.btnAddSave).performClick();
        confirm("Mine");
        assertEquals("Mine.dat", activity.keyboard.saveFileName);

        // A swipe up on the first section opens the key picker for that slot; a typed code goes to the key
        ((OctoKeyboardView) activity.keyboard).sections[0].onDirectionAdded(1);
        // The picker is the newest popup window shown by the application.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ((EditText) picker.getContentView().findViewById(R.id.edtAsciiCode)).setText("9731");
        // Pressing the button takes the typed code, closes the picker and writes the code into
        // slot 1.
        picker.getContentView().findViewById(R.id.btnAsciiKey).performClick();
        assertFalse(picker.isShowing());
        assertEquals(9731, keyOf(activity, 0).keyCodes[1]);
        // Pausing stores the selected save name and the customized flag in the shared settings.
        controller.pause();
        assertEquals("Mine", prefs().getString("custom_layout", null));
        assertTrue(prefs().getBoolean("keyboard_customized", false));

        // A second activity built from the same settings loads Mine.dat, so both the edited key
        // and the selected save come back.
        CustomizeActivity again = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertEquals("Mine.dat", again.keyboard.saveFileName);
        assertEquals(9731, keyOf(again, 0).keyCodes[1]);
        assertEquals("Mine", again.saveSpinner.getSelectedItem());
    }

    @Test
    public void aSaveNameWithABracketIsSelectedAndTheNextSaveAsStillSuggestsAName() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        activity.findViewById(R.id.btnAddSave).performClick();
        // A name containing a bracket is kept exactly as typed and selected. The next save dialog
        // still suggests "Custom Save 1".
        confirm("Mine[");
        assertEquals("Mine[", activity.saveSpinner.getSelectedItem());
        activity.findViewById(R.id.btnAddSave).performClick();
        EditText suggested = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.userInput);
        assertEquals("Custom Save 1", suggested.getText().toString());
    }

    @Test
    public void anotherSavePickedAtALevelItLacksShowsAtLevelOne() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        activity.findViewById(R.id.btnAddSave).performClick();
        confirm("Other");
        activity.findViewById(R.id.btnAddSave).performClick();
        confirm("Mine");
        activity.addLevelButton.performClick();   // a level "Other" lacks

        // The save is chosen by its position among the saved names. The selection callback runs
        // only when the looper is drained, which then switches the file.
        activity.saveSpinner.setSelection(Arrays.asList(activity.keyboard.getSavedKeyboardNames()).indexOf("Other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Other.dat", activity.keyboard.saveFileName);
        // "Other" has no level matching the current one, so the keyboard falls back to level 1.
        assertEquals(1, activity.keyboard.getCurrentLevel());
    }

    @Test
    public void realSwipeOnASectionOpensThePickerForThatKey() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        SectionView section = (SectionView) ((OctoKeyboardView) activity.keyboard).sections[0];
        int[] at = new int[2];
        section.getLocationInWindow(at);
        // These are window coordinates of the section's centre, because the events go to the decor
        // view and are routed down to the section like real touches.
        float x = at[0] + section.getWidth() / 2f, y = at[1] + section.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();   // lays the key popup out
        // The key popup lays its keys out when it is drawn; Robolectric draws no window, so draw the
        // frame a device shows right after the finger goes down.
        View keyPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        keyPopup.draw(new Canvas(Bitmap.createBitmap(keyPopup.getWidth(), keyPopup.getHeight(), Bitmap.Config.ARGB_8888)));
        // Octo's first section has its four keys up, right, down and left: slot 1 is to the right.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + 40, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + 40, y, 0));

        // After the lift, the newest popup is the picker rather than the key popup.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        ((EditText) picker.getContentView().findViewById(R.id.edtAsciiCode)).setText("9731");
        picker.getContentView().findViewById(R.id.btnAsciiKey).performClick();
        // The code lands in slot 1, the slot the rightward swipe chose.
        assertEquals(9731, keyOf(activity, 0).keyCodes[1]);
    }
}
