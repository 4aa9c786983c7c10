/*
 * Runs an Android input method that builds one of many keyboard views from the stored
 * "keyboard_layout" and style preferences, registers itself as that view's key listener and places
 * a candidate bar inside it. Key codes arrive in onKeyPress. When "enable_windows_server" is on,
 * some of them are also passed on background threads through MessageSender; the rest edit the
 * focused field through the InputConnection, with the word being typed held in composingText. Each
 * change to composingText calls updateSuggestions, which queries the SQLite word table and passes
 * the results to showCandidates, and commitCandidate commits the one the user picks.
 * onStartInputView rebuilds the view whenever the stored layout or style no longer matches the
 * currentLayout and currentLayoutStyle recorded by onCreateInputView.
 */
package com.jalsania.touchscreens;

import analytics.tasks.Dispatcher;
import analytics.tasks.TaskRunnable;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.handlers.MessageSender;
import app.handlers.TtsInitListener;
import app.handlers.ValueSender;
import app.keyboard.dialog.GridKeyPopup;
import app.keyboard.dialog.KeyPopup;
import app.keyboard.dialog.PanelPopup;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.popup.KeyEventListener;
import app.keyboard.ui.CandidateBar;
import app.keyboard.ui.KeyboardLayoutStore;
import app.metadata.ValueRegistry;

import com.jalsania.touchscreens.Keyboard.Layouts.ABCQwertyKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.ButterflyKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.EightByTwoKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.EightDoubleKeyKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.FullQwertyTabletKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.FullQwertyTabletSplitThumbKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD10v3KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD4CrossKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD4KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD4QwertyKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD6KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.Hardware8x4KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HardwareRevisedKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.OctoFloatKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.OctoKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.OctoSplitKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.QwertyKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.QwertyTabletKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.SextantCircleKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.SextantKeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.Tablet10x4KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.TwoKeyKeyboardView;

