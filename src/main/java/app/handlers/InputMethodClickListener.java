/*
 * Opens system keyboard screens from the main activity. Mode 0 launches the input method settings
 * page, and any other mode shows the system picker for choosing the active keyboard.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalsania.touchscreens.MainActivity;

public final class InputMethodClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public InputMethodClickListener(MainActivity activity, int listenerType) {
        this.mode = listenerType;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        switch(mode) {
            case 0:
                handleOpensKeyboardSettings();
                break;
            default:
                handleSelectsKeyboardOption();
                break;
        }
    }

    private void handleOpensKeyboardSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        // Started from the activity context, so no new-task flag is needed.
        activity.startActivity(intent);
    }

    private void handleSelectsKeyboardOption() {
        MainActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        String systemName = Context.INPUT_METHOD_SERVICE;
        // getSystemService returns Object, so the cast to InputMethodManager is needed before the
        // picker can be shown.
        Object rawManager = context.getSystemService(systemName);
        InputMethodManager imm = (InputMethodManager) rawManager;
        imm.showInputMethodPicker();
    }
}
