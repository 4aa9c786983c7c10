/*
 * Builds and switches the key tables for a 62-section tablet keyboard view. A TableBuilder holds
 * one bucket per section, and each bucket holds one entry per level. createDefaultLayout fills the
 * buckets from TableBuilder's static templates. initKeys first tries to load a saved table from
 * the file at getSaveFileNamePath, and refreshKeys writes the current table back to that file.
 * setKeysForLevel pushes entry level - 1 of every bucket into the matching SectionView, while
 * applyLevel resets one level's entries in the first 40 buckets to their templates. The inherited
 * symbolsLevel and emojiLevel fields tie two level numbers to the colCount and rowCount slots of
 * the table, and createSections only works once the layout's section views exist.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.keyboard.layout2.ColoredKeyboardView;
import app.symbols.TableBuilder;
import app.symbols.SavedKeysInputStream;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Bucket index i in keyLayouts pairs with sections[i], which is looked up from view id section(i +
 * 1). The index range 0 to 61 is fixed by sectionCount.
 */
public class FullQwertyTabletSplitThumbKeyboardView extends ColoredKeyboardView {
	/**
	 * The whole key table for this view and the object written to and read from the save file. It
	 * starts null; in this class only initKeys and createDefaultLayout set it, and getLevelCount
	 * reports 5 while it is null. ObjectOutputStream needs the object it holds to be serializable
	 * for refreshKeys to succeed.
	 */
	public TableBuilder keyLayouts;
	/**
	 * Cached hardware_row1 view. setKeysForLevel fills it on first use and repeats the lookup on
	 * later calls for as long as it is still null.
	 */
	public LinearLayout hardwareRow1;

