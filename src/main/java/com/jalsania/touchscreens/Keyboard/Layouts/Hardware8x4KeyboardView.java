/*
 * Builds and manages a keyboard of 32 sections whose keys for every level are held in one
 * TripletTable. Bucket i of that table feeds section i, and entry k of each bucket is level k+1,
 * so one level is the set of entries at the same position across all buckets. initKeys loads the
 * table from a save file and otherwise builds six default levels from the static TripletTable
 * templates; refreshKeys writes the table back to the same path. setKeysForLevel pushes one level
 * into the sections and tints the background, applyLevel resets one level to its templates,
 * getInitialLevel appends a level and isLevelAvailable deletes one. The view fields symbolsLevel
 * and emojiLevel are kept equal to the table's largeLimit and smallLimit, and applyLevel relies on
 * that.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.TripletTable;
import app.symbols.SavedKeysInputStream;

/**
 * Every override here is final except setKeysForLevel. The code indexes sections and buckets 0 to
 * 31 directly, so the section array and the table must each have at least 32 entries.
 */
public class Hardware8x4KeyboardView extends SectionedKeyboardView {
    
    /**
     * This is the two-argument constructor Android calls when it inflates the view from XML. It
     * does no setup of its own, so keyData stays null and levelColors stays unset until initKeys
     * or createDefaultLayout and initBackgroundLayout have run.
     */
    public Hardware8x4KeyboardView(Context context, AttributeSet attrs) {  
        super(context,attrs);
    }

    /**
     * Background colours for levels 1 to 6, read at index level-1. initBackgroundLayout fills it
     * and setKeysForLevel reads it, but only for levels 1 to 6, so its six slots cover every index
     * that is read.
     */
    public int[] levelColors;
    /**
     * Holds the key data for each section: bucket i is section i, and entry k in a bucket is level
     * k+1. It is null until initKeys or createDefaultLayout runs. getLevelCount, isLevelAvailable
     * and getInitialLevel check for null, while setKeysForLevel and applyLevel assume a table is
     * present.
     */
    public TripletTable keyData;

    @Override
    public int getLevelCount() {
        // The level count is the length of the first bucket, because each method here adds or
        // removes one entry in every bucket at once, which keeps all buckets the same length.
        // Before any table exists, 5 is returned.
        return keyData == null ? 5 : keyData.firstBucketSize();
    }
    
