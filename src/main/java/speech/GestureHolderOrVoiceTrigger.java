package speech;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.view.GestureDetector;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.UUID;

import app.metadata.MultiRoleDelegate;

/**
 * Two app roles under one name. Built with a gesture listener it holds a view's gesture detector
 * (impl, a MultiRoleDelegate of kind 4 around an android.view.GestureDetector). Built with the
 * input method service it is the voice trigger that starts a speech-recognition activity, which
 * Dispatcher.createState picks when no voice input method is enabled; the recognised text comes
 * back as a broadcast through EXTRA_RESULTS_PENDINGINTENT and is committed to the text field.
 */
public final class GestureHolderOrVoiceTrigger implements SpeechRecognizer {
    /** Voice role: the action of the recognizer's result broadcast. */
    public String resultAction;

    public Object impl;
    public InputMethodService service;
    /** Recognised text not yet committed: it waits while the keyboard is hidden or unconnected. */
    public String pendingText;
    BroadcastReceiver receiver;

    public GestureHolderOrVoiceTrigger(Context context, GestureDetector.OnGestureListener listener) {
        this.impl = new MultiRoleDelegate(context, listener);
    }

    public GestureHolderOrVoiceTrigger(InputMethodService service) {
        this.service = service;
        this.resultAction = "com.jalsania.touchscreens.VOICE_RESULT." + UUID.randomUUID();
    }

    @Override
    public void startVoiceInput() {
        if (receiver == null) {
            // One receiver while a recognition is outstanding; it unregisters itself on the result.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    service.unregisterReceiver(this);
                    receiver = null;
                    ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (results != null && !results.isEmpty()) {
                        pendingText = results.get(0);
                        // While the recognizer covers the text field the keyboard is hidden; the
                        // text then waits for the next prepare(), when the keyboard is shown again.
                        if (service.isInputViewShown()) {
                            prepare();
                        }
                    }
                }
            };
            // Before Android 13 a receiver registered here is open to other apps, so its action
            // carries a random part that only the PendingIntent below knows.
            IntentFilter filter = new IntentFilter(resultAction);
            if (Build.VERSION.SDK_INT >= 33) {
                service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                service.registerReceiver(receiver, filter);
            }
        }
        Intent result = new Intent(resultAction).setPackage(service.getPackageName());
        PendingIntent resultIntent = PendingIntent.getBroadcast(service, 0, result, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, resultIntent);
        // The service is not an activity, so the recognizer starts in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }

    /** Commits recognised text that has come back, once a text field is connected. */
    @Override
    public void prepare() {
        InputConnection connection = service.getCurrentInputConnection();
        if (pendingText != null && connection != null) {
            connection.commitText(pendingText, 1);
            pendingText = null;
        }
    }
}
