/*
 * Confirms removal of a keyboard level from the prompt built by CustomizeClickListener, acting on
 * the level fixed when that prompt opened.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.jalsania.touchscreens.CustomizeActivity;

import app.keyboard.ui.BaseKeyboard;

public final class RemoveLevelListener implements DialogInterface.OnClickListener {

    public final CustomizeClickListener parent;
    public final int level;

    public RemoveLevelListener(CustomizeClickListener parent, int level) {
        this.parent = parent;
        this.level = level;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomizeActivity activity = parent.activity;
        BaseKeyboard keyboard = activity.keyboard;
        // When the keyboard reports the level as unavailable, nothing happens, not even a toast.
        if (keyboard.isLevelAvailable(level)) {
            activity.keyboard.setHasUnsavedChanges(true);

            // Switch to the level below the removed one
            activity.keyboard.setKeyboardLevel(level - 1);

            // repopulate the level spinner
            activity.populateLevelSpinner();

            // For level 3 the toast reads "Level 3 removed." after the keyboard has switched to
            // level 2.
            String message = "Level " + level + " removed.";
            Context appContext = activity.getApplicationContext();
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
