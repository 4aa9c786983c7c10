/*
 * Loads a level-based keyboard's saved ExtendedKeyboardLayout from the saved_hjd6_keyboards
 * folder, and builds a default layout when nothing can be read.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import app.keyboard.layout2.LevelKeyboardView;

import app.symbols.ExtendedKeyboardLayout;
import app.symbols.SavedKeysInputStream;

public class HJD6KeyboardView extends LevelKeyboardView {

    public HJD6KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the folder before loadCustomLayout; setSaveKeyName sets the same name without loading.
     */
    @Override
    public final void prepareSavedLayouts() {
        saveFolder = "saved_hjd6_keyboards";
        loadCustomLayout();
    }

    @Override
    public final void setSaveKeyName() {
        saveFolder = "saved_hjd6_keyboards";
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String fileNamePath = getSaveFileNamePath();
        try (FileInputStream fileInputStream = new FileInputStream(fileNamePath)) {

            ObjectInputStream in = new SavedKeysInputStream(fileInputStream);
            keyData = (ExtendedKeyboardLayout) in.readObject();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed read leaves keyData unchanged and only prints the trace. After a successful
        // read, the emoji and symbols levels come from the saved layout's own counts.
        if (keyData == null) {
            keyData = new ExtendedKeyboardLayout();
            createDefaultLayout();
        } else {
            emojiLevel = keyData.emojiCount;
            symbolsLevel = keyData.symbolCount;
        }
    }
}
