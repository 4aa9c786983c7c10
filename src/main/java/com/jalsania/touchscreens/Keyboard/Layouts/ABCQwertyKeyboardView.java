/*
 * A QWERTY keyboard view that keeps its layouts in the "saved_abcqwerty_keyboards" folder and
 * loads its keys from the save file as a LowerPageLayout. prepareSavedLayouts sets the folder
 * before calling loadCustomLayout. initKeys first marks level 2 as numeric. If nothing is loaded,
 * it falls back to a new LowerPageLayout filled by createDefaultLayout.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import app.symbols.LowerPageLayout;
import app.symbols.SavedKeysInputStream;

public class ABCQwertyKeyboardView extends QwertyKeyboardView {

    public ABCQwertyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void prepareSavedLayouts() {
        // The folder name is assigned before loadCustomLayout() runs.
        saveFolder="saved_abcqwerty_keyboards";
        loadCustomLayout();
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String filename = getSaveFileNamePath();

        // SavedKeysInputStream does the reading; a missing file, a read error or an object of
        // another type is caught and printed, leaving keyboardData as it was.
        try (FileInputStream fileIn = new FileInputStream(filename);
             ObjectInputStream objectIn = new SavedKeysInputStream(fileIn)) {
            keyboardData = (LowerPageLayout) objectIn.readObject();
            objectIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults are built only when no layout was read and none was held already.
        if(keyboardData == null){
            keyboardData = new LowerPageLayout();
            createDefaultLayout();
        }
    }
}
