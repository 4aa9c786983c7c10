/*
 * Builds, saves and reloads a keyboard whose levels are pairs of key-code rows, one row for each
 * of its two section views. levelData holds two parallel lists, primaryKeyRows and
 * secondaryKeyRows, and level number n reads index n - 1 from both. initKeys reads a saved
 * CompactKeyLayout from getSaveFileNamePath() or falls back to createDefaultLayout. refreshKeys
 * writes levelData back to that path, and setKeysForLevel pushes one pair of rows into sections[0]
 * and sections[1]. symbolsLevel and emojiLevel are also kept in levelData's keyColumnCount and
 * keyRowCount, which is where initKeys restores them from after a reload.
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

import app.symbols.CompactKeyLayout;
import app.symbols.SavedKeysInputStream;

public class TwoKeyKeyboardView extends SectionedKeyboardView {

    /**
     * Both row lists must stay the same length, because every level reads the same index from
     * each. The field is null until initKeys or createDefaultLayout assigns it.
     */
    public CompactKeyLayout levelData;

    public TwoKeyKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void createDefaultLayout() {

        // An existing layout object is reused: both lists are emptied so the pairs below start
        // again at index 0.
        if (levelData == null)
        {
            levelData = new CompactKeyLayout();
        }
        else
        {
            levelData.primaryKeyRows.clear();
            levelData.secondaryKeyRows.clear();
        }

        // Rows are added as clone() results of the template constants. After these four pairs,
        // levels 1 to 4 hold the letter, digit/symbol, symbol/currency and shape groups.
        levelData.primaryKeyRows.add(CompactKeyLayout.LOWER_LETTERS_A.clone());
        levelData.secondaryKeyRows.add(CompactKeyLayout.LOWER_LETTERS_B.clone());

        levelData.primaryKeyRows.add(CompactKeyLayout.DIGITS_GROUP.clone());
        levelData.secondaryKeyRows.add(CompactKeyLayout.SYMBOLS_GROUP.clone());

        levelData.primaryKeyRows.add(CompactKeyLayout.SYMBOLS_GROUP_2.clone());
        levelData.secondaryKeyRows.add(CompactKeyLayout.CURRENCY_GROUP.clone());

        levelData.primaryKeyRows.add(CompactKeyLayout.SHAPES_GROUP.clone());
        levelData.secondaryKeyRows.add(CompactKeyLayout.SHAPES_GROUP_2.clone());

        // After four pairs size() is 4, so the shapes pair is level 4, which becomes symbolsLevel.
        symbolsLevel = levelData.keyColumnCount = levelData.primaryKeyRows.size();

        levelData.primaryKeyRows.add(CompactKeyLayout.EMOJI_GROUP.clone());
        levelData.secondaryKeyRows.add(CompactKeyLayout.EMOJI_GROUP_2.clone());

        // The emoji pair brings size() to 5, so emojiLevel is 5.
        emojiLevel = levelData.keyRowCount = levelData.primaryKeyRows.size();

    }

    /**
     * Re-clones the template rows for one level into that level's slot, which undoes any change
     * made to it. symbolsLevel and emojiLevel are checked first and use their stored count minus
     * one as the index. Levels 1 to 3 use the fixed indexes 0 to 2, and any other level leaves the
     * rows unchanged.
     */
    @Override
    public final void applyLevel(int level) {

        if (level == symbolsLevel)
        {
            levelData.primaryKeyRows.set(levelData.keyColumnCount - 1, CompactKeyLayout.SHAPES_GROUP.clone());
            levelData.secondaryKeyRows.set(levelData.keyColumnCount - 1, CompactKeyLayout.SHAPES_GROUP_2.clone());
        } else if (level == emojiLevel)
        {
            levelData.primaryKeyRows.set(levelData.keyRowCount - 1, CompactKeyLayout.EMOJI_GROUP.clone());
            levelData.secondaryKeyRows.set(levelData.keyRowCount - 1, CompactKeyLayout.EMOJI_GROUP_2.clone());
        } else
        {
            switch (level) {
                case 1:
                    levelData.primaryKeyRows.set(0, CompactKeyLayout.LOWER_LETTERS_A.clone());
                    levelData.secondaryKeyRows.set(0, CompactKeyLayout.LOWER_LETTERS_B.clone());
                    break;
                case 2:
                    levelData.primaryKeyRows.set(1, CompactKeyLayout.DIGITS_GROUP.clone());
                    levelData.secondaryKeyRows.set(1, CompactKeyLayout.SYMBOLS_GROUP.clone());
                    break;
                case 3:
                    levelData.primaryKeyRows.set(2, CompactKeyLayout.SYMBOLS_GROUP_2.clone());
                    levelData.secondaryKeyRows.set(2, CompactKeyLayout.CURRENCY_GROUP.clone());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void updatePadding() {

    }

    /**
     * Returns -1 when no layout exists. Otherwise each call appends a blank pair of rows and
     * returns the new size, which is that blank pair's level number: after the five default pairs
     * the first call returns 6.
     */
    @Override
    public final int getInitialLevel()
    {
        if (levelData == null)
        {
            return -1;
        } else
        {
            levelData.primaryKeyRows.add(CompactKeyLayout.BLANK_GROUP.clone());
            levelData.secondaryKeyRows.add(CompactKeyLayout.BLANK_GROUP_2.clone());

            return levelData.primaryKeyRows.size();
        }
    }

    /**
     * Before any layout exists this reports 5, the number of pairs createDefaultLayout adds.
     */
    @Override
    public int getLevelCount()
    {
        if (levelData == null)
        {
            return 5;
        }
        else
        {
            return levelData.primaryKeyRows.size();
        }
    }

    /**
     * Fetches both section views, loads the saved custom layout, shows level 1 and then sets up
     * each section with the shared listener, the overlay and this keyboard. If either id is
     * absent, findViewById returns null and the setup loop fails.
     */
    @Override
    public final void createSections() {

        sections = new SectionView[2];

        sections[0] = (SectionView) findViewById(R.id.section1);
        sections[1] = (SectionView) findViewById(R.id.section2);

        // The folder must be set before loadCustomLayout runs.
        saveFolder = "saved_two_key_keyboards";
        loadCustomLayout();


        // Level 1 reads index 0, the first pair of rows.
        setKeyboardLevel(1);

        for (int i = 0; i < sections.length; i++)
        {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Any exception while opening, reading or casting the saved file, including a missing file, is
     * printed and swallowed, and levelData keeps whatever value it had.
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);

        String saveNamePath = getSaveFileNamePath();

        // try-with-resources closes both streams even when readObject throws.
        try (FileInputStream fIn = new FileInputStream(saveNamePath);
             ObjectInputStream inputStream = new SavedKeysInputStream(fIn)) {
            levelData = (CompactKeyLayout) inputStream.readObject();
            inputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // With no saved or earlier layout, the five-level default is built.
        if (levelData == null)
        {
            levelData = new CompactKeyLayout();
            createDefaultLayout();
        }
        else
        {
            // A loaded layout carries its own level markers, and they are restored here so they
            // match its row lists.
            emojiLevel = levelData.keyRowCount;
            symbolsLevel = levelData.keyColumnCount;
        }
    }

    /**
     * Returns false when no layout exists or when the level is below 6, and leaves the rows
     * untouched. For level 6 or higher it removes that level's pair at index level - 1 and returns
     * true. A level past the end of the list makes remove throw IndexOutOfBoundsException.
     */
    @Override
    public final boolean isLevelAvailable(int level) {

        if (levelData == null || level < 6)
        {
            return false;
        }

        levelData.primaryKeyRows.remove(level - 1);
        levelData.secondaryKeyRows.remove(level - 1);

        return true;
    }

    /**
     * Serialises the whole levelData to the save path and replaces the file. Write errors are only
     * printed, so the caller is not told when a save fails.
     */
    @Override
    public final void refreshKeys() {

        String saveNamePath = getSaveFileNamePath();

        try (FileOutputStream fOut = new FileOutputStream(saveNamePath);
             ObjectOutputStream output = new ObjectOutputStream(fOut)) {
            output.writeObject(levelData);
            output.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Levels are 1-based: level 3 reads index 2 from both lists. Every section receives the same
     * level count and emoji level after each change.
     */
    @Override
    public void setKeysForLevel(int level) {

        // Primary rows always go to section 0 and secondary rows to section 1.
        sections[0].setKeyCodes(8, 0, (int[]) levelData.primaryKeyRows.get(level - 1));
        sections[1].setKeyCodes(8, 1, (int[]) levelData.secondaryKeyRows.get(level - 1));
        for (int i = 0; i < sections.length; i++)
        {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }
}