    @Override
    public final void createDefaultLayout() {
        // A new table is made only when none exists. Otherwise each bucket is emptied in place, so
        // the rounds below start from zero entries and the levels they build are numbered from 1.
        if (keyData == null) {
            keyData = new TripletTable();
        } else {
            // The loop runs to bucketCount, so every bucket the table has is emptied, not only the
            // 32 that are filled below.
            for (int i=0; i < keyData.bucketCount; i++) {
                keyData.buckets.get(i).clear();
            }
        }
        // Each round of 32 adds puts one template into every bucket, so round n becomes level n.
        // Triplets 1..32 make level 1, 33..64 make level 2, and so on up to 161..192 for level 6.
        // applyLevel writes these same templates back to the same positions. Each bucket receives
        // the object returned by clone(), not the shared static template.
        keyData.buckets.get(0).add(TripletTable.triplet1.clone());
        keyData.buckets.get(1).add(TripletTable.triplet2.clone());
        keyData.buckets.get(2).add(TripletTable.triplet3.clone());
        keyData.buckets.get(3).add(TripletTable.triplet4.clone());
        keyData.buckets.get(4).add(TripletTable.triplet5.clone());
        keyData.buckets.get(5).add(TripletTable.triplet6.clone());
        keyData.buckets.get(6).add(TripletTable.triplet7.clone());
        keyData.buckets.get(7).add(TripletTable.triplet8.clone());
        keyData.buckets.get(8).add(TripletTable.triplet9.clone());
        keyData.buckets.get(9).add(TripletTable.triplet10.clone());
        keyData.buckets.get(10).add(TripletTable.triplet11.clone());
        keyData.buckets.get(11).add(TripletTable.triplet12.clone());
        keyData.buckets.get(12).add(TripletTable.triplet13.clone());
        keyData.buckets.get(13).add(TripletTable.triplet14.clone());
        keyData.buckets.get(14).add(TripletTable.triplet15.clone());
        keyData.buckets.get(15).add(TripletTable.triplet16.clone());
        keyData.buckets.get(16).add(TripletTable.triplet17.clone());
        keyData.buckets.get(17).add(TripletTable.triplet18.clone());
        keyData.buckets.get(18).add(TripletTable.triplet19.clone());
        keyData.buckets.get(19).add(TripletTable.triplet20.clone());
        keyData.buckets.get(20).add(TripletTable.triplet21.clone());
        keyData.buckets.get(21).add(TripletTable.triplet22.clone());
        keyData.buckets.get(22).add(TripletTable.triplet23.clone());
        keyData.buckets.get(23).add(TripletTable.triplet24.clone());
        keyData.buckets.get(24).add(TripletTable.triplet25.clone());
        keyData.buckets.get(25).add(TripletTable.triplet26.clone());
        keyData.buckets.get(26).add(TripletTable.triplet27.clone());
        keyData.buckets.get(27).add(TripletTable.triplet28.clone());
        keyData.buckets.get(28).add(TripletTable.triplet29.clone());
        keyData.buckets.get(29).add(TripletTable.triplet30.clone());
        keyData.buckets.get(30).add(TripletTable.triplet31.clone());
        keyData.buckets.get(31).add(TripletTable.triplet32.clone());
        // Second round, triplets 33..64, builds level 2, which initKeys marks as the numeric level
        // and applyLevel(2) restores at column 1.
        keyData.buckets.get(0).add(TripletTable.triplet33.clone());
        keyData.buckets.get(1).add(TripletTable.triplet34.clone());
        keyData.buckets.get(2).add(TripletTable.triplet35.clone());
        keyData.buckets.get(3).add(TripletTable.triplet36.clone());
        keyData.buckets.get(4).add(TripletTable.triplet37.clone());
        keyData.buckets.get(5).add(TripletTable.triplet38.clone());
        keyData.buckets.get(6).add(TripletTable.triplet39.clone());
        keyData.buckets.get(7).add(TripletTable.triplet40.clone());
        keyData.buckets.get(8).add(TripletTable.triplet41.clone());
        keyData.buckets.get(9).add(TripletTable.triplet42.clone());
        keyData.buckets.get(10).add(TripletTable.triplet43.clone());
        keyData.buckets.get(11).add(TripletTable.triplet44.clone());
        keyData.buckets.get(12).add(TripletTable.triplet45.clone());
        keyData.buckets.get(13).add(TripletTable.triplet46.clone());
        keyData.buckets.get(14).add(TripletTable.triplet47.clone());
        keyData.buckets.get(15).add(TripletTable.triplet48.clone());
        keyData.buckets.get(16).add(TripletTable.triplet49.clone());
        keyData.buckets.get(17).add(TripletTable.triplet50.clone());
        keyData.buckets.get(18).add(TripletTable.triplet51.clone());
        keyData.buckets.get(19).add(TripletTable.triplet52.clone());
        keyData.buckets.get(20).add(TripletTable.triplet53.clone());
        keyData.buckets.get(21).add(TripletTable.triplet54.clone());
        keyData.buckets.get(22).add(TripletTable.triplet55.clone());
        keyData.buckets.get(23).add(TripletTable.triplet56.clone());
        keyData.buckets.get(24).add(TripletTable.triplet57.clone());
        keyData.buckets.get(25).add(TripletTable.triplet58.clone());
        keyData.buckets.get(26).add(TripletTable.triplet59.clone());
        keyData.buckets.get(27).add(TripletTable.triplet60.clone());
        keyData.buckets.get(28).add(TripletTable.triplet61.clone());
        keyData.buckets.get(29).add(TripletTable.triplet62.clone());
        keyData.buckets.get(30).add(TripletTable.triplet63.clone());
        keyData.buckets.get(31).add(TripletTable.triplet64.clone());
        // Third round, triplets 65..96, builds level 3; applyLevel(3) writes this same set back at
        // column 2.
        keyData.buckets.get(0).add(TripletTable.triplet65.clone());
        keyData.buckets.get(1).add(TripletTable.triplet66.clone());
        keyData.buckets.get(2).add(TripletTable.triplet67.clone());
        keyData.buckets.get(3).add(TripletTable.triplet68.clone());
        keyData.buckets.get(4).add(TripletTable.triplet69.clone());
        keyData.buckets.get(5).add(TripletTable.triplet70.clone());
        keyData.buckets.get(6).add(TripletTable.triplet71.clone());
        keyData.buckets.get(7).add(TripletTable.triplet72.clone());
        keyData.buckets.get(8).add(TripletTable.triplet73.clone());
        keyData.buckets.get(9).add(TripletTable.triplet74.clone());
        keyData.buckets.get(10).add(TripletTable.triplet75.clone());
        keyData.buckets.get(11).add(TripletTable.triplet76.clone());
        keyData.buckets.get(12).add(TripletTable.triplet77.clone());
        keyData.buckets.get(13).add(TripletTable.triplet78.clone());
        keyData.buckets.get(14).add(TripletTable.triplet79.clone());
        keyData.buckets.get(15).add(TripletTable.triplet80.clone());
        keyData.buckets.get(16).add(TripletTable.triplet81.clone());
        keyData.buckets.get(17).add(TripletTable.triplet82.clone());
        keyData.buckets.get(18).add(TripletTable.triplet83.clone());
        keyData.buckets.get(19).add(TripletTable.triplet84.clone());
        keyData.buckets.get(20).add(TripletTable.triplet85.clone());
        keyData.buckets.get(21).add(TripletTable.triplet86.clone());
        keyData.buckets.get(22).add(TripletTable.triplet87.clone());
        keyData.buckets.get(23).add(TripletTable.triplet88.clone());
        keyData.buckets.get(24).add(TripletTable.triplet89.clone());
        keyData.buckets.get(25).add(TripletTable.triplet90.clone());
        keyData.buckets.get(26).add(TripletTable.triplet91.clone());
        keyData.buckets.get(27).add(TripletTable.triplet92.clone());
        keyData.buckets.get(28).add(TripletTable.triplet93.clone());
        keyData.buckets.get(29).add(TripletTable.triplet94.clone());
        keyData.buckets.get(30).add(TripletTable.triplet95.clone());
        keyData.buckets.get(31).add(TripletTable.triplet96.clone());
        // Fourth round, triplets 97..128, builds level 4, which applyLevel(4) restores at column
        // 3.
        keyData.buckets.get(0).add(TripletTable.triplet97.clone());
        keyData.buckets.get(1).add(TripletTable.triplet98.clone());
        keyData.buckets.get(2).add(TripletTable.triplet99.clone());
        keyData.buckets.get(3).add(TripletTable.triplet100.clone());
        keyData.buckets.get(4).add(TripletTable.triplet101.clone());
        keyData.buckets.get(5).add(TripletTable.triplet102.clone());
        keyData.buckets.get(6).add(TripletTable.triplet103.clone());
        keyData.buckets.get(7).add(TripletTable.triplet104.clone());
        keyData.buckets.get(8).add(TripletTable.triplet105.clone());
        keyData.buckets.get(9).add(TripletTable.triplet106.clone());
        keyData.buckets.get(10).add(TripletTable.triplet107.clone());
        keyData.buckets.get(11).add(TripletTable.triplet108.clone());
        keyData.buckets.get(12).add(TripletTable.triplet109.clone());
        keyData.buckets.get(13).add(TripletTable.triplet110.clone());
        keyData.buckets.get(14).add(TripletTable.triplet111.clone());
        keyData.buckets.get(15).add(TripletTable.triplet112.clone());
        keyData.buckets.get(16).add(TripletTable.triplet113.clone());
        keyData.buckets.get(17).add(TripletTable.triplet114.clone());
        keyData.buckets.get(18).add(TripletTable.triplet115.clone());
        keyData.buckets.get(19).add(TripletTable.triplet116.clone());
        keyData.buckets.get(20).add(TripletTable.triplet117.clone());
        keyData.buckets.get(21).add(TripletTable.triplet118.clone());
        keyData.buckets.get(22).add(TripletTable.triplet119.clone());
        keyData.buckets.get(23).add(TripletTable.triplet120.clone());
        keyData.buckets.get(24).add(TripletTable.triplet121.clone());
        keyData.buckets.get(25).add(TripletTable.triplet122.clone());
        keyData.buckets.get(26).add(TripletTable.triplet123.clone());
        keyData.buckets.get(27).add(TripletTable.triplet124.clone());
        keyData.buckets.get(28).add(TripletTable.triplet125.clone());
        keyData.buckets.get(29).add(TripletTable.triplet126.clone());
        keyData.buckets.get(30).add(TripletTable.triplet127.clone());
        keyData.buckets.get(31).add(TripletTable.triplet128.clone());
        // Fifth round, triplets 129..160, builds level 5, which the lines after this round record
        // as the symbols level.
        keyData.buckets.get(0).add(TripletTable.triplet129.clone());
        keyData.buckets.get(1).add(TripletTable.triplet130.clone());
        keyData.buckets.get(2).add(TripletTable.triplet131.clone());
        keyData.buckets.get(3).add(TripletTable.triplet132.clone());
        keyData.buckets.get(4).add(TripletTable.triplet133.clone());
        keyData.buckets.get(5).add(TripletTable.triplet134.clone());
        keyData.buckets.get(6).add(TripletTable.triplet135.clone());
        keyData.buckets.get(7).add(TripletTable.triplet136.clone());
        keyData.buckets.get(8).add(TripletTable.triplet137.clone());
        keyData.buckets.get(9).add(TripletTable.triplet138.clone());
        keyData.buckets.get(10).add(TripletTable.triplet139.clone());
        keyData.buckets.get(11).add(TripletTable.triplet140.clone());
        keyData.buckets.get(12).add(TripletTable.triplet141.clone());
        keyData.buckets.get(13).add(TripletTable.triplet142.clone());
        keyData.buckets.get(14).add(TripletTable.triplet143.clone());
        keyData.buckets.get(15).add(TripletTable.triplet144.clone());
        keyData.buckets.get(16).add(TripletTable.triplet145.clone());
        keyData.buckets.get(17).add(TripletTable.triplet146.clone());
        keyData.buckets.get(18).add(TripletTable.triplet147.clone());
        keyData.buckets.get(19).add(TripletTable.triplet148.clone());
        keyData.buckets.get(20).add(TripletTable.triplet149.clone());
        keyData.buckets.get(21).add(TripletTable.triplet150.clone());
        keyData.buckets.get(22).add(TripletTable.triplet151.clone());
        keyData.buckets.get(23).add(TripletTable.triplet152.clone());
        keyData.buckets.get(24).add(TripletTable.triplet153.clone());
        keyData.buckets.get(25).add(TripletTable.triplet154.clone());
        keyData.buckets.get(26).add(TripletTable.triplet155.clone());
        keyData.buckets.get(27).add(TripletTable.triplet156.clone());
        keyData.buckets.get(28).add(TripletTable.triplet157.clone());
        keyData.buckets.get(29).add(TripletTable.triplet158.clone());
        keyData.buckets.get(30).add(TripletTable.triplet159.clone());
        keyData.buckets.get(31).add(TripletTable.triplet160.clone());
        // The length is read after five rounds, so on an emptied table the first bucket holds 5
        // entries and largeLimit is 5. It is taken before the sixth round so that it names the
        // fifth level rather than the last one.
        keyData.largeLimit = keyData.firstBucketSize();
        // symbolsLevel is set to the table limit so that applyLevel's first test matches level 5
        // and writes to column largeLimit - 1 = 4.
        symbolsLevel = keyData.largeLimit;
        // The sixth round, triplets 161..192, is the level that applyLevel restores when the level
        // equals emojiLevel.
        keyData.buckets.get(0).add(TripletTable.triplet161.clone());
        keyData.buckets.get(1).add(TripletTable.triplet162.clone());
        keyData.buckets.get(2).add(TripletTable.triplet163.clone());
        keyData.buckets.get(3).add(TripletTable.triplet164.clone());
        keyData.buckets.get(4).add(TripletTable.triplet165.clone());
        keyData.buckets.get(5).add(TripletTable.triplet166.clone());
        keyData.buckets.get(6).add(TripletTable.triplet167.clone());
        keyData.buckets.get(7).add(TripletTable.triplet168.clone());
        keyData.buckets.get(8).add(TripletTable.triplet169.clone());
        keyData.buckets.get(9).add(TripletTable.triplet170.clone());
        keyData.buckets.get(10).add(TripletTable.triplet171.clone());
        keyData.buckets.get(11).add(TripletTable.triplet172.clone());
        keyData.buckets.get(12).add(TripletTable.triplet173.clone());
        keyData.buckets.get(13).add(TripletTable.triplet174.clone());
        keyData.buckets.get(14).add(TripletTable.triplet175.clone());
        keyData.buckets.get(15).add(TripletTable.triplet176.clone());
        keyData.buckets.get(16).add(TripletTable.triplet177.clone());
        keyData.buckets.get(17).add(TripletTable.triplet178.clone());
        keyData.buckets.get(18).add(TripletTable.triplet179.clone());
        keyData.buckets.get(19).add(TripletTable.triplet180.clone());
        keyData.buckets.get(20).add(TripletTable.triplet181.clone());
        keyData.buckets.get(21).add(TripletTable.triplet182.clone());
        keyData.buckets.get(22).add(TripletTable.triplet183.clone());
        keyData.buckets.get(23).add(TripletTable.triplet184.clone());
        keyData.buckets.get(24).add(TripletTable.triplet185.clone());
        keyData.buckets.get(25).add(TripletTable.triplet186.clone());
        keyData.buckets.get(26).add(TripletTable.triplet187.clone());
        keyData.buckets.get(27).add(TripletTable.triplet188.clone());
        keyData.buckets.get(28).add(TripletTable.triplet189.clone());
        keyData.buckets.get(29).add(TripletTable.triplet190.clone());
        keyData.buckets.get(30).add(TripletTable.triplet191.clone());
        keyData.buckets.get(31).add(TripletTable.triplet192.clone());
        // After six rounds the first bucket holds 6 entries, so smallLimit is 6. The view's
        // symbolsLevel and emojiLevel mirror the table limits, as applyLevel compares against
        // the view fields but indexes with the table fields.
        keyData.smallLimit = keyData.firstBucketSize();
        emojiLevel = keyData.smallLimit;
    }

