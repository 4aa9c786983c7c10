/*
 * An eight-section keyboard whose keys live in keyboardData as eight parallel lists, one per
 * section, where entry n - 1 of each list is the key array for level n. createDefaultLayout builds
 * four built-in levels and records the symbols level in columnCount and the emoji level in
 * rowCount. Because these counts sit inside keyboardData, they are saved with it. initKeys reads
 * the saved data from getSaveFileNamePath, refreshKeys writes it back, and createSections binds
 * the views, loads the layout and shows level 1. applyLevel resets one built-in level,
 * getInitialLevel appends a placeholder level, and isLevelAvailable removes a user-added one. Each
 * of these changes all eight lists together so their lengths stay equal.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.ButterflySectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.KeyLayoutData;
import app.symbols.SavedKeysInputStream;

public class ButterflyKeyboardView extends SectionedKeyboardView {
    public KeyLayoutData keyboardData;
    public ButterflyKeyboardView(Context context, AttributeSet keyboardSet) {
        super(context, keyboardSet);
    }
    @Override
    public final void createDefaultLayout(){
        // Existing lists are cleared rather than replaced, so a second call rebuilds the four
        // defaults instead of appending four more levels.
        if(keyboardData == null){
            this.keyboardData = new KeyLayoutData();
        }else{
            keyboardData.lowerRows.clear();
            keyboardData.upperRows.clear();
            keyboardData.digitRows.clear();
            keyboardData.symbolRows.clear();
            keyboardData.shapeRows.clear();
            keyboardData.mathRows.clear();
            keyboardData.emojiRows.clear();
            keyboardData.currencyRows.clear();
        }

        // Each group of eight adds below is one level, one array per section list; this group is
        // level 1.
        keyboardData.lowerRows.add(keyboardData.LOWER_ROW_1.clone());
        keyboardData.upperRows.add(keyboardData.LOWER_ROW_2.clone());
        keyboardData.digitRows.add(keyboardData.LOWER_ROW_3.clone());
        keyboardData.symbolRows.add(keyboardData.LOWER_ROW_4.clone());
        keyboardData.shapeRows.add(keyboardData.LOWER_ROW_5.clone());

        keyboardData.mathRows.add(keyboardData.SYMBOL_ROW_1.clone());
        keyboardData.emojiRows.add(keyboardData.SYMBOL_ROW_2.clone());
        keyboardData.currencyRows.add(keyboardData.SYMBOL_ROW_3.clone());

        keyboardData.lowerRows.add(keyboardData.DIGIT_ROW_1.clone());
        keyboardData.upperRows.add(keyboardData.DIGIT_ROW_2.clone());
        keyboardData.digitRows.add(keyboardData.DIGIT_ROW_3.clone());
        keyboardData.symbolRows.add(keyboardData.DIGIT_ROW_4.clone());
        keyboardData.shapeRows.add(keyboardData.SYMBOL_ROW_4.clone());
        keyboardData.mathRows.add(keyboardData.SYMBOL_ROW_5.clone());

        keyboardData.emojiRows.add(keyboardData.SYMBOL_ROW_6.clone());
        keyboardData.currencyRows.add(keyboardData.SYMBOL_ROW_7.clone());

        // Level 3 defaults, which must match the symbolsLevel branch in applyLevel().
        keyboardData.lowerRows.add(keyboardData.CURRENCY_ROW_1.clone());
        keyboardData.upperRows.add(keyboardData.CURRENCY_ROW_2.clone());
        keyboardData.digitRows.add(keyboardData.CURRENCY_ROW_3.clone());
        keyboardData.symbolRows.add(keyboardData.SHAPE_ROW_1.clone());
        keyboardData.shapeRows.add(keyboardData.SHAPE_ROW_2.clone());
        keyboardData.mathRows.add(keyboardData.MATH_ROW_1.clone());
        keyboardData.emojiRows.add(keyboardData.MATH_ROW_2.clone());
        keyboardData.currencyRows.add(keyboardData.MATH_ROW_3.clone());

        // After three levels upperRows holds 3 entries, so symbolsLevel and columnCount both
        // become 3.
        symbolsLevel = keyboardData.columnCount = keyboardData.upperRows.size();

        // Level 4 defaults, which must match the emojiLevel branch in applyLevel().
        keyboardData.lowerRows.add(keyboardData.EMOJI_ROW_1.clone());
        keyboardData.upperRows.add(keyboardData.EMOJI_ROW_2.clone());
        keyboardData.digitRows.add(keyboardData.EMOJI_ROW_3.clone());
        keyboardData.symbolRows.add(keyboardData.EMOJI_ROW_4.clone());
        keyboardData.shapeRows.add(keyboardData.EMOJI_ROW_5.clone());
        keyboardData.mathRows.add(keyboardData.EMOJI_ROW_6.clone());
        keyboardData.emojiRows.add(keyboardData.EMOJI_ROW_7.clone());
        keyboardData.currencyRows.add(keyboardData.EMOJI_ROW_8.clone());
        // The fourth level makes this 4, stored in rowCount so initKeys can restore emojiLevel
        // after loading.
        emojiLevel = keyboardData.rowCount = keyboardData.upperRows.size();
    }

    // Restores the default keys of a built-in level
    @Override
    public final void applyLevel(int level)
    {
        // The symbols and emoji levels are checked before the switch because they are numbered by
        // the stored counts, not by fixed cases.
        if (level == symbolsLevel)
        {
            // With the defaults columnCount is 3, so index 2, the level-3 entry, is replaced in
            // all eight lists.
            keyboardData.lowerRows.set(keyboardData.columnCount - 1, keyboardData.CURRENCY_ROW_1.clone());
            keyboardData.upperRows.set(keyboardData.columnCount - 1, keyboardData.CURRENCY_ROW_2.clone());
            keyboardData.digitRows.set(keyboardData.columnCount - 1, keyboardData.CURRENCY_ROW_3.clone());
            keyboardData.symbolRows.set(keyboardData.columnCount - 1, keyboardData.SHAPE_ROW_1.clone());
            keyboardData.shapeRows.set(keyboardData.columnCount - 1, keyboardData.SHAPE_ROW_2.clone());
            keyboardData.mathRows.set(keyboardData.columnCount - 1, keyboardData.MATH_ROW_1.clone());
            keyboardData.emojiRows.set(keyboardData.columnCount - 1, keyboardData.MATH_ROW_2.clone());
            keyboardData.currencyRows.set(keyboardData.columnCount - 1, keyboardData.MATH_ROW_3.clone());
        }
        else if (level == emojiLevel)
        {
            // With the defaults rowCount is 4, so index 3 is overwritten.
            keyboardData.lowerRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_1.clone());
            keyboardData.upperRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_2.clone());
            keyboardData.digitRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_3.clone());
            keyboardData.symbolRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_4.clone());
            keyboardData.shapeRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_5.clone());
            keyboardData.mathRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_6.clone());
            keyboardData.emojiRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_7.clone());
            keyboardData.currencyRows.set(keyboardData.rowCount - 1, keyboardData.EMOJI_ROW_8.clone());
        }
        else
        {
            // No default case, so any other level, such as a user-added level 5, is left
            // unchanged.
            switch (level)
            {
                case 1:
                    keyboardData.lowerRows.set(0, keyboardData.LOWER_ROW_1.clone());
                    keyboardData.upperRows.set(0, keyboardData.LOWER_ROW_2.clone());
                    keyboardData.digitRows.set(0, keyboardData.LOWER_ROW_3.clone());
                    keyboardData.symbolRows.set(0, keyboardData.LOWER_ROW_4.clone());
                    keyboardData.shapeRows.set(0, keyboardData.LOWER_ROW_5.clone());
                    keyboardData.mathRows.set(0, keyboardData.SYMBOL_ROW_1.clone());
                    keyboardData.emojiRows.set(0, keyboardData.SYMBOL_ROW_2.clone());
                    keyboardData.currencyRows.set(0, keyboardData.SYMBOL_ROW_3.clone());
                    break;
                case 2:
                    keyboardData.lowerRows.set(1, keyboardData.DIGIT_ROW_1.clone());
                    keyboardData.upperRows.set(1, keyboardData.DIGIT_ROW_2.clone());
                    keyboardData.digitRows.set(1, keyboardData.DIGIT_ROW_3.clone());
                    keyboardData.symbolRows.set(1, keyboardData.DIGIT_ROW_4.clone());
                    keyboardData.shapeRows.set(1, keyboardData.SYMBOL_ROW_4.clone());
                    keyboardData.mathRows.set(1, keyboardData.SYMBOL_ROW_5.clone());
                    keyboardData.emojiRows.set(1, keyboardData.SYMBOL_ROW_6.clone());
                    keyboardData.currencyRows.set(1, keyboardData.SYMBOL_ROW_7.clone());
                    break;

            }
        }
    }

    // Appends a new placeholder level and returns the resulting level count
    @Override
    public final int getInitialLevel()
    {
        // One array is appended to each of the eight lists, so they keep the same length. Sections
        // 0, 3, 4 and 7 get 4 entries and the others get 8, matching the 8 and 10 passed for those
        // sections in setKeysForLevel.
        this.keyboardData.lowerRows.add(new int[]{-73, -73, -73, -74});
        this.keyboardData.upperRows.add(new int[]{-73, -73, -73, -73, -73, -73, -73, -73});
        this.keyboardData.digitRows.add(new int[]{-73, -73, -73, -73, -73, -73, -73, -73});
        this.keyboardData.symbolRows.add(new int[]{-73, -74, -73, -73});
        this.keyboardData.shapeRows.add(new int[]{-10002, -10002, -10001, -74});
        this.keyboardData.mathRows.add(new int[]{-73, -73, -73, -73, -73, 128552, -73, -73});
        this.keyboardData.emojiRows.add(new int[]{-73, -73, -73, -73, -73, -73, -73, -73});
        this.keyboardData.currencyRows.add(new int[]{-73, -74, -73, -73});

        // With the four defaults this returns 5, the number of the level just added.
        return keyboardData.upperRows.size();
    }
    @Override
    public int getLevelCount()
    {
        // upperRows stands for all eight lists, which the other methods keep the same length.
        return keyboardData.upperRows.size();
    }

    @Override
    public final void createSections(){
        // The array needs eight slots, one for each list in keyboardData, as setKeysForLevel
        // indexes sections 0 to 7.
        sections = new ButterflySectionView[8];

        sections[0] = findViewById(R.id.section1);
        sections[1] = findViewById(R.id.section2);
        sections[2] = findViewById(R.id.section3);
        sections[3] = findViewById(R.id.section4);
        sections[4] = findViewById(R.id.section5);
        sections[5] = findViewById(R.id.section6);
        sections[6] = findViewById(R.id.section7);
        sections[7] = findViewById(R.id.section8);

        // The folder is set before loadCustomLayout, as in ABCQwertyKeyboardView.
        saveFolder = "saved_butterfly_keyboards";
        loadCustomLayout();
        // The sections are all assigned before this, so the keys for level 1 can be placed on
        // them.
        setKeyboardLevel(1);

        for(int i = 0; i < sections.length; ++i)
        {
            // Each section gets the shared action listener and overlay plus whether the keyboard
            // is being customized.
            sections[i].setupWithSlide(actionListener ,overlayView, this, getIsCustomizing());
        }

    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String filename = getSaveFileNamePath();

        // A missing file, a read error or a class mismatch is caught and printed, and keyboardData
        // keeps its previous value.
        try (FileInputStream fileIn = new FileInputStream(filename);
             ObjectInputStream objectIn = new SavedKeysInputStream(fileIn)) {
            keyboardData = (KeyLayoutData)objectIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(keyboardData == null){
            keyboardData = new KeyLayoutData();
            createDefaultLayout();
        }
        else {
            // Loaded data carries its own level numbers, so emojiLevel and symbolsLevel are taken
            // from it instead of being recounted.
            emojiLevel = keyboardData.rowCount;
            symbolsLevel = keyboardData.columnCount;
        }
    }

    // Removes a user-added level; the built-in levels cannot be removed
    @Override
    public final boolean isLevelAvailable(int levelNumber)
    {
        // Only levels 5 and above are removed. Level n removes index n - 1 from every list,
        // keeping the lists aligned. A level past the end throws IndexOutOfBoundsException.
        if(keyboardData!=null && levelNumber>=5) {
            keyboardData.lowerRows.remove(levelNumber - 1);
            keyboardData.upperRows.remove(levelNumber - 1);
            keyboardData.digitRows.remove(levelNumber - 1);
            keyboardData.symbolRows.remove(levelNumber - 1);
            keyboardData.shapeRows.remove(levelNumber - 1);
            keyboardData.mathRows.remove(levelNumber - 1);
            keyboardData.emojiRows.remove(levelNumber - 1);
            keyboardData.currencyRows.remove(levelNumber - 1);
            // Example: with six levels, removing level 5 drops index 4 from every list, and the
            // old level 6 becomes level 5.
            return true;
        }
        // Levels 1 to 4, or a call with no data, leave everything unchanged.
        return false;
    }
    @Override
    public final void updatePadding(){

    }

    @Override
    public final void refreshKeys(){
        // Writes the whole keyboardData, including rowCount and columnCount, to the same path
        // initKeys reads.
        String filename = getSaveFileNamePath();

        // Opening the FileOutputStream truncates the file, so a failed write is printed and may
        // leave the file empty or partial.
        try (FileOutputStream fileOut = new FileOutputStream(filename);
             ObjectOutputStream objectOut = new ObjectOutputStream(fileOut)) {
            objectOut.writeObject(keyboardData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int level) {
        // Level n reads index n - 1 of each list; with the defaults, level 3 gives index 2, the
        // CURRENCY_ROW_1 to MATH_ROW_3 arrays set in createDefaultLayout.
        sections[0].setKeyCodes(8, 0, keyboardData.lowerRows.get(level - 1));
        sections[1].setKeyCodes(10, 1, keyboardData.upperRows.get(level - 1));
        sections[2].setKeyCodes(10, 2, keyboardData.digitRows.get(level - 1));
        sections[3].setKeyCodes(8, 3, keyboardData.symbolRows.get(level - 1));
        sections[4].setKeyCodes(8, 4, keyboardData.shapeRows.get(level - 1));
        sections[5].setKeyCodes(10, 5, keyboardData.mathRows.get(level - 1));
        sections[6].setKeyCodes(10, 6, keyboardData.emojiRows.get(level - 1));
        sections[7].setKeyCodes(8, 7, keyboardData.currencyRows.get(level - 1));

        for(int i = 0; i < sections.length; ++i)
        {
            // Each section is told the current level count and the emoji level every time the keys
            // change.
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }


}
