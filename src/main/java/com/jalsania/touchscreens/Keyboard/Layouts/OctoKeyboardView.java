/*
 * Keeps an eight-section keyboard's keys as levels in levelData, a KeyRowStack whose eight columns
 * each hold one int[] per level, one column per section. initKeys loads the stored object from the
 * save file, or builds five default levels with createDefaultLayout. createSections then binds the
 * eight section views, loads a custom layout and shows level 1, and setKeysForLevel pushes one
 * level's arrays to the sections. getInitialLevel appends a level, applyLevel resets one to its
 * defaults, and refreshKeys writes levelData back to the same file. Each add or set here touches
 * all eight columns together, so their sizes stay equal and columnOne's size serves as the level
 * count.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.KeyRowStack;
import app.symbols.SavedKeysInputStream;

public class OctoKeyboardView extends SectionedKeyboardView {

    /**
     * Shared by every method here and written whole to disk; null until initKeys or
     * createDefaultLayout assigns it. Each column stores levels in order, so level n sits at index
     * n - 1.
     */
    public KeyRowStack levelData;

    public OctoKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The body is empty, so no padding update runs for this layout.
     */
    @Override
    public final void updatePadding() {
        // Do nothing
    }

    /**
     * Appends one new level built from keyCodes41..48 to the end of every column and returns the
     * new count, which is also the 1-based number of the added level: on top of the five default
     * levels it returns 6. When levelData is null it adds nothing and returns -1.
     */
    @Override
    public final int getInitialLevel() {
        if (levelData == null) {
            return -1;
        }

        KeyRowStack keyRowStack = levelData;
        ArrayList<int[]> typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        // Each array is cloned so later edits to a level's keys never change the shared static
        // defaults.
        typingRow.add(KeyRowStack.keyCodes41.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes42.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes43.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes44.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes45.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes46.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes47.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes48.clone());

        return keyRowStack.columnOne.size();
    }

    /**
     * Reads the count from columnOne only, relying on all columns having the same length; before
     * any data exists it reports 4.
     */
    @Override
    public int getLevelCount() {
        if (levelData == null) {
            return 4;
        } else {
            return levelData.columnOne.size();
        }
    }

    /**
     * Levels 1 to 4 get back their creation-time arrays at index level - 1, and the emoji level
     * gets its keyCodes33..40 row at index columnCount - 1. The emoji check comes first, so it
     * wins even when its number is also 1 to 4. Requires levelData to be non-null and the target
     * index to exist, otherwise set throws.
     */
    @Override
    public final void applyLevel(int level) {
        // Restores the default keys of the given level.
        if (level == emojiLevel) {
            // With the defaults columnCount is 5, so index 4, the fifth level, is overwritten.
            levelData.columnOne.set(levelData.columnCount - 1, KeyRowStack.keyCodes33.clone());
            KeyRowStack keyRowStack = levelData;
            keyRowStack.columnTwo.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes34.clone());
            keyRowStack = levelData;
            keyRowStack.columnThree.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes35.clone());
            keyRowStack = levelData;
            keyRowStack.columnFour.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes36.clone());
            keyRowStack = levelData;
            keyRowStack.columnFive.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes37.clone());
            keyRowStack = levelData;
            keyRowStack.columnSix.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes38.clone());
            keyRowStack = levelData;
            keyRowStack.columnSeven.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes39.clone());
            keyRowStack = levelData;
            keyRowStack.columnEight.set(keyRowStack.columnCount - 1, KeyRowStack.keyCodes40.clone());
            return;
        }
        switch (level) {
            case 1: {
                levelData.columnOne.set(0, KeyRowStack.keyCodes01.clone());
                KeyRowStack keyRowStack = levelData;
                keyRowStack.columnTwo.set(0, KeyRowStack.keyCodes02.clone());
                keyRowStack = levelData;
                keyRowStack.columnThree.set(0, KeyRowStack.keyCodes03.clone());
                keyRowStack = levelData;
                keyRowStack.columnFour.set(0, KeyRowStack.keyCodes04.clone());
                keyRowStack = levelData;
                keyRowStack.columnFive.set(0, KeyRowStack.keyCodes05.clone());
                keyRowStack = levelData;
                keyRowStack.columnSix.set(0, KeyRowStack.keyCodes06.clone());
                keyRowStack = levelData;
                keyRowStack.columnSeven.set(0, KeyRowStack.keyCodes07.clone());
                keyRowStack = levelData;
                keyRowStack.columnEight.set(0, KeyRowStack.keyCodes08.clone());
                return;
            }
            case 2: {
                levelData.columnOne.set(1, KeyRowStack.keyCodes09.clone());
                KeyRowStack keyRowStack = levelData;
                keyRowStack.columnTwo.set(1, KeyRowStack.keyCodes10.clone());
                keyRowStack = levelData;
                keyRowStack.columnThree.set(1, KeyRowStack.keyCodes11.clone());
                keyRowStack = levelData;
                keyRowStack.columnFour.set(1, KeyRowStack.keyCodes12.clone());
                keyRowStack = levelData;
                keyRowStack.columnFive.set(1, KeyRowStack.keyCodes13.clone());
                keyRowStack = levelData;
                keyRowStack.columnSix.set(1, KeyRowStack.keyCodes14.clone());
                keyRowStack = levelData;
                keyRowStack.columnSeven.set(1, KeyRowStack.keyCodes15.clone());
                keyRowStack = levelData;
                keyRowStack.columnEight.set(1, KeyRowStack.keyCodes16.clone());
                return;
            }
            case 3: {
                KeyRowStack keyRowStack = levelData;
                keyRowStack.columnOne.set(2, KeyRowStack.keyCodes17.clone());
                keyRowStack = levelData;
                keyRowStack.columnTwo.set(2, KeyRowStack.keyCodes18.clone());
                keyRowStack = levelData;
                keyRowStack.columnThree.set(2, KeyRowStack.keyCodes19.clone());
                keyRowStack = levelData;
                keyRowStack.columnFour.set(2, KeyRowStack.keyCodes20.clone());
                keyRowStack = levelData;
                keyRowStack.columnFive.set(2, KeyRowStack.keyCodes21.clone());
                keyRowStack = levelData;
                keyRowStack.columnSix.set(2, KeyRowStack.keyCodes22.clone());
                keyRowStack = levelData;
                keyRowStack.columnSeven.set(2, KeyRowStack.keyCodes23.clone());
                keyRowStack = levelData;
                keyRowStack.columnEight.set(2, KeyRowStack.keyCodes24.clone());
                return;
            }
            case 4: {
                KeyRowStack keyRowStack = levelData;
                keyRowStack.columnOne.set(3, KeyRowStack.keyCodes25.clone());
                keyRowStack = levelData;
                keyRowStack.columnTwo.set(3, KeyRowStack.keyCodes26.clone());
                keyRowStack = levelData;
                keyRowStack.columnThree.set(3, KeyRowStack.keyCodes27.clone());
                keyRowStack = levelData;
                keyRowStack.columnFour.set(3, KeyRowStack.keyCodes28.clone());
                keyRowStack = levelData;
                keyRowStack.columnFive.set(3, KeyRowStack.keyCodes29.clone());
                keyRowStack = levelData;
                keyRowStack.columnSix.set(3, KeyRowStack.keyCodes30.clone());
                keyRowStack = levelData;
                keyRowStack.columnSeven.set(3, KeyRowStack.keyCodes31.clone());
                keyRowStack = levelData;
                keyRowStack.columnEight.set(3, KeyRowStack.keyCodes32.clone());
                return;
            }
            default:
                // Levels above 4 that are not the emoji level have no default row here; they are
                // handed to removeColumnEntry and its result is ignored.
                levelData.removeColumnEntry(level);
        }
    }

    /**
     * An existing levelData is emptied rather than replaced, so anything holding that object sees
     * the reset. Level n gets keyCodes 8(n-1)+1 through 8n, one array per column, e.g. level 2
     * uses keyCodes09..16.
     */
    @Override
    public final void createDefaultLayout() {
        if (levelData == null) {
            levelData = new KeyRowStack();
        } else {
            levelData.columnOne.clear();
            levelData.columnTwo.clear();
            levelData.columnThree.clear();
            levelData.columnFour.clear();
            levelData.columnFive.clear();
            levelData.columnSix.clear();
            levelData.columnSeven.clear();
            levelData.columnEight.clear();
        }

        KeyRowStack keyRowStack = levelData;
        ArrayList<int[]> typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        typingRow.add(KeyRowStack.keyCodes01.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes02.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes03.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes04.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes05.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes06.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes07.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes08.clone());

        keyRowStack = levelData;
        typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        typingRow.add(KeyRowStack.keyCodes09.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes10.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes11.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes12.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes13.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes14.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes15.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes16.clone());

        keyRowStack = levelData;
        typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        typingRow.add(KeyRowStack.keyCodes17.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes18.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes19.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes20.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes21.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes22.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes23.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes24.clone());

        keyRowStack = levelData;
        typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        typingRow.add(KeyRowStack.keyCodes25.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes26.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes27.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes28.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes29.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes30.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes31.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes32.clone());

        keyRowStack = levelData;
        typingRow = keyRowStack.columnOne;
        keyRowStack = levelData;
        // The fifth level is the emoji row that applyLevel later restores at index columnCount -
        // 1.
        typingRow.add(KeyRowStack.keyCodes33.clone());
        keyRowStack.columnTwo.add(KeyRowStack.keyCodes34.clone());
        keyRowStack.columnThree.add(KeyRowStack.keyCodes35.clone());
        keyRowStack.columnFour.add(KeyRowStack.keyCodes36.clone());
        keyRowStack.columnFive.add(KeyRowStack.keyCodes37.clone());
        keyRowStack.columnSix.add(KeyRowStack.keyCodes38.clone());
        keyRowStack.columnSeven.add(KeyRowStack.keyCodes39.clone());
        keyRowStack.columnEight.add(KeyRowStack.keyCodes40.clone());
        // Both become 5 here; columnCount lives inside levelData, so it is saved with the layout
        // and initKeys reads it back into emojiLevel.
        emojiLevel = keyRowStack.columnCount = keyRowStack.columnOne.size();
    }

    /**
     * Section i is paired with the (i+1)th column, the same order setKeysForLevel uses. All eight
     * views are looked up before setKeyboardLevel(1), and each gets the same actionListener and
     * overlayView in setupWithSlide.
     */
    @Override
    public final void createSections() {
        sections = new SectionView[8];
        sections[0] = findViewById(R.id.section1);
        sections[1] = findViewById(R.id.section2);
        sections[2] = findViewById(R.id.section3);
        sections[3] = findViewById(R.id.section4);
        sections[4] = findViewById(R.id.section5);
        sections[5] = findViewById(R.id.section6);
        sections[6] = findViewById(R.id.section7);
        sections[7] = findViewById(R.id.section8);

        // The storage key is assigned before loadCustomLayout runs.
        saveFolder = "saved_octo_key_keyboards";
        loadCustomLayout();
        setKeyboardLevel(1);
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * level is 1-based: level 1 reads index 0 of each column, and a level of 0 or beyond the level
     * count makes get throw IndexOutOfBoundsException. Each section receives the constant 8 and
     * its own index with its array, then the current level count and emoji level.
     */
    @Override
    public void setKeysForLevel(int level) {
        sections[0].setKeyCodes(8, 0, levelData.columnOne.get(level - 1));
        sections[1].setKeyCodes(8, 1, levelData.columnTwo.get(level - 1));
        sections[2].setKeyCodes(8, 2, levelData.columnThree.get(level - 1));
        sections[3].setKeyCodes(8, 3, levelData.columnFour.get(level - 1));
        sections[4].setKeyCodes(8, 4, levelData.columnFive.get(level - 1));
        sections[5].setKeyCodes(8, 5, levelData.columnSix.get(level - 1));
        sections[6].setKeyCodes(8, 6, levelData.columnSeven.get(level - 1));
        sections[7].setKeyCodes(8, 7, levelData.columnEight.get(level - 1));
        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }

    /**
     * The file at getSaveFileNamePath is read through SavedKeysInputStream; any failure, including
     * a missing file, is printed and swallowed, leaving levelData as it was before the call.
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String octoFile = getSaveFileNamePath();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(octoFile);
            ObjectInputStream ois = new SavedKeysInputStream(fis);
            levelData = (KeyRowStack) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the file even when the reader could not be built or readObject threw.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        // With nothing stored and nothing held, five default levels are built. createDefaultLayout
        // also sets emojiLevel.
        if (levelData == null) {
            // levelData is non-null by then, so createDefaultLayout takes its clearing branch
            // before adding the five levels.
            levelData = new KeyRowStack();
            createDefaultLayout();
        } else {
            // A loaded layout brings its own emoji level in columnCount; maxRows is set to -1
            // here.
            emojiLevel = levelData.columnCount;
            maxRows = -1;
        }
    }

    /**
     * Returns false only when there is no data; otherwise it returns whatever
     * levelData.removeColumnEntry returns for levelIdx, the same call applyLevel makes for levels
     * above 4.
     */
    @Override
    public final boolean isLevelAvailable(int levelIdx) {
        if (levelData == null) {
            return false;
        } else {
            return levelData.removeColumnEntry(levelIdx);
        }
    }

    /**
     * Overwrites the save file with the whole levelData object through standard Java
     * serialization, the form initKeys reads back. Exceptions are printed and not rethrown, so
     * callers get no sign of whether the save succeeded.
     */
    @Override
    public final void refreshKeys() {
        String octoFile = getSaveFileNamePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(octoFile);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(levelData);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