    @Override
    public final void initBackgroundLayout() {
        // The parent's background setup runs first; the colour array is filled after it returns.
        super.initBackgroundLayout();
        // Each call creates a new six-slot array and replaces any earlier one. Slot k holds the
        // colour resource for level k+1, which matches the 1..6 range that setKeysForLevel tints.
        levelColors = new int[6];
        levelColors[0] = getResources().getColor(R.color.level1);
        levelColors[1] = getResources().getColor(R.color.level2);
        levelColors[2] = getResources().getColor(R.color.level3);
        levelColors[3] = getResources().getColor(R.color.level4);
        levelColors[4] = getResources().getColor(R.color.level5);
        levelColors[5] = getResources().getColor(R.color.level6);
    }

    @Override
    public final void createSections() {
        // The array has a fixed size of 32, one slot per bucket. The first loop in setKeysForLevel
        // also runs exactly 32 times, so this size and the number of buckets the table holds must
        // change together.
        sections = new SectionView[32];
        // Section id k+1 in the layout becomes index k, so sections[i] displays bucket i. Every
        // one of these ids must exist in the inflated layout, because the setup loop below
        // dereferences each entry without a check.
        sections[0]= (SectionView)findViewById(R.id.section1);
        sections[1]= (SectionView)findViewById(R.id.section2);
        sections[2]= (SectionView)findViewById(R.id.section3);
        sections[3]= (SectionView)findViewById(R.id.section4);
        sections[4]= (SectionView)findViewById(R.id.section5);
        sections[5]= (SectionView)findViewById(R.id.section6);
        sections[6]= (SectionView)findViewById(R.id.section7);
        sections[7]= (SectionView)findViewById(R.id.section8);
        sections[8]= (SectionView)findViewById(R.id.section9);
        sections[9]= (SectionView)findViewById(R.id.section10);
        sections[10]= (SectionView)findViewById(R.id.section11);
        sections[11]= (SectionView)findViewById(R.id.section12);
        sections[12]= (SectionView)findViewById(R.id.section13);
        sections[13]= (SectionView)findViewById(R.id.section14);
        sections[14]= (SectionView)findViewById(R.id.section15);
        sections[15]= (SectionView)findViewById(R.id.section16);
        sections[16]= (SectionView)findViewById(R.id.section17);
        sections[17]= (SectionView)findViewById(R.id.section18);
        sections[18]= (SectionView)findViewById(R.id.section19);
        sections[19]= (SectionView)findViewById(R.id.section20);
        sections[20]= (SectionView)findViewById(R.id.section21);
        sections[21]= (SectionView)findViewById(R.id.section22);
        sections[22]= (SectionView)findViewById(R.id.section23);
        sections[23]= (SectionView)findViewById(R.id.section24);
        sections[24]= (SectionView)findViewById(R.id.section25);
        sections[25]= (SectionView)findViewById(R.id.section26);
        sections[26]= (SectionView)findViewById(R.id.section27);
        sections[27]= (SectionView)findViewById(R.id.section28);
        sections[28]= (SectionView)findViewById(R.id.section29);
        sections[29]= (SectionView)findViewById(R.id.section30);
        sections[30]= (SectionView)findViewById(R.id.section31);
        sections[31]= (SectionView)findViewById(R.id.section32);

        // The folder name is assigned before loadCustomLayout runs, so the load that follows has
        // this layout's folder in place.
        saveFolder = "saved_hardware8x4_keyboards";
        // The custom layout is loaded before the first level is chosen and before any section is
        // set up.
        loadCustomLayout();
        // The keyboard starts on level 1, which is the first entry of every bucket.
        setKeyboardLevel(1);
        for( int i=0; i<sections.length; i++) {
            // Each section gets the same action listener, overlay view and customizing flag, with
            // this view passed in as well. The loop uses sections.length, which is 32 here.
            sections[i].setupWithSlide( actionListener, overlayView, this, getIsCustomizing() );
        }
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // The path comes from the base class. refreshKeys writes to this same path, so the two
        // methods form a load and save pair.
        String filepath = getSaveFileNamePath();
        // The stream is declared outside the try so that the finally block can still close it if
        // the ObjectInputStream constructor or readObject throws before is.close() runs.
        FileInputStream fis = null;
        try{
            fis = new FileInputStream(filepath);
            // SavedKeysInputStream is used as the ObjectInputStream over the raw file stream. If
            // the object it reads is not a TripletTable, the cast throws ClassCastException, which
            // the catch below swallows like any other failure.
            ObjectInputStream is = new SavedKeysInputStream(fis);
            // If anything throws, this assignment never happens, so keyData keeps whatever value
            // it had before the call, which is null on first use.
            keyData = (TripletTable)is.readObject();
            // Closing the object stream also closes fis. The second close in finally then has no
            // further effect on a FileInputStream.
            is.close();
        }catch(Exception ex){ ex.printStackTrace(); }
        finally {
            // Failures are only printed. A missing file on first run therefore just leads to the
            // default layout built below.
            if (fis != null) { try { fis.close(); } catch (Exception ex) { ex.printStackTrace(); } }
        }
        // A null table means either that nothing was loaded or that the file held a serialized
        // null, which refreshKeys writes when keyData is null. In both cases the six default
        // levels are built.
        if ( keyData == null ) {
            // createDefaultLayout would also create the table itself. Because it is made here,
            // that method takes its branch that clears the buckets instead.
            keyData = new TripletTable();
            createDefaultLayout();
        } else {
            // A loaded table carries its own limits, so the view fields are copied from it to keep
            // applyLevel's comparisons and column indexes in step. For example, a saved table with
            // smallLimit 6 and largeLimit 5 gives emojiLevel 6 and symbolsLevel 5.
            emojiLevel = keyData.smallLimit;
            symbolsLevel = keyData.largeLimit;
        }
    }