import vibration.VibrationEffects;
import measure.KeyboardState;
import measure.TouchPoint;
import gesture.GestureListener;
import prefs.KeyboardPrefs;
import app.dictionary.DictionaryHelper;
import refresh.KeyboardRefresher;
import text.TextJoiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HerbsInputMethodService extends InputMethodService
        implements KeyEventListener {

    /**
     * Built by onCreateInputView and replaced on every rebuild. Most handlers below dereference it
     * without a null check, so they rely on the input view having been created first.
     */
    public KeyboardLayoutStore keyboardView;
    /**
     * Built in onCreateInputView and added inside the keyboard view's own candidates container,
     * not the framework's candidates area, since onCreateCandidatesView returns null.
     */
    public CandidateBar candidateView;
    /**
     * Completions last passed in by the editor through onDisplayCompletions. commitCandidate
     * indexes into this array only while completionsEnabled is true.
     */
    public CompletionInfo[] completions;

    /**
     * The word being typed, mirrored into the field as composing text. It is emptied when
     * committed, when the cursor moves away from it, and when input starts or finishes. Because it
     * is final, the same buffer is passed to setComposingText each time.
     */
    public final StringBuilder composingText = new StringBuilder();

    // Set from TYPE_TEXT_FLAG_CAP_WORDS: shift after every word separator
    public boolean autoCapitalize = false;
    // Set from TYPE_TEXT_FLAG_CAP_SENTENCES: shift after a full stop
    public boolean autoCorrect = false;

    public AudioManager audioManager;
    public Vibrator vibrator;
    /**
     * These three flags hold their defaults only until the first onStartInputView, which reloads
     * them from preferences every time the keyboard is shown.
     */
    public boolean vibrateEnabled = true;
    public boolean soundEnabled = true;
    public boolean voiceEnabled = false;
    public TextToSpeech tts;

    /**
     * When true, key, touch, scale and level events are also sent out on new background threads.
     * The value is reloaded from "enable_windows_server" on every onStartInputView.
     */
    public Boolean windowsServerEnabled = true;
    /**
     * Overwrite mode. Key code -5 sets it and -6 clears it; while it is set, the character after
     * the cursor is deleted before each non-separator character is composed.
     */
    public Boolean insertMode = false;
	
    /**
     * Loaded once from resources. onKeyPress treats a key whose text occurs in this string as the
     * end of a word and commits composingText before that text.
     */
    public String wordSeparators;
    public DictionaryHelper dictionaryHelper;

    /**
     * True only for a text field flagged auto-complete while the service is fullscreen. In that
     * case the editor's completions fill the bar and updateSuggestions does nothing.
     */
    public boolean completionsEnabled;
	
    /**
     * Layout key and style used for the current view. onCreateInputView sets them, and
     * onStartInputView compares them with the stored preferences to decide whether to rebuild.
     */
    public String currentLayout = "";
    public String currentLayoutStyle = "";
     
    /**
     * Prepares the dictionary, the custom-key registry, audio, vibration and speech before any
     * view exists, because onCreateInputView and the key handlers use these fields directly.
     */
    @Override public final void onCreate() 
    {
        super.onCreate();

        // Lets the framework settle fullscreen mode now. onStartInput later reads isFullscreenMode
        // to decide whether completions are enabled.
        updateFullscreenMode();
        wordSeparators = getResources().getString(R.string.word_separators);
        dictionaryHelper = new DictionaryHelper(this);

        // Populate the dictionary if it holds fewer than 100 words
        int dbCount = -1;
        // A failed count leaves -1, so the populate check below skips a database that could not be
        // read rather than filling it. For example, 0 or 99 rows trigger populate, and 100 rows or
        // a read error do not.
        try {
            SQLiteDatabase db = dictionaryHelper.getReadableDatabase();
            dbCount = (int) DatabaseUtils.queryNumEntries(db, "words_english");
            db.close();
        } catch(SQLException e) {
            dbCount = -1;
        }
        if (dbCount != -1 && dbCount < 100) {
            dictionaryHelper.populate(this);
        }

        // The user's custom keys (codes from 1000000 up), which key labels and typing look up
        ValueRegistry.getInstance(this);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Speech setup finishes asynchronously and reports to TtsInitListener. onKeyDown speaks
        // only when voiceEnabled is set.
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
    }

    @Override public void onDestroy() {
        // Releases the speech engine acquired in onCreate before the service goes away.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Picks the view class from the stored layout key and, for some layouts, a style key. It then
     * wires the view to this service, builds the candidate bar and records the choice. The
     * framework calls it, and so do onStartInputView and reloadKeyboard through setInputView.
     */
    @Override public final View onCreateInputView() {

        String layoutStyle;
        SharedPreferences prefs = getSharedPreferences(KeyboardPrefs.getPrefsName(this), MODE_PRIVATE);

        // Determine which keyboard layout to create
        String keyboardLayout = prefs.getString("keyboard_layout", "jalsania_octo_key");
        // "jalsania_octo_key" is the default when no layout is stored. onStartInputView uses the
        // same default, and the two must stay equal or the view is rebuilt on every start.
        if (keyboardLayout.contentEquals("flow_key_8_point")) {
            // The 8-point layout uses the circle view only for style "8_point_circle"; any other
            // stored style, including the default, builds the square view.
            layoutStyle = prefs.getString("flow_key_8_point_keyboard_style", "8_point_square");
            if (layoutStyle.contentEquals("8_point_circle")) {
                keyboardView = (SextantCircleKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_sextant_circle_view, null);
            } else {
                keyboardView = (SextantKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_sextant_view, null);
            }
        } else if (keyboardLayout.contentEquals("flo_key_qwerty")) {
            layoutStyle = prefs.getString("flow_key_qwerty_keyboard_style", "qwerty_4_point");
            // The 4-point and 6-point styles have their own views, and every other qwerty style
            // falls through to the ABC view.
            if (layoutStyle.contentEquals("qwerty_4_point")) {
                keyboardView = (HJD4QwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);
            } else if (layoutStyle.contentEquals("qwerty_6_point")) {
                keyboardView = (QwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_qwerty_view, null);
            } else {
                keyboardView = (ABCQwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_abc_qwerty_view, null);
            }
        } else if (keyboardLayout.contentEquals("flo_key_6_point")) {
            // Layouts without a style preference get a fixed style string. It must match the one
            // onStartInputView computes, or every start triggers a rebuild.
            layoutStyle = "6_point_default";
            keyboardView = (HJD6KeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_hjd6_view, null);
        } else if (keyboardLayout.contentEquals("flow_key_10_finger")) {
            // layoutStyle keeps the stored 10-finger style even when the portrait branch builds
            // the 4-point view, so style comparisons ignore orientation.
            layoutStyle = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            // In portrait mode, load the 4-Point qwerty, regardless of setting...
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardView = (HJD4QwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);
            } else {
                keyboardView = (HJD10v3KeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd10v3_view, null);
            }
        } else if (keyboardLayout.contentEquals("flow_key_10_finger_revised")) {
            layoutStyle = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            // In portrait mode, load the 4-Point qwerty, regardless of setting...
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardView = (HJD4QwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);
            } else {
                keyboardView = (HardwareRevisedKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hardware_revised_view, null);
            }
        } else if (keyboardLayout.contentEquals("jalsania_dynamic_layout")) {
            layoutStyle = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            // In portrait mode, load the 4-Point qwerty, regardless of setting...
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardView = (HJD4QwertyKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);
            } else {
                // Unlike the revised layout, this branch inflates the hjd10v4 resource but stores
                // it through the same HardwareRevisedKeyboardView cast.
                keyboardView = (HardwareRevisedKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd10v4_view, null);
            }
        } else if (keyboardLayout.contentEquals("jalsania_butterfly")) {
            layoutStyle = "style_butterfly_default";
            keyboardView = (ButterflyKeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_butterfly_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_two_key")) {
            layoutStyle = "style_two_key_default";
            keyboardView = (TwoKeyKeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_two_key_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_eight_key")) {
            layoutStyle = "style_eight_key_default";
            keyboardView = (EightDoubleKeyKeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_eight_key_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_octo_key")) {
            layoutStyle = "style_octo_key_default";
            keyboardView = (OctoKeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_octo_key_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_octo_split_key")) {
            layoutStyle = "style_octo_split_key_default";
            keyboardView = (OctoSplitKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_octo_split_key_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_octo_float_key")) {
            layoutStyle = "style_octo_float_key_default";
            keyboardView = (OctoFloatKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_octo_float_key_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_hardware")) {
            layoutStyle = "style_hardware_default";
            keyboardView = (Hardware8x4KeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_hardware8x4_split_view, null);
        } else if (keyboardLayout.contentEquals("jalsania_qwerty_tablet")) {
            layoutStyle = "style_qwerty_tablet_default";
            keyboardView = (QwertyTabletKeyboardView) 
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_qwerty, null);
        } else if (keyboardLayout.contentEquals("jalsania_full_qwerty_tablet")) {
            layoutStyle = "style_full_qwerty_tablet_default";
            keyboardView = (FullQwertyTabletKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty, null);
        } else if (keyboardLayout.contentEquals("jalsania_full_qwerty_tablet_split_thumb")) {
            layoutStyle = "style_full_qwerty_tablet_split_thumb_default";
            // Both orientations inflate the same resource, and only the cast differs. The view
            // built is whatever class the resource declares, and the inflated root must be
            // assignable to both casts or the cast throws.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardView = (QwertyTabletKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty_split_thumb,
                                                    null);
            } else {
                keyboardView = (FullQwertyTabletSplitThumbKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty_split_thumb,
                                                    null);
            }
        } else if (keyboardLayout.contentEquals("jalsania_tablet_10x4")) {
            layoutStyle = "style_tablet_10x4_default";
            keyboardView = (Tablet10x4KeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_10x4, null);
        } else if (keyboardLayout.contentEquals("jalsania_8x2")) {
            layoutStyle = "style_8x2_default";
            keyboardView = (EightByTwoKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_8x2_view, null);
        } else {
            // Default to 4-Point if no other layout matches
            layoutStyle = prefs.getString("flow_key_4_point_keyboard_style", "4_point_+");
            if (layoutStyle.contentEquals("4_point_x")) {
                keyboardView = (HJD4KeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_view, null);
            } else {
                keyboardView = (HJD4CrossKeyboardView) 
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_v2_view, null);
            }
        }

        // Recorded so that onStartInputView can tell whether the preferences have changed since
        // this view was built.
        currentLayout = keyboardLayout;
        currentLayoutStyle = layoutStyle;

        // The listener, content view and overlay view are set before createSections runs, so that
        // call can use all three.
        keyboardView.actionListener = this;
        keyboardView.contentView = keyboardView.findViewById(R.id.allSections);
        keyboardView.overlayView = (FrameLayout) keyboardView.findViewById(R.id.layoutOverlay);

        keyboardView.createSections();

        // The dispatcher gets its service before createState is called. onStartInputView later
        // calls prepare on this state through overlayHelper.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.service = this;
        dispatcher.state = dispatcher.createState();
        keyboardView.overlayHelper = dispatcher;

        // Build the candidate bar for the current display
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Context candidateViewContext = createDisplayContext(display);
        CandidateBar bar = new CandidateBar(candidateViewContext);
        // selectedIndex -1 means no candidate is selected. showCandidates and commitCandidate
        // reset it to -1 whenever the list is replaced.
        bar.selectedIndex = -1;
        // Per-candidate width and offset slots, 32 of each. updateSuggestions supplies at most 17
        // entries: up to 16 dictionary words plus the composing text.
        bar.candidateWidths = new int[32];
        bar.candidateOffsets = new int[32];
        bar.highlight = candidateViewContext.getResources()
                .getDrawable(android.R.drawable.list_selector_background);
        // The highlight drawable is fixed in the enabled, focused and pressed state, so it always
        // draws as a pressed selector.
        bar.highlight.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused,
                android.R.attr.state_window_focused, android.R.attr.state_pressed});
        Resources resources = candidateViewContext.getResources();
        bar.setBackgroundColor(resources.getColor(R.color.candidate_background));
        // The chained assignment sets the normal colour both on the bar and on the text paint
        // created below.
        int normalColor = bar.baseColor = resources.getColor(R.color.candidate_normal_darkmode);
        bar.boldColor = resources.getColor(R.color.candidate_recommended_darkmode);
        bar.textColor = resources.getColor(R.color.candidate_other_darkmode);
        bar.extraHeight = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);
        Paint paint = new Paint();
        bar.textPaint = paint;
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0.0f);
        // GestureListener receives the bar it acts on; the second argument is passed as given.
        bar.gestureDetector = new GestureDetector(new GestureListener(bar, 1));
        bar.setHorizontalFadingEdgeEnabled(true);
        bar.setWillNotDraw(false);
        bar.setHorizontalScrollBarEnabled(false);
        bar.setVerticalScrollBarEnabled(false);
        candidateView = bar;
        bar.setService(this);

        if (keyboardView != null) {
            // If a layout has no candidatesView container, the bar is built and wired but never
            // added to the screen.
            LinearLayout candidatesView = (LinearLayout) keyboardView.findViewById(R.id.candidatesView);
            if (candidatesView != null) {
                candidateView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The transparent background replaces the candidate_background colour set above,
                // but only for a bar that is actually embedded.
                candidateView.setBackgroundColor(0);
                candidatesView.addView(candidateView);
            }
        }

        return keyboardView;
    }

    /**
     * Returning null means no separate candidates window is created; suggestions appear only in
     * the bar embedded in the input view.
     */
    @Override
    public final View onCreateCandidatesView() {
        return null;
    }

    /**
     * Reloads per-session preferences and rebuilds the view when the stored layout or style has
     * changed. It then restarts the view's own input state when this is a fresh start, a rebuild,
     * or a pending customization. It relies on keyboardView already existing, because the first
     * steps dereference it before any null check.
     */
    @Override
    public final void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Text recognised while the keyboard was hidden goes to the field now, through the trigger
        // holding it, before a rebuilt view gets a new one.
        if (keyboardView.overlayHelper.state != null) {
            keyboardView.overlayHelper.state.prepare();
        }
        boolean reload = false;

        // A fresh start (not a restart on the same field) always reinitializes the view's input
        // state.
        if (!restarting) reload = true;

        SharedPreferences prefs = getSharedPreferences(KeyboardPrefs.getPrefsName(this), MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("key_sound", true);
        vibrateEnabled = prefs.getBoolean("key_vibrate", true);
        voiceEnabled = prefs.getBoolean("key_voice", false);
        // Preferences are read each time the keyboard is shown, so settings changes take effect on
        // the next show without a rebuild.
        windowsServerEnabled = prefs.getBoolean("enable_windows_server", true);

        String keyboardStyle;

        // Determine whether the keyboard layout has changed, and reload if necessary
        String keyboardLayout = prefs.getString("keyboard_layout", "jalsania_octo_key");
        // setInputView(onCreateInputView()) also updates currentLayout and currentLayoutStyle, so
        // the next start sees a match.
        if (!currentLayout.contentEquals(keyboardLayout)) {
            setInputView(onCreateInputView());
            reload = true;
        } else {
            prefs = getSharedPreferences(KeyboardPrefs.getPrefsName(this), MODE_PRIVATE);
            // This chain has to give the same style as onCreateInputView for every layout key.
            // Keys with a fixed style use the same literal, and the 10-finger family and the
            // 4-point fallback read the same preference keys with the same defaults.
            if (keyboardLayout.contentEquals("flow_key_8_point")) {
                keyboardStyle = prefs.getString("flow_key_8_point_keyboard_style", "8_point_square");
            } else if (keyboardLayout.contentEquals("flo_key_qwerty")) {
                keyboardStyle = prefs.getString("flow_key_qwerty_keyboard_style", "qwerty_4_point");
            } else if (keyboardLayout.contentEquals("flo_key_6_point")) {
                keyboardStyle = "6_point_default";
            } else if (keyboardLayout.contentEquals("flow_key_10_finger")) {
                keyboardStyle = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            } else if (keyboardLayout.contentEquals("jalsania_butterfly")) {
                keyboardStyle = "style_butterfly_default";
            } else if (keyboardLayout.contentEquals("jalsania_two_key")) {
                keyboardStyle = "style_two_key_default";
            } else if (keyboardLayout.contentEquals("jalsania_eight_key")) {
                keyboardStyle = "style_eight_key_default";
            } else if (keyboardLayout.contentEquals("jalsania_octo_key")) {
                keyboardStyle = "style_octo_key_default";
            } else if (keyboardLayout.contentEquals("jalsania_hardware")) {
                keyboardStyle = "style_hardware_default";
            } else if (keyboardLayout.contentEquals("jalsania_qwerty_tablet")) {
                keyboardStyle = "style_qwerty_tablet_default";
            } else if (keyboardLayout.contentEquals("jalsania_full_qwerty_tablet")) {
                keyboardStyle = "style_full_qwerty_tablet_default";
            } else if (keyboardLayout.contentEquals("jalsania_full_qwerty_tablet_split_thumb")) {
                keyboardStyle = "style_full_qwerty_tablet_split_thumb_default";
            } else if (keyboardLayout.contentEquals("jalsania_tablet_10x4")) {
                keyboardStyle = "style_tablet_10x4_default";
            } else if (keyboardLayout.contentEquals("jalsania_8x2")) {
                keyboardStyle = "style_8x2_default";
            } else if (keyboardLayout.contentEquals("flow_key_10_finger_revised")
                    || keyboardLayout.contentEquals("jalsania_dynamic_layout")) {
                keyboardStyle = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            } else if (keyboardLayout.contentEquals("jalsania_octo_split_key")) {
                keyboardStyle = "style_octo_split_key_default";
            } else if (keyboardLayout.contentEquals("jalsania_octo_float_key")) {
                keyboardStyle = "style_octo_float_key_default";
            } else {
                keyboardStyle = prefs.getString("flow_key_4_point_keyboard_style", "4_point_+");
            }
            // The same layout with a different style still needs a new view, because the style
            // chooses the view class.
            if (!currentLayoutStyle.contentEquals(keyboardStyle)) {
                setInputView(onCreateInputView());
                reload = true;
            }
        }

        if (keyboardView != null) {
            if (reload) {
                keyboardView.onStartInput(info, restarting);
            } else {
                // If the keyboard needs reloading, reload now
                boolean forceReload = prefs.getBoolean("keyboard_customized", false);
                if (forceReload) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("keyboard_customized", false);
                    editor.apply();
                    keyboardView.onStartInput(info, restarting);
                }
            }
        }

    }

    /**
     * Sets both the visible and the content inset to the settings bar's top, so the application
     * window is laid out as if the keyboard began there. Every inflated layout must contain
     * R.id.settingsBar, because its result is used without a null check.
     */
    @Override
    public final void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        if (keyboardView != null) {
            // Both insets start at the top of the settings bar
            LinearLayout settingsBar = (LinearLayout) keyboardView.findViewById(R.id.settingsBar);
            outInsets.visibleTopInsets = settingsBar.getTop();
            outInsets.contentTopInsets = settingsBar.getTop();
        }
    }

    /**
    * Resets the composing state and reads the completion and
    * capitalization flags of the field being edited.
    */
    @Override public final void onStartInput(EditorInfo attribute, boolean restarting) {
        // With composingText empty, updateSuggestions touches keyboardView only behind null
        // checks, so these calls work even before the input view is created.
        super.onStartInput(attribute, restarting);

        composingText.setLength(0);
        updateSuggestions();
        
        // Reset our state.  We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any way.

        completionsEnabled = false;
        // The first updateSuggestions above runs while completionsEnabled still holds the previous
        // field's value, and returns at once if it was true. This second call runs after the flag
        // is cleared, so the bar is emptied and the toolbars are hidden.
        completions = null;
        composingText.setLength(0);
        updateSuggestions();

        autoCapitalize = false;
        autoCorrect = false;

        // We are now going to initialize our state based on the type of
        // text being edited.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_TEXT:
                int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;
 
                // Editor completions are used only when the field asks for auto-complete and the
                // service is fullscreen; otherwise dictionary suggestions are shown.
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    completionsEnabled = isFullscreenMode();
                }
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0) {
                    autoCorrect = true;
                }
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0) {
                    autoCapitalize = true;
                }

                break;

            default:
                break;
        }
 
    }

    /**
     * Ends the session: drops the composing word, hides the candidates view and closes any popups
     * the keyboard view has open.
     */
    @Override public final void onFinishInput() {
        super.onFinishInput();

        composingText.setLength(0);
        updateSuggestions();
        setCandidatesViewShown(false);

        if(keyboardView != null) {
            keyboardView.dismissPopups();
        }

    }

    /**
     * Ignored unless completionsEnabled. A null array clears the bar, and null entries are
     * skipped, so the bar can hold fewer items than the array while commitCandidate still indexes
     * the array.
     */
    @Override public final void onDisplayCompletions(CompletionInfo[] availableCompletions) {
        if (completionsEnabled) {
            completions = availableCompletions;
            if (availableCompletions == null) {
                showCandidates(null, false);
                return;
            }

            ArrayList<String> stringList = new ArrayList<String>();
            for (int i=0; i<availableCompletions.length; i++) {
                CompletionInfo ci = availableCompletions[i];
                if (ci != null) stringList.add(ci.getText().toString());
            }

            showCandidates(stringList, true);
        }
    }

    /**
     * Keeps composingText in step with the editor. The composing word is expected to end at
     * candidatesEnd with the cursor collapsed there.
     */
    @Override public final void onUpdateSelection(int oldSelStart, int oldSelEnd,
            int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);

        // Clear the suggestion list, and composing buffer, if the user moved the cursor manually
        if (composingText.length() > 0) {
            // For example, with "hel" composed over 10..13, a tap that puts the cursor at 5 gives
            // newSelStart 5, which is not 13. The buffer is dropped, and finishComposingText
            // leaves the typed text in the field as plain text.
            if (newSelStart != candidatesEnd || newSelEnd != candidatesEnd) {
                composingText.setLength(0);
                updateSuggestions();
                InputConnection conn = getCurrentInputConnection();
                if (conn != null) {
                    conn.finishComposingText();
                }
            }
        }

    }

    /**
     * onRelease, onCancel, onStart, onEnd and onReset each pass one fixed negative code to
     * sendKeyToServer when the server option is on, and do nothing locally.
     */
    @Override
    public final void onRelease() {
        if (windowsServerEnabled) {
            sendKeyToServer(-154);
        }
    }

    @Override
    public final void onCancel() {
        if (windowsServerEnabled) {
            sendKeyToServer(-152);
        }
    }

    @Override
    public final void onStart() {
        if (windowsServerEnabled) {
            sendKeyToServer(-153);
        }
    }

    @Override
    public final void onEnd() {
        if (windowsServerEnabled) {
            sendKeyToServer(-155);
        }
    }

    @Override
    public final void onReset() {
        if (windowsServerEnabled) {
            sendKeyToServer(-156);
        }
    }

    /**
     * Main key dispatcher. It handles level keys and panel popups first, then server forwarding
     * (which may end handling), then local actions. It then restores a one-shot level override and
     * plays the key sound. Codes below zero and several control values are command codes; the rest
     * are characters.
     */
    @Override
    public final void onKeyPress(int primaryCode) {

        InputConnection ic = getCurrentInputConnection();
        // Do level-picking stuff before triggering other popups.
        if (ic == null || levelKeyChanged(primaryCode)) return;

        // The shift level is primaryCode + 20000, taken as an absolute value. For example, a code
        // of -20003 gives shift level 3.
        if (ParcelKeyUtils.isShiftLevelKey(primaryCode)) {
            int newLevel = primaryCode + 20000;
            keyboardView.setShiftKeyboardLevel(Math.abs(newLevel));
            return;
        }

        PanelPopup panel;
        // Codes -89 and -90 open the same panel type with variant 0 or 1 at the bottom of the
        // keyboard, and nothing else happens, including sound.
        switch (primaryCode) {
            case -89:
                panel = new PanelPopup(keyboardView.getContext(), 0);
                panel.showAtBottom(keyboardView.getContext(), keyboardView);
                return;
            case -90:
                panel = new PanelPopup(keyboardView.getContext(), 1);
                panel.showAtBottom(keyboardView.getContext(), keyboardView);
                return;
        }

        // When the server option is on, each code falls into one of three groups. Some are only
        // forwarded and then played. Some are forwarded and also handled locally. The delete and
        // arrow group is forwarded, and is also handled locally only when KeyboardState.current is
        // null.
        if (windowsServerEnabled) {

            // Determine if the keypress should be sent to the server...
            switch (primaryCode) {
                case -92:
                case -91:
                case -88:
                case 9:
                case 27:
                    sendKeyToServer(primaryCode);
                    playKeySound(primaryCode);
                    return;
                case 127:
                case -85:
                case -84:
                case 14:
                case 15:
                case -10:
                case -9:
                case -8:
                case -7:
                    // Sent to the server and handled locally as well
                    sendKeyToServer(primaryCode);
                    break;
                case -5:
                case 8592:
                case 8593:
                case 8594:
                case 8595:
                    sendKeyToServer(primaryCode);
                    if (KeyboardState.current != null) {
                        playKeySound(primaryCode);
                        return;
                    }
                    break;
                default:
                    // The three ranges cover -112..-101, -82..-76 and -59..-52. A code in any of
                    // them is forwarded and played, with no local action.
                    if ((primaryCode >= -112 && primaryCode <= -101)
                            || (primaryCode >= -82 && primaryCode <= -76)
                            || (primaryCode >= -59 && primaryCode <= -52)) {
                        sendKeyToServer(primaryCode);
                        playKeySound(primaryCode);
                        return;
                    }
                    break;
            }
        }

        // Upper-case letters become lower-case
        if (keyboardView.controlHeld && primaryCode >= 65 && primaryCode <= 90) {
            primaryCode += 32;
        }

        switch (primaryCode) {
            // -9997 opens the level picker. The level keys that move between levels were already
            // handled before this switch.
            case -9997:
                keyboardView.showLevelPicker();
                break;
            // -1000 clears shift, caps and both toggles together, unhighlights the keys and resets
            // the view's shift and caps toggle with -2.
            case -1000:
                keyboardView.shiftToggleEnabled = false;
                keyboardView.shifted = false;
                keyboardView.capsLocked = false;
                keyboardView.capsToggleEnabled = false;
                keyboardView.unhighlightKeys();
                keyboardView.setKeyboardShiftCapsToggle(-2);
                keyboardView.onModifierChanged();
                break;
            // Code 24 drops a one-shot shift and, if shift-toggle mode is on, clears every
            // modifier the same way as -1000.
            case 24:
                if (keyboardView.shifted) {
                    keyboardView.setShift(false);
                }
                if (keyboardView.shiftToggleEnabled) {
                    keyboardView.shiftToggleEnabled = false;
                    keyboardView.shifted = false;
                    keyboardView.capsLocked = false;
                    keyboardView.capsToggleEnabled = false;
                    keyboardView.unhighlightKeys();
                    keyboardView.setKeyboardShiftCapsToggle(-2);
                    keyboardView.onModifierChanged();
                }
                break;
            case 127: {
                int length = composingText.length();
                if (length > 0) {
                    // The cursor sits after the composing text, so the character after it goes and
                    // the composing text stays.
                    ic.deleteSurroundingText(0, 1);
                } else {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FORWARD_DEL));
                }
                break;
            }
            // Switches to the emoji level only when emojiLevel does not exceed the view's level
            // count; otherwise the key does nothing.
            case 9786:
                // Switch to the emoji level
                if (keyboardView.emojiLevel <= keyboardView.getLevelCount()) {
                    keyboardView.setKeysForLevel(keyboardView.emojiLevel);
                }
                break;
            // Backspace edits composingText when it holds text, then refreshes the field and
            // suggestions; an empty buffer sends a DEL key event instead.
            case 8: {
                int length = composingText.length();
                if (length > 0) {
                    if (length > 1) {
                        // Deletes a whole surrogate pair when the last two chars form one code
                        // point. For example, "a" followed by an emoji is length 3. codePointAt(1)
                        // is supplementary, so charCount is 2 and delete(1, 3) leaves "a". For
                        // "ab", codePointAt(0) is 'a' and only "b" goes.
                        int lastByteCount = Character.charCount(composingText.codePointAt(length - 2));
                        if (lastByteCount > 1) {
                            composingText.delete(length - lastByteCount, length);
                        } else {
                            composingText.delete(length - 1, length);
                        }
                    } else {
                        composingText.delete(length - 1, length);
                    }
                    ic.setComposingText(composingText, 1);
                    updateSuggestions();
                } else {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                break;
            }
            // Switch layouts
            case -205: {
                // Each layout key stores a new layout key, and reloadKeyboard then rebuilds.
                // onCreateInputView reads the key, so it must be stored before the rebuild.
                SharedPreferences.Editor editor = getSharedPreferences(KeyboardPrefs.getPrefsName(this),
                        MODE_PRIVATE).edit();
                editor.putString("keyboard_layout", "flo_key_qwerty");
                editor.commit();
                reloadKeyboard();
                break;
            }
            case -204: {
                SharedPreferences.Editor editor = getSharedPreferences(KeyboardPrefs.getPrefsName(this),
                        MODE_PRIVATE).edit();
                editor.putString("keyboard_layout", "jalsania_full_qwerty_tablet");
                editor.commit();
                reloadKeyboard();
                break;
            }
            case -203: {
                SharedPreferences.Editor editor = getSharedPreferences(KeyboardPrefs.getPrefsName(this),
                        MODE_PRIVATE).edit();
                editor.putString("keyboard_layout", "jalsania_8x2");
                editor.commit();
                reloadKeyboard();
                break;
            }
            case -202: {
                SharedPreferences.Editor editor = getSharedPreferences(KeyboardPrefs.getPrefsName(this),
                        MODE_PRIVATE).edit();
                editor.putString("keyboard_layout", "jalsania_tablet_10x4");
                editor.commit();
                reloadKeyboard();
                break;
            }
            case -201: {
                SharedPreferences.Editor editor = getSharedPreferences(KeyboardPrefs.getPrefsName(this),
                        MODE_PRIVATE).edit();
                editor.putString("keyboard_layout", "jalsania_octo_key");
                editor.commit();
                reloadKeyboard();
                break;
            }
            case -200: {
                // Each grid popup gets the keyboard view as its keyHandler, so a key chosen in the
                // popup is handled by the view. The second constructor argument selects which grid
                // is shown.
                KeyPopup emojiKeyboard = new GridKeyPopup(keyboardView.getContext(), 1);
                emojiKeyboard.keyHandler = keyboardView;
                emojiKeyboard.setMessage("Choose Emoji...");
                emojiKeyboard.showScaled(keyboardView.getContext(), keyboardView, 0.95f, 0.90f);
                break;
            }
            case -75: {
                GridKeyPopup grid = new GridKeyPopup(keyboardView.getContext(), 2);
                grid.keyHandler = keyboardView;
                grid.setMessage("Press a Function Key...");
                grid.showWithScale(keyboardView.getContext(), keyboardView);
                break;
            }
            case -64: {
                GridKeyPopup grid = new GridKeyPopup(keyboardView.getContext(), 4);
                grid.keyHandler = keyboardView;
                grid.setMessage("Choose Punctuation...");
                grid.showWithScale(keyboardView.getContext(), keyboardView);
                break;
            }
            case -63: {
                KeyPopup grid = new GridKeyPopup(keyboardView.getContext(), 0);
                grid.keyHandler = keyboardView;
                grid.setMessage("Choose Currency...");
                grid.showScaled(keyboardView.getContext(), keyboardView, 0.95f, 0.9f);
                break;
            }
            // -62 and -39 both open the same symbol picker.
            case -62:
            case -39:
                keyboardView.showSymbolPicker();
                break;
            // No local action for these keys
            case -88:
            case -58:
            case -56:
            case -54:
            case 27:
            case 9:
            case -74:
            case -73:
            case -72:
            case -52:
            case -50:
            case -49:
            case -48:
            case -47:
            case -46:
            case -45:
            case -44:
            case -43:
            case -42:
            case -41:
            case -40:
            case -38:
            case -37:
            case -36:
            case -33:
            case -30:
            case -28:
            case -27:
            case -26:
            case -25:
            case -24:
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
                break;
            // Looks for a calculator in four steps, each used only if the one before fails. It
            // tries an activity in the calculator category, then a fixed component, then the first
            // installed package whose lower-cased name contains "calc", and finally the view's own
            // launchCalculator.
            case -51: {
                // Open Android native calculator app
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    keyboardView.getContext().startActivity(intent);
                } catch(ActivityNotFoundException e) {

                    Intent calcIntent = new Intent();
                    calcIntent.setAction(Intent.ACTION_MAIN);
                    calcIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    calcIntent.setComponent(new ComponentName("com.android.calculator2",
                            "com.android.calculator2.Calculator"));
                    calcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        keyboardView.getContext().startActivity(calcIntent);
                    } catch(ActivityNotFoundException e2) {
                        ArrayList<HashMap<String, Object>> packages = new ArrayList<HashMap<String, Object>>();
                        PackageManager pm = keyboardView.getContext().getPackageManager();
                        List<PackageInfo> listApp = pm.getInstalledPackages(0);

                        // getInstalledPackages(0) returns every installed package. Only the name
                        // and label of each match are kept, and only the first match is used.
                        for (PackageInfo packageInfo : listApp) {
                            String packageName = packageInfo.packageName.toString().toLowerCase();
                            // Apps with 'calc' in the package name...
                            if (packageName.contains("calc")) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("appName", packageInfo.applicationInfo.loadLabel(pm));
                                map.put("packageName", packageInfo.packageName);
                                packages.add(map);
                            }
                        }

                        if (packages.size() >= 1) {
                            Intent launchIntent = pm.getLaunchIntentForPackage(
                                    (String) (packages.get(0)).get("packageName"));
                            // If the first match has no launch intent, nothing is opened and the
                            // view's fallback is not called either.
                            if (launchIntent != null) {
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    keyboardView.getContext().startActivity(launchIntent);
                                } catch (ActivityNotFoundException e3) {
                                    keyboardView.launchCalculator();
                                }
                            }
                        } else {
                            keyboardView.launchCalculator();
                        }
                    }

                }

                break;
            }
            // Edit commands map straight to the editor's context-menu actions: select all, paste,
            // copy, cut, redo and undo.
            case -35:
                ic.performContextMenuAction(android.R.id.selectAll);
                break;
            case -34:
                ic.performContextMenuAction(android.R.id.paste);
                break;
            case -32:
                ic.performContextMenuAction(android.R.id.copy);
                break;
            case -31:
                ic.performContextMenuAction(android.R.id.cut);
                break;
            case -18:
                ic.performContextMenuAction(android.R.id.redo);
                break;
            case -17:
                ic.performContextMenuAction(android.R.id.undo);
                break;
            case -16:
                keyboardView.setCapsLock(false);
                break;
            case -15:
                keyboardView.setCapsLock(true);
                break;
            // These navigation codes are reached when the server option is off, and otherwise
            // after being forwarded, because the server switch only breaks for them.
            case -10:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_HOME));
                break;
            case -9:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END));
                break;
            case -8:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
                break;
            case -7:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_UP));
                break;
            // -6 and -5 turn overwrite mode off and on. The view is told as well, so it can show
            // the state.
            case -6:
                insertMode = false;
                keyboardView.setInsert(false);
                break;
            case -5:
                insertMode = true;
                keyboardView.setInsert(true);
                break;
            case -4:
                keyboardView.onMouseButtonClicked();
                break;
            // -3 and -2 switch between caps-lock toggle mode and shift toggle mode; only one
            // toggle is left on.
            case -3:
                keyboardView.capsToggleEnabled = true;
                keyboardView.shiftToggleEnabled = false;
                keyboardView.setCapsLock(true);
                break;
            case -2:
                keyboardView.capsToggleEnabled = false;
                keyboardView.shiftToggleEnabled = true;
                keyboardView.setShift(true);
                break;
            case 12:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
                break;
            // Enter runs the field's default action for GO, SEARCH and SEND. Every other action,
            // including none, sends an Enter key event.
            case 13: {
                int options = getCurrentInputEditorInfo().imeOptions;
                switch (options & EditorInfo.IME_MASK_ACTION) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                        sendDefaultEditorAction(true);
                        break;
                    default:
                        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                }
                break;
            }
            case 14:
                keyboardView.setShift(false);
                break;
            case 15:
                keyboardView.setShift(true);
                break;
            // Arrow codes reach this switch when the server option is off, or when it is on and
            // KeyboardState.current is null.
            case 8592:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                break;
            case 8593:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                break;
            case 8594:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                break;
            case 8595:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                break;
            // Any other code is typed as text. Word separators commit the composing word followed
            // by the separator, and everything else is appended to composingText.
            default: {
                InputConnection conn = getCurrentInputConnection();
                // Codes above 0xFFFF become their surrogate pair. The emoji range and codes of
                // 1000000 or more use the key label instead.
                String text = Character.isSupplementaryCodePoint(primaryCode)
                        ? new String(Character.toChars(primaryCode)) : String.valueOf((char) primaryCode);
                // Space leaves shift state alone, so a shift set by auto-capitalization survives
                // to the next word; every other character clears a one-shot shift.
                boolean updateShift = (primaryCode != ' ');
                // Both auto-capitalization paths set shift and skip clearing it. For example, with
                // CAP_SENTENCES, '.' commits the word and the full stop and leaves shift on for
                // the next letter.
                if (wordSeparators.contains(text)) {
                    if (composingText.length() > 0) {
                        InputConnection inputConn = getCurrentInputConnection();
                        if (composingText.length() > 0) {
                            inputConn.commitText(composingText, 1);
                            composingText.setLength(0);
                            updateSuggestions();
                        }
                    }
                    conn.commitText(text, 1);
                    if (autoCapitalize && null != keyboardView) {
                        keyboardView.setShift(true);
                        updateShift = false;
                    }
                    if (autoCorrect && primaryCode == '.') {
                        if (null != keyboardView) {
                            keyboardView.setShift(true);
                            updateShift = false;
                        }
                    }
                } else {
                    // In overwrite mode, the character after the cursor is deleted before the new
                    // one is composed, so typing replaces text.
                    if (insertMode) {
                        conn.deleteSurroundingText(0, 1);
                    }
                    if (primaryCode < 1000000) {
                        // The arrow codes 8592..8595 and code 9786 fall inside this range but have
                        // their own cases above, so they never reach here. Codes in the range also
                        // change the keyboard level and compose the key's label instead of the raw
                        // character.
                        if (primaryCode >= 8482 && primaryCode <= 129313) {
                            // Catch key codes for emoji
                            keyboardView.setKeyboardLevel(Math.abs(primaryCode + 10000));
                            String label = ParcelKeyUtils.getKeyLabel(primaryCode, 0, false);
                            composingText.append(label);
                        } else {
                            composingText.append(text);
                        }
                    } else {
                        String label = ParcelKeyUtils.getKeyLabel(primaryCode, 0, false);
                        composingText.append(label);
                    }

                    conn.setComposingText(composingText, 1);
                    updateSuggestions();
                }

                // A one-shot shift ends after one character. In shift-toggle mode every modifier
                // is cleared, as with code 24.
                if (updateShift) {
                    if (keyboardView.shifted) {
                        keyboardView.setShift(false);
                    }
                    if (keyboardView.shiftToggleEnabled) {
                        keyboardView.shiftToggleEnabled = false;
                        keyboardView.shifted = false;
                        keyboardView.capsLocked = false;
                        keyboardView.capsToggleEnabled = false;
                        keyboardView.unhighlightKeys();
                        keyboardView.setKeyboardShiftCapsToggle(-2);
                        keyboardView.onModifierChanged();
                    }
                }
                break;
            }
        }

        // A level that was overridden for a single key returns to previousLevel after any key that
        // reaches this point.
        if (keyboardView.levelOverridden) {
            keyboardView.levelOverridden = false;
            keyboardView.setKeyboardLevel(keyboardView.previousLevel);
            keyboardView.onModifierChanged();
        }

        // Keys that returned early (level keys, panels, forward-only server codes) either played
        // their sound already or stay silent.
        playKeySound(primaryCode);

    }

    /**
     * Speaks each key's description as it goes down when voice is on. QUEUE_FLUSH interrupts
     * anything still being spoken. On a numeric level, code 45 is read as "Minus".
     */
    @Override
    public final void onKeyDown(int primaryCode) {

        if (!voiceEnabled) return;

        String label = ParcelKeyUtils.getKeyDescription(primaryCode);

        if (this.keyboardView.getCurrentLevelIsNumeric()) {
            switch(primaryCode) {
                case 45: // Minus sign
                    label = "Minus";
                    break;
                default:
                    label = ParcelKeyUtils.getKeyDescription(primaryCode);
                    break;
            }
        }

        tts.speak(label, TextToSpeech.QUEUE_FLUSH, null, null);

    }

    /**
     * Vibrates on key repeat using the haptic style the view gives for the key. Style 0 is a
     * single 100 ms pulse. The patterns alternate off and on times in milliseconds with no repeat
     * (-1): style 1 gives two 50 ms pulses 100 ms apart, style 2 three 50 ms pulses, and others
     * 150 ms then 100 ms.
     */
    @Override
    public final void onKeyRepeat(int primaryCode) {

        if (!vibrateEnabled) return;

        int style = keyboardView.getHapticStyle2(primaryCode);
        switch (style) {
            case 0:
                vibrator.vibrate(100);
                break;
            case 1:
                vibrator.vibrate(new long[]{0, 50, 100, 50}, -1);
                break;
            case 2:
                vibrator.vibrate(new long[]{0, 50, 50, 50, 50, 50}, -1);
                break;
            default:
                vibrator.vibrate(new long[]{0, 150, 100, 100}, -1);
                break;
        }

    }

    /**
     * On key up, the same fixed codes and ranges are sent as MessageSender messages with mode 1.
     * This list has -82 on its own and a middle range of -80..-76, so -81 is forwarded on press
     * but not on release.
     */
    @Override
    public final void onKeyUp(int primaryCode) {

        if (!windowsServerEnabled) return;

        switch (primaryCode) {
            case -92:
            case -91:
            case -82:
            case 9:
            case 27:
                Thread thread = new Thread(new MessageSender(this, primaryCode, 1));
                thread.start();
                break;
            default:
                if ((primaryCode >= -112 && primaryCode <= -101)
                        || (primaryCode >= -80 && primaryCode <= -76)
                        || (primaryCode >= -59 && primaryCode <= -52)) {
                    thread = new Thread(new MessageSender(this, primaryCode, 1));
                    thread.start();
                }
                break;
        }

    }

    /**
     * Gives a 50 ms buzz when shown. From API 26 the vibration goes through VibrationEffects;
     * earlier devices use the duration overload.
     */
    @Override
    public final void onShow() {

        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffects.oneShot(50));
        } else {
            vibrator.vibrate(50);
        }

    }

    /**
     * Each scale change starts its own thread to send the new value, so nothing here throttles or
     * orders the sends.
     */
    @Override
    public final void onScale(float newScale) {
        if (windowsServerEnabled) {
            Thread thread = new Thread(new ValueSender(this, newScale));
            thread.start();
        }
    }

    /**
     * Each touch point is sent on its own thread as a TaskRunnable with code 18.
     */
    @Override
    public final void onTouchAt(TouchPoint point) {
        if (windowsServerEnabled) {
            Thread thread = new Thread(new TaskRunnable(this, point, 18));
            thread.start();
        }
    }

    /**
     * Uses the same code filter as onKeyUp, but sends with mode 2.
     */
    @Override
    public final void onLevel(int level) {

        if (!windowsServerEnabled) return;

        switch (level) {
            case -92:
            case -91:
            case -82:
            case 9:
            case 27:
                Thread thread = new Thread(new MessageSender(this, level, 2));
                thread.start();
                break;
            default:
                if ((level >= -112 && level <= -101)
                        || (level >= -80 && level <= -76)
                        || (level >= -59 && level <= -52)) {
                    thread = new Thread(new MessageSender(this, level, 2));
                    thread.start();
                }
                break;
        }

    }

    /**
     * Handles the step-down, step-up and direct level codes and returns true once the level is
     * set. -9998 moves down with a floor of 1, and -9999 moves up with no bound applied here. A
     * direct level key selects abs(code + 10000); for example, -10002 gives level 2.
     */
    public final boolean levelKeyChanged(int primaryCode) {
        if (primaryCode == -9998) {
            int newLevel = keyboardView.getCurrentLevel() - 1;
            if (newLevel < 1) newLevel = 1;
            keyboardView.setKeyboardLevel(newLevel);
        } else if (primaryCode == -9999) {
            int newLevel = keyboardView.getCurrentLevel() + 1;
            keyboardView.setKeyboardLevel(newLevel);
        } else if (ParcelKeyUtils.isLevelKey(primaryCode)) {
            keyboardView.setKeyboardLevel(Math.abs(primaryCode + 10000));
        } else {
            return false;
        }

        return true;
    }

    /**
     * Plays the click for the key when sound is on. It first runs levelKeyChanged and the
     * shift-level check, which also change the level when they match, then picks an effect by
     * code.
     */
    public final void playKeySound(int primaryCode) {

        if (!soundEnabled) return;

        if (levelKeyChanged(primaryCode)) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
            return;
        } else if (ParcelKeyUtils.isShiftLevelKey(primaryCode)) {
            int newLevel = primaryCode + 20000;
            keyboardView.setShiftKeyboardLevel(Math.abs(newLevel));
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
            return;
        }

        // -74 is silent. 0 plays the focus-navigation sound, backspace and forward delete share
        // the delete sound, 10 and 13 play the return sound and space plays its own.
        switch(primaryCode) {
            case -74:
                break;
            case 0:
                audioManager.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT, 1.0f);
                break;
            case 8: // Backspace and forward delete
            case 127:
                 audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, 1.0f);
                 break;
            case 10:
            case 13:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, 1.0f);
                break;
            case 32:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, 1.0f);
                break;
            default:
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 1.0f);
                break;
        }

    }

    /**
     * Commits the candidate at index. When editor completions are active and index is in range,
     * the completion goes back to the editor. Otherwise the dictionary word at that position
     * replaces the composing text. The bar is cleared directly, without updateSuggestions.
     */
    public final void commitCandidate(int index) {
        boolean commitStringDictionary = true;
        if (completionsEnabled && completions != null && index >= 0 && index < completions.length) {
            CompletionInfo ci = completions[index];
            InputConnection ic = getCurrentInputConnection();
            ic.commitCompletion(ci);
            if (candidateView != null) {
                candidateView.suggestions = CandidateBar.EMPTY_LIST;
                candidateView.selectedIndex = -1;
                candidateView.touchX = -1;
                candidateView.invalidate();
            }

            commitStringDictionary = false;
        }
        if (commitStringDictionary && composingText.length() > 0) {
            if (candidateView != null) {
                ArrayList candidates = candidateView.suggestions;
                // An index past the end of the list commits the join of an empty string with " "
                // in place of a word. commitText replaces the composing region, so the partial
                // word is not left behind.
                String selectedWord = TextJoiner.join(null != candidates && candidates.size() > index
                        ? (String) candidateView.suggestions.get(index) : "", " ");
                getCurrentInputConnection().commitText(selectedWord, 1);
                composingText.setLength(0);
                candidateView.suggestions = CandidateBar.EMPTY_LIST;
                candidateView.selectedIndex = -1;
                candidateView.touchX = -1;
                candidateView.invalidate();
            } else {
                InputConnection inputConn = getCurrentInputConnection();
                if (composingText.length() > 0) {
                    inputConn.commitText(composingText, 1);
                    composingText.setLength(0);
                    updateSuggestions();
                }
            }
        }
    }

    /**
     * Refills the bar with a copy of list; null leaves it empty. It shows the candidates view for
     * a non-empty list or when the extract view is up, but never hides it; onFinishInput does the
     * hiding.
     */
    public final void showCandidates(ArrayList<String> list, boolean recommended) {
        if (list != null && list.size() > 0) {
            setCandidatesViewShown(true);
        } else if (isExtractViewShown()) {
            setCandidatesViewShown(true);
        }
        if (candidateView != null) {
            candidateView.suggestions = CandidateBar.EMPTY_LIST;
            candidateView.selectedIndex = -1;
            candidateView.touchX = -1;
            candidateView.invalidate();
            if (list != null) candidateView.suggestions = new ArrayList<>(list);
            // recommended sets isFirstAutoResized; dictionary results and editor completions both
            // pass true, and clearing passes false.
            candidateView.isFirstAutoResized = recommended;
            candidateView.scrollTo(0, 0);
            candidateView.targetScrollX = 0;
            candidateView.invalidate();
            candidateView.requestLayout();
        }
    }

    /**
     * Looks up to 16 dictionary words, most frequent first, that start with the composing word's
     * letters. The typed text is always added as the last entry, and the toolbars show only while
     * a word is being composed.
     */
    public final void updateSuggestions() {
        if (completionsEnabled) return;
        if (composingText.length() > 0) {
            ArrayList<String> wordList = new ArrayList<String>();
            boolean recommendCaps = keyboardView.capsLocked;
            DictionaryHelper dictionary = this.dictionaryHelper;
            // Only letters are looked up in the dictionary
            String prefix = composingText.toString().trim().replaceAll("[^a-zA-Z]", "");
            try {
                Cursor cursor = dictionary.getReadableDatabase()
                        .rawQuery("SELECT * FROM words_english WHERE word LIKE '" + prefix
                                + "%' ORDER BY frequency DESC LIMIT 16", null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String word = cursor.getString(cursor.getColumnIndex("word"));
                    // With caps lock on, the whole word is shown in upper case. Otherwise an
                    // upper-case first typed letter capitalizes the result, so "Hel" turns "hello"
                    // into "Hello".
                    if (recommendCaps) {
                        word = word.toUpperCase();
                    } else if (prefix.length() > 0 && Character.isUpperCase(prefix.charAt(0))) {
                        try {
                            word = word.substring(0, 1).toUpperCase() + word.substring(1);
                        } catch (Exception e) {
                            // Empty words stay as they are
                        }
                    }
                    wordList.add(word);
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (SQLException e) {
                // Keep the words read so far
            }
            wordList.add(composingText.toString());
            showCandidates(wordList, true);
            if (keyboardView != null) {
                keyboardView.setToolbarsHidden(false);
            }
        } else {
            showCandidates(null, false);
            if (keyboardView != null) {
                keyboardView.setToolbarsHidden(true);
            }
        }
    }
	
    /**
     * Each key goes out on a new thread with mode 0, so sends do not block the UI thread but are
     * not ordered with one another.
     */
    public final void sendKeyToServer(int primaryCode) {
        Thread thread = new Thread(new MessageSender(this, primaryCode, 0));
        thread.start();
    }

    /**
     * Hides the keyboard, rebuilds the view from the stored preferences and then lets
     * KeyboardRefresher act on the service. The layout key must be stored before this is called.
     */
    public final void reloadKeyboard() {
        requestHideSelf(0);
        setInputView(onCreateInputView());
        KeyboardRefresher.refresh(this);
    }

}
