/*
 * Maps a toolbar button click to one keyboard action, fixed by the id given at construction. Level
 * toggles, the mouse button, the level picker and toolbar hiding call straight into the keyboard.
 * The settings and customize screens are started as activities, and voice input runs through the
 * overlay helper's speech state. Any id not listed toggles mouse mode.
 */
package app.keyboard.ui;

import android.content.Intent;
import android.view.View;

import com.jalsania.touchscreens.CustomizeActivity;
import com.jalsania.touchscreens.SettingsActivity;

import analytics.tasks.Dispatcher;
import speech.SpeechRecognizer;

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

            // Ids 2 and 3 switch to or from the emoji and symbols levels, read from the keyboard
            // at click time.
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
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v2.getContext().startActivity(intent);
                break;
            }

            // Voice input starts with the current trigger, if there is one. A new trigger is
            // picked even when none existed.
            case 1: {
                // start voice input with the current trigger, then pick the trigger anew
                KeyboardToolbarView kbd = this.keyboard;
                SpeechRecognizer controller = kbd.overlayHelper.state;
                if (controller != null) {
                    controller.startVoiceInput();
                }
                Dispatcher holder = kbd.overlayHelper;
                SpeechRecognizer current = holder.state;
                if (current != null) {
                    // prepare runs on the same state object that startVoiceInput was just called
                    // on, before the field is overwritten below.
                    current.prepare();
                }
                holder.state = holder.createState();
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
                // Flips mouseModeActive and passes the new value to setTapMode, so ids such as 8
                // or -1 turn tap mode on and off on alternate clicks.
                kbd.setTapMode(kbd.mouseModeActive = kbd.mouseModeActive == false);
                break;
            }
        }
    }
}