    @Override
    public final void refreshKeys() {
        // Despite its name, this method only saves. It serializes the whole table to the path
        // initKeys reads from and replaces the previous file's contents. Nothing here reloads or
        // redraws the sections.
        String filepath = getSaveFileNamePath();
        FileOutputStream fos = null;
        try{
            // Opening a FileOutputStream truncates the existing file, so the previous save is gone
            // from this point on, whether or not the write succeeds.
            fos = new FileOutputStream(filepath);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // The whole TripletTable object is written, and initKeys reads it back and takes
            // emojiLevel and symbolsLevel from its limits.
            os.writeObject(keyData);
            os.close();
        }catch(Exception ex){ ex.printStackTrace(); }
        finally {
            // As in initKeys, closing os already closed fos; this close only matters when an
            // exception skipped os.close().
            if (fos != null) { try { fos.close(); } catch (Exception ex) { ex.printStackTrace(); } }
        }
    }

    /**
     * The body is left empty, so this layout applies no padding adjustment of its own.
     */
    @Override
    public final void updatePadding() {}
    
    @Override
    public final void applyLandscapeHeight() {
        // The height is a fraction of the full display height in pixels, so in landscape the
        // keyboard takes 80% of the screen. For example, a display 1080 pixels tall in landscape
        // gives (int)(1080 * 0.8) = 864.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        final int orientation = getResources().getConfiguration().orientation;
        // In portrait the layout height is left as it is.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The value is written straight into the existing LayoutParams, so the view must
            // already have layout params when this runs.
            this.getLayoutParams().height = (int)(metrics.heightPixels * 0.8);
        }
    }    
    
    /**
     * Despite the name, this deletes a level rather than only testing for it. For a target of 6 or
     * more that is not the emoji level, the entry at targetLevel - 1 is removed from every bucket
     * and true is returned. It returns false and changes nothing when there is no table or the
     * target is below 6 or equals the emoji level.
     */
    @Override
    public final boolean isLevelAvailable(int targetLevel) {
        boolean rval = true;
        if ( keyData == null ) {
            rval = false;
        } else if ( targetLevel < 6 || targetLevel == emojiLevel ) {
            // Levels below 6 and the emoji level are never removed.
            rval = false;
        } else {
            // Level numbers start at 1, so level 7 is entry 6. Removal is by position, and the
            // entries after it move down one place, so what was level 8 becomes level 7. For
            // example, after createDefaultLayout (6 levels) and one getInitialLevel call (7
            // levels), isLevelAvailable(7) removes entry 6 from each bucket and leaves 6 levels.
            // With the default limits of 5 and 6, only levels above 6 can be removed, so neither
            // limit's column shifts.
            final int index = targetLevel - 1;
            // The loop runs to bucketCount, so every bucket loses the same entry and all buckets
            // stay the same length. The target must not be greater than getLevelCount().
            for (int i=0; i < keyData.bucketCount; i++) {
                keyData.buckets.get(i).remove(index);
            }
        }
        return rval;
    }

    @Override
    public final int getInitialLevel() {
        // -1 signals that no table exists yet and nothing was appended.
        final int defaultLevel = -1;

        if ( keyData == null ) {
            return defaultLevel;
        }

        // Each call appends one more level built from templates 193..224, one per section, so
        // calling it twice adds two identical levels. smallLimit and largeLimit are not changed,
        // so the new level is neither the symbols level nor the emoji level, and applyLevel leaves
        // it alone.
        keyData.buckets.get(0).add(TripletTable.triplet193.clone());
        keyData.buckets.get(1).add(TripletTable.triplet194.clone());
        keyData.buckets.get(2).add(TripletTable.triplet195.clone());
        keyData.buckets.get(3).add(TripletTable.triplet196.clone());
        keyData.buckets.get(4).add(TripletTable.triplet197.clone());
        keyData.buckets.get(5).add(TripletTable.triplet198.clone());
        keyData.buckets.get(6).add(TripletTable.triplet199.clone());
        keyData.buckets.get(7).add(TripletTable.triplet200.clone());
        keyData.buckets.get(8).add(TripletTable.triplet201.clone());
        keyData.buckets.get(9).add(TripletTable.triplet202.clone());
        keyData.buckets.get(10).add(TripletTable.triplet203.clone());
        keyData.buckets.get(11).add(TripletTable.triplet204.clone());
        keyData.buckets.get(12).add(TripletTable.triplet205.clone());
        keyData.buckets.get(13).add(TripletTable.triplet206.clone());
        keyData.buckets.get(14).add(TripletTable.triplet207.clone());
        keyData.buckets.get(15).add(TripletTable.triplet208.clone());
        keyData.buckets.get(16).add(TripletTable.triplet209.clone());
        keyData.buckets.get(17).add(TripletTable.triplet210.clone());
        keyData.buckets.get(18).add(TripletTable.triplet211.clone());
        keyData.buckets.get(19).add(TripletTable.triplet212.clone());
        keyData.buckets.get(20).add(TripletTable.triplet213.clone());
        keyData.buckets.get(21).add(TripletTable.triplet214.clone());
        keyData.buckets.get(22).add(TripletTable.triplet215.clone());
        keyData.buckets.get(23).add(TripletTable.triplet216.clone());
        keyData.buckets.get(24).add(TripletTable.triplet217.clone());
        keyData.buckets.get(25).add(TripletTable.triplet218.clone());
        keyData.buckets.get(26).add(TripletTable.triplet219.clone());
        keyData.buckets.get(27).add(TripletTable.triplet220.clone());
        keyData.buckets.get(28).add(TripletTable.triplet221.clone());
        keyData.buckets.get(29).add(TripletTable.triplet222.clone());
        keyData.buckets.get(30).add(TripletTable.triplet223.clone());
        keyData.buckets.get(31).add(TripletTable.triplet224.clone());

        // The new count is also the new level's number, because the level was appended last. With
        // the default six levels this returns 7, and isLevelAvailable(7) would remove that level
        // again.
        return keyData.firstBucketSize();
    }

    @Override
    public void setKeysForLevel( int level ) {
        // level starts at 1 and must lie between 1 and getLevelCount(); level 0 would ask for
        // entry -1. The loop runs a fixed 32 times, with bucket i feeding section i, and it needs
        // both keyData and sections to be set.
        for( int i=0; i<32; i++) {
            sections[i].setKeyCodes( 11, i,
                                     keyData.buckets.get(i).get(level-1) );
        }
        for( int i=0; i<sections.length; i++ ) {
            // Every section is given the current level count and the emoji level on each switch,
            // so a level added or removed since the last call is shown here.
            sections[i].setNumLevels( getLevelCount(), getEmojiLevel() );
        }
        // levelColors has six slots, so only levels 1 to 6 get a colour. Level 7 and above keep
        // whatever background was set last.
        if ( level > 0 && level <= 6 ) {
            setBackgroundColor( levelColors[level-1] );
        }
    }
    
    @Override
    public final void applyLevel(int level) {
        // The symbolsLevel and emojiLevel checks come before the fixed levels 1 to 4. If either
        // limit equals one of those numbers, the limit's branch wins. Levels matching none of the
        // branches, such as ones appended by getInitialLevel, are left unchanged.
        if ( level == symbolsLevel ) {
            // The position comes from the table's largeLimit rather than from the level argument.
            // This works only while symbolsLevel equals keyData.largeLimit.
            final int col = keyData.largeLimit - 1;
            // With the default largeLimit of 5, col is 4, and templates 129..160 match what
            // createDefaultLayout added in the fifth round. applyLevel(5) therefore brings level 5
            // back to its default keys and replaces any customized ones. Each slot receives the
            // object returned by clone(), not the static template.
            keyData.buckets.get(0).set(col, TripletTable.triplet129.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet130.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet131.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet132.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet133.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet134.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet135.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet136.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet137.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet138.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet139.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet140.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet141.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet142.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet143.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet144.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet145.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet146.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet147.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet148.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet149.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet150.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet151.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet152.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet153.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet154.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet155.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet156.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet157.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet158.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet159.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet160.clone());
        } else if ( level == emojiLevel ) {
            // Same rule as the symbolsLevel branch, using smallLimit and templates 161..192.
            final int col = keyData.smallLimit - 1;
            // With the default smallLimit of 6, col is 5, and templates 161..192 match
            // createDefaultLayout's sixth round. applyLevel(6) therefore brings level 6 back to
            // its default keys.
            keyData.buckets.get(0).set(col, TripletTable.triplet161.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet162.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet163.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet164.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet165.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet166.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet167.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet168.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet169.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet170.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet171.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet172.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet173.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet174.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet175.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet176.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet177.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet178.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet179.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet180.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet181.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet182.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet183.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet184.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet185.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet186.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet187.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet188.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet189.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet190.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet191.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet192.clone());
        } else if ( level == 1 ) {
            // Level 1 is always entry 0. This overwrites any customized keys there with templates
            // 1..32, the same set createDefaultLayout adds first.
            final int col = 0;
            keyData.buckets.get(0).set(col, TripletTable.triplet1.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet2.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet3.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet4.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet5.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet6.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet7.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet8.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet9.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet10.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet11.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet12.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet13.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet14.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet15.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet16.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet17.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet18.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet19.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet20.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet21.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet22.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet23.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet24.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet25.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet26.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet27.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet28.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet29.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet30.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet31.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet32.clone());
        } else if ( level == 2 ) {
            // Column 1 gets templates 33..64, which is the numeric level set in initKeys.
            final int col = 1;
            keyData.buckets.get(0).set(col, TripletTable.triplet33.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet34.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet35.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet36.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet37.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet38.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet39.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet40.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet41.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet42.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet43.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet44.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet45.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet46.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet47.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet48.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet49.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet50.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet51.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet52.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet53.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet54.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet55.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet56.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet57.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet58.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet59.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet60.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet61.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet62.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet63.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet64.clone());
        } else if ( level == 3 ) {
            // Column 2 gets templates 65..96, the same set as the third default round.
            final int col = 2;
            keyData.buckets.get(0).set(col, TripletTable.triplet65.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet66.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet67.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet68.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet69.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet70.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet71.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet72.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet73.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet74.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet75.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet76.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet77.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet78.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet79.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet80.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet81.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet82.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet83.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet84.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet85.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet86.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet87.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet88.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet89.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet90.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet91.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet92.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet93.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet94.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet95.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet96.clone());
        } else if ( level == 4 ) {
            // Column 3 gets templates 97..128, the same set as the fourth default round. Levels 5
            // and above are reset only through the symbols and emoji branches above.
            final int col = 3;
            keyData.buckets.get(0).set(col, TripletTable.triplet97.clone());
            keyData.buckets.get(1).set(col, TripletTable.triplet98.clone());
            keyData.buckets.get(2).set(col, TripletTable.triplet99.clone());
            keyData.buckets.get(3).set(col, TripletTable.triplet100.clone());
            keyData.buckets.get(4).set(col, TripletTable.triplet101.clone());
            keyData.buckets.get(5).set(col, TripletTable.triplet102.clone());
            keyData.buckets.get(6).set(col, TripletTable.triplet103.clone());
            keyData.buckets.get(7).set(col, TripletTable.triplet104.clone());
            keyData.buckets.get(8).set(col, TripletTable.triplet105.clone());
            keyData.buckets.get(9).set(col, TripletTable.triplet106.clone());
            keyData.buckets.get(10).set(col, TripletTable.triplet107.clone());
            keyData.buckets.get(11).set(col, TripletTable.triplet108.clone());
            keyData.buckets.get(12).set(col, TripletTable.triplet109.clone());
            keyData.buckets.get(13).set(col, TripletTable.triplet110.clone());
            keyData.buckets.get(14).set(col, TripletTable.triplet111.clone());
            keyData.buckets.get(15).set(col, TripletTable.triplet112.clone());
            keyData.buckets.get(16).set(col, TripletTable.triplet113.clone());
            keyData.buckets.get(17).set(col, TripletTable.triplet114.clone());
            keyData.buckets.get(18).set(col, TripletTable.triplet115.clone());
            keyData.buckets.get(19).set(col, TripletTable.triplet116.clone());
            keyData.buckets.get(20).set(col, TripletTable.triplet117.clone());
            keyData.buckets.get(21).set(col, TripletTable.triplet118.clone());
            keyData.buckets.get(22).set(col, TripletTable.triplet119.clone());
            keyData.buckets.get(23).set(col, TripletTable.triplet120.clone());
            keyData.buckets.get(24).set(col, TripletTable.triplet121.clone());
            keyData.buckets.get(25).set(col, TripletTable.triplet122.clone());
            keyData.buckets.get(26).set(col, TripletTable.triplet123.clone());
            keyData.buckets.get(27).set(col, TripletTable.triplet124.clone());
            keyData.buckets.get(28).set(col, TripletTable.triplet125.clone());
            keyData.buckets.get(29).set(col, TripletTable.triplet126.clone());
            keyData.buckets.get(30).set(col, TripletTable.triplet127.clone());
            keyData.buckets.get(31).set(col, TripletTable.triplet128.clone());
        }
    }

}
