/*
 * An Android keyboard view that manages 26 key sections and the key sets each section shows on
 * every level, kept in an AltTripletTable of 26 buckets where bucket i holds section i's entries
 * in level order, so level n is found at index n-1. initKeys fills that table from a saved file,
 * or builds the six default levels when no table was read, and refreshKeys writes the table back
 * to the same path. createSections finds the touch overlays and the 26 SectionView children and
 * wires them to this view. setKeysForLevel pushes one level's entries into the sections, and
 * applyLevel rewrites one level's entries in memory from the static templates. The table must be
 * loaded before either of those two runs, because both read from it.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import analytics.tasks.TaskRunnable;

import app.keyboard.layout.TouchListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.R;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.LeftTouchManagerLinearLayout;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.RightTouchManagerLinearLayout;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.TouchManagerFrameLayout;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import listeners.LayoutListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

import app.keyboard.ui.TabletPopupKeyboard;

import app.symbols.AltTripletTable;
import app.symbols.SavedKeysInputStream;

import static app.symbols.AltTripletTable.*;


/**
 * Subclass of TabletPopupKeyboard that overrides the layout, section, storage and level hooks for
 * a keyboard with 26 sections; the inherited fields it sets, such as sections, container,
 * symbolsLevel and emojiLevel, belong to the parent.
 */
public class HardwareRevisedKeyboardView extends TabletPopupKeyboard
{

