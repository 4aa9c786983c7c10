/*
 * Lets the user edit a keyboard layout on a screen of its own. onCreate chooses one keyboard view
 * class from the "keyboard_layout" preference, plus a style preference and the screen orientation
 * for some layouts. It inflates that view into the container in customizing mode and wires the
 * buttons and two spinners to it through listener objects that call back into this activity. The
 * keyboard field holds the shared state: save file name, current level and whether keys changed.
 * On resume the saved custom layout is reloaded and the current level reapplied; on pause the save
 * name goes to preferences and, after changes, the customized flag is set.
 */
package com.jalsania.touchscreens;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.ActivityContext;

import androidx.appcompat.app.ActionBar;

import app.handlers.CustomizeClickListener;
import app.handlers.KeyboardSpinnerListener;
import app.keyboard.popup.KeyEventListener;
import app.keyboard.ui.KeyboardLayoutStore;
import app.keyboard.ui.TabletPopupKeyboard;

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

import prefs.KeyboardPrefs;

import measure.TouchPoint;

public class CustomizeActivity extends ActivityContext implements KeyEventListener {

    /**
     * The keyboard view being edited, assigned once in onCreate. onPostCreate, onResume, onPause
     * and the spinner and level helpers all dereference it, so they depend on onCreate having run
     * first.
     */
    public KeyboardLayoutStore keyboard;

    /**
     * Shows the saved layout names returned by keyboard.getSavedKeyboardNames().
     * populateSaveSpinner fills it and selectSavedLayout points it at the current file.
     */
    public Spinner saveSpinner;
    /**
     * Holds one label per keyboard level plus a trailing "New Level" entry, as built by
     * populateLevelSpinner.
     */
    public Spinner levelSpinner;
    /**
     * Unlike the other buttons, which are local to onCreate, this one is kept in a public field so
     * it can be reached after setup.
     */
    public Button addLevelButton;
    /**
     * Parent view that onCreate adds the inflated keyboard to, sized MATCH_PARENT in both
     * directions.
     */
    public ConstraintLayout keyboardContainer;


    /**
     * Switches editing to another save file. It stores fileName plus the store's FILE_EXTENSION as
     * saveFileName, rebuilds the default layout, applies the keys for the current level and
     * refreshes the key views. It then rebuilds the save spinner and selects the matching entry.
     * For example, "work" is stored as "work" plus the extension, and selectSavedLayout strips the
     * extension again to find "work" in the list.
     */
    public final void applyKeyboardLayout(String fileName) {

        // Set the new save file name
        //
        keyboard.saveFileName = fileName + keyboard.FILE_EXTENSION;
        // Reset the level
        //
        keyboard.createDefaultLayout();
        keyboard.setKeysForLevel(keyboard.currentLevel);

        // Update the UI
        keyboard.refreshKeys();

        // The list must be rebuilt before selecting. setSelection takes an index into the
        // spinner's current adapter, so a newly created save name has to be in that list for
        // selectSavedLayout to find its position.
        populateSaveSpinner();
        selectSavedLayout();
    }

    /**
     * Points the save spinner at the entry for the current save file. When no entry matches, index
     * 0 is selected. The stripped name must equal a whole entry exactly.
     */
    public final void selectSavedLayout() {
        String[] saves = keyboard.getSavedKeyboardNames();

        // Example: a saveFileName of "work" plus the extension strips to "work". With saved names
        // {"default", "work"}, the loop picks index 1. With an empty list the loop does not run
        // and setSelection(0) is still called; onPostCreate skips the call in that case.
        String filename = KeyboardLayoutStore.stripExtension(keyboard.saveFileName);
        int index = 0;

        // Select the keyboard save spinner to the current save file
        //
        for (int i = 0; i < saves.length; i++) {
            // The first exact match wins, so a duplicated name always selects its earlier
            // position.
            if (saves[i].equals(filename)) {
                index = i;
                break;
            }
        }

        saveSpinner.setSelection(index);
    }

    /**
     * Sets the boolean "keyboard_customized" to true in the preferences file named by
     * KeyboardPrefs.getPrefsName. This class only ever sets it to true, never back to false, and
     * only from onPause after unsaved changes. apply() updates the in-memory preferences at once
     * and writes to disk in the background.
     */
    public final void markKeyboardCustomized() {

        // Flag in prefs that the keyboard was modified
        //
        String prefsKey = KeyboardPrefs.getPrefsName(this);
        SharedPreferences prefs = getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("keyboard_customized", true);
        editor.apply();
    }

