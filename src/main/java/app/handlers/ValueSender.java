/*
 * Sends one float through KeyboardState.sendMessage after a fixed prefix, as a Runnable for
 * another thread; Java's default float text is used, so 2.5f ends in :2.5.
 */
package app.handlers;

import android.content.Context;

import com.jalsania.touchscreens.HerbsInputMethodService;

import measure.KeyboardState;

public final class ValueSender implements Runnable {

    public final HerbsInputMethodService service;
    public final float value;

    public ValueSender(HerbsInputMethodService service, float value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public void run() {
        Context appContext = service.getApplicationContext();
        KeyboardState.sendMessage(appContext, "^-151A:" + value);
    }
}
