/*
 * Tests CustomKeysActivity, which adds, lists and removes user-defined keys. open() clears the
 * shared ValueRegistry before building the activity, so each new activity reads the keys back from
 * user_defined_keys.dat; that lets the first test check that two keys outlive a second open. Keys
 * are added by filling a code or text input and clicking the matching button, and removed by a
 * long press confirmed in an AlertDialog. A code outside the int range adds nothing.
 */
package com.jalsania.touchscreens.Keyboard.Customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jalsania.touchscreens.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.metadata.ValueRegistry;

@RunWith(RobolectricTestRunner.class)
public class CustomKeysActivityTest {

    private static CustomKeysActivity open() {
        ValueRegistry.instance = null;   // read the key file anew
        return Robolectric.buildActivity(CustomKeysActivity.class).setup().get();
    }

    @Test
    public void addsListsAndRemovesKeys() {
        CustomKeysActivity keys = open();
        keys.asciiCodeInput.setText("9731");
        keys.findViewById(R.id.btnAsciiKey).performClick();
        keys.keyboardCodeInput.setText("Hello");
        keys.findViewById(R.id.btnKeyboardKey).performClick();
        assertEquals(2, keys.adapter.getCount());
        assertTrue(new File(keys.getExternalFilesDir(null), "user_defined_keys.dat").exists());

        keys = open();
        assertEquals(2, keys.adapter.getCount());
        // The listener is called directly for position 0, the first key, with a null view, so no
        // real touch is needed.
        keys.customKeysGrid.getOnItemLongClickListener().onItemLongClick(keys.customKeysGrid, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
        assertEquals(1, keys.adapter.getCount());

        keys.findViewById(R.id.btnClose).performClick();
        assertTrue(keys.isFinishing());
    }

    @Test
    public void aCodeBeyondTheIntRangeIsIgnored() {
        CustomKeysActivity keys = open();
        // 99999999999 is above Integer.MAX_VALUE, 2147483647, so it can't become an int key code
        // and the list stays empty.
        keys.asciiCodeInput.setText("99999999999");
        keys.findViewById(R.id.btnAsciiKey).performClick();
        assertEquals(0, keys.adapter.getCount());
    }
}