    /**
     * Builds the level labels "Level 1" to "Level N", replacing the symbols and emoji levels with
     * their own names, and appends "New Level", so the array is one longer than the level count.
     * The store reports levels 1-based and the array is 0-based. Example: with 3 levels, symbols
     * level 2 and emoji level 3, the labels are {"Level 1", "Symbols", "Emojis", "New Level"}.
     */
    public final void populateLevelSpinner() {
        int levelCount = keyboard.getLevelCount();
        String[] levels = new String[levelCount + 1];

        // Add each level
        //
        int symbolsLevel = keyboard.getSymbolsLevel() - 1;
        // If the symbols and emoji levels are the same number, the else-if below labels that entry
        // "Symbols".
        int emojiLevel = keyboard.getEmojiLevel() - 1;
        int i = 0;
        // When the loop ends, i equals levelCount, which is exactly the one free slot left at the
        // end of the array for the "New Level" entry.
        while (i < levelCount) {
            String label = "Level " + (i+1);

            if (i == symbolsLevel)
                label = "Symbols";
            else if (i == emojiLevel)
                label = "Emojis";

            levels[i] = label;
            i++;
        }
        // Add the option to add a new level
        levels[i] = "New Level";

        ArrayAdapter<String> adapter = new  ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, levels);
        // The adapter is set first so that the selection that follows, the current level minus
        // one, indexes into the new list. Level 1 maps to position 0, and the "New Level" entry is
        // never chosen here.
        levelSpinner.setAdapter(adapter);

