package app.keyboard.ui;

import android.content.Intent;
import android.view.View;

import com.jalsania.touchscreens.CustomizeActivity;
import com.jalsania.touchscreens.SettingsActivity;

import control.Controller;
import holder.ControllerHolder;

/**
 * A listener for a key's action
 */
public final class KeyActionListener implements View.OnClickListener {

    public final int actionId;
    public final KeyboardLayoutStore keyboard;

    public KeyActionListener(KeyboardLayoutStore keyboard, int id) {
        this.actionId = id;
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View v) {

        switch (actionId) {

            case 2: {
                KeyboardLayoutStore kbd = this.keyboard;
                kbd.toggleLevel(kbd.emojiLevel);
                break;
            }

            case 3: {
                KeyboardLayoutStore kbd = this.keyboard;
                kbd.toggleLevel(kbd.symbolsLevel);
                break;
            }

            case 5: {
                KeyboardLayoutStore kbd = this.keyboard;
                kbd.onMouseButtonClicked();
                break;
            }

            case 4: {
                View v2 = this.keyboard;
                Intent intent = new Intent(v2.getContext(), CustomizeActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v2.getContext().startActivity(intent);
                break;
            }

            // The old controller is stopped before it is destroyed. A new controller is created
            // even when none existed.
            case 1: {
                // stop and destroy the current controller, then replace it with a new one
                KeyboardToolbarView kbd = this.keyboard;
                Controller controller = (Controller) kbd.controllerHolder.controller;
                if (controller != null) {
                    controller.stop();
                }
                ControllerHolder holder = kbd.controllerHolder;
                Controller current = (Controller) holder.controller;
                if (current != null) {
                    current.destroy();
                }
                holder.controller = holder.createController();
                break;
            }

            case 0: {
                View v2 = this.keyboard;
                Intent intent = new Intent(v2.getContext(), SettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v2.getContext().startActivity(intent);
                break;
            }

            case 7: {
                KeyboardLayoutStore kbd = this.keyboard;
                kbd.setToolbarsHidden(true);
                break;
            }

            case 6: {
                KeyboardLayoutStore kbd = this.keyboard;
                kbd.showLevelPicker();
                break;
            }

            default: {
                KeyboardToolbarView kbd = this.keyboard;
                // Flips mouseModeActive and passes the new value to setTapMode.
                kbd.setTapMode(kbd.mouseModeActive = kbd.mouseModeActive == false);
                break;
            }
        }
    }
}
