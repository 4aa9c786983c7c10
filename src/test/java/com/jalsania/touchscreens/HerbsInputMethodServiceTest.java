/*
 * Drives HerbsInputMethodService end to end through a KeyboardLauncher, which starts the service,
 * optionally with an input type or with settings written first. Each test feeds key codes in one
 * of two ways: straight to the keyboard view's action listener, or as scripted tap and swipe
 * gestures through play. It then checks the text in the launcher's field, the service's
 * composingText buffer, or the keyboard view's level and shift state. Presses whose effect on the
 * field is read next are followed by KeyboardLauncher.idle(); direct onKeyPress calls without it
 * are used where the result is checked at once.
 */
package com.jalsania.touchscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.view.View;

import com.jalsania.touchscreens.Keyboard.Layouts.EightByTwoKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.OctoKeyboardView;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.metadata.ValueRegistry;
import launch.KeyboardLauncher;
import prefs.KeyboardPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** The keyboard's jobs, each through the service as the launcher starts it, then their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class HerbsInputMethodServiceTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own launcher
     * and no field text or service carries over.
     */
    private final KeyboardLauncher launcher = new KeyboardLauncher();

    /**
     * Sends each char as its own key code, so 'a' arrives as 97. No idle follows, so this suits
     * keys whose text the tests read right away.
     */
    private void type(HerbsInputMethodService service, String text) {
        for (char c : text.toCharArray()) {
            service.keyboardView.getActionListener().onKeyPress(c);
        }
    }

    /** A key press and the field's handling of the key events it sends. */
    private void press(HerbsInputMethodService service, int code) {
        service.keyboardView.getActionListener().onKeyPress(code);
        KeyboardLauncher.idle();
    }

    /**
     * The clone keeps this snapshot fixed even if the section's own array is later rewritten in
     * place by a level change.
     */
    private int[] codes(String section) {
        return ((SectionView) launcher.find(section)).keyCodes.clone();
    }

    @Test
    public void startShowsTheChosenLayoutAndRebuildsWhenTheSettingChanges() {
        HerbsInputMethodService service = launcher.start();
        assertTrue(service.keyboardView instanceof OctoKeyboardView);
        assertTrue(service.keyboardView.isShown());

        // A setting written after start only takes effect when the test calls onStartInputView
        // itself with the launcher's editor info.
        launcher.settings("keyboard_layout=jalsania_8x2");
        service.onStartInputView(launcher.info, false);
        assertTrue(service.keyboardView instanceof EightByTwoKeyboardView);

        // The getBoolean default is true, so reading false proves the restart wrote the flag as
        // false rather than just removing it.
        launcher.settings("keyboard_customized=true");
        service.onStartInputView(launcher.info, true);
        assertFalse(KeyboardPrefs.getPreferences(service).getBoolean("keyboard_customized", true));
    }

    @Test
    public void aLayoutWithItsOwnStyleIsKeptOnTheNextStart() {
        // The layout is set before start so the first view built is already the split one;
        // assertSame then requires the second start to keep that exact view object.
        launcher.settings("keyboard_layout=jalsania_octo_split_key");
        HerbsInputMethodService service = launcher.start();
        View shown = service.keyboardView;
        service.onStartInputView(launcher.info, true);
        assertSame(shown, service.keyboardView);
    }

    @Test
    public void swipingTheSectionsTypesAndASeparatorCommitsTheWord() {
        HerbsInputMethodService service = launcher.start();
        // Gestures are written as kind, then @ and a view id, then a direction letter; the
        // trailing comment names the character each should type.
        launcher.play("swipe:@section2:e");   // h
        launcher.play("swipe:@section1:w");   // e
        assertEquals("he", launcher.text());
        // Until a separator arrives, the letters sit both in the field and in composingText.
        assertEquals("he", service.composingText.toString());
        launcher.play("swipe:@section8:n");   // space
        assertEquals("he ", launcher.text());
        // The space committed the word, so the composing buffer is back to length 0.
        assertEquals(0, service.composingText.length());
    }

    @Test
    public void theEightPointCircleStyleTypesBySwipes() {
        // settings takes several key=value strings in one call, here the layout and its style.
        launcher.settings("keyboard_layout=flow_key_8_point", "flow_key_8_point_keyboard_style=8_point_circle");
        launcher.start();
        launcher.play("swipe:@section1:e");   // c
        launcher.play("swipe:@section1:n");   // a
        assertEquals("ca", launcher.text());
    }

    @Test
    public void aNumberFieldOpensOnTheLayoutsDigitsLevel() {
        // No level key is pressed first: a number field opens directly on the digits level that
        // the swipe below relies on.
        launcher.start(InputType.TYPE_CLASS_NUMBER);
        launcher.play("swipe:@section4:e");   // 0 on the octo layout's level 2
        assertEquals("0", launcher.text());
        launcher.settings("keyboard_layout=jalsania_tablet_10x4");
        // restart keeps the number input type and the field's text, so the new 10x4 layout also
        // opens on its digits level and 2 is appended to the earlier 0, giving 02.
        launcher.restart();
        launcher.play("tap:@section2");       // 2 in the tap slot of the 10x4 layout's level 2
        assertEquals("02", launcher.text());
    }

    @Test
    public void capitalSentencesShiftAfterAFullStop() {
        HerbsInputMethodService service = launcher.start(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The full stop is the last key typed, so the shift checked next is the one set for the
        // following letter.
        type(service, "ok.");
        assertTrue(service.keyboardView.shifted);
    }

    @Test
    public void insertModeOverwritesTheNextCharacter() {
        HerbsInputMethodService service = launcher.start();
        type(service, "ab ");
        launcher.field.setSelection(0);
        // The -5 press puts the service into the overwriting mode the test name describes. With
        // the cursor at 0, typing x replaces a, so "ab " becomes "xb ".
        service.keyboardView.getActionListener().onKeyPress(-5);
        type(service, "x");
        assertEquals("xb ", launcher.text());
    }

    @Test
    public void suggestionsComeFromTheDictionaryAndATapCommitsOne() {
        HerbsInputMethodService service = launcher.start();
        type(service, "th");
        // The dictionary words come first and the typed text itself is the last candidate, as the
        // next check requires.
        List<String> candidates = launcher.candidates();
        assertTrue(candidates.contains("the"));
        assertEquals("th", candidates.get(candidates.size() - 1));
        // pick taps a candidate by its index; the committed word is followed by a space, giving
        // "the ".
        launcher.pick(candidates.indexOf("the"));
        assertEquals("the ", launcher.text());
    }

    @Test
    public void afterACommittedCandidateTheNextLetterStartsANewWord() {
        HerbsInputMethodService service = launcher.start();
        type(service, "th");
        // commitCandidate is called directly rather than via a tap; the space it adds makes the
        // next letter start a new word instead of extending "the".
        service.commitCandidate(launcher.candidates().indexOf("the"));
        type(service, "a");
        assertEquals("the a", launcher.text());
    }

    @Test
    public void aCandidateIndexPastTheListCommitsNoWord() {
        HerbsInputMethodService service = launcher.start();
        type(service, "th");
        // An index equal to the list size is one past the last candidate. No word is committed,
        // but the typed "th" is still dropped and only the separator space remains.
        service.commitCandidate(launcher.candidates().size());
        assertEquals(" ", launcher.text());
    }

    @Test
    public void levelKeysChangeTheKeysShownAndLevelOneIsTheFloor() {
        HerbsInputMethodService service = launcher.start();
        int[] level1 = codes("section1");
        // After -10002 the level is 2; the two -9998 presses below end on level 1, so the second
        // press must not go below it.
        service.keyboardView.getActionListener().onKeyPress(-10002);
        assertEquals(2, service.keyboardView.getCurrentLevel());
        assertFalse(Arrays.equals(level1, codes("section1")));
        service.keyboardView.getActionListener().onKeyPress(-9998);
        service.keyboardView.getActionListener().onKeyPress(-9998);
        assertEquals(1, service.keyboardView.getCurrentLevel());
        assertTrue(Arrays.equals(level1, codes("section1")));
    }

    @Test
    public void shiftLastsOneLetter() {
        HerbsInputMethodService service = launcher.start();
        // The -2 key sets shift, and typing a single letter clears it again.
        service.keyboardView.getActionListener().onKeyPress(-2);
        assertTrue(service.keyboardView.shifted);
        type(service, "a");
        assertFalse(service.keyboardView.shifted);
    }

    @Test
    public void theLevelPickerPicksALevel() {
        HerbsInputMethodService service = launcher.start();
        // The -9997 key opens a level picker shown as a GridView with id gridKeyView; clicking
        // item position 1 must select level 2.
        service.keyboardView.getActionListener().onKeyPress(-9997);
        android.widget.GridView grid = (android.widget.GridView) launcher.find("gridKeyView");
        assertNotNull(grid);
        grid.performItemClick(grid, 1, grid.getAdapter().getItemId(1));
        KeyboardLauncher.idle();
        assertEquals(2, service.keyboardView.getCurrentLevel());
    }

    @Test
    public void editingKeysWorkOnTheField() {
        HerbsInputMethodService service = launcher.start();
        // Trace: "abc " loses the space to delete, giving "abc". The left arrow puts the cursor
        // between b and c, and forward delete removes c, giving "ab". Select all and copy take
        // "ab", end moves the cursor past it, and paste appends the copy, giving "abab".
        type(service, "abc ");
        press(service, 8);            // delete
        assertEquals("abc", launcher.text());
        press(service, 8592);         // left arrow (no computer linked)
        press(service, 127);          // forward delete
        assertEquals("ab", launcher.text());
        press(service, -35);          // select all
        press(service, -32);          // copy
        press(service, -9);           // end
        press(service, -34);          // paste
        assertEquals("abab", launcher.text());
    }

    @Test
    public void forwardDeleteWhileComposingDeletesTheCharacterAfterTheCursor() {
        HerbsInputMethodService service = launcher.start();
        // Trace: after "xy " the cursor is at 3 and three left arrows bring it to 0. Typing a
        // gives "axy ", and forward delete removes the x after the cursor, giving "ay ". The
        // composing word stays just "a".
        type(service, "xy ");
        press(service, 8592);         // left arrow, three times: the cursor goes to the start
        press(service, 8592);
        press(service, 8592);
        type(service, "a");
        press(service, 127);          // forward delete
        assertEquals("ay ", launcher.text());
        assertEquals("a", service.composingText.toString());
    }

    @Test
    public void theNumberPanelTypesIntoTheField() {
        HerbsInputMethodService service = launcher.start();
        // The -90 key opens the number panel. Its sections reuse ids like section4, so find
        // returns the panel's view, whose root differs from the keyboard's.
        service.keyboardView.getActionListener().onKeyPress(-90);
        KeyboardLauncher.idle();
        SectionView seven = (SectionView) launcher.find("section4");
        assertNotSame(service.keyboardView.getRootView(), seven.getRootView());   // on the panel
        launcher.play("tap:@section4");
        assertEquals("7", launcher.text());
        launcher.play("tap:@section13");   // last row: inside the popup's 45% of the keyboard
        assertEquals("70", launcher.text());
    }

    @Test
    public void anArrowPanelArrowKeyMovesTheCursor() {
        HerbsInputMethodService service = launcher.start();
        type(service, "ab");
        // After "ab" the cursor is at 2. The -89 key opens the arrow panel, and the left arrow
        // tapped below moves the cursor to 1.
        service.keyboardView.getActionListener().onKeyPress(-89);
        KeyboardLauncher.idle();
        launcher.play("tap:@section11");   // {-74, left arrow, -74}: a tap picks the middle slot
        assertEquals(1, launcher.field.getSelectionStart());
    }

    @Test
    public void aCustomTextKeyTypesItsText() {
        // Clearing the registry makes start build a fresh one. addKey then registers "hey" under a
        // new code, and pressing that code types the whole text.
        ValueRegistry.instance = null;
        try {
            HerbsInputMethodService service = launcher.start();
            int code = ValueRegistry.instance.addKey("hey");
            service.keyboardView.getActionListener().onKeyPress(code);
            assertEquals("hey", launcher.text());
        } finally {
            ValueRegistry.instance = null;   // the next test's files are elsewhere
        }
    }

    @Test
    public void aCodeAboveTheEmojiRangeTypesItsWholeCharacter() {
        HerbsInputMethodService service = launcher.start();
        // 129392 is above 65535, the largest value one Java char holds, so the expected text is
        // its two-char surrogate pair rather than a cast to char.
        service.keyboardView.getActionListener().onKeyPress(129392);
        assertEquals("\ud83e\udd70", launcher.text());
    }

    @Test
    public void keysVibrateAndSpeakPerTheSettings() {
        // With both settings on, the test expects onKeyRepeat(97) to start the vibrator and
        // onKeyDown(97) to give the speech engine text; the Robolectric shadows record both.
        launcher.settings("key_voice=true", "key_vibrate=true");
        HerbsInputMethodService service = launcher.start();
        service.onKeyRepeat(97);
        assertTrue(shadowOf(service.vibrator).isVibrating());
        service.onKeyDown(97);
        assertNotNull(shadowOf(service.tts).getLastSpokenText());
    }

    /** A speech recognizer installed, the keyboard started and its toolbar voice button tapped. */
    private Intent startVoiceInput() {
        // Without this ResolveInfo, Robolectric's package manager resolves no activity for
        // ACTION_RECOGNIZE_SPEECH.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech.recognizer";
        recognizer.activityInfo.name = "speech.recognizer.Recognize";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        launcher.start();
        // The tool buttons are shown first, then the voice button is tapped.
        launcher.play("tap:@btnShowToolButtons");
        launcher.play("tap:@btnVoiceTyping");
        // Returns the intent the service asked Robolectric to start, or null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theToolbarVoiceButtonStartsVoiceInput() {
        Intent started = startVoiceInput();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.getAction());
    }

    @Test
    public void speechRecognisedWhileHiddenIsTypedWhenTheKeyboardShowsAgain() throws Exception {
        // The results PendingIntent travels inside the recognizer intent; sending it below
        // delivers "hello" back to the service, as a recognizer would.
        PendingIntent result = startVoiceInput().getParcelableExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT);
        launcher.service.hideWindow();   // the recognizer is in front
        result.send(RuntimeEnvironment.getApplication(), 0, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello"))));
        KeyboardLauncher.idle();
        // While the window is hidden the result is held back; only showWindow(true) types it into
        // the field.
        assertEquals("", launcher.text());
        launcher.service.showWindow(true);
        assertEquals("hello", launcher.text());
    }
}
