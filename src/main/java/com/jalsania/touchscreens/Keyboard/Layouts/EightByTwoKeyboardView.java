/*
 * Builds, stores and switches the key assignments of a 16-section keyboard view. Each section owns
 * one list in a LetterKeyTable, and a level's number minus one indexes every list. createSections
 * gathers the section views and starts storage setup. initKeys loads the serialized table from the
 * save file, or falls back to the five levels createDefaultLayout builds, and refreshKeys writes
 * the table back to the same path. getInitialLevel appends a level, isLevelAvailable deletes a
 * level numbered 6 or above, and applyLevel restores one level's built-in keys in place.
 * setKeysForLevel pushes the chosen level's keys into the section views, and because every add and
 * remove touches all 16 lists, section 0's list length serves as the level count.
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

import app.symbols.LetterKeyTable;
import app.symbols.SavedKeysInputStream;

/**
 * Works on fields inherited from ColoredKeyboardView (saveFolder, sections, emojiLevel,
 * symbolsLevel, levelColors) and adds the key table itself as layouts.
 */
public class EightByTwoKeyboardView extends ColoredKeyboardView {

    /**
     * Key table: slotLists.get(s) is section s's list, and entry level-1 in that list is the key
     * for that level. A loaded table's currentPage is read as the emoji level and its emptyIndex
     * as the symbols level. Within this class only createDefaultLayout and initKeys assign it.
     */
    public LetterKeyTable layouts;
    /**
     * Fixed at 16: it sizes the sections array and bounds every loop over slotLists, so the table
     * must hold at least 16 lists.
     */
    public final int sectionCount = 16;

    public EightByTwoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initStorage() {
        super.initStorage();
        // The key is set after super.initStorage() so it replaces whatever the parent set. It
        // is set before loadCustomLayout() so the reload uses it.
        saveFolder = "saved_8x2_keyboards";
        loadCustomLayout();
    }

    /**
     * Same key as initStorage; the two must stay equal.
     */
    @Override
    public final void setStorageKey() { saveFolder = "saved_8x2_keyboards"; }

