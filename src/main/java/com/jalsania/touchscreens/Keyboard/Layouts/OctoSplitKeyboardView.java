/*
 * Keeps a nine-section keyboard's keys in levelData, a WideEmojiKeyLayout whose rowLists hold one
 * list per section and one int[] per level in each list. createSections binds the nine views and
 * calls initStorage, which sets the save folder and loads a custom layout before level 1 is shown.
 * initKeys loads the serialized layout or builds five defaults with createDefaultLayout.
 * setKeysForLevel hands each section its array for a level; getInitialLevel appends a level,
 * applyLevel restores one, isLevelAvailable deletes one above level 5, and refreshKeys serializes
 * levelData to the same file. Edits here touch all nine lists together, keeping their lengths
 * equal.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.layout2.ColoredKeyboardView;

import app.symbols.WideEmojiKeyLayout;
import app.symbols.SavedKeysInputStream;

public class OctoSplitKeyboardView extends ColoredKeyboardView {
    /**
     * Null until initKeys or createDefaultLayout runs; rowLists.get(i) belongs to section i, and
     * level n sits at index n - 1.
     */
    public WideEmojiKeyLayout levelData;

    /**
     * Sizes the section array and bounds every loop over rowLists, so levelData needs at least
     * nine lists.
     */
    public final int sectionCount = 9;

    public OctoSplitKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        popupLimitEnabled = false;
    }

    /**
     * An existing levelData is reset rather than replaced by emptying each of the nine lists, then
     * five levels are added. Level n puts wideCodes 9(n-1)+1 through 9n into lists 0 to 8, e.g.
     * level 2 uses wideCodes10..18.
     */
    @Override
    public final void createDefaultLayout() {
        if (levelData == null) {
            levelData = new WideEmojiKeyLayout();
        } else {
            for (int rowIdx = 0; rowIdx < sectionCount; rowIdx++) {
                levelData.rowLists.get(rowIdx).clear();
            }
        }

        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes01.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes02.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes03.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes04.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes05.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes06.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes07.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes08.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes09.clone());

        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes10.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes11.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes12.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes13.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes14.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes15.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes16.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes17.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes18.clone());

        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes19.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes20.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes21.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes22.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes23.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes24.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes25.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes26.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes27.clone());

        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes28.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes29.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes30.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes31.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes32.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes33.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes34.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes35.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes36.clone());

        // The fifth level, wideCodes37..45, is the emoji row that applyLevel restores at rowIndex
        // - 1.
        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes37.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes38.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes39.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes40.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes41.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes42.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes43.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes44.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes45.clone());
        // After a reset, emojiLevel and rowIndex are both 5.
        emojiLevel = levelData.rowIndex = levelData.rowLists.get(0).size();
    }

    /**
     * Appends a level built from wideCodes46..54 to all nine lists and returns the new count, the
     * 1-based number of that level: 6 on top of the defaults. There is no null check here, so
     * levelData must already exist.
     */
    @Override
    public final int getInitialLevel() {
        levelData.rowLists.get(0).add(WideEmojiKeyLayout.wideCodes46.clone());
        levelData.rowLists.get(1).add(WideEmojiKeyLayout.wideCodes47.clone());
        levelData.rowLists.get(2).add(WideEmojiKeyLayout.wideCodes48.clone());
        levelData.rowLists.get(3).add(WideEmojiKeyLayout.wideCodes49.clone());
        levelData.rowLists.get(4).add(WideEmojiKeyLayout.wideCodes50.clone());
        levelData.rowLists.get(5).add(WideEmojiKeyLayout.wideCodes51.clone());
        levelData.rowLists.get(6).add(WideEmojiKeyLayout.wideCodes52.clone());
        levelData.rowLists.get(7).add(WideEmojiKeyLayout.wideCodes53.clone());
        levelData.rowLists.get(8).add(WideEmojiKeyLayout.wideCodes54.clone());

        return levelData.rowLists.get(0).size();
    }

    /**
     * Counts levels from list 0 alone; with no data it reports 4.
     */
    @Override
    public int getLevelCount() {
        if (levelData == null) {
            return 4;
        } else {
            return levelData.rowLists.get(0).size();
        }
    }

    /**
     * The folder is assigned after the parent step, so whatever the parent leaves in saveFolder is
     * replaced before loadCustomLayout runs.
     */
    @Override
    public final void initStorage() {
        super.initStorage();

        saveFolder = "saved_jalsania_revised_keyboards";
        loadCustomLayout();
    }

    /**
     * Sets the same folder name as initStorage without loading anything.
     */
    @Override
    public final void setStorageKey() {
        saveFolder = "saved_jalsania_revised_keyboards";
    }

    /**
     * Levels 1 to 4 get their creation-time arrays at index level - 1. Any other level that is not
     * the emoji level gets the wideCodes46..54 row that getInitialLevel appends.
     */
    @Override
    public final void applyLevel(int level) {
        // Restores the default keys of the given level.
        if (level == emojiLevel) {
            // Checked before the switch, so the level equal to emojiLevel gets the wideCodes37..45
            // row even if its number is 1..4.
            int rowIdx = levelData.rowIndex - 1;
            // With the defaults rowIndex is 5, so index 4 is rewritten.
            levelData.rowLists.get(0).set(rowIdx, WideEmojiKeyLayout.wideCodes37.clone());
            levelData.rowLists.get(1).set(rowIdx, WideEmojiKeyLayout.wideCodes38.clone());
            levelData.rowLists.get(2).set(rowIdx, WideEmojiKeyLayout.wideCodes39.clone());
            levelData.rowLists.get(3).set(rowIdx, WideEmojiKeyLayout.wideCodes40.clone());
            levelData.rowLists.get(4).set(rowIdx, WideEmojiKeyLayout.wideCodes41.clone());
            levelData.rowLists.get(5).set(rowIdx, WideEmojiKeyLayout.wideCodes42.clone());
            levelData.rowLists.get(6).set(rowIdx, WideEmojiKeyLayout.wideCodes43.clone());
            levelData.rowLists.get(7).set(rowIdx, WideEmojiKeyLayout.wideCodes44.clone());
            levelData.rowLists.get(8).set(rowIdx, WideEmojiKeyLayout.wideCodes45.clone());
            return;
        }
        switch (level) {
            case 1:
                levelData.rowLists.get(0).set(0, WideEmojiKeyLayout.wideCodes01.clone());
                levelData.rowLists.get(1).set(0, WideEmojiKeyLayout.wideCodes02.clone());
                levelData.rowLists.get(2).set(0, WideEmojiKeyLayout.wideCodes03.clone());
                levelData.rowLists.get(3).set(0, WideEmojiKeyLayout.wideCodes04.clone());
                levelData.rowLists.get(4).set(0, WideEmojiKeyLayout.wideCodes05.clone());
                levelData.rowLists.get(5).set(0, WideEmojiKeyLayout.wideCodes06.clone());
                levelData.rowLists.get(6).set(0, WideEmojiKeyLayout.wideCodes07.clone());
                levelData.rowLists.get(7).set(0, WideEmojiKeyLayout.wideCodes08.clone());
                levelData.rowLists.get(8).set(0, WideEmojiKeyLayout.wideCodes09.clone());
                return;
            case 2:
                levelData.rowLists.get(0).set(1, WideEmojiKeyLayout.wideCodes10.clone());
                levelData.rowLists.get(1).set(1, WideEmojiKeyLayout.wideCodes11.clone());
                levelData.rowLists.get(2).set(1, WideEmojiKeyLayout.wideCodes12.clone());
                levelData.rowLists.get(3).set(1, WideEmojiKeyLayout.wideCodes13.clone());
                levelData.rowLists.get(4).set(1, WideEmojiKeyLayout.wideCodes14.clone());
                levelData.rowLists.get(5).set(1, WideEmojiKeyLayout.wideCodes15.clone());
                levelData.rowLists.get(6).set(1, WideEmojiKeyLayout.wideCodes16.clone());
                levelData.rowLists.get(7).set(1, WideEmojiKeyLayout.wideCodes17.clone());
                levelData.rowLists.get(8).set(1, WideEmojiKeyLayout.wideCodes18.clone());
                return;
            case 3:
                levelData.rowLists.get(0).set(2, WideEmojiKeyLayout.wideCodes19.clone());
                levelData.rowLists.get(1).set(2, WideEmojiKeyLayout.wideCodes20.clone());
                levelData.rowLists.get(2).set(2, WideEmojiKeyLayout.wideCodes21.clone());
                levelData.rowLists.get(3).set(2, WideEmojiKeyLayout.wideCodes22.clone());
                levelData.rowLists.get(4).set(2, WideEmojiKeyLayout.wideCodes23.clone());
                levelData.rowLists.get(5).set(2, WideEmojiKeyLayout.wideCodes24.clone());
                levelData.rowLists.get(6).set(2, WideEmojiKeyLayout.wideCodes25.clone());
                levelData.rowLists.get(7).set(2, WideEmojiKeyLayout.wideCodes26.clone());
                levelData.rowLists.get(8).set(2, WideEmojiKeyLayout.wideCodes27.clone());
                return;
            case 4:
                levelData.rowLists.get(0).set(3, WideEmojiKeyLayout.wideCodes28.clone());
                levelData.rowLists.get(1).set(3, WideEmojiKeyLayout.wideCodes29.clone());
                levelData.rowLists.get(2).set(3, WideEmojiKeyLayout.wideCodes30.clone());
                levelData.rowLists.get(3).set(3, WideEmojiKeyLayout.wideCodes31.clone());
                levelData.rowLists.get(4).set(3, WideEmojiKeyLayout.wideCodes32.clone());
                levelData.rowLists.get(5).set(3, WideEmojiKeyLayout.wideCodes33.clone());
                levelData.rowLists.get(6).set(3, WideEmojiKeyLayout.wideCodes34.clone());
                levelData.rowLists.get(7).set(3, WideEmojiKeyLayout.wideCodes35.clone());
                levelData.rowLists.get(8).set(3, WideEmojiKeyLayout.wideCodes36.clone());
                return;
            default:
                // Level 7 writes index 6; a level of 0 or less, or one past the list's end, makes
                // set throw.
                levelData.rowLists.get(0).set(level - 1, WideEmojiKeyLayout.wideCodes46.clone());
                levelData.rowLists.get(1).set(level - 1, WideEmojiKeyLayout.wideCodes47.clone());
                levelData.rowLists.get(2).set(level - 1, WideEmojiKeyLayout.wideCodes48.clone());
                levelData.rowLists.get(3).set(level - 1, WideEmojiKeyLayout.wideCodes49.clone());
                levelData.rowLists.get(4).set(level - 1, WideEmojiKeyLayout.wideCodes50.clone());
                levelData.rowLists.get(5).set(level - 1, WideEmojiKeyLayout.wideCodes51.clone());
                levelData.rowLists.get(6).set(level - 1, WideEmojiKeyLayout.wideCodes52.clone());
                levelData.rowLists.get(7).set(level - 1, WideEmojiKeyLayout.wideCodes53.clone());
                levelData.rowLists.get(8).set(level - 1, WideEmojiKeyLayout.wideCodes54.clone());
        }
    }

    /**
     * setKeysForLevel pairs section i with rowLists.get(i), so the id order here decides which
     * list each view shows.
     */
    @Override
    public final void createSections() {
        sections = new SectionView[sectionCount];
        sections[0] = findViewById(R.id.section1);
        sections[1] = findViewById(R.id.section2);
        sections[2] = findViewById(R.id.section3);
        sections[3] = findViewById(R.id.section4);
        sections[4] = findViewById(R.id.section5);
        sections[5] = findViewById(R.id.section6);
        sections[6] = findViewById(R.id.section7);
        sections[7] = findViewById(R.id.section8);
        sections[8] = findViewById(R.id.section9);

        // initStorage sets the storage key and loads the layout before level 1 is applied.
        initStorage();
        setKeyboardLevel(1);
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Every section is cast to TabletSectionView, so a section of any other type throws
     * ClassCastException; the held flag goes to setShiftHeldOnlyAlpha on all nine.
     */
    @Override
    public void setKeyboardShiftHeld(boolean held) {
        for (int i = 0; i < sections.length; i++) {
            ((TabletSectionView)sections[i]).setShiftHeldOnlyAlpha(held);
        }
    }

    /**
     * Picks index level - 1 in each list, but clamps a level past that list's end to its last
     * entry: with five levels stored, level 7 shows index 4. Each list is checked on its own, so
     * lists of unequal length still resolve. Level 0 gives index -1 and throws.
     */
    @Override
    public void setKeysForLevel(int level) {
        for (int i = 0; i < sectionCount; i++) {
            sections[i].setKeyCodes(8, i, levelData.rowLists.get(i).get(
                level > levelData.rowLists.get(i).size() ? levelData.rowLists.get(i).size() - 1 : level - 1));
        }
        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }

    /**
     * A failed read is printed and leaves levelData unchanged, so defaults are built only if it is
     * still null. A loaded layout supplies both its emoji level, from rowIndex, and maxRows.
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
            levelData = (WideEmojiKeyLayout) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the file on every path; an error while closing is printed as well.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // createDefaultLayout sees the fresh non-null object and clears its lists before adding
        // the five levels.
        if (levelData == null) {
            levelData = new WideEmojiKeyLayout();
            createDefaultLayout();
        } else {
            emojiLevel = levelData.rowIndex;
            maxRows = levelData.maxRows;
        }
    }

    /**
     * For levelIdx 6 or more this removes index levelIdx - 1 from all nine lists and returns true,
     * so level 6 drops index 5. Levels 1 to 5, the defaults including the emoji row after a reset,
     * are refused with false, as is a null levelData. A levelIdx past the end makes remove throw.
     */
    @Override
    public final boolean isLevelAvailable(int levelIdx) {
        if (levelData == null || levelIdx < 6) {
            return false;
        } else {
            for (int rowIdx = 0; rowIdx<sectionCount; rowIdx++) {
                levelData.rowLists.get(rowIdx).remove(levelIdx - 1);
            }
            return true;
        }
    }

    /**
     * Serializes the whole levelData to the save file in the form initKeys reads back. Failures on
     * write or close are printed and not rethrown, so callers cannot tell whether the save
     * succeeded.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
