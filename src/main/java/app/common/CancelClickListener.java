package app.common;

import android.content.DialogInterface;

import com.jalsania.touchscreens.CustomizeActivity;

import app.handlers.CustomizeClickListener;
import app.keyboard.dialog.CustomKeyPopup;
import app.keyboard.dialog.KeyLongClickListener;
import app.keyboard.ui.KeyboardLayoutStore;

/**
 * A button of a customize dialog. Mode 1 ("Reset Customized Keyboard"): the whole layout goes back to its
 * defaults, shown from level 1. Mode 2 ("Reset Customized Level"): the level shown goes back to its default
 * keys. Mode 3: cancels the save-as prompt. Mode 4: cancels removing a custom key, so the picker is no
 * longer held by the long press.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    public CancelClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 1: {
                CustomizeActivity activity = ((CustomizeClickListener) owner).activity;
                KeyboardLayoutStore keyboard = activity.keyboard;
                keyboard.createDefaultLayout();
                keyboard.setKeyboardLevel(1);
                keyboard.setHasUnsavedChanges(true);
                activity.populateLevelSpinner();
                break;
            }
            case 2: {
                KeyboardLayoutStore keyboard = ((CustomizeClickListener) owner).activity.keyboard;
                int level = keyboard.getCurrentLevel();
                keyboard.applyLevel(level);
                keyboard.setKeysForLevel(level);
                keyboard.setHasUnsavedChanges(true);
                break;
            }
            case 3:
                dialog.cancel();
                break;
            default:
                ((CustomKeyPopup) ((KeyLongClickListener) owner).owner).isLongPressed = false;
                break;
        }
    }
}
