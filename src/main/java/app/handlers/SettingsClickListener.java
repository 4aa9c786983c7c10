/*
 * Handles three settings taps, picked by mode. Mode 0 toggles developer mode after repeated taps.
 * Mode 1 saves the Windows server switch and starts discovery and the server. Any other mode flips
 * the mouse pad between split and full-width views. The owner and preferences fields are typed
 * Object and cast per mode: MainActivity and SharedPreferences for modes 0 and 1, and
 * MousePadPopup and a Context for the mouse layout.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jalsania.touchscreens.MainActivity;

import app.keyboard.dialog.MousePadPopup;
import app.keyboard.ui.KeyboardToolbarView;
import prefs.KeyboardPrefs;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final Object preferences;

    public SettingsClickListener(Object owner, Object preferences, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0:
                disableDeveloperMode(v);
                break;
            case 1:
                enableWindowsServer(v);
                break;
            default:
                changeMouseLayout(v);
                break;
        }
    }

    private void disableDeveloperMode(View v){
        MainActivity app = (MainActivity)owner;
        app.tapCount ++;
        // Nothing here resets tapCount, so the tenth tap and each tap after it toggles the flag;
        // taps 10 and 11 switch it on and then off again.
        if (app.tapCount > 9){
            // Toggle the developer mode flag
            app.developerMode = !app.developerMode;

            // Store it in the developer_mode settings entry
            SharedPreferences.Editor editor = ((SharedPreferences)preferences).edit();
            editor.putBoolean("developer_mode", app.developerMode);
            editor.commit();

            app.updateVersionText();
        }
    }

    private void enableWindowsServer(View v){
        SharedPreferences.Editor editor = ((SharedPreferences)preferences).edit();
        MainActivity app = (MainActivity)owner;
        // The switch state is saved whether it is on or off, but threads start only when it is on.
        editor.putBoolean("enable_windows_server", app.windowsServerSwitch.isChecked());
        editor.commit();

        // If the setting has been enabled, start the server on a new thread
        if (app.windowsServerSwitch.isChecked() == true) {
            // startServer waits for the address that discovery (task 1) receives
            new Thread(new DatabaseSeedTask(app, 1)).start();
            // Mode 2 runs KeyboardState.startServer on a second thread, alongside the UDP listener
            // that mode 1 opens on port 7475.
            Runnable dbSeedTask = new DatabaseSeedTask(app, 2);
            new Thread(dbSeedTask).start();
        }
    }

    private void changeMouseLayout(View v) {
        // In this mode the preferences field holds a Context, which is used to load the shared
        // preferences.
        Context context = (Context)preferences;

        // Switch the mouse split view flag
        SharedPreferences preferences = KeyboardPrefs.getPreferences(context);
        boolean splitIsShowing = preferences.getBoolean("mouse_split_view", false);

        // Store it in the mouse_split_view settings entry
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mouse_split_view", !splitIsShowing);
        editor.commit();

        MousePadPopup popup = (MousePadPopup)owner;
        // The current popup is dismissed before either layout is shown.
        popup.popupWindow.dismiss();

        if(!splitIsShowing){
            KeyboardToolbarView toolbar = popup.anchorView;
            if(toolbar != null) {
                toolbar.showMouseSplitView();
            }
        } else {
            KeyboardToolbarView toolbar = popup.anchorView;
            if(toolbar != null) {
                toolbar.fillScreenWidth();

                // For full width, a new MousePadPopup is shown at the toolbar's bottom and stored
                // as its mouseSplitPopup, with the toolbar as anchor.
                context = toolbar.getContext();
                MousePadPopup splitMousePad = new MousePadPopup(context);
                toolbar.mouseSplitPopup = splitMousePad;
                splitMousePad.anchorView = toolbar;
                splitMousePad.showAtBottom(context, toolbar);
            }
        }
    }
}