    /**
     * Collects the 16 section views from the inflated layout, then sets up storage, selects level
     * 1 and wires each section. Every id must be found, or the setup loop below calls a method on
     * a null entry.
     */
    @Override
    public final void createSections() {
        // There will be 16 sections in an 8 by 2 keyboard.
        sections = new SectionView[sectionCount];

        // Array index i holds the view with id section(i+1), and the same i indexes
        // layouts.slotLists, so a section's view and its key list stay paired.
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
        sections[15] = (SectionView) findViewById(R.id.section16);

        // By this point the array holds all 16 views, which matters to any step of initStorage or
        // setKeyboardLevel that reads sections.
        initStorage();
        setKeyboardLevel(1);

        // Wiring comes last and passes getIsCustomizing(), so each section is set up after storage
        // and the starting level are settled.
        for(int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener,
                    overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Fills the table with five levels for all 16 sections. An existing table is emptied in place
     * rather than replaced, so other holders of the same LetterKeyTable object see the reset.
     */
    @Override
    public final void createDefaultLayout() {
        // Create the table, or clear every section's levels if it already exists.
        if (layouts == null){
            // A new table is filled without clearing, so this path relies on the constructor
            // supplying at least 16 lists to append to.
            layouts = new LetterKeyTable();
        } else {
            // The fills below append, so without this clear the defaults would pile up after the
            // old levels and level 1 would no longer sit at index 0.
            for (int sectionNum = 0; sectionNum < sectionCount; sectionNum++) {
                layouts.slotLists.get(sectionNum).clear();
            }
        }

        // Layout level 1.
        layouts.slotLists.get(0).add(LetterKeyTable.LETTER_A_KEY.clone());
        layouts.slotLists.get(1).add(LetterKeyTable.LETTER_B_KEY.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.LETTER_C_KEY.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.LETTER_D_KEY.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.LETTER_E_KEY.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.LETTER_F_KEY.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.LETTER_G_KEY.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.LETTER_H_KEY.clone());

        layouts.slotLists.get(8).add(LetterKeyTable.LETTER_Q_KEY.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.LETTER_R_KEY.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.LETTER_S_KEY.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.LETTER_T_KEY.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.LETTER_U_KEY.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.COMMA_KEY_A.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.BACKSPACE_KEY_A.clone());
        layouts.slotLists.get(15).add(LetterKeyTable.SPACE_KEY_A.clone());

        // Layout level 2.
        layouts.slotLists.get(0).add(LetterKeyTable.DIGIT_1_KEY.clone());
        // Each block appends one entry to every list, so block order fixes level numbers: this
        // second pass lands at index 1. applyLevel writes fixed indexes, so reordering blocks here
        // would make it restore the wrong keys for a level.
        layouts.slotLists.get(1).add(LetterKeyTable.DIGIT_2_KEY.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.DIGIT_3_KEY.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.DIGIT_4_KEY.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.DIGIT_5_KEY.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.DIGIT_6_KEY.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.DIGIT_7_KEY.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.DIGIT_8_KEY.clone());

        layouts.slotLists.get(8).add(LetterKeyTable.DOLLAR_KEY.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.AMPERSAND_KEY.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.POUND_KEY.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.AT_KEY.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.QUESTION_KEY.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.EXCLAMATION_KEY.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.BACKSPACE_KEY_B.clone());
        layouts.slotLists.get(15).add(LetterKeyTable.ENTER_KEY_A.clone());

        // Layout level 3.
        layouts.slotLists.get(0).add(LetterKeyTable.LEVEL_3_KEY_1.clone());
        layouts.slotLists.get(1).add(LetterKeyTable.LEVEL_3_KEY_2.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.LEVEL_3_KEY_3.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.LEVEL_3_KEY_4.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.LEVEL_3_KEY_5.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.LEVEL_3_KEY_6.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.LEVEL_3_KEY_7.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.LEVEL_3_KEY_8.clone());

        layouts.slotLists.get(8).add(LetterKeyTable.LEVEL_3_KEY_9.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.LEVEL_3_KEY_10.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.LEVEL_3_KEY_11.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.LEVEL_3_KEY_12.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.LEVEL_3_KEY_13.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.COMMA_KEY_B.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.BACKSPACE_KEY_C.clone());
        layouts.slotLists.get(15).add(LetterKeyTable.ENTER_KEY_B.clone());

        // Layout level 4.
        layouts.slotLists.get(0).add(LetterKeyTable.LEVEL_4_KEY_1.clone());
        layouts.slotLists.get(1).add(LetterKeyTable.LEVEL_4_KEY_2.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.LEVEL_4_KEY_3.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.LEVEL_4_KEY_4.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.LEVEL_4_KEY_5.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.LEVEL_4_KEY_6.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.LEVEL_4_KEY_7.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.LEVEL_4_KEY_8.clone());

        layouts.slotLists.get(8).add(LetterKeyTable.LEVEL_4_KEY_9.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.LEVEL_4_KEY_10.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.LEVEL_4_KEY_11.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.LEVEL_4_KEY_12.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.LEVEL_4_KEY_13.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.COMMA_KEY_C.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.BACKSPACE_KEY_D.clone());
        layouts.slotLists.get(15).add(LetterKeyTable.ENTER_KEY_C.clone());

        // Layout level 5.
        layouts.slotLists.get(0).add(LetterKeyTable.EMOJI_CELL_1.clone());
        layouts.slotLists.get(1).add(LetterKeyTable.EMOJI_CELL_2.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.EMOJI_CELL_3.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.EMOJI_CELL_4.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.EMOJI_CELL_5.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.EMOJI_CELL_6.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.EMOJI_CELL_7.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.EMOJI_CELL_8.clone());

        layouts.slotLists.get(8).add(LetterKeyTable.EMOJI_CELL_9.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.EMOJI_CELL_10.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.EMOJI_CELL_11.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.EMOJI_CELL_12.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.EMOJI_CELL_13.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.EMOJI_CELL_14.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.EMOJI_CELL_15.clone());
        // Level 5 ends with ENTER_KEY_D in section 15; applyLevel's emoji branch writes the same
        // 16 keys, so the two blocks must change together.
        layouts.slotLists.get(15).add(LetterKeyTable.ENTER_KEY_D.clone());

        // Each list now holds five entries, one per level, so emojiLevel and currentPage are both
        // 5. initKeys reads currentPage back as the level count.
        emojiLevel = layouts.currentPage = layouts.slotLists.get(0).size();
    }

    /**
     * Resets one level's entries to their built-in keys without changing any list length. The
     * level is 1-based and must lie between 1 and the list length, because List.set throws
     * IndexOutOfBoundsException otherwise. The emoji test runs before the numbered cases and takes
     * precedence over them.
     */
    @Override
    public final void applyLevel(int level) {
        if (level == emojiLevel) {
            // The last level gets the level 5 keys back.
            int index = layouts.currentPage - 1;
            // The slot written is currentPage - 1, which is the last level only while currentPage
            // equals emojiLevel. With the five default levels both are 5, so slot 4 is reset.
            layouts.slotLists.get(0).set(index, LetterKeyTable.EMOJI_CELL_1.clone());
            layouts.slotLists.get(1).set(index, LetterKeyTable.EMOJI_CELL_2.clone());
            layouts.slotLists.get(2).set(index, LetterKeyTable.EMOJI_CELL_3.clone());
            layouts.slotLists.get(3).set(index, LetterKeyTable.EMOJI_CELL_4.clone());
            layouts.slotLists.get(4).set(index, LetterKeyTable.EMOJI_CELL_5.clone());
            layouts.slotLists.get(5).set(index, LetterKeyTable.EMOJI_CELL_6.clone());
            layouts.slotLists.get(6).set(index, LetterKeyTable.EMOJI_CELL_7.clone());
            layouts.slotLists.get(7).set(index, LetterKeyTable.EMOJI_CELL_8.clone());
            layouts.slotLists.get(8).set(index, LetterKeyTable.EMOJI_CELL_9.clone());
            layouts.slotLists.get(9).set(index, LetterKeyTable.EMOJI_CELL_10.clone());
            layouts.slotLists.get(10).set(index, LetterKeyTable.EMOJI_CELL_11.clone());
            layouts.slotLists.get(11).set(index, LetterKeyTable.EMOJI_CELL_12.clone());
            layouts.slotLists.get(12).set(index, LetterKeyTable.EMOJI_CELL_13.clone());
            layouts.slotLists.get(13).set(index, LetterKeyTable.EMOJI_CELL_14.clone());
            layouts.slotLists.get(14).set(index, LetterKeyTable.EMOJI_CELL_15.clone());
            layouts.slotLists.get(15).set(index, LetterKeyTable.ENTER_KEY_D.clone());
            return;
        }
        // Levels 1 to 4 write their fixed index, level - 1, with the same keys createDefaultLayout
        // appends for that level.
        if (level == 1) {
            layouts.slotLists.get(0).set(0, LetterKeyTable.LETTER_A_KEY.clone());
            layouts.slotLists.get(1).set(0, LetterKeyTable.LETTER_B_KEY.clone());
            layouts.slotLists.get(2).set(0, LetterKeyTable.LETTER_C_KEY.clone());
            layouts.slotLists.get(3).set(0, LetterKeyTable.LETTER_D_KEY.clone());
            layouts.slotLists.get(4).set(0, LetterKeyTable.LETTER_E_KEY.clone());
            layouts.slotLists.get(5).set(0, LetterKeyTable.LETTER_F_KEY.clone());
            layouts.slotLists.get(6).set(0, LetterKeyTable.LETTER_G_KEY.clone());
            layouts.slotLists.get(7).set(0, LetterKeyTable.LETTER_H_KEY.clone());
            layouts.slotLists.get(8).set(0, LetterKeyTable.LETTER_Q_KEY.clone());
            layouts.slotLists.get(9).set(0, LetterKeyTable.LETTER_R_KEY.clone());
            layouts.slotLists.get(10).set(0, LetterKeyTable.LETTER_S_KEY.clone());
            layouts.slotLists.get(11).set(0, LetterKeyTable.LETTER_T_KEY.clone());
            layouts.slotLists.get(12).set(0, LetterKeyTable.LETTER_U_KEY.clone());
            layouts.slotLists.get(13).set(0, LetterKeyTable.COMMA_KEY_A.clone());
            layouts.slotLists.get(14).set(0, LetterKeyTable.BACKSPACE_KEY_A.clone());
            layouts.slotLists.get(15).set(0, LetterKeyTable.SPACE_KEY_A.clone());
        } else if (level == 2) {
            layouts.slotLists.get(0).set(1, LetterKeyTable.DIGIT_1_KEY.clone());
            layouts.slotLists.get(1).set(1, LetterKeyTable.DIGIT_2_KEY.clone());
            layouts.slotLists.get(2).set(1, LetterKeyTable.DIGIT_3_KEY.clone());
            layouts.slotLists.get(3).set(1, LetterKeyTable.DIGIT_4_KEY.clone());
            layouts.slotLists.get(4).set(1, LetterKeyTable.DIGIT_5_KEY.clone());
            layouts.slotLists.get(5).set(1, LetterKeyTable.DIGIT_6_KEY.clone());
            layouts.slotLists.get(6).set(1, LetterKeyTable.DIGIT_7_KEY.clone());
            layouts.slotLists.get(7).set(1, LetterKeyTable.DIGIT_8_KEY.clone());
            layouts.slotLists.get(8).set(1, LetterKeyTable.DOLLAR_KEY.clone());
            layouts.slotLists.get(9).set(1, LetterKeyTable.AMPERSAND_KEY.clone());
            layouts.slotLists.get(10).set(1, LetterKeyTable.POUND_KEY.clone());
            layouts.slotLists.get(11).set(1, LetterKeyTable.AT_KEY.clone());
            layouts.slotLists.get(12).set(1, LetterKeyTable.QUESTION_KEY.clone());
            layouts.slotLists.get(13).set(1, LetterKeyTable.EXCLAMATION_KEY.clone());
            layouts.slotLists.get(14).set(1, LetterKeyTable.BACKSPACE_KEY_B.clone());
            layouts.slotLists.get(15).set(1, LetterKeyTable.ENTER_KEY_A.clone());
        } else if (level == 3) {
            layouts.slotLists.get(0).set(2, LetterKeyTable.LEVEL_3_KEY_1.clone());
            layouts.slotLists.get(1).set(2, LetterKeyTable.LEVEL_3_KEY_2.clone());
            layouts.slotLists.get(2).set(2, LetterKeyTable.LEVEL_3_KEY_3.clone());
            layouts.slotLists.get(3).set(2, LetterKeyTable.LEVEL_3_KEY_4.clone());
            layouts.slotLists.get(4).set(2, LetterKeyTable.LEVEL_3_KEY_5.clone());
            layouts.slotLists.get(5).set(2, LetterKeyTable.LEVEL_3_KEY_6.clone());
            layouts.slotLists.get(6).set(2, LetterKeyTable.LEVEL_3_KEY_7.clone());
            layouts.slotLists.get(7).set(2, LetterKeyTable.LEVEL_3_KEY_8.clone());
            layouts.slotLists.get(8).set(2, LetterKeyTable.LEVEL_3_KEY_9.clone());
            layouts.slotLists.get(9).set(2, LetterKeyTable.LEVEL_3_KEY_10.clone());
            layouts.slotLists.get(10).set(2, LetterKeyTable.LEVEL_3_KEY_11.clone());
            layouts.slotLists.get(11).set(2, LetterKeyTable.LEVEL_3_KEY_12.clone());
            layouts.slotLists.get(12).set(2, LetterKeyTable.LEVEL_3_KEY_13.clone());
            layouts.slotLists.get(13).set(2, LetterKeyTable.COMMA_KEY_B.clone());
            layouts.slotLists.get(14).set(2, LetterKeyTable.BACKSPACE_KEY_C.clone());
            layouts.slotLists.get(15).set(2, LetterKeyTable.ENTER_KEY_B.clone());
        } else if (level == 4) {
            layouts.slotLists.get(0).set(3, LetterKeyTable.LEVEL_4_KEY_1.clone());
            layouts.slotLists.get(1).set(3, LetterKeyTable.LEVEL_4_KEY_2.clone());
            layouts.slotLists.get(2).set(3, LetterKeyTable.LEVEL_4_KEY_3.clone());
            layouts.slotLists.get(3).set(3, LetterKeyTable.LEVEL_4_KEY_4.clone());
            layouts.slotLists.get(4).set(3, LetterKeyTable.LEVEL_4_KEY_5.clone());
            layouts.slotLists.get(5).set(3, LetterKeyTable.LEVEL_4_KEY_6.clone());
            layouts.slotLists.get(6).set(3, LetterKeyTable.LEVEL_4_KEY_7.clone());
            layouts.slotLists.get(7).set(3, LetterKeyTable.LEVEL_4_KEY_8.clone());
            layouts.slotLists.get(8).set(3, LetterKeyTable.LEVEL_4_KEY_9.clone());
            layouts.slotLists.get(9).set(3, LetterKeyTable.LEVEL_4_KEY_10.clone());
            layouts.slotLists.get(10).set(3, LetterKeyTable.LEVEL_4_KEY_11.clone());
            layouts.slotLists.get(11).set(3, LetterKeyTable.LEVEL_4_KEY_12.clone());
            layouts.slotLists.get(12).set(3, LetterKeyTable.LEVEL_4_KEY_13.clone());
            layouts.slotLists.get(13).set(3, LetterKeyTable.COMMA_KEY_C.clone());
            layouts.slotLists.get(14).set(3, LetterKeyTable.BACKSPACE_KEY_D.clone());
            layouts.slotLists.get(15).set(3, LetterKeyTable.ENTER_KEY_C.clone());
        } else {
            // Any other level gets the keys of a newly added level.
            int index = level - 1;
            // Example: level 6 writes index 5, the entry getInitialLevel appended as the sixth
            // level; the keys here match that append block entry for entry.
            layouts.slotLists.get(0).set(index, LetterKeyTable.ADDED_LEVEL_KEY_1.clone());
            layouts.slotLists.get(1).set(index, LetterKeyTable.ADDED_LEVEL_KEY_2.clone());
            layouts.slotLists.get(2).set(index, LetterKeyTable.ADDED_LEVEL_KEY_3.clone());
            layouts.slotLists.get(3).set(index, LetterKeyTable.ADDED_LEVEL_KEY_4.clone());
            layouts.slotLists.get(4).set(index, LetterKeyTable.ADDED_LEVEL_KEY_5.clone());
            layouts.slotLists.get(5).set(index, LetterKeyTable.ADDED_LEVEL_KEY_6.clone());
            layouts.slotLists.get(6).set(index, LetterKeyTable.ADDED_LEVEL_KEY_7.clone());
            layouts.slotLists.get(7).set(index, LetterKeyTable.ADDED_LEVEL_KEY_8.clone());
            layouts.slotLists.get(8).set(index, LetterKeyTable.ADDED_LEVEL_KEY_9.clone());
            // Section 9 takes BACKSPACE_HINT here just as in getInitialLevel, so a reset restores
            // exactly what was appended.
            layouts.slotLists.get(9).set(index, LetterKeyTable.BACKSPACE_HINT.clone());
            layouts.slotLists.get(10).set(index, LetterKeyTable.ADDED_LEVEL_KEY_11.clone());
            layouts.slotLists.get(11).set(index, LetterKeyTable.ADDED_LEVEL_KEY_12.clone());
            layouts.slotLists.get(12).set(index, LetterKeyTable.ADDED_LEVEL_KEY_13.clone());
            layouts.slotLists.get(13).set(index, LetterKeyTable.COMMA_KEY_D.clone());
            layouts.slotLists.get(14).set(index, LetterKeyTable.BACKSPACE_KEY_E.clone());
            layouts.slotLists.get(15).set(index, LetterKeyTable.ENTER_KEY_E.clone());
        }
    }

    /**
     * Loads the table saved at getSaveFileNamePath(), or builds the defaults when nothing was
     * loaded. Any exception from the read is printed and swallowed, and layouts then keeps
     * whatever it held before the call.
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String filename = getSaveFileNamePath();
        try {
            // A missing file fails here and goes straight to the catch; once the file is open, the
            // finally block closes it even when reading or casting throws.
            FileInputStream fis = new FileInputStream(filename);
            try {
                // The object read must be a LetterKeyTable, or the cast on the next line throws
                // ClassCastException, which the catch below absorbs.
                ObjectInputStream in = new SavedKeysInputStream(fis);
                layouts = (LetterKeyTable) in.readObject();
                in.close();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no table, a fresh one gets the five default levels. A loaded table supplies
        // emojiLevel and symbolsLevel instead.
        if (layouts == null) {
            // createDefaultLayout then sees a non-null table and takes its clearing branch before
            // filling. A file written by refreshKeys while layouts was null reads back as null and
            // also lands here.
            layouts = new LetterKeyTable();
            createDefaultLayout();
        } else {
            // Only a loaded or earlier table sets these two. On the defaults path emojiLevel is
            // set inside createDefaultLayout and symbolsLevel is left as it was.
            emojiLevel = layouts.currentPage;
            symbolsLevel = layouts.emptyIndex;
        }
    }

    /**
     * Serializes the whole table to the same path initKeys reads, replacing any earlier file.
     * Failures print a stack trace and are not rethrown. A null layouts is written as a null
     * reference, which initKeys later reads as null and replaces with the defaults.
     */
    @Override
    public final void refreshKeys() {
        String filename = getSaveFileNamePath();
        try {
            FileOutputStream fos = new FileOutputStream(filename);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fos);
                // currentPage and emptyIndex travel inside the table, which is how emojiLevel and
                // symbolsLevel carry over to the next initKeys.
                out.writeObject(layouts);
                out.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned number is 1-based, so passing it to applyLevel or setKeysForLevel reaches the
     * entry just appended.
     */
    @Override
    public final int getInitialLevel() {
        // Appends one new level to every section and returns its number. With 5 levels the lists
        // grow to 6 entries and 6 is returned. currentPage and emojiLevel are not changed here.
        // Section 9 gets BACKSPACE_HINT where the other sections get an ADDED_LEVEL_KEY.
        layouts.slotLists.get(0).add(LetterKeyTable.ADDED_LEVEL_KEY_1.clone());
        layouts.slotLists.get(1).add(LetterKeyTable.ADDED_LEVEL_KEY_2.clone());
        layouts.slotLists.get(2).add(LetterKeyTable.ADDED_LEVEL_KEY_3.clone());
        layouts.slotLists.get(3).add(LetterKeyTable.ADDED_LEVEL_KEY_4.clone());
        layouts.slotLists.get(4).add(LetterKeyTable.ADDED_LEVEL_KEY_5.clone());
        layouts.slotLists.get(5).add(LetterKeyTable.ADDED_LEVEL_KEY_6.clone());
        layouts.slotLists.get(6).add(LetterKeyTable.ADDED_LEVEL_KEY_7.clone());
        layouts.slotLists.get(7).add(LetterKeyTable.ADDED_LEVEL_KEY_8.clone());
        layouts.slotLists.get(8).add(LetterKeyTable.ADDED_LEVEL_KEY_9.clone());
        layouts.slotLists.get(9).add(LetterKeyTable.BACKSPACE_HINT.clone());
        layouts.slotLists.get(10).add(LetterKeyTable.ADDED_LEVEL_KEY_11.clone());
        layouts.slotLists.get(11).add(LetterKeyTable.ADDED_LEVEL_KEY_12.clone());
        layouts.slotLists.get(12).add(LetterKeyTable.ADDED_LEVEL_KEY_13.clone());
        layouts.slotLists.get(13).add(LetterKeyTable.COMMA_KEY_D.clone());
        layouts.slotLists.get(14).add(LetterKeyTable.BACKSPACE_KEY_E.clone());
        layouts.slotLists.get(15).add(LetterKeyTable.ENTER_KEY_E.clone());

        return layouts.slotLists.get(0).size();
    }

    /**
     * Deletes level emojiIndex from every section and returns true, or returns false without
     * changes when there is no table or the level is 1 to 5. Example: with 7 levels, emojiIndex 6
     * removes index 5 from all 16 lists, leaving 6 levels, and the old level 7 becomes level 6.
     */
    @Override
    public final boolean isLevelAvailable(int emojiIndex) {
        if (layouts == null || emojiIndex < 6) return false;
        // Converts the 1-based level to a list index. A level above the list length makes remove
        // throw on section 0, before any list has changed.
        emojiIndex -= 1;
        for (int sectionNum = 0; sectionNum < sectionCount; sectionNum++) {
            // remove(int) selects by position, not by value, and shifts later levels down by one,
            // so every list must lose the same entry to keep the lengths equal.
            layouts.slotLists.get(sectionNum).remove(emojiIndex);
        }
        return true;
    }

    /**
     * Shows one level: each section view gets entry level-1 of its own list, then every section is
     * told the level count and emoji level, and the background takes the level's color.
     */
    @Override
    public void setKeysForLevel(int level) {
        for (int sectionNum = 0; sectionNum < sectionCount; sectionNum++) {
            int index = level;
            // The level is 1-based, so a level equal to the size is still valid and only a larger
            // one is clamped. Example: lists of 5 and level 7 give index 5, so entry 4 is shown. A
            // level of 0 or below is not clamped, and get(-1) throws.
            if(index > layouts.slotLists.get(sectionNum).size()) {
                // Past the end of this section's levels: use its last one.
                index = layouts.slotLists.get(sectionNum).size();
            }
            sections[sectionNum].setKeyCodes(8, sectionNum, layouts.slotLists.get(sectionNum).get(index-1));
        }

        // Runs after every section has its key; getLevelCount reads section 0's list length.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }

        // Only levels 1 to 6 change the background, indexing levelColors from 0; higher levels
        // keep the color already set.
        if (level > 0 && level <= 6) {
            this.setBackgroundColor(levelColors[level - 1]);
        }
    }

    /**
     * Section 0's length stands for all sections because every add and remove in this class
     * touches all 16 lists alike. Before any table exists the count is 4.
     */
    @Override
    public int getLevelCount() {
        if (layouts == null) {
            return 4;
        }
        return layouts.slotLists.get(0).size();
    }

    /**
     * Each entry of sections must be a TabletSectionView, or the cast throws ClassCastException,
     * and createSections must have filled the array first.
     */
    @Override
    public void setKeyboardShiftHeld(boolean held) {
        // Set all the capitalization on each section.
        for(int i = 0; i < this.sections.length; i++) {
            ((TabletSectionView)sections[i]).setShiftHeldOnlyAlpha(held);
        }
    }
}
