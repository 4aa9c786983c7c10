/*
 * Runs a 61-section tablet keyboard whose keys for each level live in one SequenceTable:
 * layout.groups has a list per section, and in each list the entry at index level-1 holds that
 * section's keys for that level. initKeys reads a saved table from the save path or, failing that,
 * builds the default of three base levels plus the groups SequenceTable appends, and refreshKeys
 * writes the table back with Java serialization. applyLevel resets one level, getInitialLevel
 * appends a blank level and isLevelAvailable deletes one; the last two, and applyLevel's fixed and
 * blank resets, change all 61 lists at the same position so level numbers stay aligned across
 * sections. createSections finds the 61 SectionViews, and setKeysForLevel pushes one level's
 * entries into them and sets the background colour and hardware-row visibility.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import app.keyboard.layout2.ColoredKeyboardView;

import app.symbols.SequenceTable;
import app.symbols.SavedKeysInputStream;

/**
 * Overrides the level, storage and section hooks of ColoredKeyboardView. Every override here is
 * final except getLevelCount and setKeysForLevel, so a subclass can change only those two.
 */
public class FullQwertyTabletKeyboardView extends ColoredKeyboardView {

    /**
     * The superclass constructor runs first and sectionCount is assigned only after it returns. By
     * Java's rules, any overridden method the superclass constructor reaches would still read the
     * blank final sectionCount as 0.
     */
    public FullQwertyTabletKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned exactly once, as a blank final field must be; createSections sizes the sections
        // array from it and setKeysForLevel loops up to it.
        sectionCount = 61;
    }

    /**
     * Found through R.id.hardware_row1 on the first setKeysForLevel call that can find it, then
     * cached. While the lookup fails the field stays null and the lookup is tried again on the
     * next call.
     */
    public LinearLayout hardwareRow;
    /**
     * Number of key sections, fixed at 61. The loops in createDefaultLayout and isLevelAvailable
     * use the literal 61 instead of this field, so the value and those literals must agree for
     * every section list to be cleared or trimmed.
     */
    public final int sectionCount;
    /**
     * Key table for the whole keyboard: groups.get(i) belongs to sections[i], and entry level-1 of
     * that list is the keys shown for that level, so all 61 lists must keep the same length. Null
     * until initKeys reads a saved table or a default is built, and replaced as a whole when a
     * saved table is read.
     */
    public SequenceTable layout;

    /**
     * Builds the default table in place. An existing table has its 61 section lists emptied, a new
     * one is created when there is none, then three base levels are added to every section in
     * level order, and SequenceTable's four append methods add the rest. initKeys assigns a fresh
     * SequenceTable just before calling this, so on that path the clearing branch runs on the new
     * table.
     */
    @Override
    public final void createDefaultLayout() {
        // The adds below index groups 0 to 60 without creating them, so a new SequenceTable must
        // already hold at least 61 group lists.
        if (layout == null) {
            layout = new SequenceTable();
        } else {
            // Only the per-section lists are emptied; the SequenceTable object and its other
            // fields stay as they were. After this loop each add below starts at index 0, so
            // position matches level.
            for (int i = 0; i<61; i++){
                layout.groups.get(i).clear();
            }
        }

        // Level 1
        layout.groups.get(0).add(SequenceTable.level1Section1.clone());
        // Each entry is added through clone() instead of as the shared static field itself. Group
        // k takes section k+1's template: group 1 receives level1Section2, group 60 receives
        // level1Section61.
        layout.groups.get(1).add(SequenceTable.level1Section2.clone());
        layout.groups.get(2).add(SequenceTable.level1Section3.clone());
        layout.groups.get(3).add(SequenceTable.level1Section4.clone());
        layout.groups.get(4).add(SequenceTable.level1Section5.clone());
        layout.groups.get(5).add(SequenceTable.level1Section6.clone());
        layout.groups.get(6).add(SequenceTable.level1Section7.clone());
        layout.groups.get(7).add(SequenceTable.level1Section8.clone());
        layout.groups.get(8).add(SequenceTable.level1Section9.clone());
        layout.groups.get(9).add(SequenceTable.level1Section10.clone());
        layout.groups.get(10).add(SequenceTable.level1Section11.clone());
        layout.groups.get(11).add(SequenceTable.level1Section12.clone());
        layout.groups.get(12).add(SequenceTable.level1Section13.clone());
        layout.groups.get(13).add(SequenceTable.level1Section14.clone());
        layout.groups.get(14).add(SequenceTable.level1Section15.clone());
        layout.groups.get(15).add(SequenceTable.level1Section16.clone());
        layout.groups.get(16).add(SequenceTable.level1Section17.clone());
        layout.groups.get(17).add(SequenceTable.level1Section18.clone());
        layout.groups.get(18).add(SequenceTable.level1Section19.clone());
        layout.groups.get(19).add(SequenceTable.level1Section20.clone());
        layout.groups.get(20).add(SequenceTable.level1Section21.clone());
        layout.groups.get(21).add(SequenceTable.level1Section22.clone());

        // Groups 22 to 47 keep the same pairing of group k with the template numbered k+1.
        layout.groups.get(22).add(SequenceTable.level1Section23.clone());
        layout.groups.get(23).add(SequenceTable.level1Section24.clone());
        layout.groups.get(24).add(SequenceTable.level1Section25.clone());
        layout.groups.get(25).add(SequenceTable.level1Section26.clone());
        layout.groups.get(26).add(SequenceTable.level1Section27.clone());
        layout.groups.get(27).add(SequenceTable.level1Section28.clone());
        layout.groups.get(28).add(SequenceTable.level1Section29.clone());
        layout.groups.get(29).add(SequenceTable.level1Section30.clone());
        layout.groups.get(30).add(SequenceTable.level1Section31.clone());
        layout.groups.get(31).add(SequenceTable.level1Section32.clone());
        layout.groups.get(32).add(SequenceTable.level1Section33.clone());
        layout.groups.get(33).add(SequenceTable.level1Section34.clone());
        layout.groups.get(34).add(SequenceTable.level1Section35.clone());
        layout.groups.get(35).add(SequenceTable.level1Section36.clone());
        layout.groups.get(36).add(SequenceTable.level1Section37.clone());
        layout.groups.get(37).add(SequenceTable.level1Section38.clone());
        layout.groups.get(38).add(SequenceTable.level1Section39.clone());
        layout.groups.get(39).add(SequenceTable.level1Section40.clone());
        layout.groups.get(40).add(SequenceTable.level1Section41.clone());
        layout.groups.get(41).add(SequenceTable.level1Section42.clone());
        layout.groups.get(42).add(SequenceTable.level1Section43.clone());
        layout.groups.get(43).add(SequenceTable.level1Section44.clone());
        layout.groups.get(44).add(SequenceTable.level1Section45.clone());
        layout.groups.get(45).add(SequenceTable.level1Section46.clone());
        layout.groups.get(46).add(SequenceTable.level1Section47.clone());
        layout.groups.get(47).add(SequenceTable.level1Section48.clone());

        // Groups 48 to 60 finish level 1; after this block each of the 61 lists has taken exactly
        // one level-1 entry.
        layout.groups.get(48).add(SequenceTable.level1Section49.clone());
        layout.groups.get(49).add(SequenceTable.level1Section50.clone());
        layout.groups.get(50).add(SequenceTable.level1Section51.clone());
        layout.groups.get(51).add(SequenceTable.level1Section52.clone());
        layout.groups.get(52).add(SequenceTable.level1Section53.clone());
        layout.groups.get(53).add(SequenceTable.level1Section54.clone());
        layout.groups.get(54).add(SequenceTable.level1Section55.clone());
        layout.groups.get(55).add(SequenceTable.level1Section56.clone());
        layout.groups.get(56).add(SequenceTable.level1Section57.clone());
        layout.groups.get(57).add(SequenceTable.level1Section58.clone());
        layout.groups.get(58).add(SequenceTable.level1Section59.clone());
        layout.groups.get(59).add(SequenceTable.level1Section60.clone());
        layout.groups.get(60).add(SequenceTable.level1Section61.clone());
        // Level 2
        layout.groups.get(0).add(SequenceTable.level2Section1.clone());
        // Level 2 can start only once all of level 1 is in place. add appends, so these clones
        // land at index 1 of every list, which setKeysForLevel reads for level 2, the numeric
        // level set in initKeys.
        layout.groups.get(1).add(SequenceTable.level2Section2.clone());
        layout.groups.get(2).add(SequenceTable.level2Section3.clone());
        layout.groups.get(3).add(SequenceTable.level2Section4.clone());
        layout.groups.get(4).add(SequenceTable.level2Section5.clone());
        layout.groups.get(5).add(SequenceTable.level2Section6.clone());
        layout.groups.get(6).add(SequenceTable.level2Section7.clone());
        layout.groups.get(7).add(SequenceTable.level2Section8.clone());
        layout.groups.get(8).add(SequenceTable.level2Section9.clone());
        layout.groups.get(9).add(SequenceTable.level2Section10.clone());
        layout.groups.get(10).add(SequenceTable.level2Section11.clone());
        layout.groups.get(11).add(SequenceTable.level2Section12.clone());
        layout.groups.get(12).add(SequenceTable.level2Section13.clone());
        layout.groups.get(13).add(SequenceTable.level2Section14.clone());
        layout.groups.get(14).add(SequenceTable.level2Section15.clone());
        layout.groups.get(15).add(SequenceTable.level2Section16.clone());
        layout.groups.get(16).add(SequenceTable.level2Section17.clone());
        layout.groups.get(17).add(SequenceTable.level2Section18.clone());
        layout.groups.get(18).add(SequenceTable.level2Section19.clone());
        layout.groups.get(19).add(SequenceTable.level2Section20.clone());
        layout.groups.get(20).add(SequenceTable.level2Section21.clone());
        layout.groups.get(21).add(SequenceTable.level2Section22.clone());
        layout.groups.get(22).add(SequenceTable.level2Section23.clone());
        layout.groups.get(23).add(SequenceTable.level2Section24.clone());
        layout.groups.get(24).add(SequenceTable.level2Section25.clone());
        layout.groups.get(25).add(SequenceTable.level2Section26.clone());
        layout.groups.get(26).add(SequenceTable.level2Section27.clone());
        layout.groups.get(27).add(SequenceTable.level2Section28.clone());
        layout.groups.get(28).add(SequenceTable.level2Section29.clone());
        layout.groups.get(29).add(SequenceTable.level2Section30.clone());
        layout.groups.get(30).add(SequenceTable.level2Section31.clone());
        layout.groups.get(31).add(SequenceTable.level2Section32.clone());
        layout.groups.get(32).add(SequenceTable.level2Section33.clone());
        layout.groups.get(33).add(SequenceTable.level2Section34.clone());
        layout.groups.get(34).add(SequenceTable.level2Section35.clone());
        layout.groups.get(35).add(SequenceTable.level2Section36.clone());
        layout.groups.get(36).add(SequenceTable.level2Section37.clone());
        layout.groups.get(37).add(SequenceTable.level2Section38.clone());
        layout.groups.get(38).add(SequenceTable.level2Section39.clone());
        layout.groups.get(39).add(SequenceTable.level2Section40.clone());
        layout.groups.get(40).add(SequenceTable.level2Section41.clone());
        layout.groups.get(41).add(SequenceTable.level2Section42.clone());
        layout.groups.get(42).add(SequenceTable.level2Section43.clone());
        layout.groups.get(43).add(SequenceTable.level2Section44.clone());
        layout.groups.get(44).add(SequenceTable.level2Section45.clone());
        layout.groups.get(45).add(SequenceTable.level2Section46.clone());
        layout.groups.get(46).add(SequenceTable.level2Section47.clone());
        layout.groups.get(47).add(SequenceTable.level2Section48.clone());
        layout.groups.get(48).add(SequenceTable.level2Section49.clone());
        layout.groups.get(49).add(SequenceTable.level2Section50.clone());
        layout.groups.get(50).add(SequenceTable.level2Section51.clone());
        layout.groups.get(51).add(SequenceTable.level2Section52.clone());
        layout.groups.get(52).add(SequenceTable.level2Section53.clone());
        layout.groups.get(53).add(SequenceTable.level2Section54.clone());
        layout.groups.get(54).add(SequenceTable.level2Section55.clone());
        layout.groups.get(55).add(SequenceTable.level2Section56.clone());
        layout.groups.get(56).add(SequenceTable.level2Section57.clone());
        layout.groups.get(57).add(SequenceTable.level2Section58.clone());
        layout.groups.get(58).add(SequenceTable.level2Section59.clone());
        layout.groups.get(59).add(SequenceTable.level2Section60.clone());
        layout.groups.get(60).add(SequenceTable.level2Section61.clone());
        // Level 3
        layout.groups.get(0).add(SequenceTable.level3Section1.clone());
        // Level 3 entries land at index 2 of every list. Swapping any of these three blocks would
        // swap which keys two levels show, because a level is only its position in the list plus
        // one.
        layout.groups.get(1).add(SequenceTable.level3Section2.clone());
        layout.groups.get(2).add(SequenceTable.level3Section3.clone());
        layout.groups.get(3).add(SequenceTable.level3Section4.clone());
        layout.groups.get(4).add(SequenceTable.level3Section5.clone());
        layout.groups.get(5).add(SequenceTable.level3Section6.clone());
        layout.groups.get(6).add(SequenceTable.level3Section7.clone());
        layout.groups.get(7).add(SequenceTable.level3Section8.clone());
        layout.groups.get(8).add(SequenceTable.level3Section9.clone());
        layout.groups.get(9).add(SequenceTable.level3Section10.clone());
        layout.groups.get(10).add(SequenceTable.level3Section11.clone());
        layout.groups.get(11).add(SequenceTable.level3Section12.clone());
        layout.groups.get(12).add(SequenceTable.level3Section13.clone());
        layout.groups.get(13).add(SequenceTable.level3Section14.clone());
        layout.groups.get(14).add(SequenceTable.level3Section15.clone());
        layout.groups.get(15).add(SequenceTable.level3Section16.clone());
        layout.groups.get(16).add(SequenceTable.level3Section17.clone());
        layout.groups.get(17).add(SequenceTable.level3Section18.clone());
        layout.groups.get(18).add(SequenceTable.level3Section19.clone());
        layout.groups.get(19).add(SequenceTable.level3Section20.clone());
        layout.groups.get(20).add(SequenceTable.level3Section21.clone());
        layout.groups.get(21).add(SequenceTable.level3Section22.clone());
        layout.groups.get(22).add(SequenceTable.level3Section23.clone());
        layout.groups.get(23).add(SequenceTable.level3Section24.clone());
        layout.groups.get(24).add(SequenceTable.level3Section25.clone());
        layout.groups.get(25).add(SequenceTable.level3Section26.clone());
        layout.groups.get(26).add(SequenceTable.level3Section27.clone());
        layout.groups.get(27).add(SequenceTable.level3Section28.clone());
        layout.groups.get(28).add(SequenceTable.level3Section29.clone());
        layout.groups.get(29).add(SequenceTable.level3Section30.clone());
        layout.groups.get(30).add(SequenceTable.level3Section31.clone());
        layout.groups.get(31).add(SequenceTable.level3Section32.clone());
        layout.groups.get(32).add(SequenceTable.level3Section33.clone());
        layout.groups.get(33).add(SequenceTable.level3Section34.clone());
        layout.groups.get(34).add(SequenceTable.level3Section35.clone());
        layout.groups.get(35).add(SequenceTable.level3Section36.clone());
        layout.groups.get(36).add(SequenceTable.level3Section37.clone());
        layout.groups.get(37).add(SequenceTable.level3Section38.clone());
        layout.groups.get(38).add(SequenceTable.level3Section39.clone());
        layout.groups.get(39).add(SequenceTable.level3Section40.clone());
        layout.groups.get(40).add(SequenceTable.level3Section41.clone());
        layout.groups.get(41).add(SequenceTable.level3Section42.clone());
        layout.groups.get(42).add(SequenceTable.level3Section43.clone());
        layout.groups.get(43).add(SequenceTable.level3Section44.clone());
        layout.groups.get(44).add(SequenceTable.level3Section45.clone());
        layout.groups.get(45).add(SequenceTable.level3Section46.clone());
        layout.groups.get(46).add(SequenceTable.level3Section47.clone());
        layout.groups.get(47).add(SequenceTable.level3Section48.clone());
        layout.groups.get(48).add(SequenceTable.level3Section49.clone());
        layout.groups.get(49).add(SequenceTable.level3Section50.clone());
        layout.groups.get(50).add(SequenceTable.level3Section51.clone());
        layout.groups.get(51).add(SequenceTable.level3Section52.clone());
        layout.groups.get(52).add(SequenceTable.level3Section53.clone());
        layout.groups.get(53).add(SequenceTable.level3Section54.clone());
        layout.groups.get(54).add(SequenceTable.level3Section55.clone());
        layout.groups.get(55).add(SequenceTable.level3Section56.clone());
        layout.groups.get(56).add(SequenceTable.level3Section57.clone());
        layout.groups.get(57).add(SequenceTable.level3Section58.clone());
        layout.groups.get(58).add(SequenceTable.level3Section59.clone());
        layout.groups.get(59).add(SequenceTable.level3Section60.clone());
        layout.groups.get(60).add(SequenceTable.level3Section61.clone());

        // These run only after the three base levels exist in every section. emojiLevel keeps
        // whatever appendFourthGroup returns, and applyLevel compares against that value.
        layout.appendFirstGroup();
        layout.appendSecondGroup();
        layout.appendThirdGroup();
        // A freshly built table takes emojiLevel from this return value; a table read from disk
        // takes it from layout.count in initKeys instead.
        emojiLevel = layout.appendFourthGroup();
    }

    /**
     * Resets one level of every section to preset keys. The emoji level gets the fixed keys,
     * levels 1 to 6 go to the matching setSlot method on SequenceTable, and any other level gets
     * blank keys. The emoji test runs first, so if emojiLevel is itself between 1 and 6 the fixed
     * keys are written and setSlot is not called.
     */
    @Override
    public final void applyLevel(int level) {
        // The fixed level is rewritten at index layout.count - 1, not level - 1. This holds only
        // while layout.count is the fixed level's 1-based number; initKeys sets emojiLevel from
        // layout.count for that reason.
        if (level == emojiLevel) {
            // Restore the fixed level's default keys
            layout.groups.get(0).set(layout.count-1, SequenceTable.fixedLevelSection1.clone());
            // Every list is rewritten at the same index so the sections stay aligned. set replaces
            // an entry without changing list length, so layout.count must lie between 1 and the
            // list length or set throws IndexOutOfBoundsException.
            layout.groups.get(1).set(layout.count-1, SequenceTable.fixedLevelSection2.clone());
            layout.groups.get(2).set(layout.count-1, SequenceTable.fixedLevelSection3.clone());
            layout.groups.get(3).set(layout.count-1, SequenceTable.fixedLevelSection4.clone());
            layout.groups.get(4).set(layout.count-1, SequenceTable.fixedLevelSection5.clone());
            layout.groups.get(5).set(layout.count-1, SequenceTable.fixedLevelSection6.clone());
            layout.groups.get(6).set(layout.count-1, SequenceTable.fixedLevelSection7.clone());
            layout.groups.get(7).set(layout.count-1, SequenceTable.fixedLevelSection8.clone());
            layout.groups.get(8).set(layout.count-1, SequenceTable.fixedLevelSection9.clone());
            layout.groups.get(9).set(layout.count-1, SequenceTable.fixedLevelSection10.clone());
            layout.groups.get(10).set(layout.count-1, SequenceTable.fixedLevelSection11.clone());
            layout.groups.get(11).set(layout.count-1, SequenceTable.fixedLevelSection12.clone());
            layout.groups.get(12).set(layout.count-1, SequenceTable.fixedLevelSection13.clone());
            layout.groups.get(13).set(layout.count-1, SequenceTable.fixedLevelSection14.clone());
            layout.groups.get(14).set(layout.count-1, SequenceTable.fixedLevelSection15.clone());
            layout.groups.get(15).set(layout.count-1, SequenceTable.fixedLevelSection16.clone());
            layout.groups.get(16).set(layout.count-1, SequenceTable.fixedLevelSection17.clone());
            layout.groups.get(17).set(layout.count-1, SequenceTable.fixedLevelSection18.clone());
            layout.groups.get(18).set(layout.count-1, SequenceTable.fixedLevelSection19.clone());
            layout.groups.get(19).set(layout.count-1, SequenceTable.fixedLevelSection20.clone());
            layout.groups.get(20).set(layout.count-1, SequenceTable.fixedLevelSection21.clone());
            layout.groups.get(21).set(layout.count-1, SequenceTable.fixedLevelSection22.clone());
            layout.groups.get(22).set(layout.count-1, SequenceTable.fixedLevelSection23.clone());
            layout.groups.get(23).set(layout.count-1, SequenceTable.fixedLevelSection24.clone());
            layout.groups.get(24).set(layout.count-1, SequenceTable.fixedLevelSection25.clone());
            layout.groups.get(25).set(layout.count-1, SequenceTable.fixedLevelSection26.clone());
            layout.groups.get(26).set(layout.count-1, SequenceTable.fixedLevelSection27.clone());
            layout.groups.get(27).set(layout.count-1, SequenceTable.fixedLevelSection28.clone());
            layout.groups.get(28).set(layout.count-1, SequenceTable.fixedLevelSection29.clone());
            layout.groups.get(29).set(layout.count-1, SequenceTable.fixedLevelSection30.clone());
            layout.groups.get(30).set(layout.count-1, SequenceTable.fixedLevelSection31.clone());
            layout.groups.get(31).set(layout.count-1, SequenceTable.fixedLevelSection32.clone());
            layout.groups.get(32).set(layout.count-1, SequenceTable.fixedLevelSection33.clone());
            layout.groups.get(33).set(layout.count-1, SequenceTable.fixedLevelSection34.clone());
            layout.groups.get(34).set(layout.count-1, SequenceTable.fixedLevelSection35.clone());
            layout.groups.get(35).set(layout.count-1, SequenceTable.fixedLevelSection36.clone());
            layout.groups.get(36).set(layout.count-1, SequenceTable.fixedLevelSection37.clone());
            layout.groups.get(37).set(layout.count-1, SequenceTable.fixedLevelSection38.clone());
            layout.groups.get(38).set(layout.count-1, SequenceTable.fixedLevelSection39.clone());
            layout.groups.get(39).set(layout.count-1, SequenceTable.fixedLevelSection40.clone());
            layout.groups.get(40).set(layout.count-1, SequenceTable.fixedLevelSection41.clone());
            layout.groups.get(41).set(layout.count-1, SequenceTable.fixedLevelSection42.clone());
            layout.groups.get(42).set(layout.count-1, SequenceTable.fixedLevelSection43.clone());
            layout.groups.get(43).set(layout.count-1, SequenceTable.fixedLevelSection44.clone());
            layout.groups.get(44).set(layout.count-1, SequenceTable.fixedLevelSection45.clone());
            layout.groups.get(45).set(layout.count-1, SequenceTable.fixedLevelSection46.clone());
            layout.groups.get(46).set(layout.count-1, SequenceTable.fixedLevelSection47.clone());
            layout.groups.get(47).set(layout.count-1, SequenceTable.fixedLevelSection48.clone());
            layout.groups.get(48).set(layout.count-1, SequenceTable.fixedLevelSection49.clone());
            layout.groups.get(49).set(layout.count-1, SequenceTable.fixedLevelSection50.clone());
            layout.groups.get(50).set(layout.count-1, SequenceTable.fixedLevelSection51.clone());
            layout.groups.get(51).set(layout.count-1, SequenceTable.fixedLevelSection52.clone());
            layout.groups.get(52).set(layout.count-1, SequenceTable.fixedLevelSection53.clone());
            layout.groups.get(53).set(layout.count-1, SequenceTable.fixedLevelSection54.clone());
            layout.groups.get(54).set(layout.count-1, SequenceTable.fixedLevelSection55.clone());
            layout.groups.get(55).set(layout.count-1, SequenceTable.fixedLevelSection56.clone());
            layout.groups.get(56).set(layout.count-1, SequenceTable.fixedLevelSection57.clone());
            layout.groups.get(57).set(layout.count-1, SequenceTable.fixedLevelSection58.clone());
            layout.groups.get(58).set(layout.count-1, SequenceTable.fixedLevelSection59.clone());
            layout.groups.get(59).set(layout.count-1, SequenceTable.fixedLevelSection60.clone());
            layout.groups.get(60).set(layout.count-1, SequenceTable.fixedLevelSection61.clone());
        } else {
            // The slot number passed is always the level minus one: level 1 calls setSlot0 and
            // level 6 calls setSlot5. What each slot writes is decided inside SequenceTable.
            switch (level) {
                case 1:
                    layout.setSlot0();
                    break;
                case 2:
                    layout.setSlot1();
                    break;
                case 3:
                    layout.setSlot2();
                    break;
                case 4:
                    layout.setSlot3();
                    break;
                case 5:
                    layout.setSlot4();
                    break;
                case 6:
                    layout.setSlot5();
                    break;
                default:
                    // Any other level is reset to blank keys
                    layout.groups.get(0).set(level-1, SequenceTable.blankLevelSection1.clone());
                    // Example: with emojiLevel 7, applyLevel(9) falls through to here and puts
                    // blank clones at index 8 of all 61 lists. Levels of 0 or less also reach this
                    // branch; set then gets a negative index and throws, as it does for a level
                    // beyond the list length.
                    layout.groups.get(1).set(level-1, SequenceTable.blankLevelSection2.clone());
                    layout.groups.get(2).set(level-1, SequenceTable.blankLevelSection3.clone());
                    layout.groups.get(3).set(level-1, SequenceTable.blankLevelSection4.clone());
                    layout.groups.get(4).set(level-1, SequenceTable.blankLevelSection5.clone());
                    layout.groups.get(5).set(level-1, SequenceTable.blankLevelSection6.clone());
                    layout.groups.get(6).set(level-1, SequenceTable.blankLevelSection7.clone());
                    layout.groups.get(7).set(level-1, SequenceTable.blankLevelSection8.clone());
                    layout.groups.get(8).set(level-1, SequenceTable.blankLevelSection9.clone());
                    layout.groups.get(9).set(level-1, SequenceTable.blankLevelSection10.clone());
                    layout.groups.get(10).set(level-1, SequenceTable.blankLevelSection11.clone());
                    layout.groups.get(11).set(level-1, SequenceTable.blankLevelSection12.clone());
                    layout.groups.get(12).set(level-1, SequenceTable.blankLevelSection13.clone());
                    layout.groups.get(13).set(level-1, SequenceTable.blankLevelSection14.clone());
                    layout.groups.get(14).set(level-1, SequenceTable.blankLevelSection15.clone());
                    layout.groups.get(15).set(level-1, SequenceTable.blankLevelSection16.clone());
                    layout.groups.get(16).set(level-1, SequenceTable.blankLevelSection17.clone());
                    layout.groups.get(17).set(level-1, SequenceTable.blankLevelSection18.clone());
                    layout.groups.get(18).set(level-1, SequenceTable.blankLevelSection19.clone());
                    layout.groups.get(19).set(level-1, SequenceTable.blankLevelSection20.clone());
                    layout.groups.get(20).set(level-1, SequenceTable.blankLevelSection21.clone());
                    layout.groups.get(21).set(level-1, SequenceTable.blankLevelSection22.clone());
                    layout.groups.get(22).set(level-1, SequenceTable.blankLevelSection23.clone());
                    layout.groups.get(23).set(level-1, SequenceTable.blankLevelSection24.clone());
                    layout.groups.get(24).set(level-1, SequenceTable.blankLevelSection25.clone());
                    layout.groups.get(25).set(level-1, SequenceTable.blankLevelSection26.clone());
                    layout.groups.get(26).set(level-1, SequenceTable.blankLevelSection27.clone());
                    layout.groups.get(27).set(level-1, SequenceTable.blankLevelSection28.clone());
                    layout.groups.get(28).set(level-1, SequenceTable.blankLevelSection29.clone());
                    layout.groups.get(29).set(level-1, SequenceTable.blankLevelSection30.clone());
                    layout.groups.get(30).set(level-1, SequenceTable.blankLevelSection31.clone());
                    layout.groups.get(31).set(level-1, SequenceTable.blankLevelSection32.clone());
                    layout.groups.get(32).set(level-1, SequenceTable.blankLevelSection33.clone());
                    layout.groups.get(33).set(level-1, SequenceTable.blankLevelSection34.clone());
                    layout.groups.get(34).set(level-1, SequenceTable.blankLevelSection35.clone());
                    layout.groups.get(35).set(level-1, SequenceTable.blankLevelSection36.clone());
                    layout.groups.get(36).set(level-1, SequenceTable.blankLevelSection37.clone());
                    layout.groups.get(37).set(level-1, SequenceTable.blankLevelSection38.clone());
                    layout.groups.get(38).set(level-1, SequenceTable.blankLevelSection39.clone());
                    layout.groups.get(39).set(level-1, SequenceTable.blankLevelSection40.clone());
                    layout.groups.get(40).set(level-1, SequenceTable.blankLevelSection41.clone());
                    layout.groups.get(41).set(level-1, SequenceTable.blankLevelSection42.clone());
                    layout.groups.get(42).set(level-1, SequenceTable.blankLevelSection43.clone());
                    layout.groups.get(43).set(level-1, SequenceTable.blankLevelSection44.clone());
                    layout.groups.get(44).set(level-1, SequenceTable.blankLevelSection45.clone());
                    layout.groups.get(45).set(level-1, SequenceTable.blankLevelSection46.clone());
                    layout.groups.get(46).set(level-1, SequenceTable.blankLevelSection47.clone());
                    layout.groups.get(47).set(level-1, SequenceTable.blankLevelSection48.clone());
                    layout.groups.get(48).set(level-1, SequenceTable.blankLevelSection49.clone());
                    layout.groups.get(49).set(level-1, SequenceTable.blankLevelSection50.clone());
                    layout.groups.get(50).set(level-1, SequenceTable.blankLevelSection51.clone());
                    layout.groups.get(51).set(level-1, SequenceTable.blankLevelSection52.clone());
                    layout.groups.get(52).set(level-1, SequenceTable.blankLevelSection53.clone());
                    layout.groups.get(53).set(level-1, SequenceTable.blankLevelSection54.clone());
                    layout.groups.get(54).set(level-1, SequenceTable.blankLevelSection55.clone());
                    layout.groups.get(55).set(level-1, SequenceTable.blankLevelSection56.clone());
                    layout.groups.get(56).set(level-1, SequenceTable.blankLevelSection57.clone());
                    layout.groups.get(57).set(level-1, SequenceTable.blankLevelSection58.clone());
                    layout.groups.get(58).set(level-1, SequenceTable.blankLevelSection59.clone());
                    layout.groups.get(59).set(level-1, SequenceTable.blankLevelSection60.clone());
                    layout.groups.get(60).set(level-1, SequenceTable.blankLevelSection61.clone());
                    break;
            }
        }
    }

    /**
     * Called from createSections once all 61 section views have been looked up, so the views exist
     * before storage is set up.
     */
    @Override
    public final void initStorage() {
        // saveFolder is assigned after the superclass setup and before loadCustomLayout, so
        // loadCustomLayout sees this keyboard's key.
        super.initStorage();
        saveFolder = "saved_full_qwerty_tablet_keyboards";
        loadCustomLayout();
    }

    /**
     * Sets only the folder name, with no loading. Its literal is the same one initStorage assigns,
     * and keeping the two equal makes both paths point saveFolder at the same name.
     */
    @Override
    public final void setStorageKey() {
        saveFolder = "saved_full_qwerty_tablet_keyboards";
    }

    /**
     * Appends one blank level to the end of every section list and returns section 0's new list
     * length, which is the 1-based number of the level just added. Example: with 7 levels each
     * list grows to 8, the method returns 8, and the new blank entry sits at index 7. That number
     * holds for every section only if all 61 lists had the same length beforehand.
     */
    @Override
    public final int getInitialLevel() {
        // add is used, not set, so nothing existing is overwritten; the blank entry goes after the
        // current last level.
        layout.groups.get(0).add(SequenceTable.blankLevelSection1.clone());
        layout.groups.get(1).add(SequenceTable.blankLevelSection2.clone());
        layout.groups.get(2).add(SequenceTable.blankLevelSection3.clone());
        layout.groups.get(3).add(SequenceTable.blankLevelSection4.clone());
        layout.groups.get(4).add(SequenceTable.blankLevelSection5.clone());
        layout.groups.get(5).add(SequenceTable.blankLevelSection6.clone());
        layout.groups.get(6).add(SequenceTable.blankLevelSection7.clone());
        layout.groups.get(7).add(SequenceTable.blankLevelSection8.clone());
        layout.groups.get(8).add(SequenceTable.blankLevelSection9.clone());
        layout.groups.get(9).add(SequenceTable.blankLevelSection10.clone());
        layout.groups.get(10).add(SequenceTable.blankLevelSection11.clone());
        layout.groups.get(11).add(SequenceTable.blankLevelSection12.clone());
        layout.groups.get(12).add(SequenceTable.blankLevelSection13.clone());
        layout.groups.get(13).add(SequenceTable.blankLevelSection14.clone());
        layout.groups.get(14).add(SequenceTable.blankLevelSection15.clone());
        layout.groups.get(15).add(SequenceTable.blankLevelSection16.clone());
        layout.groups.get(16).add(SequenceTable.blankLevelSection17.clone());
        layout.groups.get(17).add(SequenceTable.blankLevelSection18.clone());
        layout.groups.get(18).add(SequenceTable.blankLevelSection19.clone());
        layout.groups.get(19).add(SequenceTable.blankLevelSection20.clone());
        layout.groups.get(20).add(SequenceTable.blankLevelSection21.clone());
        layout.groups.get(21).add(SequenceTable.blankLevelSection22.clone());
        layout.groups.get(22).add(SequenceTable.blankLevelSection23.clone());
        layout.groups.get(23).add(SequenceTable.blankLevelSection24.clone());
        layout.groups.get(24).add(SequenceTable.blankLevelSection25.clone());
        layout.groups.get(25).add(SequenceTable.blankLevelSection26.clone());
        layout.groups.get(26).add(SequenceTable.blankLevelSection27.clone());
        layout.groups.get(27).add(SequenceTable.blankLevelSection28.clone());
        layout.groups.get(28).add(SequenceTable.blankLevelSection29.clone());
        layout.groups.get(29).add(SequenceTable.blankLevelSection30.clone());
        layout.groups.get(30).add(SequenceTable.blankLevelSection31.clone());
        layout.groups.get(31).add(SequenceTable.blankLevelSection32.clone());
        layout.groups.get(32).add(SequenceTable.blankLevelSection33.clone());
        layout.groups.get(33).add(SequenceTable.blankLevelSection34.clone());
        layout.groups.get(34).add(SequenceTable.blankLevelSection35.clone());
        layout.groups.get(35).add(SequenceTable.blankLevelSection36.clone());
        layout.groups.get(36).add(SequenceTable.blankLevelSection37.clone());
        layout.groups.get(37).add(SequenceTable.blankLevelSection38.clone());
        layout.groups.get(38).add(SequenceTable.blankLevelSection39.clone());
        layout.groups.get(39).add(SequenceTable.blankLevelSection40.clone());
        layout.groups.get(40).add(SequenceTable.blankLevelSection41.clone());
        layout.groups.get(41).add(SequenceTable.blankLevelSection42.clone());
        layout.groups.get(42).add(SequenceTable.blankLevelSection43.clone());
        layout.groups.get(43).add(SequenceTable.blankLevelSection44.clone());
        layout.groups.get(44).add(SequenceTable.blankLevelSection45.clone());
        layout.groups.get(45).add(SequenceTable.blankLevelSection46.clone());
        layout.groups.get(46).add(SequenceTable.blankLevelSection47.clone());
        layout.groups.get(47).add(SequenceTable.blankLevelSection48.clone());
        layout.groups.get(48).add(SequenceTable.blankLevelSection49.clone());
        layout.groups.get(49).add(SequenceTable.blankLevelSection50.clone());
        layout.groups.get(50).add(SequenceTable.blankLevelSection51.clone());
        layout.groups.get(51).add(SequenceTable.blankLevelSection52.clone());
        layout.groups.get(52).add(SequenceTable.blankLevelSection53.clone());
        layout.groups.get(53).add(SequenceTable.blankLevelSection54.clone());
        layout.groups.get(54).add(SequenceTable.blankLevelSection55.clone());
        layout.groups.get(55).add(SequenceTable.blankLevelSection56.clone());
        layout.groups.get(56).add(SequenceTable.blankLevelSection57.clone());
        layout.groups.get(57).add(SequenceTable.blankLevelSection58.clone());
        layout.groups.get(58).add(SequenceTable.blankLevelSection59.clone());
        layout.groups.get(59).add(SequenceTable.blankLevelSection60.clone());
        layout.groups.get(60).add(SequenceTable.blankLevelSection61.clone());
        return layout.groups.get(0).size();
    }

    /**
     * Counts levels by the length of section 0's list alone, relying on all 61 lists having the
     * same length. Before any table exists it reports 6. Not final, unlike most overrides here.
     */
    @Override
    public int getLevelCount() {
        if (layout == null) {
            return 6;
        }
        return layout.groups.get(0).size();
    }

    /**
     * Fills sections with the SectionViews R.id.section1 to R.id.section61 in that order, then
     * sets up storage, asks for level 1 and wires each section. Every ID must resolve in the
     * inflated layout, since the closing loop calls a method on each entry and a missing view
     * would throw NullPointerException.
     */
    @Override
    public final void createSections() {
        // Sized from sectionCount, so this relies on the constructor having assigned it; with 0
        // the array would be empty.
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
        sections[40] = (SectionView) findViewById(R.id.section41);
        sections[41] = (SectionView) findViewById(R.id.section42);
        sections[42] = (SectionView) findViewById(R.id.section43);
        sections[43] = (SectionView) findViewById(R.id.section44);
        sections[44] = (SectionView) findViewById(R.id.section45);
        sections[45] = (SectionView) findViewById(R.id.section46);
        sections[46] = (SectionView) findViewById(R.id.section47);
        sections[47] = (SectionView) findViewById(R.id.section48);
        sections[48] = (SectionView) findViewById(R.id.section49);
        sections[49] = (SectionView) findViewById(R.id.section50);
        sections[50] = (SectionView) findViewById(R.id.section51);
        sections[51] = (SectionView) findViewById(R.id.section52);
        sections[52] = (SectionView) findViewById(R.id.section53);
        sections[53] = (SectionView) findViewById(R.id.section54);
        sections[54] = (SectionView) findViewById(R.id.section55);
        sections[55] = (SectionView) findViewById(R.id.section56);
        sections[56] = (SectionView) findViewById(R.id.section57);
        sections[57] = (SectionView) findViewById(R.id.section58);
        sections[58] = (SectionView) findViewById(R.id.section59);
        sections[59] = (SectionView) findViewById(R.id.section60);
        sections[60] = (SectionView) findViewById(R.id.section61);
        // The order matters: views are found first, initStorage then runs its setup and
        // loadCustomLayout, and only after that is level 1 requested.
        initStorage();
        setKeyboardLevel(1);
        // Each section is wired after setKeyboardLevel(1) with the action listener, overlay view,
        // this keyboard and the current customizing flag. sections.length equals sectionCount here
        // because the array was sized from it.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    /**
     * Marks level 2 as numeric, then tries to replace layout with a SequenceTable deserialized
     * from the save path. Any failure is printed and ignored. If no table results a default is
     * built; otherwise emojiLevel and symbolsLevel are read from the loaded table.
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // Load the saved layout, or build the default one
        String saveFileNamePath = getSaveFileNamePath();
        // layout is assigned only when readObject and the cast both succeed. On any exception it
        // keeps its earlier value, which on a first run is null and sends control to the default
        // build below.
        try {
            FileInputStream streamIn = new FileInputStream(saveFileNamePath);
            // The inner finally closes the file stream even when reading or the cast throws. On
            // success it runs after the object stream is closed, and closing an already-closed
            // FileInputStream has no effect.
            try {
                // Reading goes through SavedKeysInputStream while refreshKeys writes with a plain
                // ObjectOutputStream, so the two must stay compatible for a saved table to load.
                ObjectInputStream objectinputstream = new SavedKeysInputStream(streamIn);
                layout = (SequenceTable) objectinputstream.readObject();
                objectinputstream.close();
            } finally {
                streamIn.close();
            }
        } catch (Exception e) {
            // Catching Exception covers a missing file on a first run, a damaged stream and a
            // ClassCastException alike. The trace is printed and execution carries on to the null
            // check.
            e.printStackTrace();
        }
        if (layout == null) {
            // A table is assigned before createDefaultLayout runs, so that method takes its
            // clearing branch on this new table and sets emojiLevel from appendFourthGroup.
            layout = new SequenceTable();
            createDefaultLayout();
        } else {
            // These two values come from the saved table itself. A loaded layout gets no other
            // source for them, and applyLevel depends on emojiLevel.
            emojiLevel = layout.count;
            symbolsLevel = layout.emptyIndex;
        }
    }

    @Override
    public final boolean isLevelAvailable(int level) {
        // Returns false, and changes nothing, when there is no layout or the level is below 6 or
        // not above the emoji level. Levels 1 to 5 and the built-in levels up to the emoji level
        // are therefore never removed here.
        if (layout == null || level < 6 || level <= emojiLevel) {
            // Nothing is removed on this path, so the built-in levels up to the emoji level and
            // levels 1 to 5 always keep their entries.
            return false;
        }
        // The 1-based level becomes a list index, and because the argument is an int, remove
        // deletes by position. Example: with emojiLevel 7, level 9 removes index 8 from all 61
        // lists, and what was level 10 becomes level 9. A level past the list length makes the
        // first remove throw IndexOutOfBoundsException. A true result means the level has been
        // removed from every section.
        level--;
        for (int i = 0; i<61; i++){
            layout.groups.get(i).remove(level);
        }
        return true;
    }

    /**
     * Writes the whole layout to the save path with Java serialization for initKeys to read back.
     * Opening the FileOutputStream creates the file or empties an existing one before anything is
     * written. Every exception, including NotSerializableException when the table cannot be
     * serialized, is printed and dropped.
     */
    @Override
    public final void refreshKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        try {
            FileOutputStream streamOut = new FileOutputStream(saveFileNamePath);
            // The inner finally closes the file even when writeObject throws. Closing the object
            // stream first also flushes its buffered bytes into the file.
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(streamOut);
                // If layout is still null, writeObject records a null reference; initKeys later
                // reads that back as null and builds the default table.
                objectOutputStream.writeObject(layout);
                objectOutputStream.close();
            } finally {
                streamOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int level) {
        // Shows one level. Each section gets that level's entry, every section is told the level
        // count and the emoji level, levels 1 to 6 also set the background colour, and the
        // hardware row is hidden on level 2 only. layout must be non-null and level at least 1
        // when this runs.
        for (int i = 0; i < sectionCount; i++) {
            SectionView sectionView = sections[i];
            // Clamps the level to this section's list length, so a level past the end shows the
            // last entry: with 8 entries, level 10 uses index 7. A level of 0 or less still yields
            // a negative index, and get throws.
            int levelBoundary = level > layout.groups.get(i).size() ? layout.groups.get(i).size() : level;
            sectionView.setKeyCodes(11, i, layout.groups.get(i).get(levelBoundary - 1));
        }
        // Runs as a separate pass after every section has its keys. Nothing changes the table in
        // between, so getLevelCount gives the same value for all 61 sections.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
        // levelColors is indexed by level minus one, so only levels 1 to 6 pick a colour; any
        // higher level keeps whatever background the last coloured level set.
        if (level > 0 && level <= 6) {
            this.setBackgroundColor(levelColors[level - 1]);
        }
        // Level 2 is the numeric level set in initKeys, and it is the only level that hides the
        // hardware row. GONE also frees the row's space in the layout, unlike INVISIBLE.
        boolean hardwareVisible = level != 2;
        // Looks the row up only while the cached field is null; once found, later calls reuse it.
        if (hardwareRow == null) {
            hardwareRow = (LinearLayout) findViewById(R.id.hardware_row1);
        }
        // Without a hardware_row1 in this view the method ends here, after the keys and colour
        // have already been applied.
        if (hardwareRow == null)
            return;
        if (!hardwareVisible)
            hardwareRow.setVisibility(View.GONE);
        else
            hardwareRow.setVisibility(View.VISIBLE);
    }
}
