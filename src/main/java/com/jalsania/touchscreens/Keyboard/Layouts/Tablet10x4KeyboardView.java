/*
 * Keeps the key layout of a 38-section tablet keyboard as one list per section in levelStore,
 * where entry n - 1 of each list holds that section's keys on level n, and shows, edits, loads and
 * saves those lists. createDefaultLayout fills every list with five entries cloned from
 * KeyCodeTable2's static slots, getInitialLevel appends a further level, applyLevel rewrites one
 * position back to its default content, and isLevelAvailable deletes positions from 6 upward.
 * initKeys reads the whole store back from the save file through Java object serialization, and
 * refreshKeys writes it to the same path. createSections fills the sections array, sets up storage
 * and selects level 1; setKeysForLevel and setKeyboardShiftHeld index that array, so they need
 * createSections to have run first.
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

import app.symbols.KeyCodeTable2;
import app.symbols.SavedKeysInputStream;

/**
 * Every list in levelStore is indexed by section, 0 to 37, and within a list by level minus one.
 * Each method that adds, resets or removes a level touches all 38 lists at the same position, so
 * the lists keep equal length, which getLevelCount relies on when it reads only list 0.
 */
public class Tablet10x4KeyboardView extends ColoredKeyboardView {

    /**
     * Shared by every method here and null until initKeys or createDefaultLayout assigns it.
     * createDefaultLayout, getLevelCount and isLevelAvailable check for null, while applyLevel,
     * getInitialLevel and setKeysForLevel read it directly and so need it set first. It is public,
     * so code outside this class can also replace it.
     */
    public KeyCodeTable2 levelStore;
    /**
     * Number of sections and of lists in levelStore walked by the loops. The 38 written-out lines
     * in createDefaultLayout, applyLevel, getInitialLevel and createSections match exactly this
     * count, so changing it means changing those lines as well.
     */
    public final int sectionCount;