    /** Stops typing while fingers rest on the keyboard: every section drops its touch and popups. */
    public final void cancelTyping() {
        // Delegates wholly to the inherited dismissPopups; no state held by this class changes
        // here.
        dismissPopups();
    }
	public HardwareRevisedKeyboardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Assigned once after the parent constructor returns. The value 26 matches the 26 buckets
		// filled in createDefaultLayout and the 26 section ids looked up in createSections, so all
		// three must change together.
		sectionCount = 26;
	}

	/**
	 * Per-section, per-level key data. It stays null until initKeys or createDefaultLayout sets
	 * it, and every level method dereferences it.
	 */
	public AltTripletTable layouts;
	/**
	 * Filled lazily by setKeysForLevel on its first call; it stays null if the inflated layout has
	 * no hardware_row1 view.
	 */
	public LinearLayout hardwareRow1;
	public final int sectionCount;
	
	@Override
	public final void createDefaultLayout()
	{
		// A fresh table is created only on first use. On later calls the existing table is reused
		// and emptied instead.
		if (layouts == null)
		{
			layouts = new AltTripletTable();
		}
		else
		{
			// Clearing is what stops a second call from appending past the sixth entry. Without
			// it, each bucket would grow to 12 entries and the two limits set below would become
			// 11 and 12 instead of 5 and 6.
			for (int i = 0; i < 26; i++)
				layouts.buckets.get(i).clear();
		}
		// Six rounds follow, each adding one template to each of the 26 buckets, so template n
		// lands in bucket (n-1)%26 at index (n-1)/26. For example, altTriplet60 gives 59%26 = 7
		// and 59/26 = 2, so it goes to bucket 7, index 2, which is level 3 of section 8.
		layouts.buckets.get(0).add(altTriplet1.clone());
		layouts.buckets.get(1).add(altTriplet2.clone());
		layouts.buckets.get(2).add(altTriplet3.clone());
		layouts.buckets.get(3).add(altTriplet4.clone());
		layouts.buckets.get(4).add(altTriplet5.clone());
		layouts.buckets.get(5).add(altTriplet6.clone());
		layouts.buckets.get(6).add(altTriplet7.clone());
		layouts.buckets.get(7).add(altTriplet8.clone());
		layouts.buckets.get(8).add(altTriplet9.clone());
		layouts.buckets.get(9).add(altTriplet10.clone());
		layouts.buckets.get(10).add(altTriplet11.clone());
		layouts.buckets.get(11).add(altTriplet12.clone());
		layouts.buckets.get(12).add(altTriplet13.clone());
		layouts.buckets.get(13).add(altTriplet14.clone());
		layouts.buckets.get(14).add(altTriplet15.clone());
		layouts.buckets.get(15).add(altTriplet16.clone());
		layouts.buckets.get(16).add(altTriplet17.clone());
		layouts.buckets.get(17).add(altTriplet18.clone());
		layouts.buckets.get(18).add(altTriplet19.clone());
		layouts.buckets.get(19).add(altTriplet20.clone());
		layouts.buckets.get(20).add(altTriplet21.clone());
		layouts.buckets.get(21).add(altTriplet22.clone());
		layouts.buckets.get(22).add(altTriplet23.clone());
		layouts.buckets.get(23).add(altTriplet24.clone());
		layouts.buckets.get(24).add(altTriplet25.clone());
		layouts.buckets.get(25).add(altTriplet26.clone());

		// Second round: each bucket now has two entries, and these templates become level 2.
		layouts.buckets.get(0).add(altTriplet27.clone());
		layouts.buckets.get(1).add(altTriplet28.clone());
		layouts.buckets.get(2).add(altTriplet29.clone());
		layouts.buckets.get(3).add(altTriplet30.clone());
		layouts.buckets.get(4).add(altTriplet31.clone());
		layouts.buckets.get(5).add(altTriplet32.clone());
		layouts.buckets.get(6).add(altTriplet33.clone());
		layouts.buckets.get(7).add(altTriplet34.clone());
		layouts.buckets.get(8).add(altTriplet35.clone());
		layouts.buckets.get(9).add(altTriplet36.clone());
		layouts.buckets.get(10).add(altTriplet37.clone());
		layouts.buckets.get(11).add(altTriplet38.clone());
		layouts.buckets.get(12).add(altTriplet39.clone());
		layouts.buckets.get(13).add(altTriplet40.clone());
		layouts.buckets.get(14).add(altTriplet41.clone());
		layouts.buckets.get(15).add(altTriplet42.clone());
		layouts.buckets.get(16).add(altTriplet43.clone());
		layouts.buckets.get(17).add(altTriplet44.clone());
		layouts.buckets.get(18).add(altTriplet45.clone());
		layouts.buckets.get(19).add(altTriplet46.clone());
		layouts.buckets.get(20).add(altTriplet47.clone());
		layouts.buckets.get(21).add(altTriplet48.clone());
		layouts.buckets.get(22).add(altTriplet49.clone());
		layouts.buckets.get(23).add(altTriplet50.clone());
		layouts.buckets.get(24).add(altTriplet51.clone());
		layouts.buckets.get(25).add(altTriplet52.clone());

		// Third round, which fills index 2 (level 3) of every bucket.
		layouts.buckets.get(0).add(altTriplet53.clone());
		layouts.buckets.get(1).add(altTriplet54.clone());
		layouts.buckets.get(2).add(altTriplet55.clone());
		layouts.buckets.get(3).add(altTriplet56.clone());
		layouts.buckets.get(4).add(altTriplet57.clone());
		layouts.buckets.get(5).add(altTriplet58.clone());
		layouts.buckets.get(6).add(altTriplet59.clone());
		layouts.buckets.get(7).add(altTriplet60.clone());
		layouts.buckets.get(8).add(altTriplet61.clone());
		layouts.buckets.get(9).add(altTriplet62.clone());
		layouts.buckets.get(10).add(altTriplet63.clone());
		layouts.buckets.get(11).add(altTriplet64.clone());
		layouts.buckets.get(12).add(altTriplet65.clone());
		layouts.buckets.get(13).add(altTriplet66.clone());
		layouts.buckets.get(14).add(altTriplet67.clone());
		layouts.buckets.get(15).add(altTriplet68.clone());
		layouts.buckets.get(16).add(altTriplet69.clone());
		layouts.buckets.get(17).add(altTriplet70.clone());
		layouts.buckets.get(18).add(altTriplet71.clone());
		layouts.buckets.get(19).add(altTriplet72.clone());
		layouts.buckets.get(20).add(altTriplet73.clone());
		layouts.buckets.get(21).add(altTriplet74.clone());
		layouts.buckets.get(22).add(altTriplet75.clone());
		layouts.buckets.get(23).add(altTriplet76.clone());
		layouts.buckets.get(24).add(altTriplet77.clone());
		layouts.buckets.get(25).add(altTriplet78.clone());
		
		// Fourth round, which fills index 3 (level 4).
		layouts.buckets.get(0).add(altTriplet79.clone());
		layouts.buckets.get(1).add(altTriplet80.clone());
		layouts.buckets.get(2).add(altTriplet81.clone());
		layouts.buckets.get(3).add(altTriplet82.clone());
		layouts.buckets.get(4).add(altTriplet83.clone());
		layouts.buckets.get(5).add(altTriplet84.clone());
		layouts.buckets.get(6).add(altTriplet85.clone());
		layouts.buckets.get(7).add(altTriplet86.clone());
		layouts.buckets.get(8).add(altTriplet87.clone());
		layouts.buckets.get(9).add(altTriplet88.clone());
		layouts.buckets.get(10).add(altTriplet89.clone());
		layouts.buckets.get(11).add(altTriplet90.clone());
		layouts.buckets.get(12).add(altTriplet91.clone());
		layouts.buckets.get(13).add(altTriplet92.clone());
		layouts.buckets.get(14).add(altTriplet93.clone());
		layouts.buckets.get(15).add(altTriplet94.clone());
		layouts.buckets.get(16).add(altTriplet95.clone());
		layouts.buckets.get(17).add(altTriplet96.clone());
		layouts.buckets.get(18).add(altTriplet97.clone());
		layouts.buckets.get(19).add(altTriplet98.clone());
		layouts.buckets.get(20).add(altTriplet99.clone());
		layouts.buckets.get(21).add(altTriplet100.clone());
		layouts.buckets.get(22).add(altTriplet101.clone());
		layouts.buckets.get(23).add(altTriplet102.clone());
		layouts.buckets.get(24).add(altTriplet103.clone());
		layouts.buckets.get(25).add(altTriplet104.clone());
		
		// Fifth round, which fills index 4. These same templates, 105 to 130, are the ones
		// applyLevel restores for the symbols level.
		layouts.buckets.get(0).add(altTriplet105.clone());
		layouts.buckets.get(1).add(altTriplet106.clone());
		layouts.buckets.get(2).add(altTriplet107.clone());
		layouts.buckets.get(3).add(altTriplet108.clone());
		layouts.buckets.get(4).add(altTriplet109.clone());
		layouts.buckets.get(5).add(altTriplet110.clone());
		layouts.buckets.get(6).add(altTriplet111.clone());
		layouts.buckets.get(7).add(altTriplet112.clone());
		layouts.buckets.get(8).add(altTriplet113.clone());
		layouts.buckets.get(9).add(altTriplet114.clone());
		layouts.buckets.get(10).add(altTriplet115.clone());
		layouts.buckets.get(11).add(altTriplet116.clone());
		layouts.buckets.get(12).add(altTriplet117.clone());
		layouts.buckets.get(13).add(altTriplet118.clone());
		layouts.buckets.get(14).add(altTriplet119.clone());
		layouts.buckets.get(15).add(altTriplet120.clone());
		layouts.buckets.get(16).add(altTriplet121.clone());
		layouts.buckets.get(17).add(altTriplet122.clone());
		layouts.buckets.get(18).add(altTriplet123.clone());
		layouts.buckets.get(19).add(altTriplet124.clone());
		layouts.buckets.get(20).add(altTriplet125.clone());
		layouts.buckets.get(21).add(altTriplet126.clone());
		layouts.buckets.get(22).add(altTriplet127.clone());
		layouts.buckets.get(23).add(altTriplet128.clone());
		layouts.buckets.get(24).add(altTriplet129.clone());
		layouts.buckets.get(25).add(altTriplet130.clone());

		// After five rounds bucket 0 holds 5 entries, so symbolsLevel and largeLimit both become
		// 5. The level number and the list index differ by one: level 5 is index 4.
		symbolsLevel = layouts.largeLimit = layouts.buckets.get(0).size();
		
		// Sixth round; templates 131 to 156 become the last level, index 5.
		layouts.buckets.get(0).add(altTriplet131.clone());
		layouts.buckets.get(1).add(altTriplet132.clone());
		layouts.buckets.get(2).add(altTriplet133.clone());
		layouts.buckets.get(3).add(altTriplet134.clone());
		layouts.buckets.get(4).add(altTriplet135.clone());
		layouts.buckets.get(5).add(altTriplet136.clone());
		layouts.buckets.get(6).add(altTriplet137.clone());
		layouts.buckets.get(7).add(altTriplet138.clone());
		layouts.buckets.get(8).add(altTriplet139.clone());
		layouts.buckets.get(9).add(altTriplet140.clone());
		layouts.buckets.get(10).add(altTriplet141.clone());
		layouts.buckets.get(11).add(altTriplet142.clone());
		layouts.buckets.get(12).add(altTriplet143.clone());
		layouts.buckets.get(13).add(altTriplet144.clone());
		layouts.buckets.get(14).add(altTriplet145.clone());
		layouts.buckets.get(15).add(altTriplet146.clone());
		layouts.buckets.get(16).add(altTriplet147.clone());
		layouts.buckets.get(17).add(altTriplet148.clone());
		layouts.buckets.get(18).add(altTriplet149.clone());
		layouts.buckets.get(19).add(altTriplet150.clone());
		layouts.buckets.get(20).add(altTriplet151.clone());
		layouts.buckets.get(21).add(altTriplet152.clone());
		layouts.buckets.get(22).add(altTriplet153.clone());
		layouts.buckets.get(23).add(altTriplet154.clone());
		layouts.buckets.get(24).add(altTriplet155.clone());
		layouts.buckets.get(25).add(altTriplet156.clone());

		// Bucket 0 now holds 6 entries, so emojiLevel and smallLimit both become 6. This is also
		// the count getLevelCount reports for a default table.
		emojiLevel = layouts.smallLimit = layouts.buckets.get(0).size();
	}

	/*
	 * Finds the sections and touch managers and wires them to this keyboard.
	 */
	@Override
	public final void createSections()
	{
		new SparseArray<>();
		new SparseArray<>();
		new LinkedList<>();
		getResources().getDrawable(R.drawable.touch_circle, null);
		
		findViewById(R.id.textViewInstructions);
		// Stored in the inherited container field; it is not null-checked here.
		container = findViewById(R.id.customizeContainerView);
		
		// The two popup frames are kept in inherited fields; a layout without them leaves those
		// fields null.
		rightPopup = (FrameLayout) findViewById(R.id.keyboard_frame_right);
		leftPopup = (FrameLayout) findViewById(R.id.keyboard_frame_left);
		
		// The full-width touch overlay is optional. When the layout lacks it, none of its touch
		// maps, listener, timer task or paints are set up.
		TouchManagerFrameLayout hardwareTouchManager = (TouchManagerFrameLayout) findViewById(R.id.touch_manager);
		if (hardwareTouchManager != null)
		{
			// Gives the overlay a reference back to this keyboard, plus separate sparse maps for
			// left-hand and right-hand touches.
			hardwareTouchManager.keyboardView = this;
			hardwareTouchManager.leftTouches = new SparseArray<>();
			hardwareTouchManager.rightTouches = new SparseArray<>();
			// The first TouchListener argument is 2 here and 0 for the two side overlays below.
			hardwareTouchManager.setOnTouchListener(new TouchListener(2, hardwareTouchManager));
			
			// The task is posted to a Handler on the main looper, so it runs on the UI thread
			// after createSections returns, never inside this call. It also receives the handler
			// it was posted with.
			Handler handler = new Handler (Looper.getMainLooper());
			handler.post(new TaskRunnable(hardwareTouchManager, handler, 1));
			
			// The left and right touch paints get different colours, green and red.
			hardwareTouchManager.leftPaint = new Paint();
			hardwareTouchManager.leftPaint.setColor(Color.GREEN);
			hardwareTouchManager.rightPaint = new Paint();
			hardwareTouchManager.rightPaint.setColor(Color.RED);
		}
		
		// The left and right overlays follow the same optional pattern: each gets this keyboard,
		// an empty vectors map and its own TouchListener, but only if its view is found.
		LeftTouchManagerLinearLayout leftTouchManager = (LeftTouchManagerLinearLayout) findViewById(R.id.touch_manager_left);
		if (leftTouchManager != null)
		{
			leftTouchManager.keyboardView = this;
			leftTouchManager.vectors = new SparseArray<>();
			leftTouchManager.setOnTouchListener(new TouchListener(0, leftTouchManager));
		}
		
		RightTouchManagerLinearLayout rightTouchManager = (RightTouchManagerLinearLayout) findViewById(R.id.touch_manager_right);
		if (rightTouchManager != null)
		{
			rightTouchManager.keyboardView = this;
			rightTouchManager.vectors = new SparseArray<>();
			rightTouchManager.setOnTouchListener(new TouchListener(0, rightTouchManager));
		}

		ViewTreeObserver vto = getViewTreeObserver();
		// Registered on this view's tree observer, so the LayoutListener is invoked on each global
		// layout pass, not only once.
		vto.addOnGlobalLayoutListener(new LayoutListener(4, this));

		// Sized by sectionCount, so its length is 26 and matches the bucket count used by the
		// level methods.
		sections = new SectionView[sectionCount];
		
		// Unlike the overlays, these lookups are not null-checked. Every id from section1 to
		// section26 must resolve to a SectionView, or the setup loop below throws when it reaches
		// a missing one.
		sections[0]  = (SectionView) findViewById(R.id.section1);
		sections[1]  = (SectionView) findViewById(R.id.section2);
		sections[2]  = (SectionView) findViewById(R.id.section3);
		sections[3]  = (SectionView) findViewById(R.id.section4);
		sections[4]  = (SectionView) findViewById(R.id.section5);
		sections[5]  = (SectionView) findViewById(R.id.section6);
		sections[6]  = (SectionView) findViewById(R.id.section7);
		sections[7]  = (SectionView) findViewById(R.id.section8);
		sections[8]  = (SectionView) findViewById(R.id.section9);
		sections[9]  = (SectionView) findViewById(R.id.section10);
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
		
		// These calls run only after all 26 array slots are filled.
		initStorage();
		setKeyboardLevel(1);
		
		// Each section receives the inherited action listener, overlay view, this keyboard and the
		// current customizing flag.
		for (int i = 0; i < sections.length; i++)
		{
			sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
		}
	}

	@Override
	public final void setStorageKey ()
	{
		// Sets the inherited saveFolder field to a fixed folder name for this keyboard.
		saveFolder = "saved_qwerty_tablet_keyboards";
	}
	
	@Override
	public int getLevelCount()
	{
		// Before any table exists, the method reports 5 levels. Once a table exists, it reports
		// bucket 0's size: 6 for the default table, or whatever size a saved table has.
		if (layouts == null)
		{
			return 5;
		}
		
		// Only bucket 0 is measured, so every bucket is assumed to hold the same number of levels.
		return layouts.buckets.get (0).size();
	}
	
	/*
	 * Loads the saved keyboards, or builds the default layout when none could be read.
	 */
	@Override
	public final void initKeys()
	{
		// Level 2 holds the digits 0-9: number, phone and date fields open on it.
		setLevelAsNumericLevel(2);
		// The same path is written by refreshKeys, so a table saved there is the one read back
		// here.
		String path = getSaveFileNamePath();
        FileInputStream fis = null;
        ObjectInputStream in = null;
        try {
            // The object is read through SavedKeysInputStream, not a plain ObjectInputStream.
            fis = new FileInputStream(path);
            in = new SavedKeysInputStream(fis);
            // A missing file, a read error or a cast failure all jump to the catch block. In each
            // case layouts keeps whatever value it had before this call.
            layouts = (AltTripletTable)in.readObject();
            in.close();
        } catch (Exception ex) {
            // Failures are only printed; the method then falls through to the null check, which
            // supplies the defaults.
            ex.printStackTrace();
        } finally {
            try {
                // Only the outermost stream that was opened is closed: closing the
                // ObjectInputStream also closes the file stream beneath it, and the file stream is
                // closed directly only when the wrapper was never built.
                if (in != null) in.close(); else if (fis != null) fis.close();
            } catch (Exception ignored) {
            }
        }

        // The default table is built only when layouts is still null. A table left over from an
        // earlier call is kept even if this read failed.
        if (layouts == null)
        {
        	layouts = new AltTripletTable();
        	// createDefaultLayout finds the table non-null, clears its 26 buckets and fills them.
        	// That clear step relies on the new table already holding at least 26 buckets.
        	createDefaultLayout();
        }
        else
        {
        	// For a loaded table, the two special level numbers come from the limits saved with
        	// it. This keeps them in step with that table's own layout instead of the defaults 6
        	// and 5.
        	emojiLevel = layouts.smallLimit;
        	symbolsLevel = layouts.largeLimit;
        }
	}

	@Override
	public final void refreshKeys()
	{
        // Writes the whole table to the path initKeys reads, replacing any earlier file.
        String path = getSaveFileNamePath();
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            fos = new FileOutputStream(path);
            out = new ObjectOutputStream(fos);
            // The table is written as a single object, so a later readObject in initKeys restores
            // all buckets and both limits together.
            out.writeObject(layouts);
            out.close();
        } catch (Exception ex) {
            // A failed write is only printed and never reported to the caller. A partly written
            // file can then make the next initKeys read fail, so the defaults are rebuilt.
            ex.printStackTrace();
        } finally {
            try {
                // As in initKeys, the outermost stream that was opened is closed, and that also
                // closes the file stream beneath it.
                if (out != null) out.close(); else if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
        }
	}
	
	/**
	 * level counts from 1, and each bucket is read at index level-1. So level 0 throws, as does
	 * any level larger than a bucket's size; for a default table the valid range is 1 to 6.
	 */
	@Override
	public void setKeysForLevel(int level)
	{
		// Section i always takes its keys from bucket i. For example, level 3 gives section 8
		// bucket 7's entry at index 2.
		for (int i = 0; i < sectionCount; i++)
		{
			if (i == 56 || i == 57)
			{
				sections[i].setKeyCodes(8, i, layouts.buckets.get(i).get(level - 1));
				sections[i].setTapMode (true);
			}
			else
			{
				// Every section is given the first argument 11 together with its own index and its
				// entry for this level.
				sections[i].setKeyCodes(11, i, layouts.buckets.get(i).get(level - 1));
			}
		}
		
		// Every section gets the same total level count and emoji level number, both read again on
		// each call.
		for (int i = 0; i < sections.length; i++)
		{
			sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
		}
		
		// Only levels 1 to 6 change the background, using levelColors[level - 1]. Any other level
		// keeps the previous colour.
		if ((level > 0) && (level <= 6))
		{
			setBackgroundColor(levelColors[level - 1]);
		}
		
		// Level 2 is the only level that hides the hardware row. On every other level it is shown.
		boolean visible = (level != 2);

		// The view is looked up once and cached, so later calls skip findViewById.
		if(hardwareRow1 == null)
		{
			hardwareRow1 = (LinearLayout) findViewById(R.id.hardware_row1);
		}
		
		// When the layout has no such row, the method stops here. The key and background changes
		// above have already been applied.
		if(hardwareRow1 == null)
		{
			return;
		}

		// GONE, not INVISIBLE, is used, so the hidden row takes up no layout space.
		if(visible)
		{
			hardwareRow1.setVisibility(View.VISIBLE);
		}
		else
		{
			hardwareRow1.setVisibility(View.GONE);
		}
	}
	
	/*
	 * Restores the default keys of the given level.
	 */
	@Override
	public final void applyLevel (int level)
	{
		// The symbols and emoji checks come before the switch, so they win over it. With default
		// limits of 5 and 6 they do not overlap levels 1 to 4. A saved table with smaller limits,
		// though, could send a level such as 3 down the symbols path, which writes index
		// largeLimit-1 with templates 105 to 130.
		if (level == symbolsLevel)
		{
			// Index largeLimit-1 turns the level number into a list index. With the default limit
			// 5, this writes index 4, the slot filled by the fifth round of createDefaultLayout.
			layouts.buckets.get(0).set (layouts.largeLimit - 1, altTriplet105.clone());
			layouts.buckets.get(1).set (layouts.largeLimit - 1, altTriplet106.clone());
			layouts.buckets.get(2).set (layouts.largeLimit - 1, altTriplet107.clone());
			layouts.buckets.get(3).set (layouts.largeLimit - 1, altTriplet108.clone());
			layouts.buckets.get(4).set (layouts.largeLimit - 1, altTriplet109.clone());
			layouts.buckets.get(5).set (layouts.largeLimit - 1, altTriplet110.clone());
			layouts.buckets.get(6).set (layouts.largeLimit - 1, altTriplet111.clone());
			layouts.buckets.get(7).set (layouts.largeLimit - 1, altTriplet112.clone());
			layouts.buckets.get(8).set (layouts.largeLimit - 1, altTriplet113.clone());
			layouts.buckets.get(9).set (layouts.largeLimit - 1, altTriplet114.clone());
			layouts.buckets.get(10).set (layouts.largeLimit - 1, altTriplet115.clone());
			layouts.buckets.get(11).set (layouts.largeLimit - 1, altTriplet116.clone());
			layouts.buckets.get(12).set (layouts.largeLimit - 1, altTriplet117.clone());
			layouts.buckets.get(13).set (layouts.largeLimit - 1, altTriplet118.clone());
			layouts.buckets.get(14).set (layouts.largeLimit - 1, altTriplet119.clone());
			layouts.buckets.get(15).set (layouts.largeLimit - 1, altTriplet120.clone());
			layouts.buckets.get(16).set (layouts.largeLimit - 1, altTriplet121.clone());
			layouts.buckets.get(17).set (layouts.largeLimit - 1, altTriplet122.clone());
			layouts.buckets.get(18).set (layouts.largeLimit - 1, altTriplet123.clone());
			layouts.buckets.get(19).set (layouts.largeLimit - 1, altTriplet124.clone());
			layouts.buckets.get(20).set (layouts.largeLimit - 1, altTriplet125.clone());
			layouts.buckets.get(21).set (layouts.largeLimit - 1, altTriplet126.clone());
			layouts.buckets.get(22).set (layouts.largeLimit - 1, altTriplet127.clone());
			layouts.buckets.get(23).set (layouts.largeLimit - 1, altTriplet128.clone());
			layouts.buckets.get(24).set (layouts.largeLimit - 1, altTriplet129.clone());
			layouts.buckets.get(25).set (layouts.largeLimit - 1, altTriplet130.clone());
		}
		else if (level == emojiLevel)
		{
			// With the default smallLimit of 6, this writes index 5, the slot filled by the sixth
			// round of createDefaultLayout.
			layouts.buckets.get(0).set (layouts.smallLimit - 1, altTriplet131.clone());
			layouts.buckets.get(1).set (layouts.smallLimit - 1, altTriplet132.clone());
			layouts.buckets.get(2).set (layouts.smallLimit - 1, altTriplet133.clone());
			layouts.buckets.get(3).set (layouts.smallLimit - 1, altTriplet134.clone());
			layouts.buckets.get(4).set (layouts.smallLimit - 1, altTriplet135.clone());
			layouts.buckets.get(5).set (layouts.smallLimit - 1, altTriplet136.clone());
			layouts.buckets.get(6).set (layouts.smallLimit - 1, altTriplet137.clone());
			layouts.buckets.get(7).set (layouts.smallLimit - 1, altTriplet138.clone());
			layouts.buckets.get(8).set (layouts.smallLimit - 1, altTriplet139.clone());
			layouts.buckets.get(9).set (layouts.smallLimit - 1, altTriplet140.clone());
			layouts.buckets.get(10).set (layouts.smallLimit - 1, altTriplet141.clone());
			layouts.buckets.get(11).set (layouts.smallLimit - 1, altTriplet142.clone());
			layouts.buckets.get(12).set (layouts.smallLimit - 1, altTriplet143.clone());
			layouts.buckets.get(13).set (layouts.smallLimit - 1, altTriplet144.clone());
			layouts.buckets.get(14).set (layouts.smallLimit - 1, altTriplet145.clone());
			layouts.buckets.get(15).set (layouts.smallLimit - 1, altTriplet146.clone());
			layouts.buckets.get(16).set (layouts.smallLimit - 1, altTriplet147.clone());
			layouts.buckets.get(17).set (layouts.smallLimit - 1, altTriplet148.clone());
			layouts.buckets.get(18).set (layouts.smallLimit - 1, altTriplet149.clone());
			layouts.buckets.get(19).set (layouts.smallLimit - 1, altTriplet150.clone());
			layouts.buckets.get(20).set (layouts.smallLimit - 1, altTriplet151.clone());
			layouts.buckets.get(21).set (layouts.smallLimit - 1, altTriplet152.clone());
			layouts.buckets.get(22).set (layouts.smallLimit - 1, altTriplet153.clone());
			layouts.buckets.get(23).set (layouts.smallLimit - 1, altTriplet154.clone());
			layouts.buckets.get(24).set (layouts.smallLimit - 1, altTriplet155.clone());
			layouts.buckets.get(25).set (layouts.smallLimit - 1, altTriplet156.clone());
		}
		else
		{
			// Each case restores one index from the same templates createDefaultLayout used for
			// it. Levels outside 1 to 4 that are neither symbols nor emoji change nothing. Only
			// the in-memory table changes; nothing here saves it or pushes it to the sections.
			switch (level)
			{
				// Level 1 is index 0, restored from templates 1 to 26.
				case 1:
					layouts.buckets.get(0).set (0, altTriplet1.clone());
					layouts.buckets.get(1).set (0, altTriplet2.clone());
					layouts.buckets.get(2).set (0, altTriplet3.clone());
					layouts.buckets.get(3).set (0, altTriplet4.clone());
					layouts.buckets.get(4).set (0, altTriplet5.clone());
					layouts.buckets.get(5).set (0, altTriplet6.clone());
					layouts.buckets.get(6).set (0, altTriplet7.clone());
					layouts.buckets.get(7).set (0, altTriplet8.clone());
					layouts.buckets.get(8).set (0, altTriplet9.clone());
					layouts.buckets.get(9).set (0, altTriplet10.clone());
					layouts.buckets.get(10).set (0, altTriplet11.clone());
					layouts.buckets.get(11).set (0, altTriplet12.clone());
					layouts.buckets.get(12).set (0, altTriplet13.clone());
					layouts.buckets.get(13).set (0, altTriplet14.clone());
					layouts.buckets.get(14).set (0, altTriplet15.clone());
					layouts.buckets.get(15).set (0, altTriplet16.clone());
					layouts.buckets.get(16).set (0, altTriplet17.clone());
					layouts.buckets.get(17).set (0, altTriplet18.clone());
					layouts.buckets.get(18).set (0, altTriplet19.clone());
					layouts.buckets.get(19).set (0, altTriplet20.clone());
					layouts.buckets.get(20).set (0, altTriplet21.clone());
					layouts.buckets.get(21).set (0, altTriplet22.clone());
					layouts.buckets.get(22).set (0, altTriplet23.clone());
					layouts.buckets.get(23).set (0, altTriplet24.clone());
					layouts.buckets.get(24).set (0, altTriplet25.clone());
					layouts.buckets.get(25).set (0, altTriplet26.clone());
					break;
					
				// Level 2 is index 1, restored from templates 27 to 52.
				case 2:
					layouts.buckets.get(0).set (1, altTriplet27.clone());
					layouts.buckets.get(1).set (1, altTriplet28.clone());
					layouts.buckets.get(2).set (1, altTriplet29.clone());
					layouts.buckets.get(3).set (1, altTriplet30.clone());
					layouts.buckets.get(4).set (1, altTriplet31.clone());
					layouts.buckets.get(5).set (1, altTriplet32.clone());
					layouts.buckets.get(6).set (1, altTriplet33.clone());
					layouts.buckets.get(7).set (1, altTriplet34.clone());
					layouts.buckets.get(8).set (1, altTriplet35.clone());
					layouts.buckets.get(9).set (1, altTriplet36.clone());
					layouts.buckets.get(10).set (1, altTriplet37.clone());
					layouts.buckets.get(11).set (1, altTriplet38.clone());
					layouts.buckets.get(12).set (1, altTriplet39.clone());
					layouts.buckets.get(13).set (1, altTriplet40.clone());
					layouts.buckets.get(14).set (1, altTriplet41.clone());
					layouts.buckets.get(15).set (1, altTriplet42.clone());
					layouts.buckets.get(16).set (1, altTriplet43.clone());
					layouts.buckets.get(17).set (1, altTriplet44.clone());
					layouts.buckets.get(18).set (1, altTriplet45.clone());
					layouts.buckets.get(19).set (1, altTriplet46.clone());
					layouts.buckets.get(20).set (1, altTriplet47.clone());
					layouts.buckets.get(21).set (1, altTriplet48.clone());
					layouts.buckets.get(22).set (1, altTriplet49.clone());
					layouts.buckets.get(23).set (1, altTriplet50.clone());
					layouts.buckets.get(24).set (1, altTriplet51.clone());
					layouts.buckets.get(25).set (1, altTriplet52.clone());
					break;
					
				// Level 3 is index 2, restored from templates 53 to 78.
				case 3:
					layouts.buckets.get(0).set (2, altTriplet53.clone());
					layouts.buckets.get(1).set (2, altTriplet54.clone());
					layouts.buckets.get(2).set (2, altTriplet55.clone());
					layouts.buckets.get(3).set (2, altTriplet56.clone());
					layouts.buckets.get(4).set (2, altTriplet57.clone());
					layouts.buckets.get(5).set (2, altTriplet58.clone());
					layouts.buckets.get(6).set (2, altTriplet59.clone());
					layouts.buckets.get(7).set (2, altTriplet60.clone());
					layouts.buckets.get(8).set (2, altTriplet61.clone());
					layouts.buckets.get(9).set (2, altTriplet62.clone());
					layouts.buckets.get(10).set (2, altTriplet63.clone());
					layouts.buckets.get(11).set (2, altTriplet64.clone());
					layouts.buckets.get(12).set (2, altTriplet65.clone());
					layouts.buckets.get(13).set (2, altTriplet66.clone());
					layouts.buckets.get(14).set (2, altTriplet67.clone());
					layouts.buckets.get(15).set (2, altTriplet68.clone());
					layouts.buckets.get(16).set (2, altTriplet69.clone());
					layouts.buckets.get(17).set (2, altTriplet70.clone());
					layouts.buckets.get(18).set (2, altTriplet71.clone());
					layouts.buckets.get(19).set (2, altTriplet72.clone());
					layouts.buckets.get(20).set (2, altTriplet73.clone());
					layouts.buckets.get(21).set (2, altTriplet74.clone());
					layouts.buckets.get(22).set (2, altTriplet75.clone());
					layouts.buckets.get(23).set (2, altTriplet76.clone());
					layouts.buckets.get(24).set (2, altTriplet77.clone());
					layouts.buckets.get(25).set (2, altTriplet78.clone());
					break;
					
				// Level 4 is index 3, restored from templates 79 to 104. This is the last case, so
				// it needs no break.
				case 4:
					layouts.buckets.get(0).set (3, altTriplet79.clone());
					layouts.buckets.get(1).set (3, altTriplet80.clone());
					layouts.buckets.get(2).set (3, altTriplet81.clone());
					layouts.buckets.get(3).set (3, altTriplet82.clone());
					layouts.buckets.get(4).set (3, altTriplet83.clone());
					layouts.buckets.get(5).set (3, altTriplet84.clone());
					layouts.buckets.get(6).set (3, altTriplet85.clone());
					layouts.buckets.get(7).set (3, altTriplet86.clone());
					layouts.buckets.get(8).set (3, altTriplet87.clone());
					layouts.buckets.get(9).set (3, altTriplet88.clone());
					layouts.buckets.get(10).set (3, altTriplet89.clone());
					layouts.buckets.get(11).set (3, altTriplet90.clone());
					layouts.buckets.get(12).set (3, altTriplet91.clone());
					layouts.buckets.get(13).set (3, altTriplet92.clone());
					layouts.buckets.get(14).set (3, altTriplet93.clone());
					layouts.buckets.get(15).set (3, altTriplet94.clone());
					layouts.buckets.get(16).set (3, altTriplet95.clone());
					layouts.buckets.get(17).set (3, altTriplet96.clone());
					layouts.buckets.get(18).set (3, altTriplet97.clone());
					layouts.buckets.get(19).set (3, altTriplet98.clone());
					layouts.buckets.get(20).set (3, altTriplet99.clone());
					layouts.buckets.get(21).set (3, altTriplet100.clone());
					layouts.buckets.get(22).set (3, altTriplet101.clone());
					layouts.buckets.get(23).set (3, altTriplet102.clone());
					layouts.buckets.get(24).set (3, altTriplet103.clone());
					layouts.buckets.get(25).set (3, altTriplet104.clone());
			}
		}
	}
}