        // Select the current level
        //
        levelSpinner.setSelection(keyboard.getCurrentLevel() - 1);
    }

    /**
     * Replaces the save spinner's adapter with a fresh list of saved names. It does not set a
     * selection; applyKeyboardLayout and onPostCreate do that afterwards through
     * selectSavedLayout.
     */
    public final void populateSaveSpinner() {
        String[] saves = keyboard.getSavedKeyboardNames();

        ArrayAdapter<String> adapter = new  ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, saves);
        saveSpinner.setAdapter(adapter);
    }

    /**
     * Runs after onCreate has filled the save spinner, so the selection is made against a
     * populated adapter.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        String[] savedKeyboards = keyboard.getSavedKeyboardNames();
        // With no saved layouts there is nothing to select, and the spinner keeps its default
        // state.
        if (savedKeyboards.length < 1)
            return;
        selectSavedLayout();
    }

    /**
     * Builds the screen and inflates the keyboard view that matches the "keyboard_layout"
     * preference, defaulting to "jalsania_octo_key". For the 10-finger, revised and dynamic layouts,
     * portrait orientation gets the HJD4 qwerty view instead; orientation is read once, here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);

        // The up arrow is handled in onOptionsItemSelected, where android.R.id.home finishes this
        // screen.
        ActionBar actionBar = getCompatActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        keyboardContainer = (ConstraintLayout) findViewById(R.id.keyboardContainerView);

        // Each button gets its own CustomizeClickListener bound to this activity. The codes 0 to 6
        // are the only argument that differs between them.
        Button buttonClear = findViewById(R.id.buttonResetDefaultLayout);
        buttonClear.setOnClickListener(new CustomizeClickListener(this, 0));

        Button buttonResetLevel = findViewById(R.id.buttonResetLevel);
        buttonResetLevel.setOnClickListener(new CustomizeClickListener(this, 1));

        // Set add save button handler
        Button buttonRegisterLayout = findViewById(R.id.btnAddSave);
        buttonRegisterLayout.setOnClickListener(new CustomizeClickListener(this, 2));
        // Set delete save button handler
        Button buttonDeleteLayout = findViewById(R.id.btnDeleteSave);
        buttonDeleteLayout.setOnClickListener(new CustomizeClickListener(this, 3));

        addLevelButton = findViewById(R.id.btnAddLevel);
        addLevelButton.setOnClickListener(new CustomizeClickListener(this, 4));

        Button removeLevelButton = findViewById(R.id.btnRemoveLevel);
        removeLevelButton.setOnClickListener(new CustomizeClickListener(this, 5));

        Button customKeysButton = findViewById(R.id.btnCustomKeys);
        customKeysButton.setOnClickListener(new CustomizeClickListener(this, 6));

        String prefsFileName = KeyboardPrefs.getPrefsName(this);
        SharedPreferences prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);

        // Layout names are matched by exact string comparison. A value that matches none of them,
        // including a missing preference that reads as the default only if that default is absent
        // from the list, falls through to the two final 4-point branches.
        String selected_layout = prefs.getString("keyboard_layout", "jalsania_octo_key");

        // "8_point_circle" selects the circle view. Any other style, including the default
        // "8_point_square", selects the plain sextant view.
        if (selected_layout.contentEquals("flow_key_8_point")) {

            String keyboard_style = prefs.getString("flow_key_8_point_keyboard_style", "8_point_square");

            if (keyboard_style.contentEquals("8_point_circle")) {
                keyboard = (SextantCircleKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_sextant_circle_view, null);
            } else {
                keyboard = (SextantKeyboardView) getLayoutInflater().inflate(R.layout.keyboard_sextant_view, null);
            }

        } else if (selected_layout.contentEquals("flo_key_qwerty")) {
            // The default "qwerty_4_point" gives the HJD4 qwerty view and "qwerty_6_point" gives
            // QwertyKeyboardView. Any other stored value gives the ABC qwerty view.
            String keyboard_style = prefs.getString("flow_key_qwerty_keyboard_style", "qwerty_4_point");
            if (keyboard_style.contentEquals("qwerty_4_point")) {
                keyboard = (HJD4QwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);
            } else if (keyboard_style.contentEquals("qwerty_6_point")) {
                keyboard = (QwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_qwerty_view, null);
            } else {
                keyboard = (ABCQwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_abc_qwerty_view, null);
            }
        } else if (selected_layout.contentEquals("flo_key_6_point")) {
            keyboard = (HJD6KeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_hjd6_view, null);
        } else if (selected_layout.contentEquals("flow_key_10_finger")) {

            String keyboard_style = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                keyboard = (HJD4QwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);

            } else {

                keyboard = (HJD10v3KeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd10v3_view, null);

                if (keyboard != null) {
                    // A color of 0 is fully transparent ARGB, so whatever sits behind the keyboard
                    // in the container shows through.
                    keyboard.setBackgroundColor(0x0);
                }
            }

        } else if (selected_layout.contentEquals("flow_key_10_finger_revised")) {

            String keyboard_style = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                keyboard = (HJD4QwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);

            } else {

                keyboard = (HardwareRevisedKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hardware_revised_view, null);

                if (keyboard != null) {
                    keyboard.setBackgroundColor(0x0);
                }
            }

        } else if (selected_layout.contentEquals("jalsania_dynamic_layout")) {

            String keyboard_style = prefs.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");

            int orientation = getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                keyboard = (HJD4QwertyKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd4_qwerty_view, null);


            } else {

                keyboard = (TabletPopupKeyboard)
                        getLayoutInflater().inflate(R.layout.keyboard_hjd10v4_view, null);

                HardwareRevisedKeyboardView revisedView = (HardwareRevisedKeyboardView) keyboard;
                if (revisedView != null) {
                    revisedView.setBackgroundColor(0x0);
                }
            }

        } else if (selected_layout.contentEquals("jalsania_butterfly")) {
            keyboard = (ButterflyKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_butterfly_view, null);
        } else if (selected_layout.contentEquals("jalsania_two_key")) {
            keyboard = (TwoKeyKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_two_key_view, null);
        } else if (selected_layout.contentEquals("jalsania_eight_key")) {
            keyboard = (EightDoubleKeyKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_eight_key_view, null);
        } else if (selected_layout.contentEquals("jalsania_octo_key")) {
            keyboard = (OctoKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_octo_key_view, null);
        } else if (selected_layout.contentEquals("jalsania_octo_split_key")) {
            keyboard = (OctoSplitKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_octo_split_key_view, null);
        } else if (selected_layout.contentEquals("jalsania_octo_float_key")) {
            keyboard = (OctoFloatKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_octo_float_key_view, null);
        } else if (selected_layout.contentEquals("jalsania_hardware")) {
            keyboard = (Hardware8x4KeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_hardware8x4_split_view, null);
        } else if (selected_layout.contentEquals("jalsania_qwerty_tablet")) {
            keyboard = (QwertyTabletKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_qwerty, null);
        } else if (selected_layout.contentEquals("jalsania_full_qwerty_tablet")) {
            keyboard = (FullQwertyTabletKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty, null);
        } else if (selected_layout.contentEquals("jalsania_full_qwerty_tablet_split_thumb")) {
            // Use QwertyTabletKeyboardView in Portrait mode
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboard = (QwertyTabletKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty_split_thumb, null);
            } else {
                keyboard = (FullQwertyTabletSplitThumbKeyboardView)
                        getLayoutInflater().inflate(R.layout.keyboard_tablet_full_qwerty_split_thumb, null);
            }
        } else if (selected_layout.contentEquals("jalsania_tablet_10x4")) {
            keyboard = (Tablet10x4KeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_tablet_10x4, null);
        } else if (selected_layout.contentEquals("jalsania_8x2")) {
            keyboard = (EightByTwoKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_8x2_view, null);
        } else if (prefs.getString("flow_key_4_point_keyboard_style", "4_point_+").contentEquals("4_point_x")) {
            keyboard = (HJD4KeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_hjd4_view, null);
        } else {
            keyboard = (HJD4CrossKeyboardView)
                    getLayoutInflater().inflate(R.layout.keyboard_hjd4_v2_view, null);
        }

        // The keyboard is configured in this order before it is attached: customizing mode and
        // listener first. Then contentView and overlayView are looked up in the keyboard's own
        // inflated view tree, not the activity's, and assigned before createSections is called.
        keyboard.setIsCustomizing(true);
        // Key events from the keyboard arrive at this activity's listener methods below. All of
        // them are empty except onStart, which is also the activity lifecycle method.
        keyboard.actionListener = this;
        keyboard.contentView = keyboard.findViewById(R.id.allSections);
        keyboard.overlayView = (FrameLayout) keyboard.findViewById(R.id.layoutOverlay);
        keyboard.createSections();

        // If the inflated layout contains a settings bar, it is hidden on this screen.
        LinearLayout settingsBar = (LinearLayout) keyboard.findViewById(R.id.settingsBar);
        if (settingsBar != null) {
            settingsBar.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

        // Register the newly created keyboard view in the container
        keyboardContainer.addView(keyboard, layoutParams);

        keyboard.onStartInput(null, false);

        // Each spinner is filled before its listener is attached. The save spinner gets
        // KeyboardSpinnerListener code 0 and the level spinner gets code 1.
        saveSpinner = (Spinner) findViewById(R.id.spinnerSave);
        populateSaveSpinner();
        saveSpinner.setOnItemSelectedListener(
                new KeyboardSpinnerListener(this, 0)
        );

        levelSpinner = (Spinner) findViewById(R.id.spinnerLevel);
        populateLevelSpinner();
        levelSpinner.setOnItemSelectedListener(
                new KeyboardSpinnerListener(this, 1)
        );
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns true. Any other item goes to the superclass.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * The saved custom layout is loaded on every resume, not only the first one. setKeyboardLevel
     * follows it so that the loaded layout's keys for the current level are the ones shown.
     */
    @Override
    public final void onResume() {
        super.onResume();

        keyboard.loadCustomLayout();

        /// Ensure we are showing the correct level keys.
        //
        keyboard.setKeyboardLevel(keyboard.getCurrentLevel());
    }

    /**
     * Stores the current save name without its extension under "custom_layout" in the preferences
     * from KeyboardPrefs.getPreferences, so "work" plus the extension is saved as "work". This
     * happens on every pause, whether or not anything changed.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // Save the latest save file name to the preferences
        //
        SharedPreferences prefs = KeyboardPrefs.getPreferences(keyboard.getContext());
        String layoutName = KeyboardLayoutStore.stripExtension(keyboard.saveFileName);
        prefs.edit().putString("custom_layout", layoutName).apply();

        // If the active keyboard was updated during customize keyboard...
        // Refresh keys and flag the keyboard as customized.
        if (keyboard.getHasUnsavedChanged()) {
            keyboard.refreshKeys();
            markKeyboardCustomized();
        }
    }

    /**
     * The KeyEventListener callbacks from here on ignore key events while customizing. onStart
     * also overrides the activity lifecycle method and only forwards to super.
     */
    @Override
    public void onEnd() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onScale(float scale) {

    }

    @Override
    public void onTouchAt(TouchPoint point) {

    }

    @Override
    public void onLevel(int level) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onKeyPress(int key) {

    }

    @Override
    public void onKeyDown(int key) {

    }

    @Override
    public void onKeyUp(int key) {

    }

    @Override
    public void onKeyRepeat(int key) {

    }

    @Override
    public void onShow() {

    }
}
