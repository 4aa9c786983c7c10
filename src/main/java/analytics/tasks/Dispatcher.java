package analytics.tasks;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.metadata.MultiRoleDelegate;
import speech.GestureHolderOrVoiceTrigger;
import speech.SpeechRecognizer;

/**
 * The keyboard's voice trigger: service is the input method service, state the trigger in use,
 * and the two other slots hold the triggers once created. The library roles that shared this
 * class are in DispatcherLibraryRoles.java, out of the build.
 */
public final class Dispatcher {
    public InputMethodService service;
    public SpeechRecognizer state;
    public Object runningAsyncCalls;
    public Object runningSyncCalls;

    /**
     * A voice input method with at least one subtype is preferred. Otherwise an activity that
     * handles RECOGNIZE_SPEECH is used, and null is returned when neither exists. Each backend is
     * created once and reused.
     */
    public SpeechRecognizer createState() {
        InputMethodService service = this.service;
        InputMethodManager manager = (InputMethodManager) service.getSystemService("input_method");
        InputMethodInfo manager2 = MultiRoleDelegate.findVoiceInputMethod(manager);
        SpeechRecognizer buddy = null;
        if (manager2 == null || manager2.getSubtypeCount() <= 0) {
            int rcmdActivities = service.getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size();
            if (rcmdActivities > 0) {
                if (this.runningSyncCalls == null) {
                    this.runningSyncCalls = new GestureHolderOrVoiceTrigger(service);
                }
                buddy = (GestureHolderOrVoiceTrigger) this.runningSyncCalls;
            }
        } else {
            if (this.runningAsyncCalls == null) {
                this.runningAsyncCalls = new MultiRoleDelegate(5, service);
            }

            buddy = (MultiRoleDelegate) this.runningAsyncCalls;
        }

        return buddy;
    }

    public Dispatcher() {}
}