	/**
	 * Number of sections and buckets this view works with, and the bound of the loops in
	 * createDefaultLayout and setKeysForLevel. The TableBuilder's buckets list must hold at least
	 * this many entries, or get(i) fails.
	 */
	public final int sectionCount = 62;
	public FullQwertyTabletSplitThumbKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rebuilds the table from the static templates. When a TableBuilder already exists, every
	 * bucket is emptied first, so calling this twice does not stack extra levels. Entries are then
	 * appended in level order, which puts each level at its level number minus one within a
	 * bucket.
	 */
	@Override
	public final void createDefaultLayout() {
		if(keyLayouts==null){
			keyLayouts = new TableBuilder();
		}else{
			// Only the first sectionCount buckets are cleared; any bucket past index 61 keeps its
			// contents.
			for(int i=0;i<sectionCount;i++){
				keyLayouts.buckets.get(i).clear();
			}
		}

		// First pass: each of the 62 buckets receives a clone() of its level-1 template rather
		// than the shared static field itself.
		keyLayouts.buckets.get(0).add(TableBuilder.level1Keys0.clone());
		keyLayouts.buckets.get(1).add(TableBuilder.level1Keys1.clone());
		keyLayouts.buckets.get(2).add(TableBuilder.level1Keys2.clone());
		keyLayouts.buckets.get(3).add(TableBuilder.level1Keys3.clone());
		keyLayouts.buckets.get(4).add(TableBuilder.level1Keys4.clone());
		keyLayouts.buckets.get(5).add(TableBuilder.level1Keys5.clone());
		keyLayouts.buckets.get(6).add(TableBuilder.level1Keys6.clone());
		keyLayouts.buckets.get(7).add(TableBuilder.level1Keys7.clone());
		keyLayouts.buckets.get(8).add(TableBuilder.level1Keys8.clone());
		keyLayouts.buckets.get(9).add(TableBuilder.level1Keys9.clone());
		keyLayouts.buckets.get(10).add(TableBuilder.level1Keys10.clone());
		keyLayouts.buckets.get(11).add(TableBuilder.level1Keys11.clone());
		keyLayouts.buckets.get(12).add(TableBuilder.level1Keys12.clone());
		keyLayouts.buckets.get(13).add(TableBuilder.level1Keys13.clone());
		keyLayouts.buckets.get(14).add(TableBuilder.level1Keys14.clone());
		keyLayouts.buckets.get(15).add(TableBuilder.level1Keys15.clone());
		keyLayouts.buckets.get(16).add(TableBuilder.level1Keys16.clone());
		keyLayouts.buckets.get(17).add(TableBuilder.level1Keys17.clone());
		keyLayouts.buckets.get(18).add(TableBuilder.level1Keys18.clone());
		keyLayouts.buckets.get(19).add(TableBuilder.level1Keys19.clone());
		keyLayouts.buckets.get(20).add(TableBuilder.level1Keys20.clone());
		keyLayouts.buckets.get(21).add(TableBuilder.level1Keys21.clone());
		keyLayouts.buckets.get(22).add(TableBuilder.level1Keys22.clone());

		keyLayouts.buckets.get(23).add(TableBuilder.level1Keys23.clone());
		keyLayouts.buckets.get(24).add(TableBuilder.level1Keys24.clone());
		keyLayouts.buckets.get(25).add(TableBuilder.level1Keys25.clone());
		keyLayouts.buckets.get(26).add(TableBuilder.level1Keys26.clone());
		keyLayouts.buckets.get(27).add(TableBuilder.level1Keys27.clone());
		keyLayouts.buckets.get(28).add(TableBuilder.level1Keys28.clone());
		keyLayouts.buckets.get(29).add(TableBuilder.level1Keys29.clone());
		keyLayouts.buckets.get(30).add(TableBuilder.level1Keys30.clone());
		keyLayouts.buckets.get(31).add(TableBuilder.level1Keys31.clone());
		keyLayouts.buckets.get(32).add(TableBuilder.level1Keys32.clone());
		keyLayouts.buckets.get(33).add(TableBuilder.level1Keys33.clone());
		keyLayouts.buckets.get(34).add(TableBuilder.level1Keys34.clone());
		keyLayouts.buckets.get(35).add(TableBuilder.level1Keys35.clone());
		keyLayouts.buckets.get(36).add(TableBuilder.level1Keys36.clone());
		keyLayouts.buckets.get(37).add(TableBuilder.level1Keys37.clone());
		keyLayouts.buckets.get(38).add(TableBuilder.level1Keys38.clone());
		keyLayouts.buckets.get(39).add(TableBuilder.level1Keys39.clone());
		keyLayouts.buckets.get(40).add(TableBuilder.level1Keys40.clone());
		keyLayouts.buckets.get(41).add(TableBuilder.level1Keys41.clone());
		keyLayouts.buckets.get(42).add(TableBuilder.level1Keys42.clone());
		keyLayouts.buckets.get(43).add(TableBuilder.level1Keys43.clone());
		keyLayouts.buckets.get(44).add(TableBuilder.level1Keys44.clone());
		keyLayouts.buckets.get(45).add(TableBuilder.level1Keys45.clone());
		keyLayouts.buckets.get(46).add(TableBuilder.level1Keys46.clone());
		keyLayouts.buckets.get(47).add(TableBuilder.level1Keys47.clone());
		keyLayouts.buckets.get(48).add(TableBuilder.level1Keys48.clone());
		keyLayouts.buckets.get(49).add(TableBuilder.level1Keys49.clone());
		keyLayouts.buckets.get(50).add(TableBuilder.level1Keys50.clone());
		keyLayouts.buckets.get(51).add(TableBuilder.level1Keys51.clone());
		keyLayouts.buckets.get(52).add(TableBuilder.level1Keys52.clone());
		keyLayouts.buckets.get(53).add(TableBuilder.level1Keys53.clone());
		keyLayouts.buckets.get(54).add(TableBuilder.level1Keys54.clone());
		keyLayouts.buckets.get(55).add(TableBuilder.level1Keys55.clone());
		keyLayouts.buckets.get(56).add(TableBuilder.level1Keys56.clone());
		keyLayouts.buckets.get(57).add(TableBuilder.level1Keys57.clone());
		keyLayouts.buckets.get(58).add(TableBuilder.level1Keys58.clone());
		keyLayouts.buckets.get(59).add(TableBuilder.level1Keys59.clone());
		keyLayouts.buckets.get(60).add(TableBuilder.level1Keys60.clone());
		keyLayouts.buckets.get(61).add(TableBuilder.level1Keys61.clone());


		// Second pass appends the level-2 templates, so in a bucket that started empty they sit at
		// index 1, right after level 1.
		keyLayouts.buckets.get(0).add(TableBuilder.level2Keys0.clone());
		keyLayouts.buckets.get(1).add(TableBuilder.level2Keys1.clone());
		keyLayouts.buckets.get(2).add(TableBuilder.level2Keys2.clone());
		keyLayouts.buckets.get(3).add(TableBuilder.level2Keys3.clone());
		keyLayouts.buckets.get(4).add(TableBuilder.level2Keys4.clone());
		keyLayouts.buckets.get(5).add(TableBuilder.level2Keys5.clone());
		keyLayouts.buckets.get(6).add(TableBuilder.level2Keys6.clone());
		keyLayouts.buckets.get(7).add(TableBuilder.level2Keys7.clone());
		keyLayouts.buckets.get(8).add(TableBuilder.level2Keys8.clone());
		keyLayouts.buckets.get(9).add(TableBuilder.level2Keys9.clone());
		keyLayouts.buckets.get(10).add(TableBuilder.level2Keys10.clone());
		keyLayouts.buckets.get(11).add(TableBuilder.level2Keys11.clone());
		keyLayouts.buckets.get(12).add(TableBuilder.level2Keys12.clone());
		keyLayouts.buckets.get(13).add(TableBuilder.level2Keys13.clone());
		keyLayouts.buckets.get(14).add(TableBuilder.level2Keys14.clone());
		keyLayouts.buckets.get(15).add(TableBuilder.level2Keys15.clone());
		keyLayouts.buckets.get(16).add(TableBuilder.level2Keys16.clone());
		keyLayouts.buckets.get(17).add(TableBuilder.level2Keys17.clone());
		keyLayouts.buckets.get(18).add(TableBuilder.level2Keys18.clone());
		keyLayouts.buckets.get(19).add(TableBuilder.level2Keys19.clone());
		keyLayouts.buckets.get(20).add(TableBuilder.level2Keys20.clone());
		keyLayouts.buckets.get(21).add(TableBuilder.level2Keys21.clone());
		keyLayouts.buckets.get(22).add(TableBuilder.level2Keys22.clone());
		keyLayouts.buckets.get(23).add(TableBuilder.level2Keys23.clone());
		keyLayouts.buckets.get(24).add(TableBuilder.level2Keys24.clone());
		keyLayouts.buckets.get(25).add(TableBuilder.level2Keys25.clone());
		keyLayouts.buckets.get(26).add(TableBuilder.level2Keys26.clone());
		keyLayouts.buckets.get(27).add(TableBuilder.level2Keys27.clone());
		keyLayouts.buckets.get(28).add(TableBuilder.level2Keys28.clone());
		keyLayouts.buckets.get(29).add(TableBuilder.level2Keys29.clone());
		keyLayouts.buckets.get(30).add(TableBuilder.level2Keys30.clone());
		keyLayouts.buckets.get(31).add(TableBuilder.level2Keys31.clone());
		keyLayouts.buckets.get(32).add(TableBuilder.level2Keys32.clone());
		keyLayouts.buckets.get(33).add(TableBuilder.level2Keys33.clone());
		keyLayouts.buckets.get(34).add(TableBuilder.level2Keys34.clone());
		keyLayouts.buckets.get(35).add(TableBuilder.level2Keys35.clone());
		keyLayouts.buckets.get(36).add(TableBuilder.level2Keys36.clone());
		keyLayouts.buckets.get(37).add(TableBuilder.level2Keys37.clone());

		keyLayouts.buckets.get(38).add(TableBuilder.level2Keys38.clone());
		keyLayouts.buckets.get(39).add(TableBuilder.level2Keys39.clone());
		keyLayouts.buckets.get(40).add(TableBuilder.level2Keys40.clone());
		keyLayouts.buckets.get(41).add(TableBuilder.level2Keys41.clone());
		keyLayouts.buckets.get(42).add(TableBuilder.level2Keys42.clone());
		keyLayouts.buckets.get(43).add(TableBuilder.level2Keys43.clone());
		keyLayouts.buckets.get(44).add(TableBuilder.level2Keys44.clone());
		keyLayouts.buckets.get(45).add(TableBuilder.level2Keys45.clone());
		keyLayouts.buckets.get(46).add(TableBuilder.level2Keys46.clone());
		keyLayouts.buckets.get(47).add(TableBuilder.level2Keys47.clone());
		keyLayouts.buckets.get(48).add(TableBuilder.level2Keys48.clone());
		keyLayouts.buckets.get(49).add(TableBuilder.level2Keys49.clone());
		keyLayouts.buckets.get(50).add(TableBuilder.level2Keys50.clone());
		keyLayouts.buckets.get(51).add(TableBuilder.level2Keys51.clone());
		keyLayouts.buckets.get(52).add(TableBuilder.level2Keys52.clone());
		keyLayouts.buckets.get(53).add(TableBuilder.level2Keys53.clone());
		keyLayouts.buckets.get(54).add(TableBuilder.level2Keys54.clone());
		keyLayouts.buckets.get(55).add(TableBuilder.level2Keys55.clone());
		keyLayouts.buckets.get(56).add(TableBuilder.level2Keys56.clone());
		keyLayouts.buckets.get(57).add(TableBuilder.level2Keys57.clone());
		keyLayouts.buckets.get(58).add(TableBuilder.level2Keys58.clone());
		keyLayouts.buckets.get(59).add(TableBuilder.level2Keys59.clone());
		keyLayouts.buckets.get(60).add(TableBuilder.level2Keys60.clone());
		keyLayouts.buckets.get(61).add(TableBuilder.level2Keys61.clone());

		// Third entries are added only for buckets 0 to 39. Sections 40 to 61 have a third entry
		// only if appendFirstBlock adds one, and setKeysForLevel(3) reads index 2 from all 62
		// buckets.
		keyLayouts.buckets.get(0).add(TableBuilder.level3Keys0.clone());
		keyLayouts.buckets.get(1).add(TableBuilder.level3Keys1.clone());
		keyLayouts.buckets.get(2).add(TableBuilder.level3Keys2.clone());
		keyLayouts.buckets.get(3).add(TableBuilder.level3Keys3.clone());
		keyLayouts.buckets.get(4).add(TableBuilder.level3Keys4.clone());
		keyLayouts.buckets.get(5).add(TableBuilder.level3Keys5.clone());
		keyLayouts.buckets.get(6).add(TableBuilder.level3Keys6.clone());
		keyLayouts.buckets.get(7).add(TableBuilder.level3Keys7.clone());
		keyLayouts.buckets.get(8).add(TableBuilder.level3Keys8.clone());
		keyLayouts.buckets.get(9).add(TableBuilder.level3Keys9.clone());
		keyLayouts.buckets.get(10).add(TableBuilder.level3Keys10.clone());
		keyLayouts.buckets.get(11).add(TableBuilder.level3Keys11.clone());
		keyLayouts.buckets.get(12).add(TableBuilder.level3Keys12.clone());
		keyLayouts.buckets.get(13).add(TableBuilder.level3Keys13.clone());
		keyLayouts.buckets.get(14).add(TableBuilder.level3Keys14.clone());
		keyLayouts.buckets.get(15).add(TableBuilder.level3Keys15.clone());
		keyLayouts.buckets.get(16).add(TableBuilder.level3Keys16.clone());
		keyLayouts.buckets.get(17).add(TableBuilder.level3Keys17.clone());
		keyLayouts.buckets.get(18).add(TableBuilder.level3Keys18.clone());
		keyLayouts.buckets.get(19).add(TableBuilder.level3Keys19.clone());
		keyLayouts.buckets.get(20).add(TableBuilder.level3Keys20.clone());
		keyLayouts.buckets.get(21).add(TableBuilder.level3Keys21.clone());
		keyLayouts.buckets.get(22).add(TableBuilder.level3Keys22.clone());
		keyLayouts.buckets.get(23).add(TableBuilder.level3Keys23.clone());
		keyLayouts.buckets.get(24).add(TableBuilder.level3Keys24.clone());
		keyLayouts.buckets.get(25).add(TableBuilder.level3Keys25.clone());
		keyLayouts.buckets.get(26).add(TableBuilder.level3Keys26.clone());
		keyLayouts.buckets.get(27).add(TableBuilder.level3Keys27.clone());
		keyLayouts.buckets.get(28).add(TableBuilder.level3Keys28.clone());
		keyLayouts.buckets.get(29).add(TableBuilder.level3Keys29.clone());
		keyLayouts.buckets.get(30).add(TableBuilder.level3Keys30.clone());
		keyLayouts.buckets.get(31).add(TableBuilder.level3Keys31.clone());
		keyLayouts.buckets.get(32).add(TableBuilder.level3Keys32.clone());
		keyLayouts.buckets.get(33).add(TableBuilder.level3Keys33.clone());
		keyLayouts.buckets.get(34).add(TableBuilder.level3Keys34.clone());
		keyLayouts.buckets.get(35).add(TableBuilder.level3Keys35.clone());
		keyLayouts.buckets.get(36).add(TableBuilder.level3Keys36.clone());
		keyLayouts.buckets.get(37).add(TableBuilder.level3Keys37.clone());
		keyLayouts.buckets.get(38).add(TableBuilder.level3Keys38.clone());
		keyLayouts.buckets.get(39).add(TableBuilder.level3Keys39.clone());
		// Runs after the three template passes and before the two level-returning appends. In
		// buckets that started empty, anything it appends lands after index 2 in buckets 0 to 39
		// and after index 1 in buckets 40 to 61.
		keyLayouts.appendFirstBlock();

		// The special levels are appended last, and each append returns its level number.
		// applyLevel compares incoming levels against them.
		symbolsLevel = keyLayouts.appendThirdBlock();
		emojiLevel = keyLayouts.appendSecondBlock();
	}

