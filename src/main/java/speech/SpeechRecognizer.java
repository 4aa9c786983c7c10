package speech;

/**
 * A way of starting voice input for the keyboard: switching to a voice input method
 * (MultiRoleDelegate kind 5) or a speech-recognition activity (GestureHolderOrVoiceTrigger).
 * Dispatcher.createState picks one.
 */
public interface SpeechRecognizer {

    /** Starts voice input for the current text field. */
    void startVoiceInput();

    /** The trigger's start-of-input hook: commits text recognised since, where a trigger has any. */
    void prepare();
}
