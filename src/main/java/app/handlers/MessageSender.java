/*
 * Sends one integer to KeyboardState.sendMessage as a short text message, and runs as a Runnable
 * so the caller can put it on its own thread. The mode picks the prefix: 0 gives #, 1 gives @, 2
 * gives &, and any other mode gives # sent from the main activity.
 */
package app.handlers;

import android.content.Context;
import android.content.ContextWrapper;

import com.jalsania.touchscreens.HerbsInputMethodService;
import com.jalsania.touchscreens.MainActivity;

import measure.KeyboardState;

public final class MessageSender implements Runnable {

    public final ContextWrapper context;
    public final int value;
    public final int mode;

    public MessageSender(ContextWrapper context, int value, int mode) {
        this.mode = mode;
        this.context = context;
        this.value = value;
    }

    @Override
    public void run() {
        // Each branch casts the context, so modes 0 to 2 need a HerbsInputMethodService and other
        // modes need a MainActivity; for example, value 7 in mode 1 sends @7.
        switch(mode) {
            case 0:
                HerbsInputMethodService service = (HerbsInputMethodService)context;
                Context appContext = service.getApplicationContext();
                KeyboardState.sendMessage(appContext, "#" + value);
                break;
            case 1:
                service = (HerbsInputMethodService)context;
                appContext = service.getApplicationContext();
                KeyboardState.sendMessage(appContext, "@" + value);
                break;
            case 2:
                service = (HerbsInputMethodService)context;
                appContext = service.getApplicationContext();
                KeyboardState.sendMessage(appContext, "&" + value);
                break;
            default:
                MainActivity activity = (MainActivity)context;
                appContext = activity.getApplicationContext();
                KeyboardState.sendMessage(appContext, "#" + value);
                break;
        }
    }
}