    /**
     * The assignment below runs only after super returns, so any overridden method the parent
     * constructor might call sees sectionCount as 0.
     */
    public Tablet10x4KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectionCount = 38;
    }

    /**
     * Rebuilds levelStore to five default levels: it reuses an existing store by emptying its 38
     * lists, or makes a new one, then appends one entry per list per pass, so the first pass lands
     * at index 0 (level 1) and the fifth at index 4 (level 5). Both branches need keyRows to hold
     * at least 38 lists, since the code calls get(0) through get(37).
     */
    @Override
    public final void createDefaultLayout() {
        if (levelStore == null) {
            levelStore = new KeyCodeTable2();
        } else {
            // Emptying every list first keeps repeated calls from stacking: without it a second
            // call would grow each list from 5 entries to 10.
            for (int i = 0; i < sectionCount; i++) {
                levelStore.keyRows.get(i).clear();
            }
        }

        // First pass, index 0 (level 1): section i gets a clone of keySlot i, for i from 0 to 37.
        levelStore.keyRows.get(0).add(KeyCodeTable2.keySlot0.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.keySlot1.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.keySlot2.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.keySlot3.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.keySlot4.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.keySlot5.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.keySlot6.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.keySlot7.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.keySlot8.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.keySlot9.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.keySlot10.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.keySlot11.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.keySlot12.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.keySlot13.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.keySlot14.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.keySlot15.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.keySlot16.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.keySlot17.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.keySlot18.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.keySlot19.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.keySlot20.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.keySlot21.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.keySlot22.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.keySlot23.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.keySlot24.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.keySlot25.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.keySlot26.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.keySlot27.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.keySlot28.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.keySlot29.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.keySlot30.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.keySlot31.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.keySlot32.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.keySlot33.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.keySlot34.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.keySlot35.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.keySlot36.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.keySlot37.clone());

        // Second pass, index 1 (level 2): section i gets spare slot 38 + i, so slots 38 to 75.
        // applyLevel case 2 writes the same slots at the same index.
        levelStore.keyRows.get(0).add(KeyCodeTable2.spareSlot38.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.spareSlot39.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.spareSlot40.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.spareSlot41.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.spareSlot42.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.spareSlot43.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.spareSlot44.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.spareSlot45.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.spareSlot46.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.spareSlot47.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.spareSlot48.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.spareSlot49.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.spareSlot50.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.spareSlot51.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.spareSlot52.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.spareSlot53.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.spareSlot54.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.spareSlot55.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.spareSlot56.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.spareSlot57.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.spareSlot58.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.spareSlot59.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.spareSlot60.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.spareSlot61.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.spareSlot62.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.spareSlot63.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.spareSlot64.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.spareSlot65.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.spareSlot66.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.spareSlot67.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.spareSlot68.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.spareSlot69.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.spareSlot70.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.spareSlot71.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.spareSlot72.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.spareSlot73.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.spareSlot74.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.spareSlot75.clone());

        // Third pass, index 2 (level 3): section i gets spare slot 76 + i, slots 76 to 113,
        // matching applyLevel case 3.
        levelStore.keyRows.get(0).add(KeyCodeTable2.spareSlot76.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.spareSlot77.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.spareSlot78.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.spareSlot79.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.spareSlot80.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.spareSlot81.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.spareSlot82.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.spareSlot83.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.spareSlot84.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.spareSlot85.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.spareSlot86.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.spareSlot87.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.spareSlot88.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.spareSlot89.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.spareSlot90.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.spareSlot91.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.spareSlot92.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.spareSlot93.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.spareSlot94.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.spareSlot95.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.spareSlot96.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.spareSlot97.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.spareSlot98.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.spareSlot99.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.spareSlot100.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.spareSlot101.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.spareSlot102.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.spareSlot103.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.spareSlot104.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.spareSlot105.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.spareSlot106.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.spareSlot107.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.spareSlot108.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.spareSlot109.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.spareSlot110.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.spareSlot111.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.spareSlot112.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.spareSlot113.clone());

        // Fourth pass, index 3 (level 4): section i gets spare slot 114 + i, slots 114 to 151,
        // matching applyLevel case 4.
        levelStore.keyRows.get(0).add(KeyCodeTable2.spareSlot114.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.spareSlot115.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.spareSlot116.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.spareSlot117.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.spareSlot118.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.spareSlot119.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.spareSlot120.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.spareSlot121.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.spareSlot122.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.spareSlot123.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.spareSlot124.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.spareSlot125.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.spareSlot126.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.spareSlot127.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.spareSlot128.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.spareSlot129.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.spareSlot130.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.spareSlot131.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.spareSlot132.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.spareSlot133.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.spareSlot134.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.spareSlot135.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.spareSlot136.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.spareSlot137.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.spareSlot138.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.spareSlot139.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.spareSlot140.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.spareSlot141.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.spareSlot142.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.spareSlot143.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.spareSlot144.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.spareSlot145.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.spareSlot146.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.spareSlot147.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.spareSlot148.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.spareSlot149.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.spareSlot150.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.spareSlot151.clone());

        // Fifth pass, index 4 (level 5): spare slots 152 to 189. applyLevel's emojiLevel branch
        // writes these same slots at defaultLayer - 1, which is 4 once the assignment below has
        // set defaultLayer to 5.
        levelStore.keyRows.get(0).add(KeyCodeTable2.spareSlot152.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.spareSlot153.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.spareSlot154.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.spareSlot155.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.spareSlot156.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.spareSlot157.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.spareSlot158.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.spareSlot159.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.spareSlot160.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.spareSlot161.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.spareSlot162.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.spareSlot163.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.spareSlot164.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.spareSlot165.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.spareSlot166.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.spareSlot167.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.spareSlot168.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.spareSlot169.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.spareSlot170.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.spareSlot171.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.spareSlot172.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.spareSlot173.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.spareSlot174.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.spareSlot175.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.spareSlot176.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.spareSlot177.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.spareSlot178.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.spareSlot179.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.spareSlot180.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.spareSlot181.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.spareSlot182.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.spareSlot183.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.spareSlot184.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.spareSlot185.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.spareSlot186.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.spareSlot187.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.spareSlot188.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.spareSlot189.clone());

        // emojiLevel and defaultLayer are both set to the row length here. When rows start empty,
        // that length is 5. defaultLayer is saved with the store so that initKeys can restore
        // emojiLevel from it after a reload.
        emojiLevel = levelStore.defaultLayer = levelStore.keyRows.get(0).size();
    }

    /**
     * Resets one level, across all 38 lists, to the content createDefaultLayout or getInitialLevel
     * gives it, picking the slot group by level: level 3, for example, rewrites index 2 of every
     * list with spare slots 76 to 113. Apart from level 1, which goes to loadBaseKeys, each path
     * replaces one existing position and never changes list lengths, so the level must already
     * exist in the lists.
     */
    @Override
    public final void applyLevel(int level) {
        // This check runs before the switch, so a level equal to emojiLevel never reaches its own
        // case below. Changing emojiLevel therefore changes which case handles that level.
        if (level == emojiLevel) {
            // The last default level is restored at the stored default count.
            int backspaceSlot = levelStore.defaultLayer - 1;
            // With defaultLayer 5 this writes index 4 of lists 0 to 37 with spare slots 152 to
            // 189. A store whose defaultLayer is 0 gives index -1, and set throws
            // IndexOutOfBoundsException.
            levelStore.keyRows.get(0).set(backspaceSlot, KeyCodeTable2.spareSlot152.clone());
            levelStore.keyRows.get(1).set(backspaceSlot, KeyCodeTable2.spareSlot153.clone());
            levelStore.keyRows.get(2).set(backspaceSlot, KeyCodeTable2.spareSlot154.clone());
            levelStore.keyRows.get(3).set(backspaceSlot, KeyCodeTable2.spareSlot155.clone());
            levelStore.keyRows.get(4).set(backspaceSlot, KeyCodeTable2.spareSlot156.clone());
            levelStore.keyRows.get(5).set(backspaceSlot, KeyCodeTable2.spareSlot157.clone());
            levelStore.keyRows.get(6).set(backspaceSlot, KeyCodeTable2.spareSlot158.clone());
            levelStore.keyRows.get(7).set(backspaceSlot, KeyCodeTable2.spareSlot159.clone());
            levelStore.keyRows.get(8).set(backspaceSlot, KeyCodeTable2.spareSlot160.clone());
            levelStore.keyRows.get(9).set(backspaceSlot, KeyCodeTable2.spareSlot161.clone());
            levelStore.keyRows.get(10).set(backspaceSlot, KeyCodeTable2.spareSlot162.clone());
            levelStore.keyRows.get(11).set(backspaceSlot, KeyCodeTable2.spareSlot163.clone());
            levelStore.keyRows.get(12).set(backspaceSlot, KeyCodeTable2.spareSlot164.clone());
            levelStore.keyRows.get(13).set(backspaceSlot, KeyCodeTable2.spareSlot165.clone());
            levelStore.keyRows.get(14).set(backspaceSlot, KeyCodeTable2.spareSlot166.clone());
            levelStore.keyRows.get(15).set(backspaceSlot, KeyCodeTable2.spareSlot167.clone());
            levelStore.keyRows.get(16).set(backspaceSlot, KeyCodeTable2.spareSlot168.clone());
            levelStore.keyRows.get(17).set(backspaceSlot, KeyCodeTable2.spareSlot169.clone());
            levelStore.keyRows.get(18).set(backspaceSlot, KeyCodeTable2.spareSlot170.clone());
            levelStore.keyRows.get(19).set(backspaceSlot, KeyCodeTable2.spareSlot171.clone());
            levelStore.keyRows.get(20).set(backspaceSlot, KeyCodeTable2.spareSlot172.clone());
            levelStore.keyRows.get(21).set(backspaceSlot, KeyCodeTable2.spareSlot173.clone());
            levelStore.keyRows.get(22).set(backspaceSlot, KeyCodeTable2.spareSlot174.clone());
            levelStore.keyRows.get(23).set(backspaceSlot, KeyCodeTable2.spareSlot175.clone());
            levelStore.keyRows.get(24).set(backspaceSlot, KeyCodeTable2.spareSlot176.clone());
            levelStore.keyRows.get(25).set(backspaceSlot, KeyCodeTable2.spareSlot177.clone());
            levelStore.keyRows.get(26).set(backspaceSlot, KeyCodeTable2.spareSlot178.clone());
            levelStore.keyRows.get(27).set(backspaceSlot, KeyCodeTable2.spareSlot179.clone());
            levelStore.keyRows.get(28).set(backspaceSlot, KeyCodeTable2.spareSlot180.clone());
            levelStore.keyRows.get(29).set(backspaceSlot, KeyCodeTable2.spareSlot181.clone());
            levelStore.keyRows.get(30).set(backspaceSlot, KeyCodeTable2.spareSlot182.clone());
            levelStore.keyRows.get(31).set(backspaceSlot, KeyCodeTable2.spareSlot183.clone());
            levelStore.keyRows.get(32).set(backspaceSlot, KeyCodeTable2.spareSlot184.clone());
            levelStore.keyRows.get(33).set(backspaceSlot, KeyCodeTable2.spareSlot185.clone());
            levelStore.keyRows.get(34).set(backspaceSlot, KeyCodeTable2.spareSlot186.clone());
            levelStore.keyRows.get(35).set(backspaceSlot, KeyCodeTable2.spareSlot187.clone());
            levelStore.keyRows.get(36).set(backspaceSlot, KeyCodeTable2.spareSlot188.clone());
            levelStore.keyRows.get(37).set(backspaceSlot, KeyCodeTable2.spareSlot189.clone());
            // Returning here keeps the switch from also writing this level, so a level equal to
            // emojiLevel never gets the default case's spare slots 190 to 227.
            return;
        }

        // Cases 1 to 4 are tied to fixed indices; each of cases 2 to 4 writes the slot group that
        // the matching createDefaultLayout pass appended, so applying level 2 after it was edited
        // puts spare slots 38 to 75 back at index 1.
        switch (level) {
            case 1:
                // Level 1 is handed to KeyCodeTable2.loadBaseKeys instead of being set here,
                // unlike levels 2 to 4, which this class rewrites itself.
                levelStore.loadBaseKeys();
                break;
            // Case 2: index 1, section i gets spare slot 38 + i.
            case 2:
                levelStore.keyRows.get(0).set(1, KeyCodeTable2.spareSlot38.clone());
                levelStore.keyRows.get(1).set(1, KeyCodeTable2.spareSlot39.clone());
                levelStore.keyRows.get(2).set(1, KeyCodeTable2.spareSlot40.clone());
                levelStore.keyRows.get(3).set(1, KeyCodeTable2.spareSlot41.clone());
                levelStore.keyRows.get(4).set(1, KeyCodeTable2.spareSlot42.clone());
                levelStore.keyRows.get(5).set(1, KeyCodeTable2.spareSlot43.clone());
                levelStore.keyRows.get(6).set(1, KeyCodeTable2.spareSlot44.clone());
                levelStore.keyRows.get(7).set(1, KeyCodeTable2.spareSlot45.clone());
                levelStore.keyRows.get(8).set(1, KeyCodeTable2.spareSlot46.clone());
                levelStore.keyRows.get(9).set(1, KeyCodeTable2.spareSlot47.clone());
                levelStore.keyRows.get(10).set(1, KeyCodeTable2.spareSlot48.clone());
                levelStore.keyRows.get(11).set(1, KeyCodeTable2.spareSlot49.clone());
                levelStore.keyRows.get(12).set(1, KeyCodeTable2.spareSlot50.clone());
                levelStore.keyRows.get(13).set(1, KeyCodeTable2.spareSlot51.clone());
                levelStore.keyRows.get(14).set(1, KeyCodeTable2.spareSlot52.clone());
                levelStore.keyRows.get(15).set(1, KeyCodeTable2.spareSlot53.clone());
                levelStore.keyRows.get(16).set(1, KeyCodeTable2.spareSlot54.clone());
                levelStore.keyRows.get(17).set(1, KeyCodeTable2.spareSlot55.clone());
                levelStore.keyRows.get(18).set(1, KeyCodeTable2.spareSlot56.clone());
                levelStore.keyRows.get(19).set(1, KeyCodeTable2.spareSlot57.clone());
                levelStore.keyRows.get(20).set(1, KeyCodeTable2.spareSlot58.clone());
                levelStore.keyRows.get(21).set(1, KeyCodeTable2.spareSlot59.clone());
                levelStore.keyRows.get(22).set(1, KeyCodeTable2.spareSlot60.clone());
                levelStore.keyRows.get(23).set(1, KeyCodeTable2.spareSlot61.clone());
                levelStore.keyRows.get(24).set(1, KeyCodeTable2.spareSlot62.clone());
                levelStore.keyRows.get(25).set(1, KeyCodeTable2.spareSlot63.clone());
                levelStore.keyRows.get(26).set(1, KeyCodeTable2.spareSlot64.clone());
                levelStore.keyRows.get(27).set(1, KeyCodeTable2.spareSlot65.clone());
                levelStore.keyRows.get(28).set(1, KeyCodeTable2.spareSlot66.clone());
                levelStore.keyRows.get(29).set(1, KeyCodeTable2.spareSlot67.clone());
                levelStore.keyRows.get(30).set(1, KeyCodeTable2.spareSlot68.clone());
                levelStore.keyRows.get(31).set(1, KeyCodeTable2.spareSlot69.clone());
                levelStore.keyRows.get(32).set(1, KeyCodeTable2.spareSlot70.clone());
                levelStore.keyRows.get(33).set(1, KeyCodeTable2.spareSlot71.clone());
                levelStore.keyRows.get(34).set(1, KeyCodeTable2.spareSlot72.clone());
                levelStore.keyRows.get(35).set(1, KeyCodeTable2.spareSlot73.clone());
                levelStore.keyRows.get(36).set(1, KeyCodeTable2.spareSlot74.clone());
                levelStore.keyRows.get(37).set(1, KeyCodeTable2.spareSlot75.clone());
                break;
            // Case 3: index 2, section i gets spare slot 76 + i.
            case 3:
                levelStore.keyRows.get(0).set(2, KeyCodeTable2.spareSlot76.clone());
                levelStore.keyRows.get(1).set(2, KeyCodeTable2.spareSlot77.clone());
                levelStore.keyRows.get(2).set(2, KeyCodeTable2.spareSlot78.clone());
                levelStore.keyRows.get(3).set(2, KeyCodeTable2.spareSlot79.clone());
                levelStore.keyRows.get(4).set(2, KeyCodeTable2.spareSlot80.clone());
                levelStore.keyRows.get(5).set(2, KeyCodeTable2.spareSlot81.clone());
                levelStore.keyRows.get(6).set(2, KeyCodeTable2.spareSlot82.clone());
                levelStore.keyRows.get(7).set(2, KeyCodeTable2.spareSlot83.clone());
                levelStore.keyRows.get(8).set(2, KeyCodeTable2.spareSlot84.clone());
                levelStore.keyRows.get(9).set(2, KeyCodeTable2.spareSlot85.clone());
                levelStore.keyRows.get(10).set(2, KeyCodeTable2.spareSlot86.clone());
                levelStore.keyRows.get(11).set(2, KeyCodeTable2.spareSlot87.clone());
                levelStore.keyRows.get(12).set(2, KeyCodeTable2.spareSlot88.clone());
                levelStore.keyRows.get(13).set(2, KeyCodeTable2.spareSlot89.clone());
                levelStore.keyRows.get(14).set(2, KeyCodeTable2.spareSlot90.clone());
                levelStore.keyRows.get(15).set(2, KeyCodeTable2.spareSlot91.clone());
                levelStore.keyRows.get(16).set(2, KeyCodeTable2.spareSlot92.clone());
                levelStore.keyRows.get(17).set(2, KeyCodeTable2.spareSlot93.clone());
                levelStore.keyRows.get(18).set(2, KeyCodeTable2.spareSlot94.clone());
                levelStore.keyRows.get(19).set(2, KeyCodeTable2.spareSlot95.clone());
                levelStore.keyRows.get(20).set(2, KeyCodeTable2.spareSlot96.clone());
                levelStore.keyRows.get(21).set(2, KeyCodeTable2.spareSlot97.clone());
                levelStore.keyRows.get(22).set(2, KeyCodeTable2.spareSlot98.clone());
                levelStore.keyRows.get(23).set(2, KeyCodeTable2.spareSlot99.clone());
                levelStore.keyRows.get(24).set(2, KeyCodeTable2.spareSlot100.clone());
                levelStore.keyRows.get(25).set(2, KeyCodeTable2.spareSlot101.clone());
                levelStore.keyRows.get(26).set(2, KeyCodeTable2.spareSlot102.clone());
                levelStore.keyRows.get(27).set(2, KeyCodeTable2.spareSlot103.clone());
                levelStore.keyRows.get(28).set(2, KeyCodeTable2.spareSlot104.clone());
                levelStore.keyRows.get(29).set(2, KeyCodeTable2.spareSlot105.clone());
                levelStore.keyRows.get(30).set(2, KeyCodeTable2.spareSlot106.clone());
                levelStore.keyRows.get(31).set(2, KeyCodeTable2.spareSlot107.clone());
                levelStore.keyRows.get(32).set(2, KeyCodeTable2.spareSlot108.clone());
                levelStore.keyRows.get(33).set(2, KeyCodeTable2.spareSlot109.clone());
                levelStore.keyRows.get(34).set(2, KeyCodeTable2.spareSlot110.clone());
                levelStore.keyRows.get(35).set(2, KeyCodeTable2.spareSlot111.clone());
                levelStore.keyRows.get(36).set(2, KeyCodeTable2.spareSlot112.clone());
                levelStore.keyRows.get(37).set(2, KeyCodeTable2.spareSlot113.clone());
                break;
            // Case 4: index 3, section i gets spare slot 114 + i. Level 5 has no case of its own:
            // the emojiLevel branch resets it when emojiLevel is 5, and the default case resets it
            // otherwise.
            case 4:
                levelStore.keyRows.get(0).set(3, KeyCodeTable2.spareSlot114.clone());
                levelStore.keyRows.get(1).set(3, KeyCodeTable2.spareSlot115.clone());
                levelStore.keyRows.get(2).set(3, KeyCodeTable2.spareSlot116.clone());
                levelStore.keyRows.get(3).set(3, KeyCodeTable2.spareSlot117.clone());
                levelStore.keyRows.get(4).set(3, KeyCodeTable2.spareSlot118.clone());
                levelStore.keyRows.get(5).set(3, KeyCodeTable2.spareSlot119.clone());
                levelStore.keyRows.get(6).set(3, KeyCodeTable2.spareSlot120.clone());
                levelStore.keyRows.get(7).set(3, KeyCodeTable2.spareSlot121.clone());
                levelStore.keyRows.get(8).set(3, KeyCodeTable2.spareSlot122.clone());
                levelStore.keyRows.get(9).set(3, KeyCodeTable2.spareSlot123.clone());
                levelStore.keyRows.get(10).set(3, KeyCodeTable2.spareSlot124.clone());
                levelStore.keyRows.get(11).set(3, KeyCodeTable2.spareSlot125.clone());
                levelStore.keyRows.get(12).set(3, KeyCodeTable2.spareSlot126.clone());
                levelStore.keyRows.get(13).set(3, KeyCodeTable2.spareSlot127.clone());
                levelStore.keyRows.get(14).set(3, KeyCodeTable2.spareSlot128.clone());
                levelStore.keyRows.get(15).set(3, KeyCodeTable2.spareSlot129.clone());
                levelStore.keyRows.get(16).set(3, KeyCodeTable2.spareSlot130.clone());
                levelStore.keyRows.get(17).set(3, KeyCodeTable2.spareSlot131.clone());
                levelStore.keyRows.get(18).set(3, KeyCodeTable2.spareSlot132.clone());
                levelStore.keyRows.get(19).set(3, KeyCodeTable2.spareSlot133.clone());
                levelStore.keyRows.get(20).set(3, KeyCodeTable2.spareSlot134.clone());
                levelStore.keyRows.get(21).set(3, KeyCodeTable2.spareSlot135.clone());
                levelStore.keyRows.get(22).set(3, KeyCodeTable2.spareSlot136.clone());
                levelStore.keyRows.get(23).set(3, KeyCodeTable2.spareSlot137.clone());
                levelStore.keyRows.get(24).set(3, KeyCodeTable2.spareSlot138.clone());
                levelStore.keyRows.get(25).set(3, KeyCodeTable2.spareSlot139.clone());
                levelStore.keyRows.get(26).set(3, KeyCodeTable2.spareSlot140.clone());
                levelStore.keyRows.get(27).set(3, KeyCodeTable2.spareSlot141.clone());
                levelStore.keyRows.get(28).set(3, KeyCodeTable2.spareSlot142.clone());
                levelStore.keyRows.get(29).set(3, KeyCodeTable2.spareSlot143.clone());
                levelStore.keyRows.get(30).set(3, KeyCodeTable2.spareSlot144.clone());
                levelStore.keyRows.get(31).set(3, KeyCodeTable2.spareSlot145.clone());
                levelStore.keyRows.get(32).set(3, KeyCodeTable2.spareSlot146.clone());
                levelStore.keyRows.get(33).set(3, KeyCodeTable2.spareSlot147.clone());
                levelStore.keyRows.get(34).set(3, KeyCodeTable2.spareSlot148.clone());
                levelStore.keyRows.get(35).set(3, KeyCodeTable2.spareSlot149.clone());
                levelStore.keyRows.get(36).set(3, KeyCodeTable2.spareSlot150.clone());
                levelStore.keyRows.get(37).set(3, KeyCodeTable2.spareSlot151.clone());
                break;
            default:
                // Any level other than 1 to 4 and emojiLevel writes at position level - 1 with
                // spare slots 190 to 227. These are the same entries getInitialLevel appends, so
                // every level past the defaults resets to identical content. A level below 1, or a
                // level past the row length, makes set throw IndexOutOfBoundsException.
                levelStore.keyRows.get(0).set(level - 1, KeyCodeTable2.spareSlot190.clone());
                levelStore.keyRows.get(1).set(level - 1, KeyCodeTable2.spareSlot191.clone());
                levelStore.keyRows.get(2).set(level - 1, KeyCodeTable2.spareSlot192.clone());
                levelStore.keyRows.get(3).set(level - 1, KeyCodeTable2.spareSlot193.clone());
                levelStore.keyRows.get(4).set(level - 1, KeyCodeTable2.spareSlot194.clone());
                levelStore.keyRows.get(5).set(level - 1, KeyCodeTable2.spareSlot195.clone());
                levelStore.keyRows.get(6).set(level - 1, KeyCodeTable2.spareSlot196.clone());
                levelStore.keyRows.get(7).set(level - 1, KeyCodeTable2.spareSlot197.clone());
                levelStore.keyRows.get(8).set(level - 1, KeyCodeTable2.spareSlot198.clone());
                levelStore.keyRows.get(9).set(level - 1, KeyCodeTable2.spareSlot199.clone());
                levelStore.keyRows.get(10).set(level - 1, KeyCodeTable2.spareSlot200.clone());
                levelStore.keyRows.get(11).set(level - 1, KeyCodeTable2.spareSlot201.clone());
                levelStore.keyRows.get(12).set(level - 1, KeyCodeTable2.spareSlot202.clone());
                levelStore.keyRows.get(13).set(level - 1, KeyCodeTable2.spareSlot203.clone());
                levelStore.keyRows.get(14).set(level - 1, KeyCodeTable2.spareSlot204.clone());
                levelStore.keyRows.get(15).set(level - 1, KeyCodeTable2.spareSlot205.clone());
                levelStore.keyRows.get(16).set(level - 1, KeyCodeTable2.spareSlot206.clone());
                levelStore.keyRows.get(17).set(level - 1, KeyCodeTable2.spareSlot207.clone());
                levelStore.keyRows.get(18).set(level - 1, KeyCodeTable2.spareSlot208.clone());
                levelStore.keyRows.get(19).set(level - 1, KeyCodeTable2.spareSlot209.clone());
                levelStore.keyRows.get(20).set(level - 1, KeyCodeTable2.spareSlot210.clone());
                levelStore.keyRows.get(21).set(level - 1, KeyCodeTable2.spareSlot211.clone());
                levelStore.keyRows.get(22).set(level - 1, KeyCodeTable2.spareSlot212.clone());
                levelStore.keyRows.get(23).set(level - 1, KeyCodeTable2.spareSlot213.clone());
                levelStore.keyRows.get(24).set(level - 1, KeyCodeTable2.spareSlot214.clone());
                levelStore.keyRows.get(25).set(level - 1, KeyCodeTable2.spareSlot215.clone());
                levelStore.keyRows.get(26).set(level - 1, KeyCodeTable2.spareSlot216.clone());
                levelStore.keyRows.get(27).set(level - 1, KeyCodeTable2.spareSlot217.clone());
                levelStore.keyRows.get(28).set(level - 1, KeyCodeTable2.spareSlot218.clone());
                levelStore.keyRows.get(29).set(level - 1, KeyCodeTable2.spareSlot219.clone());
                levelStore.keyRows.get(30).set(level - 1, KeyCodeTable2.spareSlot220.clone());
                levelStore.keyRows.get(31).set(level - 1, KeyCodeTable2.spareSlot221.clone());
                levelStore.keyRows.get(32).set(level - 1, KeyCodeTable2.spareSlot222.clone());
                levelStore.keyRows.get(33).set(level - 1, KeyCodeTable2.spareSlot223.clone());
                levelStore.keyRows.get(34).set(level - 1, KeyCodeTable2.spareSlot224.clone());
                levelStore.keyRows.get(35).set(level - 1, KeyCodeTable2.spareSlot225.clone());
                levelStore.keyRows.get(36).set(level - 1, KeyCodeTable2.spareSlot226.clone());
                levelStore.keyRows.get(37).set(level - 1, KeyCodeTable2.spareSlot227.clone());
                break;

        }
    }

    /**
     * Called from createSections before setKeyboardLevel(1), so the parent's storage setup, the
     * folder name and loadCustomLayout all run before the first level is selected.
     */
    @Override
    public final void initStorage() {
        // saveFolder is assigned after super.initStorage(), so this value replaces anything the
        // parent set, and it is in place before loadCustomLayout() reads it.
        super.initStorage();
        saveFolder = "saved_qwerty_tablet10x4_keyboards";
        loadCustomLayout();
    }

    /**
     * Sets the same folder name as initStorage but loads nothing. The two string literals must
     * stay identical, or the folder in use depends on which of the two methods ran last.
     */
    @Override
    public final void setStorageKey() {
        saveFolder = "saved_qwerty_tablet10x4_keyboards";
    }

    /**
     * Adds one new level at the end of every list, filled with spare slots 190 to 227, and returns
     * the new list length, which is the number of the added level: with five levels present it
     * returns 6. Each call adds another level, so two calls from 5 leave 7 entries per list, and
     * defaultLayer is left unchanged.
     */
    @Override
    public final int getInitialLevel() {
        // Appends, unlike applyLevel, which sets: each list grows by one and stays the same length
        // as the others, with section i getting spare slot 190 + i.
        levelStore.keyRows.get(0).add(KeyCodeTable2.spareSlot190.clone());
        levelStore.keyRows.get(1).add(KeyCodeTable2.spareSlot191.clone());
        levelStore.keyRows.get(2).add(KeyCodeTable2.spareSlot192.clone());
        levelStore.keyRows.get(3).add(KeyCodeTable2.spareSlot193.clone());
        levelStore.keyRows.get(4).add(KeyCodeTable2.spareSlot194.clone());
        levelStore.keyRows.get(5).add(KeyCodeTable2.spareSlot195.clone());
        levelStore.keyRows.get(6).add(KeyCodeTable2.spareSlot196.clone());
        levelStore.keyRows.get(7).add(KeyCodeTable2.spareSlot197.clone());
        levelStore.keyRows.get(8).add(KeyCodeTable2.spareSlot198.clone());
        levelStore.keyRows.get(9).add(KeyCodeTable2.spareSlot199.clone());
        levelStore.keyRows.get(10).add(KeyCodeTable2.spareSlot200.clone());
        levelStore.keyRows.get(11).add(KeyCodeTable2.spareSlot201.clone());
        levelStore.keyRows.get(12).add(KeyCodeTable2.spareSlot202.clone());
        levelStore.keyRows.get(13).add(KeyCodeTable2.spareSlot203.clone());
        levelStore.keyRows.get(14).add(KeyCodeTable2.spareSlot204.clone());
        levelStore.keyRows.get(15).add(KeyCodeTable2.spareSlot205.clone());
        levelStore.keyRows.get(16).add(KeyCodeTable2.spareSlot206.clone());
        levelStore.keyRows.get(17).add(KeyCodeTable2.spareSlot207.clone());
        levelStore.keyRows.get(18).add(KeyCodeTable2.spareSlot208.clone());
        levelStore.keyRows.get(19).add(KeyCodeTable2.spareSlot209.clone());
        levelStore.keyRows.get(20).add(KeyCodeTable2.spareSlot210.clone());
        levelStore.keyRows.get(21).add(KeyCodeTable2.spareSlot211.clone());
        levelStore.keyRows.get(22).add(KeyCodeTable2.spareSlot212.clone());
        levelStore.keyRows.get(23).add(KeyCodeTable2.spareSlot213.clone());
        levelStore.keyRows.get(24).add(KeyCodeTable2.spareSlot214.clone());
        levelStore.keyRows.get(25).add(KeyCodeTable2.spareSlot215.clone());
        levelStore.keyRows.get(26).add(KeyCodeTable2.spareSlot216.clone());
        levelStore.keyRows.get(27).add(KeyCodeTable2.spareSlot217.clone());
        levelStore.keyRows.get(28).add(KeyCodeTable2.spareSlot218.clone());
        levelStore.keyRows.get(29).add(KeyCodeTable2.spareSlot219.clone());
        levelStore.keyRows.get(30).add(KeyCodeTable2.spareSlot220.clone());
        levelStore.keyRows.get(31).add(KeyCodeTable2.spareSlot221.clone());
        levelStore.keyRows.get(32).add(KeyCodeTable2.spareSlot222.clone());
        levelStore.keyRows.get(33).add(KeyCodeTable2.spareSlot223.clone());
        levelStore.keyRows.get(34).add(KeyCodeTable2.spareSlot224.clone());
        levelStore.keyRows.get(35).add(KeyCodeTable2.spareSlot225.clone());
        levelStore.keyRows.get(36).add(KeyCodeTable2.spareSlot226.clone());
        levelStore.keyRows.get(37).add(KeyCodeTable2.spareSlot227.clone());

        // Reads list 0 only; it equals every list's length because all 38 were appended to just
        // above.
        return levelStore.keyRows.get(0).size();
    }

    /**
     * With the default layout this returns 5; each getInitialLevel call adds 1 and each removal
     * through isLevelAvailable takes 1 away.
     */
    @Override
    public int getLevelCount() {
        // 4 is a fixed answer for the time before initKeys or createDefaultLayout has made a
        // store, and it differs from the 5 levels the default layout then creates.
        if (levelStore == null) return 4;
        return levelStore.keyRows.get(0).size();
    }

    /**
     * Builds the sections array from the child views, then sets up storage, selects level 1 and
     * attaches each section to the listener and overlay. The array is filled before anything else,
     * so setKeysForLevel and setKeyboardShiftHeld, which index it, find it populated.
     */
    @Override
    public final void createSections() {
        // Sized from sectionCount, so array index i pairs with list i of levelStore.
        sections = new SectionView[sectionCount];

        // Index i holds the view with id section(i + 1), from section1 at 0 to section38 at 37.
        // findViewById returns null when no view with that id exists under this view, and the
        // setupWithSlide loop below then throws NullPointerException.
        sections[0] = findViewById(R.id.section1);
        sections[1] = findViewById(R.id.section2);
        sections[2] = findViewById(R.id.section3);
        sections[3] = findViewById(R.id.section4);
        sections[4] = findViewById(R.id.section5);
        sections[5] = findViewById(R.id.section6);
        sections[6] = findViewById(R.id.section7);
        sections[7] = findViewById(R.id.section8);
        sections[8] = findViewById(R.id.section9);
        sections[9] = findViewById(R.id.section10);
        sections[10] = findViewById(R.id.section11);
        sections[11] = findViewById(R.id.section12);
        sections[12] = findViewById(R.id.section13);
        sections[13] = findViewById(R.id.section14);
        sections[14] = findViewById(R.id.section15);
        sections[15] = findViewById(R.id.section16);
        sections[16] = findViewById(R.id.section17);
        sections[17] = findViewById(R.id.section18);
        sections[18] = findViewById(R.id.section19);
        sections[19] = findViewById(R.id.section20);
        sections[20] = findViewById(R.id.section21);
        sections[21] = findViewById(R.id.section22);
        sections[22] = findViewById(R.id.section23);
        sections[23] = findViewById(R.id.section24);
        sections[24] = findViewById(R.id.section25);
        sections[25] = findViewById(R.id.section26);
        sections[26] = findViewById(R.id.section27);
        sections[27] = findViewById(R.id.section28);
        sections[28] = findViewById(R.id.section29);
        sections[29] = findViewById(R.id.section30);
        sections[30] = findViewById(R.id.section31);
        sections[31] = findViewById(R.id.section32);
        sections[32] = findViewById(R.id.section33);
        sections[33] = findViewById(R.id.section34);
        sections[34] = findViewById(R.id.section35);
        sections[35] = findViewById(R.id.section36);
        sections[36] = findViewById(R.id.section37);
        sections[37] = findViewById(R.id.section38);

        // Storage is set up, with loadCustomLayout run, before level 1 is selected; swapping these
        // two calls would select a level before loadCustomLayout has run.
        initStorage();
        // Every createSections run starts on level 1, whatever level was shown before.
        setKeyboardLevel(1);

        // Uses sections.length, which equals sectionCount here. Each section gets the same
        // listener, overlay and this view, plus the customizing flag read once per section.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Replaces levelStore with the object read from the save file when the read succeeds, and
     * otherwise keeps the current store or builds the default layout. emojiLevel and symbolsLevel
     * are then taken from the store's defaultLayer and noKey, or emojiLevel alone from the new
     * default layout.
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // Same path that refreshKeys writes to, so the store saved there is the one read back
        // here.
        String saveName = getSaveFileNamePath();

        // The file is read through a SavedKeysInputStream, and try-with-resources closes both
        // streams even when readObject throws.
        try (FileInputStream fis = new FileInputStream(saveName);
             ObjectInputStream ois = new SavedKeysInputStream(fis)) {
            // The cast throws ClassCastException if the file holds some other type. That, a
            // missing file and any read error all end in the catch below with levelStore
            // unchanged. A file holding a null reference sets levelStore to null, which leads to
            // the default branch.
            levelStore = (KeyCodeTable2) ois.readObject();
            ois.close();
        } catch (Exception e) {
            // Errors are only printed; control always continues to the null check, so a failed
            // read never stops this method.
            e.printStackTrace();
        }

        // After a failed read, levelStore is null only if it was already null before initKeys ran.
        // A store that already existed is kept, and emojiLevel is reset from it.
        if (levelStore == null) {
            // levelStore is assigned before createDefaultLayout runs, so that method takes its
            // clearing branch on this new store rather than making another one.
            levelStore = new KeyCodeTable2();
            createDefaultLayout();
        } else {
            // emojiLevel comes from the stored defaultLayer, not from the row length, so levels
            // added later through getInitialLevel do not change it.
            emojiLevel = levelStore.defaultLayer;
            // symbolsLevel is set only in this branch; when the default layout is built instead,
            // this method leaves symbolsLevel at whatever value it already had.
            symbolsLevel = levelStore.noKey;
        }
    }

    /**
     * Despite returning a boolean, this deletes a level: for level 6 or higher it removes index
     * level - 1 from all 38 lists and returns true, so the entries of higher levels shift down by
     * one. With 7 levels, level 6 removes index 5, the old level 7 becomes level 6 and
     * getLevelCount drops to 6.
     */
    @Override
    public final boolean isLevelAvailable(int level) {
        // Without a store there is nothing to remove, so it reports false rather than throwing.
        if (levelStore == null) return false;

        // Only levels from 6 upward can be removed.
        if (level >= 6) {

            for (int i = 0; i < sectionCount; i++) {
                // level - 1 is an int, so List.remove(int index) runs, not remove(Object). When
                // all lists have the same length, a level past that length throws
                // IndexOutOfBoundsException on list 0 before any list changes.
                levelStore.keyRows.get(i).remove(level - 1);
            }

            return true;
        }

        // Levels 1 to 5 are kept, so the five positions that applyLevel's fixed cases and the
        // default defaultLayer of 5 point at stay in place.
        return false;
    }

    /**
     * Writes levelStore as one serialized object to the same path initKeys reads from. Opening
     * FileOutputStream truncates any existing file, so the previous save is replaced. A null
     * levelStore is written as a null reference, which initKeys turns into the default layout.
     */
    @Override
    public final void refreshKeys() {
        // The path comes from getSaveFileNamePath, the same call initKeys uses, so both touch the
        // same file as long as its result does not change between them.
        String saveName = getSaveFileNamePath();

        // try-with-resources closes oos and then fos; closing the object stream flushes it before
        // the file is closed.
        try (FileOutputStream fos = new FileOutputStream(saveName);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // Java serialization needs KeyCodeTable2 and the objects it holds to be Serializable;
            // otherwise NotSerializableException is thrown and ends up in the catch below.
            oos.writeObject(levelStore);
            oos.close();
        } catch (Exception e) {
            // As in initKeys, failures are printed and not rethrown, and the method returns
            // normally either way.
            e.printStackTrace();
        }
    }

    /**
     * Passes the shift state to every section through TabletSectionView's setShiftHeldOnlyAlpha.
     * The cast throws ClassCastException if the layout has any other SectionView type at one of
     * the section ids.
     */
    @Override
    public void setKeyboardShiftHeld(boolean shiftHeld) {
        // Loops over sections.length, so it needs createSections to have filled the array.
        for (int i = 0; i < sections.length; i++) {
            ((TabletSectionView) sections[i]).setShiftHeldOnlyAlpha(shiftHeld);
        }
    }

    /**
     * Gives each section its entry for the level, then tells each section the level count and
     * emojiLevel, then colors the background. A level past a list's end falls back to that list's
     * last entry: with 6 entries, level 9 shows index 5 while level 3 shows index 2. Level 0 or
     * below gives index -1, and get throws IndexOutOfBoundsException.
     */
    @Override
    public void setKeysForLevel(int level) {
        for (int i = 0; i < sectionCount; i++) {
            // The index is chosen per list from that list's own size; the 11 and the section index
            // i go to setKeyCodes unchanged.
            sections[i].setKeyCodes(11, i, levelStore.keyRows.get(i).get(level > levelStore.keyRows.get(i).size() ? levelStore.keyRows.get(i).size() - 1 : level - 1));
        }

        // Runs only after every section has its keys. getLevelCount here is the length of list 0,
        // the same level count that the fallback above works against.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }

        // levelColors is read at level - 1 only for levels 1 to 6; for level 7 or higher, or below
        // 1, no color is set and the background keeps its previous color.
        if (level > 0 && level <= 6) setBackgroundColor(levelColors[level - 1]);
    }
}
