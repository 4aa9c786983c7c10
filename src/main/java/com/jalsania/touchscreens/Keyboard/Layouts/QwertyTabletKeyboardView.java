/*
 * Builds, switches, saves and restores the symbol table behind a keyboard view made of 40
 * sections. A SymbolTable in layouts holds one list per section and one entry per level in each
 * list. createDefaultLayout fills levels 1 to 4 from static SymbolTable templates and then loads
 * the two special levels. applyLevel puts the template values of a single level back in place, and
 * setKeysForLevel passes one level's symbols to every section. initKeys reads the table from the
 * save path or builds the defaults, and refreshKeys writes the current table back to that path.
 * The 40 sections must be bound by createSections and layouts must be non-null before
 * setKeysForLevel runs.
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
import java.util.List;

import app.keyboard.layout2.ColoredKeyboardView;

import app.symbols.SymbolTable;
import app.symbols.SavedKeysInputStream;

/**
 * Keyboard view with 40 sections that fills the overridden ColoredKeyboardView hooks. Level data
 * sits in layouts, the per-section views sit in the inherited sections array, and setKeysForLevel
 * also sets the view background from levelColors for levels 1 to 6.
 */
public class QwertyTabletKeyboardView extends ColoredKeyboardView
{
    /**
     * Row i is the list for section i, matching getSymbol(i, level) in setKeysForLevel, and for
     * levels 1 to 4 entry n-1 holds level n. The field is null until initKeys or
     * createDefaultLayout assigns it, and refreshKeys serialises the whole object.
     */
    public SymbolTable layouts;
    /**
     * Fixed at 40 by the constructor. It sizes the sections array and bounds the first loop in
     * setKeysForLevel, while createDefaultLayout and applyLevel hard-code rows 0 to 39, so all of
     * these must change together.
     */
    public final int sectionCount;

