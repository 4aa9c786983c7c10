package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.SecondaryKeyLayout;
import app.symbols.SymbolPalette;
import app.symbols.SavedKeysInputStream;

/**
 * Keyboard implementation for Sextant Keyboards
 * @see SectionedKeyboardView
 */
public class SextantKeyboardView extends SectionedKeyboardView {

    /**
     * Declared as the base type so that subclasses can store their own layout, such as
     * PrimaryKeyLayout.
     */
    public SymbolPalette sextantData;

    public SextantKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the default array of key codes
     */
    @Override
    public void createDefaultLayout() {
        // The data may already exist from loading. It is cleared rather than replaced, so the
        // passes start from empty rows.
        if (sextantData == null)
            sextantData = new SecondaryKeyLayout();
        else
            sextantData.clearRows();

        sextantData.applyFirstPass();
        sextantData.applySecondPass();
        sextantData.applyThirdPass();

        symbolsLevel = sextantData.loadCurrencyRows();
        emojiLevel = sextantData.loadEmojiRows();
    }

    /**
     * Modify the row/column key arrays for a given level
     * @param level Key array to modify
     */
    @Override
    public void applyLevel(int level) {
        // Reloading the symbol or emoji rows also refreshes their level numbers from the loader's
        // return value.
        if (level == symbolsLevel) {
            symbolsLevel = sextantData.loadCurrencyRows();
        }
        else if (level == emojiLevel) {
            emojiLevel = sextantData.loadEmojiRows();
        }
        else {
            // Only levels 1 to 3 have default passes. Other levels are left unchanged.
            switch (level) {
                case 3: {
                    sextantData.applyThirdPass();
                    break;
                }
                case 2: {
                    sextantData.applySecondPass();
                    break;
                }
                case 1: {
                    sextantData.applyFirstPass();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Sets the save folder name and loads the saved customizations
     */
    public void prepareSavedLayouts() {
        // setSaveKeyName is overridden by subclasses. It runs before loadCustomLayout so the load
        // sees the right folder.
        setSaveKeyName();
        loadCustomLayout();
    }

    public void setSaveKeyName() {
        saveFolder = "saved_sextant_square_keyboards";
    }

    /**
     * Appends a new level filled with placeholder keys and returns the level count
     */
    @Override
    public int getInitialLevel() {
        // Returns -1 when no data exists yet, and nothing is appended in that case.
        if (sextantData == null) return -1;
        // All six lists get an entry so they stay the same length, and each new row has eight
        // keys.
        sextantData.codesA.add(new int[] {-73, -73, -73, -73, -73, -73, -73, -73});
        sextantData.codesB.add(new int[] {-73, -73, -73, -73, -73, -73, -73, -73 });
        sextantData.codesC.add(new int[] {-73, -73, -73, -73, -73, -73, -73, -73 });
        sextantData.codesD.add(new int[] {-73, -10001, -10002, -73, -73, -73, -73, -73 });
        sextantData.codesE.add(new int[] {-73, -73, -73, -73, -73, -73, -73, -73 });
        sextantData.codesF.add(new int[] {-73, -73, -73, -73, -73, -73, -73, -73 });

        // The new size is the 1-based number of the appended level.
        return sextantData.codesA.size();
    }

    @Override
    public int getLevelCount() {

        // Without data, this reports 5 levels.
        if (sextantData == null)
            return 5;

        return sextantData.codesA.size();
    }

    /**
     * Creates and prepares the keyboard section views
     * @see SectionedKeyboardView#setKeyboardLevel(int)
     */
    @Override
    public void createSections() {
        // Section ids 1 to 6 map to indices 0 to 5. A missing id leaves null, and the loop below
        // throws.
        sections = new SectionView[6];
        sections[0] = (SectionView) findViewById(R.id.section1);
        sections[1] = (SectionView) findViewById(R.id.section2);
        sections[2] = (SectionView) findViewById(R.id.section3);
        sections[3] = (SectionView) findViewById(R.id.section4);
        sections[4] = (SectionView) findViewById(R.id.section5);
        sections[5] = (SectionView) findViewById(R.id.section6);

        // Saved layouts are loaded before level 1 is shown.
        prepareSavedLayouts();

        setKeyboardLevel(1);

        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Loads the saved key arrays, or creates the default ones if none could be read
     */
    @Override
    public void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String fullFilePath = getSaveFileNamePath();
        try (FileInputStream fileInput = new FileInputStream(fullFilePath);
             ObjectInputStream is = new SavedKeysInputStream(fileInput)) {
            // A file holding another type fails the cast and is caught, leaving the previous data
            // in place.
            sextantData = (SecondaryKeyLayout) is.readObject();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sextantData == null) {
            sextantData = new SecondaryKeyLayout();
            createDefaultLayout();
        }
        else {
            // Emoji is read from firstRowCount and symbols from secondRowCount.
            emojiLevel = sextantData.firstRowCount;
            symbolsLevel = sextantData.secondRowCount;
        }
    }

    /**
     * Removes the key arrays of the given level
     * @param level Level to remove
     * @return False if there is no data or the level is below 6
     */
    @Override
    public boolean isLevelAvailable(int level) {
        // This removes a level rather than testing one. Levels 1 to 5 are never removed, and later
        // levels shift down by one.
        if (sextantData == null || level < 6) return false;
        // The custom key arrays are removed
        sextantData.codesA.remove(level-1);
        sextantData.codesB.remove(level-1);
        sextantData.codesC.remove(level-1);
        sextantData.codesD.remove(level-1);
        sextantData.codesE.remove(level-1);
        sextantData.codesF.remove(level-1);

        return true;
    }

    /**
     * Saves the key arrays to the save file
     */
    @Override
    public void refreshKeys() {
        // The whole layout is written over the previous save. Errors are only printed.
        String fullFilePath = getSaveFileNamePath();
        try (FileOutputStream fos = new FileOutputStream(fullFilePath);
             ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(sextantData);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates each section to show the keys for the desired level
     * @param level Level to apply the keys for
     * @see SectionView#setKeyCodes(int, int, int[])
     * @see SectionedKeyboardView#setKeyboardLevel(int)
     */
    @Override
    public void setKeysForLevel(int level) {
        // level is 1-based, so level - 1 selects the list entry.
        sections[0].setKeyCodes(2, 0, sextantData.codesA.get(level-1));
        sections[1].setKeyCodes(8, 1, sextantData.codesB.get(level-1));
        sections[2].setKeyCodes(8, 2, sextantData.codesC.get(level-1));
        sections[3].setKeyCodes(6, 3, sextantData.codesD.get(level-1));
        sections[4].setKeyCodes(5, 4, sextantData.codesE.get(level-1));
        sections[5].setKeyCodes(7, 5, sextantData.codesF.get(level-1));

        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }
}
