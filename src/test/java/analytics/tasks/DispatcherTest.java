/*
 * Tests how Dispatcher.createState picks the keyboard's voice trigger inside an InputMethodService
 * built by Robolectric. Each test first seeds the shadowed system services with an enabled voice
 * input method, a speech-recognition activity, both or neither, so the listing helpers must run
 * before createState is called. The recognition test follows the whole round trip. A text field is
 * bound as the service's input and the trigger starts the recognizer activity. The results are
 * then sent through the PendingIntent that activity received, the main looper is drained so the
 * broadcast arrives, and prepare() commits the text.
 */
package analytics.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import app.metadata.MultiRoleDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import speech.SpeechRecognizer;

/** The keyboard's voice trigger, picked as HerbsInputMethodService.onCreateInputView does. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    /**
     * A new service for each test, so the enabled input methods and resolvable activities from one
     * test do not carry into the next.
     */
    private InputMethodService service;
    private Dispatcher dispatcher;

    @Before
    public void setUp() {
        service = Robolectric.buildService(InputMethodService.class).create().get();
        dispatcher = new Dispatcher();
        // The dispatcher works from this service; the first test checks that the voice-method
        // trigger keeps this same object as its delegate.
        dispatcher.service = service;
    }

    /**
     * Lists one enabled input method whose only subtype has mode "voice" on the shadow
     * InputMethodManager.
     */
    private void listVoiceInputMethod() {
        InputMethodSubtype voice = new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeMode("voice").build();
        InputMethodInfo plain = new InputMethodInfo("com.google.android.googlequicksearchbox", "VoiceInputMethod", "Voice", null);
        InputMethodInfo info = new InputMethodInfo(plain, Collections.singletonList(voice));
        InputMethodManager manager = (InputMethodManager) service.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(manager).setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    /**
     * Makes the shadow package manager resolve ACTION_RECOGNIZE_SPEECH to an activity, so speech
     * recognition appears to be available.
     */
    private void listRecognitionActivity() {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = "com.example.speech";
        activity.activityInfo.name = "RecognizeActivity";
        shadowOf(service.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), activity);
    }

    @Test
    public void aListedVoiceInputMethodIsPreferred() {
        listVoiceInputMethod();
        listRecognitionActivity();

        // With both a voice method and a recognition activity listed, the voice method wins. A
        // second call returns the very same object, so the trigger is made once and then kept.
        SpeechRecognizer trigger = dispatcher.createState();
        assertTrue(trigger instanceof MultiRoleDelegate);
        assertSame(service, ((MultiRoleDelegate) trigger).delegate);
        assertSame(trigger, dispatcher.createState());
    }

    @Test
    public void textFromTheRecognitionActivityIsTyped() throws Exception {
        listRecognitionActivity();
        EditText field = new EditText(service);
        EditorInfo info = new EditorInfo();
        // Starting input through the service's InputMethod interface gives the service a current
        // input connection, which prepare() needs before it commits anything.
        InputMethod method = service.onCreateInputMethodInterface();
        method.startInput(field.onCreateInputConnection(info), info);

        SpeechRecognizer trigger = dispatcher.createState();
        trigger.startVoiceInput();
        // Activities started from the service are recorded on the application's shadow; this takes
        // the recognizer intent that startVoiceInput sent.
        Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.getAction());

        // The recognizer hands its results back through the PendingIntent it was given.
        PendingIntent reply = started.getParcelableExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT);
        // There are two candidates, but only the first, "hello world", should reach the field.
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello world", "hello word")));
        // send fires the result broadcast. Idling the main looper delivers it to the trigger's
        // receiver, which keeps the first result as pending text for prepare() to commit.
        reply.send(service, 0, results);
        shadowOf(Looper.getMainLooper()).idle();
        trigger.prepare();

        assertEquals("hello world", field.getText().toString());
    }

    @Test
    public void withNeitherThereIsNoTrigger() {
        // When neither a voice method nor a recognition activity is listed, createState returns
        // null.
        assertNull(dispatcher.createState());
    }
}
