/*
 * Keeps a fifteen-section keyboard's key codes in a KeyCodeTable whose fifteen row lists each hold
 * one key-code array per level, so level n of row r sits at index n-1 of keyRowr. initKeys reads
 * that table back from the save file or builds the default five levels. createSections binds the
 * section views and shows level 1, and setKeysForLevel pushes one level's arrays into the
 * sections. Levels are added, reset and removed by appending, replacing or deleting the same index
 * in all fifteen lists at once. refreshKeys writes the whole table back to the save file.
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

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.KeyCodeTable;
import app.symbols.SavedKeysInputStream;

public class HJD4QwertyKeyboardView extends SectionedKeyboardView {

    /**
     * Shared key table; every keyRow list must keep the same length, because level counts are read
     * from keyRow1 alone and each level uses one index in all fifteen lists.
     */
    public KeyCodeTable levels;

    public HJD4QwertyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSamsungStyleLevels(true);
    }

    @Override
    public final void createDefaultLayout() {
        // An existing table is reused, but every row list is emptied first, so calling this again
        // rebuilds the five levels from scratch instead of stacking them on top of the old ones.
        if (levels == null)
            levels = new KeyCodeTable();
        else {
            levels.keyRow1.clear();
            levels.keyRow2.clear();
            levels.keyRow3.clear();
            levels.keyRow4.clear();
            levels.keyRow5.clear();
            levels.keyRow6.clear();
            levels.keyRow7.clear();
            levels.keyRow8.clear();
            levels.keyRow9.clear();
            levels.keyRow10.clear();
            levels.keyRow11.clear();
            levels.keyRow12.clear();
            levels.keyRow13.clear();
            levels.keyRow14.clear();
            levels.keyRow15.clear();
        }


        // Level 1
        levels.keyRow1.add(levels.keyCodes1.clone());
        // Each entry is a clone, so edits made to a row's array leave the keyCodes template intact
        // for applyLevel to restore later.
        levels.keyRow2.add(levels.keyCodes2.clone());
        levels.keyRow3.add(levels.keyCodes3.clone());
        levels.keyRow4.add(levels.keyCodes4.clone());
        levels.keyRow5.add(levels.keyCodes5.clone());
        levels.keyRow6.add(levels.keyCodes6.clone());
        levels.keyRow7.add(levels.keyCodes7.clone());
        levels.keyRow8.add(levels.keyCodes8.clone());
        levels.keyRow9.add(levels.keyCodes9.clone());
        levels.keyRow10.add(levels.keyCodes10.clone());
        levels.keyRow11.add(levels.keyCodes11.clone());
        levels.keyRow12.add(levels.keyCodes12.clone());
        levels.keyRow13.add(levels.keyCodes13.clone());
        levels.keyRow14.add(levels.keyCodes14.clone());
        levels.keyRow15.add(levels.keyCodes15.clone());

        // Level 2
        levels.keyRow1.add(levels.keyCodes16.clone());
        // Templates are numbered fifteen per level: level n, row r takes keyCodes((n-1)*15 + r),
        // so level 2, row 3 is keyCodes18.
        levels.keyRow2.add(levels.keyCodes17.clone());
        levels.keyRow3.add(levels.keyCodes18.clone());
        levels.keyRow4.add(levels.keyCodes19.clone());
        levels.keyRow5.add(levels.keyCodes20.clone());
        levels.keyRow6.add(levels.keyCodes21.clone());
        levels.keyRow7.add(levels.keyCodes22.clone());
        levels.keyRow8.add(levels.keyCodes23.clone());
        levels.keyRow9.add(levels.keyCodes24.clone());
        levels.keyRow10.add(levels.keyCodes25.clone());
        levels.keyRow11.add(levels.keyCodes26.clone());
        levels.keyRow12.add(levels.keyCodes27.clone());
        levels.keyRow13.add(levels.keyCodes28.clone());
        levels.keyRow14.add(levels.keyCodes29.clone());
        levels.keyRow15.add(levels.keyCodes30.clone());

        // Level 3
        levels.keyRow1.add(levels.keyCodes31.clone());
        levels.keyRow2.add(levels.keyCodes32.clone());
        levels.keyRow3.add(levels.keyCodes33.clone());
        levels.keyRow4.add(levels.keyCodes34.clone());
        levels.keyRow5.add(levels.keyCodes35.clone());
        levels.keyRow6.add(levels.keyCodes36.clone());
        levels.keyRow7.add(levels.keyCodes37.clone());
        levels.keyRow8.add(levels.keyCodes38.clone());
        levels.keyRow9.add(levels.keyCodes39.clone());
        levels.keyRow10.add(levels.keyCodes40.clone());
        levels.keyRow11.add(levels.keyCodes41.clone());
        levels.keyRow12.add(levels.keyCodes42.clone());
        levels.keyRow13.add(levels.keyCodes43.clone());
        levels.keyRow14.add(levels.keyCodes44.clone());
        levels.keyRow15.add(levels.keyCodes45.clone());

        // Level 4
        levels.keyRow1.add(levels.keyCodes46.clone());
        levels.keyRow2.add(levels.keyCodes47.clone());
        levels.keyRow3.add(levels.keyCodes48.clone());
        levels.keyRow4.add(levels.keyCodes49.clone());
        levels.keyRow5.add(levels.keyCodes50.clone());
        levels.keyRow6.add(levels.keyCodes51.clone());
        levels.keyRow7.add(levels.keyCodes52.clone());
        levels.keyRow8.add(levels.keyCodes53.clone());
        levels.keyRow9.add(levels.keyCodes54.clone());
        levels.keyRow10.add(levels.keyCodes55.clone());
        levels.keyRow11.add(levels.keyCodes56.clone());
        levels.keyRow12.add(levels.keyCodes57.clone());
        levels.keyRow13.add(levels.keyCodes58.clone());
        levels.keyRow14.add(levels.keyCodes59.clone());
        levels.keyRow15.add(levels.keyCodes60.clone());

        // Level 5 (emoji)
        levels.keyRow1.add(levels.emoji_keyCodes1.clone());
        levels.keyRow2.add(levels.emoji_keyCodes2.clone());
        levels.keyRow3.add(levels.emoji_keyCodes3.clone());
        levels.keyRow4.add(levels.emoji_keyCodes4.clone());
        levels.keyRow5.add(levels.emoji_keyCodes5.clone());
        levels.keyRow6.add(levels.emoji_keyCodes6.clone());
        levels.keyRow7.add(levels.emoji_keyCodes7.clone());
        levels.keyRow8.add(levels.emoji_keyCodes8.clone());
        levels.keyRow9.add(levels.emoji_keyCodes9.clone());
        levels.keyRow10.add(levels.emoji_keyCodes10.clone());
        levels.keyRow11.add(levels.emoji_keyCodes11.clone());
        levels.keyRow12.add(levels.emoji_keyCodes12.clone());
        levels.keyRow13.add(levels.emoji_keyCodes13.clone());
        levels.keyRow14.add(levels.emoji_keyCodes14.clone());
        levels.keyRow15.add(levels.emoji_keyCodes15.clone());
        // Starting from empty lists this sets both emojiLevel and maxRows to 5: the emoji set is
        // the last entry added, and its 1-based level equals the list size.
        emojiLevel = levels.maxRows = levels.keyRow1.size();
    }

    /**
     * Restores the template arrays of one level by overwriting index level-1 in every row list,
     * leaving the list sizes unchanged. The emoji check comes first, so when emojiLevel is 5 a
     * request for level 5 restores the emoji set at index maxRows-1 and the keyCodes61 to 75
     * branch is not reached. Any level outside 1 to 5 is reset to the keyCodes91 to 105 set, the
     * same one getInitialLevel appends. An index at or past the list size throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void applyLevel(int level) {
        int index;
        if (level == emojiLevel) {
            index = levels.maxRows - 1;
            levels.keyRow1.set(index, levels.emoji_keyCodes1.clone());
            levels.keyRow2.set(index, levels.emoji_keyCodes2.clone());
            levels.keyRow3.set(index, levels.emoji_keyCodes3.clone());
            levels.keyRow4.set(index, levels.emoji_keyCodes4.clone());
            levels.keyRow5.set(index, levels.emoji_keyCodes5.clone());
            levels.keyRow6.set(index, levels.emoji_keyCodes6.clone());
            levels.keyRow7.set(index, levels.emoji_keyCodes7.clone());
            levels.keyRow8.set(index, levels.emoji_keyCodes8.clone());
            levels.keyRow9.set(index, levels.emoji_keyCodes9.clone());
            levels.keyRow10.set(index, levels.emoji_keyCodes10.clone());
            levels.keyRow11.set(index, levels.emoji_keyCodes11.clone());
            levels.keyRow12.set(index, levels.emoji_keyCodes12.clone());
            levels.keyRow13.set(index, levels.emoji_keyCodes13.clone());
            levels.keyRow14.set(index, levels.emoji_keyCodes14.clone());
            levels.keyRow15.set(index, levels.emoji_keyCodes15.clone());
        }
        else if (level == 1) {
            index = 0;
            levels.keyRow1.set(index, levels.keyCodes1.clone());
            levels.keyRow2.set(index, levels.keyCodes2.clone());
            levels.keyRow3.set(index, levels.keyCodes3.clone());
            levels.keyRow4.set(index, levels.keyCodes4.clone());
            levels.keyRow5.set(index, levels.keyCodes5.clone());
            levels.keyRow6.set(index, levels.keyCodes6.clone());
            levels.keyRow7.set(index, levels.keyCodes7.clone());
            levels.keyRow8.set(index, levels.keyCodes8.clone());
            levels.keyRow9.set(index, levels.keyCodes9.clone());
            levels.keyRow10.set(index, levels.keyCodes10.clone());
            levels.keyRow11.set(index, levels.keyCodes11.clone());
            levels.keyRow12.set(index, levels.keyCodes12.clone());
            levels.keyRow13.set(index, levels.keyCodes13.clone());
            levels.keyRow14.set(index, levels.keyCodes14.clone());
            levels.keyRow15.set(index, levels.keyCodes15.clone());
        }
        else if (level == 2) {
            index = 1;
            levels.keyRow1.set(index, levels.keyCodes16.clone());
            levels.keyRow2.set(index, levels.keyCodes17.clone());
            levels.keyRow3.set(index, levels.keyCodes18.clone());
            levels.keyRow4.set(index, levels.keyCodes19.clone());
            levels.keyRow5.set(index, levels.keyCodes20.clone());
            levels.keyRow6.set(index, levels.keyCodes21.clone());
            levels.keyRow7.set(index, levels.keyCodes22.clone());
            levels.keyRow8.set(index, levels.keyCodes23.clone());
            levels.keyRow9.set(index, levels.keyCodes24.clone());
            levels.keyRow10.set(index, levels.keyCodes25.clone());
            levels.keyRow11.set(index, levels.keyCodes26.clone());
            levels.keyRow12.set(index, levels.keyCodes27.clone());
            levels.keyRow13.set(index, levels.keyCodes28.clone());
            levels.keyRow14.set(index, levels.keyCodes29.clone());
            levels.keyRow15.set(index, levels.keyCodes30.clone());
        }
        else if (level == 3) {
            index = 2;
            levels.keyRow1.set(index, levels.keyCodes31.clone());
            levels.keyRow2.set(index, levels.keyCodes32.clone());
            levels.keyRow3.set(index, levels.keyCodes33.clone());
            levels.keyRow4.set(index, levels.keyCodes34.clone());
            levels.keyRow5.set(index, levels.keyCodes35.clone());
            levels.keyRow6.set(index, levels.keyCodes36.clone());
            levels.keyRow7.set(index, levels.keyCodes37.clone());
            levels.keyRow8.set(index, levels.keyCodes38.clone());
            levels.keyRow9.set(index, levels.keyCodes39.clone());
            levels.keyRow10.set(index, levels.keyCodes40.clone());
            levels.keyRow11.set(index, levels.keyCodes41.clone());
            levels.keyRow12.set(index, levels.keyCodes42.clone());
            levels.keyRow13.set(index, levels.keyCodes43.clone());
            levels.keyRow14.set(index, levels.keyCodes44.clone());
            levels.keyRow15.set(index, levels.keyCodes45.clone());
        }
        else if (level == 4) {
            index = 3;
            levels.keyRow1.set(index, levels.keyCodes46.clone());
            levels.keyRow2.set(index, levels.keyCodes47.clone());
            levels.keyRow3.set(index, levels.keyCodes48.clone());
            levels.keyRow4.set(index, levels.keyCodes49.clone());
            levels.keyRow5.set(index, levels.keyCodes50.clone());
            levels.keyRow6.set(index, levels.keyCodes51.clone());
            levels.keyRow7.set(index, levels.keyCodes52.clone());
            levels.keyRow8.set(index, levels.keyCodes53.clone());
            levels.keyRow9.set(index, levels.keyCodes54.clone());
            levels.keyRow10.set(index, levels.keyCodes55.clone());
            levels.keyRow11.set(index, levels.keyCodes56.clone());
            levels.keyRow12.set(index, levels.keyCodes57.clone());
            levels.keyRow13.set(index, levels.keyCodes58.clone());
            levels.keyRow14.set(index, levels.keyCodes59.clone());
            levels.keyRow15.set(index, levels.keyCodes60.clone());
        }
        else if (level == 5) {
            index = 4;
            levels.keyRow1.set(index, levels.keyCodes61.clone());
            levels.keyRow2.set(index, levels.keyCodes62.clone());
            levels.keyRow3.set(index, levels.keyCodes63.clone());
            levels.keyRow4.set(index, levels.keyCodes64.clone());
            levels.keyRow5.set(index, levels.keyCodes65.clone());
            levels.keyRow6.set(index, levels.keyCodes66.clone());
            levels.keyRow7.set(index, levels.keyCodes67.clone());
            levels.keyRow8.set(index, levels.keyCodes68.clone());
            levels.keyRow9.set(index, levels.keyCodes69.clone());
            levels.keyRow10.set(index, levels.keyCodes70.clone());
            levels.keyRow11.set(index, levels.keyCodes71.clone());
            levels.keyRow12.set(index, levels.keyCodes72.clone());
            levels.keyRow13.set(index, levels.keyCodes73.clone());
            levels.keyRow14.set(index, levels.keyCodes74.clone());
            levels.keyRow15.set(index, levels.keyCodes75.clone());
        }
        else {
            // For example, level 7 overwrites index 6 of each list with the keyCodes91 to 105
            // arrays.
            index = level - 1;
            levels.keyRow1.set(index, levels.keyCodes91.clone());
            levels.keyRow2.set(index, levels.keyCodes92.clone());
            levels.keyRow3.set(index, levels.keyCodes93.clone());
            levels.keyRow4.set(index, levels.keyCodes94.clone());
            levels.keyRow5.set(index, levels.keyCodes95.clone());
            levels.keyRow6.set(index, levels.keyCodes96.clone());
            levels.keyRow7.set(index, levels.keyCodes97.clone());
            levels.keyRow8.set(index, levels.keyCodes98.clone());
            levels.keyRow9.set(index, levels.keyCodes99.clone());
            levels.keyRow10.set(index, levels.keyCodes100.clone());
            levels.keyRow11.set(index, levels.keyCodes101.clone());
            levels.keyRow12.set(index, levels.keyCodes102.clone());
            levels.keyRow13.set(index, levels.keyCodes103.clone());
            levels.keyRow14.set(index, levels.keyCodes104.clone());
            levels.keyRow15.set(index, levels.keyCodes105.clone());
        }
    }

    @Override
    public final void updatePadding() {
        //Do nothing =D
    }

    /**
     * Appends one new level built from the keyCodes91 to 105 templates to every row list and
     * returns the new count. That count is also the 1-based number of the added level, so with
     * five levels it returns 6. Each call grows the table by one level.
     */
    @Override
    public final int getInitialLevel() {
        levels.keyRow1.add(levels.keyCodes91.clone());
        levels.keyRow2.add(levels.keyCodes92.clone());
        levels.keyRow3.add(levels.keyCodes93.clone());
        levels.keyRow4.add(levels.keyCodes94.clone());
        levels.keyRow5.add(levels.keyCodes95.clone());
        levels.keyRow6.add(levels.keyCodes96.clone());
        levels.keyRow7.add(levels.keyCodes97.clone());
        levels.keyRow8.add(levels.keyCodes98.clone());
        levels.keyRow9.add(levels.keyCodes99.clone());
        levels.keyRow10.add(levels.keyCodes100.clone());
        levels.keyRow11.add(levels.keyCodes101.clone());
        levels.keyRow12.add(levels.keyCodes102.clone());
        levels.keyRow13.add(levels.keyCodes103.clone());
        levels.keyRow14.add(levels.keyCodes104.clone());
        levels.keyRow15.add(levels.keyCodes105.clone());

        return levels.keyRow1.size();
    }

    /**
     * Counts levels from keyRow1 only, relying on all fifteen lists having equal length.
     */
    @Override
    public int getLevelCount() {
        return levels.keyRow1.size();
    }

    /**
     * Must run after the layout holding the section ids is inflated. Any id that is not found
     * leaves a null entry, and the setup loop below would then throw NullPointerException.
     */
    @Override
    public final void createSections()
    {
        sections = new SectionView[15];
        sections[0] = (SectionView) findViewById(R.id.section1);
        sections[1] = (SectionView) findViewById(R.id.section2);
        sections[2] = (SectionView) findViewById(R.id.section3);
        sections[3] = (SectionView) findViewById(R.id.section4);
        sections[4] = (SectionView) findViewById(R.id.section5);
        sections[5] = (SectionView) findViewById(R.id.section6);
        sections[6] = (SectionView) findViewById(R.id.section7);
        sections[7] = (SectionView) findViewById(R.id.section8);
        sections[8] = (SectionView) findViewById(R.id.section9);
        sections[9] = (SectionView) findViewById(R.id.section10);
        sections[10] = (SectionView) findViewById(R.id.section11);
        sections[11] = (SectionView) findViewById(R.id.section12);
        sections[12] = (SectionView) findViewById(R.id.section13);
        sections[13] = (SectionView) findViewById(R.id.section14);
        sections[14] = (SectionView) findViewById(R.id.section15);

        // The save folder is set ahead of loadCustomLayout. Level 1 is applied before each section
        // is set up with the action listener, overlay, this view and the customizing flag.
        saveFolder = "saved_hjd4_qwerty_keyboards";
        loadCustomLayout();

        setKeyboardLevel(1);
        int length = sections.length;
        for (int i = 0; i < length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // Reads the table back from the save path. A missing file, a read error or an object of
        // the wrong type all land in the catch, which only prints the trace and leaves levels as
        // it was.
        String fileNamePath = getSaveFileNamePath();
        try (FileInputStream fileInputStream = new FileInputStream(fileNamePath)) {

            ObjectInputStream in = new SavedKeysInputStream(fileInputStream);
            levels = (KeyCodeTable) in.readObject();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When nothing was loaded, a fresh default table is built. A loaded table brings its own
        // level count, so the emoji level is taken from its maxRows and symbolsLevel is set to -1.
        if (levels == null) {
            levels = new KeyCodeTable();
            createDefaultLayout();
        } else {
            emojiLevel = levels.maxRows;
            symbolsLevel = -1;
        }
    }

    /**
     * Returns false without changes when there is no table or the level is one of the first five.
     * For level 6 or above it deletes index level-1 from all fifteen lists and returns true,
     * shifting later levels down by one. For example, with eight levels, level 7 removes index 6
     * and leaves seven, and the old level 8 becomes level 7. A level past the list size throws
     * IndexOutOfBoundsException from the first remove.
     */
    @Override
    public final boolean isLevelAvailable(int level) {
        if (levels == null || level < 6)
            return false;
        levels.keyRow1.remove(level - 1);
        levels.keyRow2.remove(level - 1);
        levels.keyRow3.remove(level - 1);
        levels.keyRow4.remove(level - 1);
        levels.keyRow5.remove(level - 1);
        levels.keyRow6.remove(level - 1);
        levels.keyRow7.remove(level - 1);
        levels.keyRow8.remove(level - 1);
        levels.keyRow9.remove(level - 1);
        levels.keyRow10.remove(level - 1);
        levels.keyRow11.remove(level - 1);
        levels.keyRow12.remove(level - 1);
        levels.keyRow13.remove(level - 1);
        levels.keyRow14.remove(level - 1);
        levels.keyRow15.remove(level - 1);
        return true;
    }

    /**
     * Serializes the whole table to the save path, replacing any earlier file. Failures are
     * printed and not rethrown, so a failed save is not reported to the caller.
     */
    @Override
    public final void refreshKeys() {
        String fileNamePath = getSaveFileNamePath();
        try (FileOutputStream fileOutputStream = new FileOutputStream(fileNamePath)) {

            ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream);
            oos.writeObject(levels);
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a 1-based level and sends the entry at index level-1 of row list r to section r-1.
     * Level 0 or a level above getLevelCount throws IndexOutOfBoundsException.
     */
    @Override
    public void setKeysForLevel(int level) {

        // Seven sections get their codes through setKeyCodes with an extra leading argument, and
        // the other eight through updateKeys. Each call also passes the section's own index.
        sections[0].setKeyCodes(2,  0, levels.keyRow1.get(level-1));      sections[1].updateKeys(levels.keyRow2.get(level-1),  1);
        sections[2].updateKeys(levels.keyRow3.get(level-1),  2);          sections[3].updateKeys(levels.keyRow4.get(level-1),  3);
        sections[4].updateKeys(levels.keyRow5.get(level-1),  4);          sections[5].setKeyCodes(3, 5, levels.keyRow6.get(level-1));
        sections[6].setKeyCodes(2, 6, levels.keyRow7.get(level-1));       sections[7].updateKeys(levels.keyRow8.get(level-1),  7);
        sections[8].updateKeys(levels.keyRow9.get(level-1),  8);          sections[9].updateKeys(levels.keyRow10.get(level-1),  9);
        sections[10].updateKeys(levels.keyRow11.get(level-1), 10);        sections[11].setKeyCodes(3, 11, levels.keyRow12.get(level-1));
        sections[12].setKeyCodes(1, 12, levels.keyRow13.get(level-1));    sections[13].setKeyCodes(5, 13, levels.keyRow14.get(level-1));
        sections[14].setKeyCodes(1, 14, levels.keyRow15.get(level-1));

        // The level count and emoji level are re-sent on every call, so a count changed by
        // getInitialLevel or isLevelAvailable reaches the sections the next time a level is shown.
        for (int i = 0; i < sections.length; ++i)
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
    }
}