	/**
	 * Puts template entries for one level back into buckets 0 to 39, replacing whatever those
	 * slots held. Only set() is used, so list sizes never change and every targeted index must
	 * already exist. A level that matches neither special level nor 1 to 4 changes nothing.
	 */
	@Override
	public final void applyLevel(int level) {
		// symbolsLevel is tested before emojiLevel, so if the two are equal the second branch never runs.
		// Only buckets 0 to 39 are rewritten here; sections 40 to 61 keep whatever entries they
		// already hold.
		if (level == symbolsLevel) {
			// Symbols slot: the level equal to symbolsLevel maps to index colCount - 1, the same
			// index setKeysForLevel reads for level colCount. For example, with colCount 6,
			// setKeysForLevel(6) reads index 5 and this branch rewrites index 5. After a load,
			// initKeys sets symbolsLevel from colCount, which keeps the branch test and the
			// written index on the same slot.
			keyLayouts.buckets.get(0).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys0.clone());
			keyLayouts.buckets.get(1).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys1.clone());
			keyLayouts.buckets.get(2).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys2.clone());
			keyLayouts.buckets.get(3).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys3.clone());
			keyLayouts.buckets.get(4).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys4.clone());
			keyLayouts.buckets.get(5).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys5.clone());
			keyLayouts.buckets.get(6).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys6.clone());
			keyLayouts.buckets.get(7).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys7.clone());
			keyLayouts.buckets.get(8).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys8.clone());
			keyLayouts.buckets.get(9).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys9.clone());
			keyLayouts.buckets.get(10).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys10.clone());
			keyLayouts.buckets.get(11).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys11.clone());
			keyLayouts.buckets.get(12).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys12.clone());
			keyLayouts.buckets.get(13).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys13.clone());
			keyLayouts.buckets.get(14).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys14.clone());
			keyLayouts.buckets.get(15).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys15.clone());
			keyLayouts.buckets.get(16).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys16.clone());
			keyLayouts.buckets.get(17).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys17.clone());
			keyLayouts.buckets.get(18).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys18.clone());
			keyLayouts.buckets.get(19).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys19.clone());
			keyLayouts.buckets.get(20).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys20.clone());
			keyLayouts.buckets.get(21).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys21.clone());
			keyLayouts.buckets.get(22).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys22.clone());
			keyLayouts.buckets.get(23).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys23.clone());
			keyLayouts.buckets.get(24).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys24.clone());
			keyLayouts.buckets.get(25).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys25.clone());
			keyLayouts.buckets.get(26).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys26.clone());
			keyLayouts.buckets.get(27).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys27.clone());
			keyLayouts.buckets.get(28).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys28.clone());
			keyLayouts.buckets.get(29).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys29.clone());
			keyLayouts.buckets.get(30).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys30.clone());
			keyLayouts.buckets.get(31).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys31.clone());
			keyLayouts.buckets.get(32).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys32.clone());
			keyLayouts.buckets.get(33).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys33.clone());
			keyLayouts.buckets.get(34).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys34.clone());
			keyLayouts.buckets.get(35).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys35.clone());
			keyLayouts.buckets.get(36).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys36.clone());
			keyLayouts.buckets.get(37).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys37.clone());
			keyLayouts.buckets.get(38).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys38.clone());
			keyLayouts.buckets.get(39).set(keyLayouts.colCount - 1, TableBuilder.colLevelKeys39.clone());
		} else if (level == emojiLevel) {
			// The emoji slot works the same way with rowCount. The level equal to emojiLevel is
			// rewritten at index rowCount - 1 from the rowLevelKeys templates; for example,
			// rowCount 5 rewrites index 4.
			keyLayouts.buckets.get(0).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys0.clone());
			keyLayouts.buckets.get(1).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys1.clone());
			keyLayouts.buckets.get(2).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys2.clone());
			keyLayouts.buckets.get(3).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys3.clone());
			keyLayouts.buckets.get(4).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys4.clone());
			keyLayouts.buckets.get(5).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys5.clone());
			keyLayouts.buckets.get(6).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys6.clone());
			keyLayouts.buckets.get(7).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys7.clone());
			keyLayouts.buckets.get(8).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys8.clone());
			keyLayouts.buckets.get(9).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys9.clone());
			keyLayouts.buckets.get(10).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys10.clone());
			keyLayouts.buckets.get(11).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys11.clone());
			keyLayouts.buckets.get(12).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys12.clone());
			keyLayouts.buckets.get(13).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys13.clone());
			keyLayouts.buckets.get(14).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys14.clone());
			keyLayouts.buckets.get(15).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys15.clone());
			keyLayouts.buckets.get(16).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys16.clone());
			keyLayouts.buckets.get(17).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys17.clone());
			keyLayouts.buckets.get(18).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys18.clone());
			keyLayouts.buckets.get(19).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys19.clone());
			keyLayouts.buckets.get(20).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys20.clone());
			keyLayouts.buckets.get(21).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys21.clone());
			keyLayouts.buckets.get(22).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys22.clone());
			keyLayouts.buckets.get(23).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys23.clone());
			keyLayouts.buckets.get(24).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys24.clone());
			keyLayouts.buckets.get(25).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys25.clone());
			keyLayouts.buckets.get(26).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys26.clone());
			keyLayouts.buckets.get(27).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys27.clone());
			keyLayouts.buckets.get(28).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys28.clone());
			keyLayouts.buckets.get(29).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys29.clone());
			keyLayouts.buckets.get(30).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys30.clone());
			keyLayouts.buckets.get(31).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys31.clone());
			keyLayouts.buckets.get(32).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys32.clone());
			keyLayouts.buckets.get(33).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys33.clone());
			keyLayouts.buckets.get(34).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys34.clone());
			keyLayouts.buckets.get(35).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys35.clone());
			keyLayouts.buckets.get(36).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys36.clone());
			keyLayouts.buckets.get(37).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys37.clone());
			keyLayouts.buckets.get(38).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys38.clone());
			keyLayouts.buckets.get(39).set(keyLayouts.rowCount - 1, TableBuilder.rowLevelKeys39.clone());
		} else {
			// Levels outside 1 to 4, including 0 and negative values, fall through the switch and
			// leave the table as it is.
			switch (level) {
				// setFirstSlots and setSecondSlots belong to the builder. This view does not
				// rewrite those entries itself.
				case 1:
					keyLayouts.setFirstSlots();
					break;
				case 2:
					keyLayouts.setSecondSlots();
					break;
				case 3:
					// Index 2 is the level-3 slot that createDefaultLayout filled for buckets 0 to
					// 39; this case restores the same templates there.
					keyLayouts.buckets.get(0).set(2, TableBuilder.level3Keys0.clone());
					keyLayouts.buckets.get(1).set(2, TableBuilder.level3Keys1.clone());
					keyLayouts.buckets.get(2).set(2, TableBuilder.level3Keys2.clone());
					keyLayouts.buckets.get(3).set(2, TableBuilder.level3Keys3.clone());
					keyLayouts.buckets.get(4).set(2, TableBuilder.level3Keys4.clone());
					keyLayouts.buckets.get(5).set(2, TableBuilder.level3Keys5.clone());
					keyLayouts.buckets.get(6).set(2, TableBuilder.level3Keys6.clone());
					keyLayouts.buckets.get(7).set(2, TableBuilder.level3Keys7.clone());
					keyLayouts.buckets.get(8).set(2, TableBuilder.level3Keys8.clone());
					keyLayouts.buckets.get(9).set(2, TableBuilder.level3Keys9.clone());
					keyLayouts.buckets.get(10).set(2, TableBuilder.level3Keys10.clone());
					keyLayouts.buckets.get(11).set(2, TableBuilder.level3Keys11.clone());
					keyLayouts.buckets.get(12).set(2, TableBuilder.level3Keys12.clone());
					keyLayouts.buckets.get(13).set(2, TableBuilder.level3Keys13.clone());
					keyLayouts.buckets.get(14).set(2, TableBuilder.level3Keys14.clone());
					keyLayouts.buckets.get(15).set(2, TableBuilder.level3Keys15.clone());
					keyLayouts.buckets.get(16).set(2, TableBuilder.level3Keys16.clone());
					keyLayouts.buckets.get(17).set(2, TableBuilder.level3Keys17.clone());
					keyLayouts.buckets.get(18).set(2, TableBuilder.level3Keys18.clone());
					keyLayouts.buckets.get(19).set(2, TableBuilder.level3Keys19.clone());
					keyLayouts.buckets.get(20).set(2, TableBuilder.level3Keys20.clone());
					keyLayouts.buckets.get(21).set(2, TableBuilder.level3Keys21.clone());
					keyLayouts.buckets.get(22).set(2, TableBuilder.level3Keys22.clone());
					keyLayouts.buckets.get(23).set(2, TableBuilder.level3Keys23.clone());
					keyLayouts.buckets.get(24).set(2, TableBuilder.level3Keys24.clone());
					keyLayouts.buckets.get(25).set(2, TableBuilder.level3Keys25.clone());
					keyLayouts.buckets.get(26).set(2, TableBuilder.level3Keys26.clone());
					keyLayouts.buckets.get(27).set(2, TableBuilder.level3Keys27.clone());
					keyLayouts.buckets.get(28).set(2, TableBuilder.level3Keys28.clone());
					keyLayouts.buckets.get(29).set(2, TableBuilder.level3Keys29.clone());
					keyLayouts.buckets.get(30).set(2, TableBuilder.level3Keys30.clone());
					keyLayouts.buckets.get(31).set(2, TableBuilder.level3Keys31.clone());
					keyLayouts.buckets.get(32).set(2, TableBuilder.level3Keys32.clone());
					keyLayouts.buckets.get(33).set(2, TableBuilder.level3Keys33.clone());
					keyLayouts.buckets.get(34).set(2, TableBuilder.level3Keys34.clone());
					keyLayouts.buckets.get(35).set(2, TableBuilder.level3Keys35.clone());
					keyLayouts.buckets.get(36).set(2, TableBuilder.level3Keys36.clone());
					keyLayouts.buckets.get(37).set(2, TableBuilder.level3Keys37.clone());
					keyLayouts.buckets.get(38).set(2, TableBuilder.level3Keys38.clone());
					keyLayouts.buckets.get(39).set(2, TableBuilder.level3Keys39.clone());
					break;
				case 4:
					// set(3, ...) needs a fourth entry in each of buckets 0 to 39.
					// createDefaultLayout adds only three directly, so that entry has to come from
					// its append calls or from a loaded table.
					keyLayouts.buckets.get(0).set(3, TableBuilder.level4Keys0.clone());
					keyLayouts.buckets.get(1).set(3, TableBuilder.level4Keys1.clone());
					keyLayouts.buckets.get(2).set(3, TableBuilder.level4Keys2.clone());
					keyLayouts.buckets.get(3).set(3, TableBuilder.level4Keys3.clone());
					keyLayouts.buckets.get(4).set(3, TableBuilder.level4Keys4.clone());
					keyLayouts.buckets.get(5).set(3, TableBuilder.level4Keys5.clone());
					keyLayouts.buckets.get(6).set(3, TableBuilder.level4Keys6.clone());
					keyLayouts.buckets.get(7).set(3, TableBuilder.level4Keys7.clone());
					keyLayouts.buckets.get(8).set(3, TableBuilder.level4Keys8.clone());
					keyLayouts.buckets.get(9).set(3, TableBuilder.level4Keys9.clone());
					keyLayouts.buckets.get(10).set(3, TableBuilder.level4Keys10.clone());
					keyLayouts.buckets.get(11).set(3, TableBuilder.level4Keys11.clone());
					keyLayouts.buckets.get(12).set(3, TableBuilder.level4Keys12.clone());
					keyLayouts.buckets.get(13).set(3, TableBuilder.level4Keys13.clone());
					keyLayouts.buckets.get(14).set(3, TableBuilder.level4Keys14.clone());
					keyLayouts.buckets.get(15).set(3, TableBuilder.level4Keys15.clone());
					keyLayouts.buckets.get(16).set(3, TableBuilder.level4Keys16.clone());
					keyLayouts.buckets.get(17).set(3, TableBuilder.level4Keys17.clone());
					keyLayouts.buckets.get(18).set(3, TableBuilder.level4Keys18.clone());
					keyLayouts.buckets.get(19).set(3, TableBuilder.level4Keys19.clone());
					keyLayouts.buckets.get(20).set(3, TableBuilder.level4Keys20.clone());
					keyLayouts.buckets.get(21).set(3, TableBuilder.level4Keys21.clone());
					keyLayouts.buckets.get(22).set(3, TableBuilder.level4Keys22.clone());
					keyLayouts.buckets.get(23).set(3, TableBuilder.level4Keys23.clone());
					keyLayouts.buckets.get(24).set(3, TableBuilder.level4Keys24.clone());
					keyLayouts.buckets.get(25).set(3, TableBuilder.level4Keys25.clone());
					keyLayouts.buckets.get(26).set(3, TableBuilder.level4Keys26.clone());
					keyLayouts.buckets.get(27).set(3, TableBuilder.level4Keys27.clone());
					keyLayouts.buckets.get(28).set(3, TableBuilder.level4Keys28.clone());
					keyLayouts.buckets.get(29).set(3, TableBuilder.level4Keys29.clone());
					keyLayouts.buckets.get(30).set(3, TableBuilder.level4Keys30.clone());
					keyLayouts.buckets.get(31).set(3, TableBuilder.level4Keys31.clone());
					keyLayouts.buckets.get(32).set(3, TableBuilder.level4Keys32.clone());
					keyLayouts.buckets.get(33).set(3, TableBuilder.level4Keys33.clone());
					keyLayouts.buckets.get(34).set(3, TableBuilder.level4Keys34.clone());
					keyLayouts.buckets.get(35).set(3, TableBuilder.level4Keys35.clone());
					keyLayouts.buckets.get(36).set(3, TableBuilder.level4Keys36.clone());
					keyLayouts.buckets.get(37).set(3, TableBuilder.level4Keys37.clone());
					keyLayouts.buckets.get(38).set(3, TableBuilder.level4Keys38.clone());
					keyLayouts.buckets.get(39).set(3, TableBuilder.level4Keys39.clone());
					break;
			}
		}
	}

	/**
	 * Only assigns the inherited saveFolder field; nothing in this class reads it directly.
	 */
	@Override
	public final void setStorageKey() {
		saveFolder = "saved_qwerty_tablet_keyboards";
	}

	/**
	 * Reports how many levels exist, taken from bucket 0 alone. Buckets 40 to 61 can be shorter,
	 * which setKeysForLevel tolerates by clamping its index.
	 */
	@Override
	public int getLevelCount(){
		if(keyLayouts==null){
			return 5;
		}else{
			// Example: three template entries plus two more appended by the builder give a size of
			// 5, so 5 is returned.
			return keyLayouts.buckets.get(0).size();
		}
	}

	/**
	 * Binds the 62 SectionView children, then sets up storage, selects level 1 and wires each
	 * section.
	 */
	@Override
	public final void createSections(){
		sections = new SectionView[sectionCount];
		// Array index i takes view id section(i + 1), so sections[0] is R.id.section1 and
		// sections[61] is R.id.section62. A missing id leaves null in its slot, since findViewById
		// returns null for a view it cannot find, and the setup loop below would then fail on that
		// slot.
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
		sections[61] = (SectionView) findViewById(R.id.section62);

		// The array must be fully filled before initStorage and before level 1 is applied.
		// Each section is set up only after its first level's keys are in place.
		initStorage();
		setKeyboardLevel(1);
		for (int i=0;i<sections.length;i++){
			// Each section receives the same action listener, the overlay, this view, and the
			// customizing flag, which getIsCustomizing() reads again for every section.
			sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
		}
	}

	/**
	 * Loads the saved table, or falls back to the defaults, and then sets the special level
	 * numbers. Level 2 is marked numeric before anything else, whether or not the load works.
	 */
	@Override
	public final void initKeys(){
		// Level 2 holds the digits 0-9: number, phone and date fields open on it.
		setLevelAsNumericLevel(2);
		String fileName = getSaveFileNamePath();
		try {
			// A missing file throws from the FileInputStream constructor, which lands in the catch
			// below before any stream needs closing.
			FileInputStream fis = new FileInputStream(fileName);
			try {
				// Reading goes through SavedKeysInputStream while refreshKeys writes with a plain
				// ObjectOutputStream; the file holds Java serialization either way.
				ObjectInputStream ois = new SavedKeysInputStream(fis);
				// A stored object that is not a TableBuilder throws ClassCastException here; it is
				// caught below, and keyLayouts keeps its earlier value. A stored null is assigned
				// as null and so triggers the default layout.
				keyLayouts = (TableBuilder) ois.readObject();
				ois.close();
			} finally {
				// The finally block closes fis even when readObject throws, in which case
				// ois.close() is skipped.
				fis.close();
			}
		} catch (Exception e) {
			// Every failure is only printed. The method continues with whatever keyLayouts holds
			// at that point.
			e.printStackTrace();
		}

		// Only a null table, from an earlier null plus a failed load or from a stored null, leads
		// to the defaults.
		if(keyLayouts==null){
			keyLayouts = new TableBuilder();
			// keyLayouts is assigned on the line above, so createDefaultLayout takes its clearing
			// branch on this new builder instead of creating another one.
			createDefaultLayout();
		}else{
			// A loaded table carries its own rowCount and colCount, so emojiLevel and symbolsLevel
			// are read from it rather than from the append calls. This also happens when a failed
			// load leaves an earlier table in place.
			emojiLevel = keyLayouts.rowCount;
			symbolsLevel = keyLayouts.colCount;
		}
	}

	/**
	 * Saves the whole table to the same path initKeys reads, overwriting the previous file. Any
	 * failure, including a table that cannot be serialized, is printed and ignored, and the method
	 * returns normally.
	 */
	@Override
	public final void refreshKeys(){
		String fileName = getSaveFileNamePath();
		try {
			// Opening the FileOutputStream truncates the existing file. A write that fails partway
			// therefore leaves a file the next initKeys cannot read, and initKeys then keeps or
			// rebuilds its table as described there.
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				// A null keyLayouts is written as null, and the next initKeys turns that into the
				// default layout.
				oos.writeObject(keyLayouts);
				oos.close();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pushes one level into every section, updates the level totals each section shows, tints the
	 * background and toggles the hardware row.
	 */
	@Override
	public void setKeysForLevel(int level) {
		// level is 1-based and indexes entry level - 1 of every bucket, clamped to the bucket's
		// last entry (the thumb buckets 40 to 61 hold two levels). level 0 reaches get(-1).
		for (int i = 0; i < sectionCount; i++) {
			// sections 56 and 57 use key type 8 and tap mode
			if(i==56||i==57){
				// Worked example for level 3: a bucket among 0 to 39 with at least three entries
				// gives index 2, while a bucket with two entries gives min(3, 2) - 1 = 1, its
				// level-2 keys. Level 1 gives index 0 for any non-empty bucket.
				sections[i].setKeyCodes(8, i, keyLayouts.buckets.get(i).get(Math.min(level, keyLayouts.buckets.get(i).size()) - 1));
				// This method only ever turns tap mode on; it has no call that turns it off for
				// any section.
				sections[i].setTapMode(true);
			}else{
				// Every other section uses key type 11, and each call passes the section index i
				// along with that bucket's entry.
				sections[i].setKeyCodes(11, i, keyLayouts.buckets.get(i).get(Math.min(level, keyLayouts.buckets.get(i).size()) - 1));
			}
		}
		for (int i=0;i<sections.length;i++){
			// Every section receives the same totals. getLevelCount() reads bucket 0's size and
			// getEmojiLevel() the emoji level, and both are called again for each section.
			sections[i].setNumLevels(getLevelCount(),getEmojiLevel());
		}
		// Levels 1 to 6 pick levelColors[0] to levelColors[5]; for example, level 4 uses
		// levelColors[3]. Any other level keeps the current background, and levelColors needs at
		// least six entries for level 6.
		if (level>0&&level<=6){setBackgroundColor(levelColors[level - 1]);}
		// Only level 2 hides the hardware row; every other level, including the special ones,
		// shows it.
		boolean shouldHideHardwareKeys = level == 2;
		if (hardwareRow1 == null) {
			// The lookup runs only while the cache is null, so once the row is found it is reused
			// on later calls.
			hardwareRow1 = (LinearLayout) findViewById(R.id.hardware_row1);
		}
		if (hardwareRow1 == null) {
			// Without a hardware_row1 view in this layout the method stops here, after the key,
			// level count and color updates above have been applied.
			return;
		}
		if (shouldHideHardwareKeys) {
			// GONE removes the row from the layout as well as hiding it, so the space it took is
			// given to the other views.
			hardwareRow1.setVisibility(View.GONE);
		} else {
			hardwareRow1.setVisibility(View.VISIBLE);
		}
	}
}