    /**
     * Two-argument View constructor used when the view is inflated from a layout. It only sets
     * sectionCount, so layouts stays null until initKeys or createDefaultLayout runs.
     */
    public QwertyTabletKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        sectionCount = 40;
    }

    /**
     * Resets the table to its template state. Four passes append levels 1 to 4 to each of the 40
     * rows in level order, then the two special blocks are loaded and their level numbers are
     * stored. initKeys calls it when no saved table could be read.
     */
    @Override
    public final void createDefaultLayout()
    {
        // A null table is created fresh. Otherwise the same object is reused and its rows are
        // emptied, so any outside reference to the public layouts field sees the rebuilt data.
        // Without the clear, the adds below would go after the old entries and level n would no
        // longer sit at index n-1.
        if (layouts == null)
        {
            layouts = new SymbolTable();
        }
        else
        {
            // The literal bound 40 matches the 40 rows filled below and the sectionCount set in
            // the constructor. Rows past index 39, if the table had any, would keep their old
            // entries.
            for (int i = 0; i < 40; i++)
                layouts.rows.get(i).clear();
        }

        // Each add appends, so pass order decides the index: this first pass puts level 1 at index
        // 0 of every row. Row i takes the template numbered i+1, so row 0 gets level1Section1 and
        // row 39 gets level1Section40. A fresh SymbolTable must already contain 40 rows, or
        // rows.get throws IndexOutOfBoundsException.
        layouts.rows.get(0).add(SymbolTable.level1Section1.clone());
        layouts.rows.get(1).add(SymbolTable.level1Section2.clone());
        layouts.rows.get(2).add(SymbolTable.level1Section3.clone());
        layouts.rows.get(3).add(SymbolTable.level1Section4.clone());
        layouts.rows.get(4).add(SymbolTable.level1Section5.clone());
        layouts.rows.get(5).add(SymbolTable.level1Section6.clone());
        layouts.rows.get(6).add(SymbolTable.level1Section7.clone());
        layouts.rows.get(7).add(SymbolTable.level1Section8.clone());
        layouts.rows.get(8).add(SymbolTable.level1Section9.clone());
        layouts.rows.get(9).add(SymbolTable.level1Section10.clone());
        layouts.rows.get(10).add(SymbolTable.level1Section11.clone());
        layouts.rows.get(11).add(SymbolTable.level1Section12.clone());
        layouts.rows.get(12).add(SymbolTable.level1Section13.clone());
        layouts.rows.get(13).add(SymbolTable.level1Section14.clone());
        layouts.rows.get(14).add(SymbolTable.level1Section15.clone());
        layouts.rows.get(15).add(SymbolTable.level1Section16.clone());
        layouts.rows.get(16).add(SymbolTable.level1Section17.clone());
        layouts.rows.get(17).add(SymbolTable.level1Section18.clone());
        layouts.rows.get(18).add(SymbolTable.level1Section19.clone());
        layouts.rows.get(19).add(SymbolTable.level1Section20.clone());
        layouts.rows.get(20).add(SymbolTable.level1Section21.clone());
        layouts.rows.get(21).add(SymbolTable.level1Section22.clone());
        layouts.rows.get(22).add(SymbolTable.level1Section23.clone());
        layouts.rows.get(23).add(SymbolTable.level1Section24.clone());
        layouts.rows.get(24).add(SymbolTable.level1Section25.clone());
        layouts.rows.get(25).add(SymbolTable.level1Section26.clone());
        layouts.rows.get(26).add(SymbolTable.level1Section27.clone());
        layouts.rows.get(27).add(SymbolTable.level1Section28.clone());
        layouts.rows.get(28).add(SymbolTable.level1Section29.clone());
        layouts.rows.get(29).add(SymbolTable.level1Section30.clone());
        layouts.rows.get(30).add(SymbolTable.level1Section31.clone());
        layouts.rows.get(31).add(SymbolTable.level1Section32.clone());
        layouts.rows.get(32).add(SymbolTable.level1Section33.clone());
        layouts.rows.get(33).add(SymbolTable.level1Section34.clone());
        layouts.rows.get(34).add(SymbolTable.level1Section35.clone());
        layouts.rows.get(35).add(SymbolTable.level1Section36.clone());
        layouts.rows.get(36).add(SymbolTable.level1Section37.clone());
        layouts.rows.get(37).add(SymbolTable.level1Section38.clone());
        layouts.rows.get(38).add(SymbolTable.level1Section39.clone());
        layouts.rows.get(39).add(SymbolTable.level1Section40.clone());

        // Every row now holds one entry, so this pass puts level 2 at index 1, the slot
        // applyLevel(2) later overwrites.
        layouts.rows.get(0).add(SymbolTable.level2Section1.clone());
        layouts.rows.get(1).add(SymbolTable.level2Section2.clone());
        layouts.rows.get(2).add(SymbolTable.level2Section3.clone());
        layouts.rows.get(3).add(SymbolTable.level2Section4.clone());
        layouts.rows.get(4).add(SymbolTable.level2Section5.clone());
        layouts.rows.get(5).add(SymbolTable.level2Section6.clone());
        layouts.rows.get(6).add(SymbolTable.level2Section7.clone());
        layouts.rows.get(7).add(SymbolTable.level2Section8.clone());
        layouts.rows.get(8).add(SymbolTable.level2Section9.clone());
        layouts.rows.get(9).add(SymbolTable.level2Section10.clone());
        layouts.rows.get(10).add(SymbolTable.level2Section11.clone());
        layouts.rows.get(11).add(SymbolTable.level2Section12.clone());
        layouts.rows.get(12).add(SymbolTable.level2Section13.clone());
        layouts.rows.get(13).add(SymbolTable.level2Section14.clone());
        layouts.rows.get(14).add(SymbolTable.level2Section15.clone());
        layouts.rows.get(15).add(SymbolTable.level2Section16.clone());
        layouts.rows.get(16).add(SymbolTable.level2Section17.clone());
        layouts.rows.get(17).add(SymbolTable.level2Section18.clone());
        layouts.rows.get(18).add(SymbolTable.level2Section19.clone());
        layouts.rows.get(19).add(SymbolTable.level2Section20.clone());
        layouts.rows.get(20).add(SymbolTable.level2Section21.clone());
        layouts.rows.get(21).add(SymbolTable.level2Section22.clone());
        layouts.rows.get(22).add(SymbolTable.level2Section23.clone());
        layouts.rows.get(23).add(SymbolTable.level2Section24.clone());
        layouts.rows.get(24).add(SymbolTable.level2Section25.clone());
        layouts.rows.get(25).add(SymbolTable.level2Section26.clone());
        layouts.rows.get(26).add(SymbolTable.level2Section27.clone());
        layouts.rows.get(27).add(SymbolTable.level2Section28.clone());
        layouts.rows.get(28).add(SymbolTable.level2Section29.clone());
        layouts.rows.get(29).add(SymbolTable.level2Section30.clone());
        layouts.rows.get(30).add(SymbolTable.level2Section31.clone());
        layouts.rows.get(31).add(SymbolTable.level2Section32.clone());
        layouts.rows.get(32).add(SymbolTable.level2Section33.clone());
        layouts.rows.get(33).add(SymbolTable.level2Section34.clone());
        layouts.rows.get(34).add(SymbolTable.level2Section35.clone());
        layouts.rows.get(35).add(SymbolTable.level2Section36.clone());
        layouts.rows.get(36).add(SymbolTable.level2Section37.clone());
        layouts.rows.get(37).add(SymbolTable.level2Section38.clone());
        layouts.rows.get(38).add(SymbolTable.level2Section39.clone());
        layouts.rows.get(39).add(SymbolTable.level2Section40.clone());

        // Third pass: level 3 goes to index 2, the slot applyLevel(3) overwrites.
        layouts.rows.get(0).add(SymbolTable.level3Section1.clone());
        layouts.rows.get(1).add(SymbolTable.level3Section2.clone());
        layouts.rows.get(2).add(SymbolTable.level3Section3.clone());
        layouts.rows.get(3).add(SymbolTable.level3Section4.clone());
        layouts.rows.get(4).add(SymbolTable.level3Section5.clone());
        layouts.rows.get(5).add(SymbolTable.level3Section6.clone());
        layouts.rows.get(6).add(SymbolTable.level3Section7.clone());
        layouts.rows.get(7).add(SymbolTable.level3Section8.clone());
        layouts.rows.get(8).add(SymbolTable.level3Section9.clone());
        layouts.rows.get(9).add(SymbolTable.level3Section10.clone());
        layouts.rows.get(10).add(SymbolTable.level3Section11.clone());
        layouts.rows.get(11).add(SymbolTable.level3Section12.clone());
        layouts.rows.get(12).add(SymbolTable.level3Section13.clone());
        layouts.rows.get(13).add(SymbolTable.level3Section14.clone());
        layouts.rows.get(14).add(SymbolTable.level3Section15.clone());
        layouts.rows.get(15).add(SymbolTable.level3Section16.clone());
        layouts.rows.get(16).add(SymbolTable.level3Section17.clone());
        layouts.rows.get(17).add(SymbolTable.level3Section18.clone());
        layouts.rows.get(18).add(SymbolTable.level3Section19.clone());
        layouts.rows.get(19).add(SymbolTable.level3Section20.clone());
        layouts.rows.get(20).add(SymbolTable.level3Section21.clone());
        layouts.rows.get(21).add(SymbolTable.level3Section22.clone());
        layouts.rows.get(22).add(SymbolTable.level3Section23.clone());
        layouts.rows.get(23).add(SymbolTable.level3Section24.clone());
        layouts.rows.get(24).add(SymbolTable.level3Section25.clone());
        layouts.rows.get(25).add(SymbolTable.level3Section26.clone());
        layouts.rows.get(26).add(SymbolTable.level3Section27.clone());
        layouts.rows.get(27).add(SymbolTable.level3Section28.clone());
        layouts.rows.get(28).add(SymbolTable.level3Section29.clone());
        layouts.rows.get(29).add(SymbolTable.level3Section30.clone());
        layouts.rows.get(30).add(SymbolTable.level3Section31.clone());
        layouts.rows.get(31).add(SymbolTable.level3Section32.clone());
        layouts.rows.get(32).add(SymbolTable.level3Section33.clone());
        layouts.rows.get(33).add(SymbolTable.level3Section34.clone());
        layouts.rows.get(34).add(SymbolTable.level3Section35.clone());
        layouts.rows.get(35).add(SymbolTable.level3Section36.clone());
        layouts.rows.get(36).add(SymbolTable.level3Section37.clone());
        layouts.rows.get(37).add(SymbolTable.level3Section38.clone());
        layouts.rows.get(38).add(SymbolTable.level3Section39.clone());
        layouts.rows.get(39).add(SymbolTable.level3Section40.clone());

        // Fourth pass: level 4 goes to index 3, which leaves exactly four entries per row before
        // the special blocks are loaded.
        layouts.rows.get(0).add(SymbolTable.level4Section1.clone());
        layouts.rows.get(1).add(SymbolTable.level4Section2.clone());
        layouts.rows.get(2).add(SymbolTable.level4Section3.clone());
        layouts.rows.get(3).add(SymbolTable.level4Section4.clone());
        layouts.rows.get(4).add(SymbolTable.level4Section5.clone());
        layouts.rows.get(5).add(SymbolTable.level4Section6.clone());
        layouts.rows.get(6).add(SymbolTable.level4Section7.clone());
        layouts.rows.get(7).add(SymbolTable.level4Section8.clone());
        layouts.rows.get(8).add(SymbolTable.level4Section9.clone());
        layouts.rows.get(9).add(SymbolTable.level4Section10.clone());
        layouts.rows.get(10).add(SymbolTable.level4Section11.clone());
        layouts.rows.get(11).add(SymbolTable.level4Section12.clone());
        layouts.rows.get(12).add(SymbolTable.level4Section13.clone());
        layouts.rows.get(13).add(SymbolTable.level4Section14.clone());
        layouts.rows.get(14).add(SymbolTable.level4Section15.clone());
        layouts.rows.get(15).add(SymbolTable.level4Section16.clone());
        layouts.rows.get(16).add(SymbolTable.level4Section17.clone());
        layouts.rows.get(17).add(SymbolTable.level4Section18.clone());
        layouts.rows.get(18).add(SymbolTable.level4Section19.clone());
        layouts.rows.get(19).add(SymbolTable.level4Section20.clone());
        layouts.rows.get(20).add(SymbolTable.level4Section21.clone());
        layouts.rows.get(21).add(SymbolTable.level4Section22.clone());
        layouts.rows.get(22).add(SymbolTable.level4Section23.clone());
        layouts.rows.get(23).add(SymbolTable.level4Section24.clone());
        layouts.rows.get(24).add(SymbolTable.level4Section25.clone());
        layouts.rows.get(25).add(SymbolTable.level4Section26.clone());
        layouts.rows.get(26).add(SymbolTable.level4Section27.clone());
        layouts.rows.get(27).add(SymbolTable.level4Section28.clone());
        layouts.rows.get(28).add(SymbolTable.level4Section29.clone());
        layouts.rows.get(29).add(SymbolTable.level4Section30.clone());
        layouts.rows.get(30).add(SymbolTable.level4Section31.clone());
        layouts.rows.get(31).add(SymbolTable.level4Section32.clone());
        layouts.rows.get(32).add(SymbolTable.level4Section33.clone());
        layouts.rows.get(33).add(SymbolTable.level4Section34.clone());
        layouts.rows.get(34).add(SymbolTable.level4Section35.clone());
        layouts.rows.get(35).add(SymbolTable.level4Section36.clone());
        layouts.rows.get(36).add(SymbolTable.level4Section37.clone());
        layouts.rows.get(37).add(SymbolTable.level4Section38.clone());
        layouts.rows.get(38).add(SymbolTable.level4Section39.clone());
        layouts.rows.get(39).add(SymbolTable.level4Section40.clone());

        // The special levels are appended last, and each load returns its level number. applyLevel
        // compares against them before handling levels 1-4, so they must be refreshed whenever the
        // table is rebuilt.
        symbolsLevel = layouts.loadRightBlock();
        // The right block is loaded before the left one. Given the appending described above,
        // swapping these two calls would swap which level number symbolsLevel and emojiLevel
        // receive.
        emojiLevel = layouts.loadLeftBlock();
    }

    /**
     * Puts the template values of one level back into all 40 rows and leaves every other level
     * alone. symbolsLevel is checked before emojiLevel, so a number equal to both, or equal to
     * symbolsLevel and also between 1 and 4, takes only the first branch. A number that matches
     * nothing falls through the switch and changes nothing. The method only edits layouts: it
     * neither redraws the sections nor saves, so refreshKeys is needed to keep the change.
     */
    @Override
    public final void applyLevel(int level)
    {
        // The two special levels replace their last entry; levels 1-4 get their defaults back
        if (level == symbolsLevel)
        {
            // rowCountB is used as a count, so the entry it replaces sits at index rowCountB - 1;
            // with rowCountB 6 that is index 5. It must be at least 1 and no more than the row
            // length, or set() throws IndexOutOfBoundsException. When symbolsLevel was read from
            // layouts.rowCountB, as initKeys does, the replaced index is the level number minus 1,
            // the same mapping levels 1-4 use.
            int lastRow = layouts.rowCountB - 1;
            layouts.rows.get(0).set(lastRow, SymbolTable.rowCountBLevelSection1.clone());
            layouts.rows.get(1).set(lastRow, SymbolTable.rowCountBLevelSection2.clone());
            layouts.rows.get(2).set(lastRow, SymbolTable.rowCountBLevelSection3.clone());
            layouts.rows.get(3).set(lastRow, SymbolTable.rowCountBLevelSection4.clone());
            layouts.rows.get(4).set(lastRow, SymbolTable.rowCountBLevelSection5.clone());
            layouts.rows.get(5).set(lastRow, SymbolTable.rowCountBLevelSection6.clone());
            layouts.rows.get(6).set(lastRow, SymbolTable.rowCountBLevelSection7.clone());
            layouts.rows.get(7).set(lastRow, SymbolTable.rowCountBLevelSection8.clone());
            layouts.rows.get(8).set(lastRow, SymbolTable.rowCountBLevelSection9.clone());
            layouts.rows.get(9).set(lastRow, SymbolTable.rowCountBLevelSection10.clone());
            layouts.rows.get(10).set(lastRow, SymbolTable.rowCountBLevelSection11.clone());
            layouts.rows.get(11).set(lastRow, SymbolTable.rowCountBLevelSection12.clone());
            layouts.rows.get(12).set(lastRow, SymbolTable.rowCountBLevelSection13.clone());
            layouts.rows.get(13).set(lastRow, SymbolTable.rowCountBLevelSection14.clone());
            layouts.rows.get(14).set(lastRow, SymbolTable.rowCountBLevelSection15.clone());
            layouts.rows.get(15).set(lastRow, SymbolTable.rowCountBLevelSection16.clone());
            layouts.rows.get(16).set(lastRow, SymbolTable.rowCountBLevelSection17.clone());
            layouts.rows.get(17).set(lastRow, SymbolTable.rowCountBLevelSection18.clone());
            layouts.rows.get(18).set(lastRow, SymbolTable.rowCountBLevelSection19.clone());
            layouts.rows.get(19).set(lastRow, SymbolTable.rowCountBLevelSection20.clone());
            layouts.rows.get(20).set(lastRow, SymbolTable.rowCountBLevelSection21.clone());
            layouts.rows.get(21).set(lastRow, SymbolTable.rowCountBLevelSection22.clone());
            layouts.rows.get(22).set(lastRow, SymbolTable.rowCountBLevelSection23.clone());
            layouts.rows.get(23).set(lastRow, SymbolTable.rowCountBLevelSection24.clone());
            layouts.rows.get(24).set(lastRow, SymbolTable.rowCountBLevelSection25.clone());
            layouts.rows.get(25).set(lastRow, SymbolTable.rowCountBLevelSection26.clone());
            layouts.rows.get(26).set(lastRow, SymbolTable.rowCountBLevelSection27.clone());
            layouts.rows.get(27).set(lastRow, SymbolTable.rowCountBLevelSection28.clone());
            layouts.rows.get(28).set(lastRow, SymbolTable.rowCountBLevelSection29.clone());
            layouts.rows.get(29).set(lastRow, SymbolTable.rowCountBLevelSection30.clone());
            layouts.rows.get(30).set(lastRow, SymbolTable.rowCountBLevelSection31.clone());
            layouts.rows.get(31).set(lastRow, SymbolTable.rowCountBLevelSection32.clone());
            layouts.rows.get(32).set(lastRow, SymbolTable.rowCountBLevelSection33.clone());
            layouts.rows.get(33).set(lastRow, SymbolTable.rowCountBLevelSection34.clone());
            layouts.rows.get(34).set(lastRow, SymbolTable.rowCountBLevelSection35.clone());
            layouts.rows.get(35).set(lastRow, SymbolTable.rowCountBLevelSection36.clone());
            layouts.rows.get(36).set(lastRow, SymbolTable.rowCountBLevelSection37.clone());
            layouts.rows.get(37).set(lastRow, SymbolTable.rowCountBLevelSection38.clone());
            layouts.rows.get(38).set(lastRow, SymbolTable.rowCountBLevelSection39.clone());
            layouts.rows.get(39).set(lastRow, SymbolTable.rowCountBLevelSection40.clone());
        }
        else if (level == emojiLevel)
        {
            // Same rule as the symbols branch but with rowCountA. For example, rowCountA 7 gives
            // index 6, and each row i receives the rowCountA template numbered i+1.
            int lastRow = layouts.rowCountA - 1;
            layouts.rows.get(0).set(lastRow, SymbolTable.rowCountALevelSection1.clone());
            layouts.rows.get(1).set(lastRow, SymbolTable.rowCountALevelSection2.clone());
            layouts.rows.get(2).set(lastRow, SymbolTable.rowCountALevelSection3.clone());
            layouts.rows.get(3).set(lastRow, SymbolTable.rowCountALevelSection4.clone());
            layouts.rows.get(4).set(lastRow, SymbolTable.rowCountALevelSection5.clone());
            layouts.rows.get(5).set(lastRow, SymbolTable.rowCountALevelSection6.clone());
            layouts.rows.get(6).set(lastRow, SymbolTable.rowCountALevelSection7.clone());
            layouts.rows.get(7).set(lastRow, SymbolTable.rowCountALevelSection8.clone());
            layouts.rows.get(8).set(lastRow, SymbolTable.rowCountALevelSection9.clone());
            layouts.rows.get(9).set(lastRow, SymbolTable.rowCountALevelSection10.clone());
            layouts.rows.get(10).set(lastRow, SymbolTable.rowCountALevelSection11.clone());
            layouts.rows.get(11).set(lastRow, SymbolTable.rowCountALevelSection12.clone());
            layouts.rows.get(12).set(lastRow, SymbolTable.rowCountALevelSection13.clone());
            layouts.rows.get(13).set(lastRow, SymbolTable.rowCountALevelSection14.clone());
            layouts.rows.get(14).set(lastRow, SymbolTable.rowCountALevelSection15.clone());
            layouts.rows.get(15).set(lastRow, SymbolTable.rowCountALevelSection16.clone());
            layouts.rows.get(16).set(lastRow, SymbolTable.rowCountALevelSection17.clone());
            layouts.rows.get(17).set(lastRow, SymbolTable.rowCountALevelSection18.clone());
            layouts.rows.get(18).set(lastRow, SymbolTable.rowCountALevelSection19.clone());
            layouts.rows.get(19).set(lastRow, SymbolTable.rowCountALevelSection20.clone());
            layouts.rows.get(20).set(lastRow, SymbolTable.rowCountALevelSection21.clone());
            layouts.rows.get(21).set(lastRow, SymbolTable.rowCountALevelSection22.clone());
            layouts.rows.get(22).set(lastRow, SymbolTable.rowCountALevelSection23.clone());
            layouts.rows.get(23).set(lastRow, SymbolTable.rowCountALevelSection24.clone());
            layouts.rows.get(24).set(lastRow, SymbolTable.rowCountALevelSection25.clone());
            layouts.rows.get(25).set(lastRow, SymbolTable.rowCountALevelSection26.clone());
            layouts.rows.get(26).set(lastRow, SymbolTable.rowCountALevelSection27.clone());
            layouts.rows.get(27).set(lastRow, SymbolTable.rowCountALevelSection28.clone());
            layouts.rows.get(28).set(lastRow, SymbolTable.rowCountALevelSection29.clone());
            layouts.rows.get(29).set(lastRow, SymbolTable.rowCountALevelSection30.clone());
            layouts.rows.get(30).set(lastRow, SymbolTable.rowCountALevelSection31.clone());
            layouts.rows.get(31).set(lastRow, SymbolTable.rowCountALevelSection32.clone());
            layouts.rows.get(32).set(lastRow, SymbolTable.rowCountALevelSection33.clone());
            layouts.rows.get(33).set(lastRow, SymbolTable.rowCountALevelSection34.clone());
            layouts.rows.get(34).set(lastRow, SymbolTable.rowCountALevelSection35.clone());
            layouts.rows.get(35).set(lastRow, SymbolTable.rowCountALevelSection36.clone());
            layouts.rows.get(36).set(lastRow, SymbolTable.rowCountALevelSection37.clone());
            layouts.rows.get(37).set(lastRow, SymbolTable.rowCountALevelSection38.clone());
            layouts.rows.get(38).set(lastRow, SymbolTable.rowCountALevelSection39.clone());
            layouts.rows.get(39).set(lastRow, SymbolTable.rowCountALevelSection40.clone());
        } 
        else 
        {
            // Levels 1 to 4 get their default entries back here. Any other value, such as 0 or 5
            // when it is not a special level, matches no case and leaves the table as it is.
            switch (level)
            {
                case 1:
                    // Level 1 is handed to SymbolTable.resetFirstRow instead of 40 set calls, so
                    // SymbolTable alone decides what gets restored.
                    layouts.resetFirstRow();
                    break;
                    
                case 2:
                    // The index is the level minus 1, so level 2 writes index 1, the slot
                    // createDefaultLayout's second pass filled. Row i gets level2Section(i+1), for
                    // example row 0 gets level2Section1.
                    layouts.rows.get(0).set(1, SymbolTable.level2Section1.clone());
                    layouts.rows.get(1).set(1, SymbolTable.level2Section2.clone());
                    layouts.rows.get(2).set(1, SymbolTable.level2Section3.clone());
                    layouts.rows.get(3).set(1, SymbolTable.level2Section4.clone());
                    layouts.rows.get(4).set(1, SymbolTable.level2Section5.clone());
                    layouts.rows.get(5).set(1, SymbolTable.level2Section6.clone());
                    layouts.rows.get(6).set(1, SymbolTable.level2Section7.clone());
                    layouts.rows.get(7).set(1, SymbolTable.level2Section8.clone());
                    layouts.rows.get(8).set(1, SymbolTable.level2Section9.clone());
                    layouts.rows.get(9).set(1, SymbolTable.level2Section10.clone());
                    layouts.rows.get(10).set(1, SymbolTable.level2Section11.clone());
                    layouts.rows.get(11).set(1, SymbolTable.level2Section12.clone());
                    layouts.rows.get(12).set(1, SymbolTable.level2Section13.clone());
                    layouts.rows.get(13).set(1, SymbolTable.level2Section14.clone());
                    layouts.rows.get(14).set(1, SymbolTable.level2Section15.clone());
                    layouts.rows.get(15).set(1, SymbolTable.level2Section16.clone());
                    layouts.rows.get(16).set(1, SymbolTable.level2Section17.clone());
                    layouts.rows.get(17).set(1, SymbolTable.level2Section18.clone());
                    layouts.rows.get(18).set(1, SymbolTable.level2Section19.clone());
                    layouts.rows.get(19).set(1, SymbolTable.level2Section20.clone());
                    layouts.rows.get(20).set(1, SymbolTable.level2Section21.clone());
                    layouts.rows.get(21).set(1, SymbolTable.level2Section22.clone());
                    layouts.rows.get(22).set(1, SymbolTable.level2Section23.clone());
                    layouts.rows.get(23).set(1, SymbolTable.level2Section24.clone());
                    layouts.rows.get(24).set(1, SymbolTable.level2Section25.clone());
                    layouts.rows.get(25).set(1, SymbolTable.level2Section26.clone());
                    layouts.rows.get(26).set(1, SymbolTable.level2Section27.clone());
                    layouts.rows.get(27).set(1, SymbolTable.level2Section28.clone());
                    layouts.rows.get(28).set(1, SymbolTable.level2Section29.clone());
                    layouts.rows.get(29).set(1, SymbolTable.level2Section30.clone());
                    layouts.rows.get(30).set(1, SymbolTable.level2Section31.clone());
                    layouts.rows.get(31).set(1, SymbolTable.level2Section32.clone());
                    layouts.rows.get(32).set(1, SymbolTable.level2Section33.clone());
                    layouts.rows.get(33).set(1, SymbolTable.level2Section34.clone());
                    layouts.rows.get(34).set(1, SymbolTable.level2Section35.clone());
                    layouts.rows.get(35).set(1, SymbolTable.level2Section36.clone());
                    layouts.rows.get(36).set(1, SymbolTable.level2Section37.clone());
                    layouts.rows.get(37).set(1, SymbolTable.level2Section38.clone());
                    layouts.rows.get(38).set(1, SymbolTable.level2Section39.clone());
                    layouts.rows.get(39).set(1, SymbolTable.level2Section40.clone());
                    break;  
                    
                case 3:
                    // Level 3 writes index 2. Every row must already hold at least three entries,
                    // or set throws IndexOutOfBoundsException.
                    layouts.rows.get(0).set(2, SymbolTable.level3Section1.clone());
                    layouts.rows.get(1).set(2, SymbolTable.level3Section2.clone());
                    layouts.rows.get(2).set(2, SymbolTable.level3Section3.clone());
                    layouts.rows.get(3).set(2, SymbolTable.level3Section4.clone());
                    layouts.rows.get(4).set(2, SymbolTable.level3Section5.clone());
                    layouts.rows.get(5).set(2, SymbolTable.level3Section6.clone());
                    layouts.rows.get(6).set(2, SymbolTable.level3Section7.clone());
                    layouts.rows.get(7).set(2, SymbolTable.level3Section8.clone());
                    layouts.rows.get(8).set(2, SymbolTable.level3Section9.clone());
                    layouts.rows.get(9).set(2, SymbolTable.level3Section10.clone());
                    layouts.rows.get(10).set(2, SymbolTable.level3Section11.clone());
                    layouts.rows.get(11).set(2, SymbolTable.level3Section12.clone());
                    layouts.rows.get(12).set(2, SymbolTable.level3Section13.clone());
                    layouts.rows.get(13).set(2, SymbolTable.level3Section14.clone());
                    layouts.rows.get(14).set(2, SymbolTable.level3Section15.clone());
                    layouts.rows.get(15).set(2, SymbolTable.level3Section16.clone());
                    layouts.rows.get(16).set(2, SymbolTable.level3Section17.clone());
                    layouts.rows.get(17).set(2, SymbolTable.level3Section18.clone());
                    layouts.rows.get(18).set(2, SymbolTable.level3Section19.clone());
                    layouts.rows.get(19).set(2, SymbolTable.level3Section20.clone());
                    layouts.rows.get(20).set(2, SymbolTable.level3Section21.clone());
                    layouts.rows.get(21).set(2, SymbolTable.level3Section22.clone());
                    layouts.rows.get(22).set(2, SymbolTable.level3Section23.clone());
                    layouts.rows.get(23).set(2, SymbolTable.level3Section24.clone());
                    layouts.rows.get(24).set(2, SymbolTable.level3Section25.clone());
                    layouts.rows.get(25).set(2, SymbolTable.level3Section26.clone());
                    layouts.rows.get(26).set(2, SymbolTable.level3Section27.clone());
                    layouts.rows.get(27).set(2, SymbolTable.level3Section28.clone());
                    layouts.rows.get(28).set(2, SymbolTable.level3Section29.clone());
                    layouts.rows.get(29).set(2, SymbolTable.level3Section30.clone());
                    layouts.rows.get(30).set(2, SymbolTable.level3Section31.clone());
                    layouts.rows.get(31).set(2, SymbolTable.level3Section32.clone());
                    layouts.rows.get(32).set(2, SymbolTable.level3Section33.clone());
                    layouts.rows.get(33).set(2, SymbolTable.level3Section34.clone());
                    layouts.rows.get(34).set(2, SymbolTable.level3Section35.clone());
                    layouts.rows.get(35).set(2, SymbolTable.level3Section36.clone());
                    layouts.rows.get(36).set(2, SymbolTable.level3Section37.clone());
                    layouts.rows.get(37).set(2, SymbolTable.level3Section38.clone());
                    layouts.rows.get(38).set(2, SymbolTable.level3Section39.clone());
                    layouts.rows.get(39).set(2, SymbolTable.level3Section40.clone());
                    break;
                    
                case 4:
                    // Level 4 writes index 3. A loaded table whose rows hold fewer than four
                    // entries would throw IndexOutOfBoundsException here.
                    layouts.rows.get(0).set(3, SymbolTable.level4Section1.clone());
                    layouts.rows.get(1).set(3, SymbolTable.level4Section2.clone());
                    layouts.rows.get(2).set(3, SymbolTable.level4Section3.clone());
                    layouts.rows.get(3).set(3, SymbolTable.level4Section4.clone());
                    layouts.rows.get(4).set(3, SymbolTable.level4Section5.clone());
                    layouts.rows.get(5).set(3, SymbolTable.level4Section6.clone());
                    layouts.rows.get(6).set(3, SymbolTable.level4Section7.clone());
                    layouts.rows.get(7).set(3, SymbolTable.level4Section8.clone());
                    layouts.rows.get(8).set(3, SymbolTable.level4Section9.clone());
                    layouts.rows.get(9).set(3, SymbolTable.level4Section10.clone());
                    layouts.rows.get(10).set(3, SymbolTable.level4Section11.clone());
                    layouts.rows.get(11).set(3, SymbolTable.level4Section12.clone());
                    layouts.rows.get(12).set(3, SymbolTable.level4Section13.clone());
                    layouts.rows.get(13).set(3, SymbolTable.level4Section14.clone());
                    layouts.rows.get(14).set(3, SymbolTable.level4Section15.clone());
                    layouts.rows.get(15).set(3, SymbolTable.level4Section16.clone());
                    layouts.rows.get(16).set(3, SymbolTable.level4Section17.clone());
                    layouts.rows.get(17).set(3, SymbolTable.level4Section18.clone());
                    layouts.rows.get(18).set(3, SymbolTable.level4Section19.clone());
                    layouts.rows.get(19).set(3, SymbolTable.level4Section20.clone());
                    layouts.rows.get(20).set(3, SymbolTable.level4Section21.clone());
                    layouts.rows.get(21).set(3, SymbolTable.level4Section22.clone());
                    layouts.rows.get(22).set(3, SymbolTable.level4Section23.clone());
                    layouts.rows.get(23).set(3, SymbolTable.level4Section24.clone());
                    layouts.rows.get(24).set(3, SymbolTable.level4Section25.clone());
                    layouts.rows.get(25).set(3, SymbolTable.level4Section26.clone());
                    layouts.rows.get(26).set(3, SymbolTable.level4Section27.clone());
                    layouts.rows.get(27).set(3, SymbolTable.level4Section28.clone());
                    layouts.rows.get(28).set(3, SymbolTable.level4Section29.clone());
                    layouts.rows.get(29).set(3, SymbolTable.level4Section30.clone());
                    layouts.rows.get(30).set(3, SymbolTable.level4Section31.clone());
                    layouts.rows.get(31).set(3, SymbolTable.level4Section32.clone());
                    layouts.rows.get(32).set(3, SymbolTable.level4Section33.clone());
                    layouts.rows.get(33).set(3, SymbolTable.level4Section34.clone());
                    layouts.rows.get(34).set(3, SymbolTable.level4Section35.clone());
                    layouts.rows.get(35).set(3, SymbolTable.level4Section36.clone());
                    layouts.rows.get(36).set(3, SymbolTable.level4Section37.clone());
                    layouts.rows.get(37).set(3, SymbolTable.level4Section38.clone());
                    layouts.rows.get(38).set(3, SymbolTable.level4Section39.clone());
                    layouts.rows.get(39).set(3, SymbolTable.level4Section40.clone());
                break;
            }
        }
    }

    /**
     * Sets the inherited saveFolder field to a fixed name for this layout. The method only stores
     * the string and touches no file.
     */
    @Override
    public final void setStorageKey() 
    {
        saveFolder = "saved_qwerty_tablet_keyboards";
    }

    /**
     * Gives the number of levels per section, read from the current table rather than fixed.
     * setKeysForLevel passes this value to every section.
     */
    @Override
    public int getLevelCount()
    {
        // Before any table exists, a fixed count of 5 is returned.
        if (layouts == null)
            return 5;
        else
            return layouts.rows.get(0).size();
    }

    @Override
    public final void createSections()
    {
        // The array length is sectionCount (40), so index k holds the view with id section(k+1):
        // section1 is at index 0 and section40 at index 39.
        sections = new SectionView[sectionCount];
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
        sections[16] = (SectionView) findViewById(R.id.section17);
        sections[17] = (SectionView) findViewById(R.id.section18);
        sections[18] = (SectionView) findViewById(R.id.section19);
        sections[19] = (SectionView) findViewById(R.id.section20);
        sections[20] = (SectionView) findViewById(R.id.section21);
        sections[21] = (SectionView) findViewById(R.id.section22);
        sections[22] = (SectionView) findViewById(R.id.section23);
        sections[23] = (SectionView) findViewById(R.id.section24);
        sections[24] = (SectionView) findViewById(R.id.section25);
        sections[25] = (SectionView) findViewById(R.id.section26);
        sections[26] = (SectionView) findViewById(R.id.section27);
        sections[27] = (SectionView) findViewById(R.id.section28);
        sections[28] = (SectionView) findViewById(R.id.section29);
        sections[29] = (SectionView) findViewById(R.id.section30);
        sections[30] = (SectionView) findViewById(R.id.section31);
        sections[31] = (SectionView) findViewById(R.id.section32);
        sections[32] = (SectionView) findViewById(R.id.section33);
        sections[33] = (SectionView) findViewById(R.id.section34);
        sections[34] = (SectionView) findViewById(R.id.section35);
        sections[35] = (SectionView) findViewById(R.id.section36);
        sections[36] = (SectionView) findViewById(R.id.section37);
        sections[37] = (SectionView) findViewById(R.id.section38);
        sections[38] = (SectionView) findViewById(R.id.section39);
        sections[39] = (SectionView) findViewById(R.id.section40);

        // initStorage and setKeyboardLevel(1) run only after all 40 slots are filled, and the
        // setup loop comes after them. The loop gives each section the same actionListener,
        // overlayView, this view and customizing flag.
        initStorage();
        setKeyboardLevel(1);
        // findViewById returns null for an id that is missing from this view's hierarchy, and the
        // setupWithSlide call for that slot would then throw NullPointerException.
        for (int i = 0; i < sections.length; i++)
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
    }

    @Override
    public final void initKeys()
    {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // This is the same path refreshKeys writes to, so a table saved there is the one read back
        // here.
        String path = getSaveFileNamePath();
        try
        {
            // When no save file exists yet, for example on first use, FileInputStream throws
            // FileNotFoundException and the catch below leads to the default build.
            FileInputStream fis = new FileInputStream(path);
            try
            {
                // The assignment compiles only because SavedKeysInputStream is an
                // ObjectInputStream. Writing uses a plain ObjectOutputStream, so the two must stay
                // compatible for saved tables to load.
                ObjectInputStream is = new SavedKeysInputStream(fis);
                // If the file holds another type, the cast throws ClassCastException, the catch
                // takes it and layouts keeps its previous value. If refreshKeys saved a null
                // table, readObject returns null and the default branch below runs.
                layouts = (SymbolTable) is.readObject();
                is.close();
            }
            finally
            {
                // Runs even when building the object stream or reading throws, so the file handle
                // is released on each path through the inner try.
                fis.close();
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a missing file, bad data or a wrong class, is only logged, and
            // control goes on to the null check so the view still ends up with a table.
            e.printStackTrace();
        }
        // layouts is null here only when nothing was read and no table had been assigned before.
        if (layouts == null)
        {
            layouts = new SymbolTable();
            // layouts is now non-null, so createDefaultLayout takes its clearing branch. It
            // empties and refills the 40 rows of the new table, then sets symbolsLevel and
            // emojiLevel from the two block loads.
            createDefaultLayout();
        }
        else
        {
            // A loaded table keeps its rows as saved, so the special level numbers are taken from
            // its rowCountA and rowCountB fields. createDefaultLayout uses loadLeftBlock() and
            // loadRightBlock() instead.
            emojiLevel = layouts.rowCountA;
            symbolsLevel = layouts.rowCountB;
        }
    }

    /**
     * Serialises the whole current table to the path initKeys reads and replaces what the file
     * held. It saves whatever layouts holds at call time, including changes made by applyLevel or
     * by outside code through the public field.
     */
    @Override
    public final void refreshKeys() 
    {
        String path = getSaveFileNamePath();
        try 
        {
            // FileOutputStream truncates an existing file when it opens. If serialisation then
            // fails, the file can be left incomplete, and initKeys would log the read error and
            // rebuild the defaults.
            FileOutputStream fos = new FileOutputStream(path);
            try
            {
                // ObjectOutputStream writes its stream header as soon as it is constructed, before
                // the object itself.
                ObjectOutputStream os = new ObjectOutputStream(fos);
                // layouts and everything it refers to must be Serializable. Otherwise
                // NotSerializableException goes to the catch below. A null layouts is written as a
                // null reference, which initKeys turns back into the default table.
                os.writeObject(layouts);
                os.close();
            }
            finally
            {
                // Closes the file even when writing throws partway through.
                fos.close();
            }
        } 
        catch (Exception e) 
        {
            // Failures are only printed, and the caller gets no signal that nothing was saved.
            e.printStackTrace();
        }
    }

    /**
     * Sends one level's symbols to all 40 sections, then updates each section's level count and
     * the background colour. sections must already be filled by createSections and layouts must be
     * non-null, or the first loop throws NullPointerException.
     */
    @Override
    public void setKeysForLevel(int level) 
    {
        // This loop is bounded by sectionCount and the next one by sections.length. Both are 40
        // because createSections sizes the array from sectionCount.
        for (int i = 0; i < sectionCount; i++) 
        {
            // Sections at zero-based indices 20, 30, 31 and 32 pass a different first argument to
            // setKeyCodes than the 11 used by all others. The second argument is the section
            // index, and the third is that section's symbol for the requested level.
            if (i == 20)
                sections[i].setKeyCodes(12, i, layouts.getSymbol(i, level));
            else if (i == 30)
                sections[i].setKeyCodes(15, i, layouts.getSymbol(i, level));
            else if (i == 31)
                sections[i].setKeyCodes(13, i, layouts.getSymbol(i, level));
            else if (i == 32)
                sections[i].setKeyCodes(12, i, layouts.getSymbol(i, level));
            else
                sections[i].setKeyCodes(11, i, layouts.getSymbol(i, level));
        }

        // Every section gets the same pair of values, so a change in the table's row length shows
        // up in all sections the next time this runs.
        for (int i = 0; i < sections.length; i++)
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());

        // For levels 1 to 6 the colour index is the level minus 1, so level 3 uses levelColors[2].
        // Level 0, negative levels and levels 7 and above leave the background as it was.
        if (level > 0 && level <= 6)
            this.setBackgroundColor(levelColors[level-1]);
    }
}
