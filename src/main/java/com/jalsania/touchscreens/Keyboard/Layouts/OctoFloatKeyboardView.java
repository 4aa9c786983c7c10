/*
 * Drives an eight-section emoji keyboard whose key table is saved to disk and edited one level at
 * a time. layoutTable holds eight rows, one per section, and each row holds one code array per
 * level, so a level is a column across the rows. createSections finds the views, runs initStorage
 * to set the save folder and load, then shows level 1, and setKeysForLevel copies the chosen
 * column into the sections. initKeys reads the table from the save file or builds a five-level
 * default, and refreshKeys writes it back. getInitialLevel, applyLevel and isLevelAvailable add,
 * reset and remove columns, and touches place a left or right floating area under the finger.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import measure.TouchPoint;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.layout2.ColoredKeyboardView;

import app.symbols.EmojiKeyLayout;
import app.symbols.SavedKeysInputStream;

public class OctoFloatKeyboardView extends ColoredKeyboardView {
    /**
     * Row i feeds section i, and index k-1 in every row is level k. Level counts are read from row
     * 0 only, so the code relies on all eight rows having the same length.
     */
    public EmojiKeyLayout layoutTable;
    public LinearLayout mainArea;
    /**
     * leftArea and rightArea start hidden in createSections and are moved and shown by
     * placeAreaAt.
     */
    public LinearLayout leftArea;
    public LinearLayout rightArea;
    /**
     * Equals the eight rows of layoutTable and the eight section ids looked up in createSections.
     */
    public final int sectionCount = 8;

    public OctoFloatKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.customizing = false;
    }

    @Override
    public final void createDefaultLayout() {
        // An existing table is reused by clearing its eight rows, so repeated calls don't stack
        // levels. Each block below appends one level to all rows: level k takes codes 8(k-1)+1 to
        // 8k, so level 1 gets 01-08 and level 5 gets 33-40.
        if (this.layoutTable == null) {
            this.layoutTable = new EmojiKeyLayout();
        }else{
            for (int i = 0; i < 8; i++) {
                this.layoutTable.rowLists.get(i).clear();
            }
        }

        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes01.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes02.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes03.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes04.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes05.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes06.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes07.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes08.clone());

        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes09.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes10.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes11.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes12.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes13.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes14.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes15.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes16.clone());

        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes17.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes18.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes19.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes20.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes21.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes22.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes23.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes24.clone());

        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes25.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes26.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes27.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes28.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes29.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes30.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes31.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes32.clone());

        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes33.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes34.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes35.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes36.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes37.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes38.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes39.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes40.clone());

        // On a cleared table each row now holds five arrays, so rowIndex and emojiLevel both
        // become 5, and applyLevel(5) resets that last column from codes 33-40.
        this.emojiLevel = this.layoutTable.rowIndex = this.layoutTable.rowLists.get(0).size();
    }

    @Override
    public final void applyLevel(final int level) {
        // The last level is checked before the switch. It always gets codes 33 to 40 at position
        // rowIndex - 1, so if emojiLevel is 4, level 4 takes this branch, not case 4.
        if (level == this.emojiLevel){
            this.layoutTable.rowLists.get(0).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes33.clone());
            this.layoutTable.rowLists.get(1).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes34.clone());
            this.layoutTable.rowLists.get(2).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes35.clone());
            this.layoutTable.rowLists.get(3).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes36.clone());
            this.layoutTable.rowLists.get(4).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes37.clone());
            this.layoutTable.rowLists.get(5).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes38.clone());
            this.layoutTable.rowLists.get(6).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes39.clone());
            this.layoutTable.rowLists.get(7).set(this.layoutTable.rowIndex - 1, EmojiKeyLayout.emojiCodes40.clone());
        }else{
            switch (level) {
                // Levels 1 to 4 are put back at fixed indexes 0 to 3 from the same codes
                // createDefaultLayout used; each case returns, so nothing falls through.
                case 1:
                    this.layoutTable.rowLists.get(0).set(0, EmojiKeyLayout.emojiCodes01.clone());
                    this.layoutTable.rowLists.get(1).set(0, EmojiKeyLayout.emojiCodes02.clone());
                    this.layoutTable.rowLists.get(2).set(0, EmojiKeyLayout.emojiCodes03.clone());
                    this.layoutTable.rowLists.get(3).set(0, EmojiKeyLayout.emojiCodes04.clone());
                    this.layoutTable.rowLists.get(4).set(0, EmojiKeyLayout.emojiCodes05.clone());
                    this.layoutTable.rowLists.get(5).set(0, EmojiKeyLayout.emojiCodes06.clone());
                    this.layoutTable.rowLists.get(6).set(0, EmojiKeyLayout.emojiCodes07.clone());
                    this.layoutTable.rowLists.get(7).set(0, EmojiKeyLayout.emojiCodes08.clone());
                    return;
                case 2:
                    this.layoutTable.rowLists.get(0).set(1, EmojiKeyLayout.emojiCodes09.clone());
                    this.layoutTable.rowLists.get(1).set(1, EmojiKeyLayout.emojiCodes10.clone());
                    this.layoutTable.rowLists.get(2).set(1, EmojiKeyLayout.emojiCodes11.clone());
                    this.layoutTable.rowLists.get(3).set(1, EmojiKeyLayout.emojiCodes12.clone());
                    this.layoutTable.rowLists.get(4).set(1, EmojiKeyLayout.emojiCodes13.clone());
                    this.layoutTable.rowLists.get(5).set(1, EmojiKeyLayout.emojiCodes14.clone());
                    this.layoutTable.rowLists.get(6).set(1, EmojiKeyLayout.emojiCodes15.clone());
                    this.layoutTable.rowLists.get(7).set(1, EmojiKeyLayout.emojiCodes16.clone());
                    return;
                case 3:
                    this.layoutTable.rowLists.get(0).set(2, EmojiKeyLayout.emojiCodes17.clone());
                    this.layoutTable.rowLists.get(1).set(2, EmojiKeyLayout.emojiCodes18.clone());
                    this.layoutTable.rowLists.get(2).set(2, EmojiKeyLayout.emojiCodes19.clone());
                    this.layoutTable.rowLists.get(3).set(2, EmojiKeyLayout.emojiCodes20.clone());
                    this.layoutTable.rowLists.get(4).set(2, EmojiKeyLayout.emojiCodes21.clone());
                    this.layoutTable.rowLists.get(5).set(2, EmojiKeyLayout.emojiCodes22.clone());
                    this.layoutTable.rowLists.get(6).set(2, EmojiKeyLayout.emojiCodes23.clone());
                    this.layoutTable.rowLists.get(7).set(2, EmojiKeyLayout.emojiCodes24.clone());
                    return;
                case 4:
                    this.layoutTable.rowLists.get(0).set(3, EmojiKeyLayout.emojiCodes25.clone());
                    this.layoutTable.rowLists.get(1).set(3, EmojiKeyLayout.emojiCodes26.clone());
                    this.layoutTable.rowLists.get(2).set(3, EmojiKeyLayout.emojiCodes27.clone());
                    this.layoutTable.rowLists.get(3).set(3, EmojiKeyLayout.emojiCodes28.clone());
                    this.layoutTable.rowLists.get(4).set(3, EmojiKeyLayout.emojiCodes29.clone());
                    this.layoutTable.rowLists.get(5).set(3, EmojiKeyLayout.emojiCodes30.clone());
                    this.layoutTable.rowLists.get(6).set(3, EmojiKeyLayout.emojiCodes31.clone());
                    this.layoutTable.rowLists.get(7).set(3, EmojiKeyLayout.emojiCodes32.clone());
                    return;
                // Any other level that isn't emojiLevel, such as a column added by
                // getInitialLevel, is reset to codes 41-48 at index level-1; with emojiLevel 5,
                // applyLevel(6) rewrites index 5. List.set throws IndexOutOfBoundsException if
                // that index doesn't exist, and a level below 1 does the same.
                default:
                    this.layoutTable.rowLists.get(0).set(level-1, EmojiKeyLayout.emojiCodes41.clone());
                    this.layoutTable.rowLists.get(1).set(level-1, EmojiKeyLayout.emojiCodes42.clone());
                    this.layoutTable.rowLists.get(2).set(level-1, EmojiKeyLayout.emojiCodes43.clone());
                    this.layoutTable.rowLists.get(3).set(level-1, EmojiKeyLayout.emojiCodes44.clone());
                    this.layoutTable.rowLists.get(4).set(level-1, EmojiKeyLayout.emojiCodes45.clone());
                    this.layoutTable.rowLists.get(5).set(level-1, EmojiKeyLayout.emojiCodes46.clone());
                    this.layoutTable.rowLists.get(6).set(level-1, EmojiKeyLayout.emojiCodes47.clone());
                    this.layoutTable.rowLists.get(7).set(level-1, EmojiKeyLayout.emojiCodes48.clone());
                    return;
            }
        }
    }
    
    @Override
    public final void initStorage() {
        super.initStorage();
        // Assigned after super.initStorage(), so this value replaces any folder the parent set. It
        // is in place before loadCustomLayout() runs.
        this.saveFolder = "saved_jalsania_revised_keyboards";
        loadCustomLayout();
    }

    @Override
    public final void setStorageKey() {
        // Sets the same folder name that initStorage assigns, so both paths name one save
        // location.
        this.saveFolder = "saved_jalsania_revised_keyboards";
    }
    /**
     * Moves the touch into mainArea's frame by subtracting its position, then centres the chosen
     * area on that point. A touch left of half the view width (integer division) moves leftArea,
     * and a touch at or right of it moves rightArea. Example: touch x 300, mainArea x 20 and
     * leftArea width 200 give leftArea x 280 - 100 = 180. The other area keeps its place and
     * visibility.
     */
    public final void placeAreaAt(TouchPoint point) {
        float x = point.x - this.mainArea.getX();
        float y = point.y - this.mainArea.getY();
        if (point.x < getWidth() / 2) {
            this.leftArea.setX(x - (this.leftArea.getWidth() / 2));
            this.leftArea.setY(y - (this.leftArea.getHeight() / 2));
            this.leftArea.setVisibility(View.VISIBLE);
            return;
        }
        this.rightArea.setX(x - (this.rightArea.getWidth() / 2));
        this.rightArea.setY(y - (this.rightArea.getHeight() / 2));
        this.rightArea.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getInitialLevel() {
        // Appends codes 41-48 as a new last column and returns the new count, so after the
        // five-level default it returns 6; each call adds another column.
        this.layoutTable.rowLists.get(0).add(EmojiKeyLayout.emojiCodes41.clone());
        this.layoutTable.rowLists.get(1).add(EmojiKeyLayout.emojiCodes42.clone());
        this.layoutTable.rowLists.get(2).add(EmojiKeyLayout.emojiCodes43.clone());
        this.layoutTable.rowLists.get(3).add(EmojiKeyLayout.emojiCodes44.clone());
        this.layoutTable.rowLists.get(4).add(EmojiKeyLayout.emojiCodes45.clone());
        this.layoutTable.rowLists.get(5).add(EmojiKeyLayout.emojiCodes46.clone());
        this.layoutTable.rowLists.get(6).add(EmojiKeyLayout.emojiCodes47.clone());
        this.layoutTable.rowLists.get(7).add(EmojiKeyLayout.emojiCodes48.clone());
        return this.layoutTable.rowLists.get(0).size();
    }

    @Override
    public int getLevelCount() {
        // Falls back to 4 before a table exists; otherwise row 0's length stands for every row.
        if (this.layoutTable == null) {
            return 4;
        }
        return this.layoutTable.rowLists.get(0).size();
    }

    @Override
    public final void createSections() {
        // The side areas stay hidden until placeAreaAt shows one.
        this.leftArea = (LinearLayout) findViewById(R.id.leftArea);
        this.rightArea = (LinearLayout) findViewById(R.id.rightArea);
        this.mainArea = (LinearLayout) findViewById(R.id.mainArea);
        this.leftArea.setVisibility(View.INVISIBLE);
        this.rightArea.setVisibility(View.INVISIBLE);
        if (this.sectionCount > 0) {
            this.sections = new SectionView[this.sectionCount];
            this.sections[0] = (SectionView) findViewById(R.id.section1);
            this.sections[1] = (SectionView) findViewById(R.id.section2);
            this.sections[2] = (SectionView) findViewById(R.id.section3);
            this.sections[3] = (SectionView) findViewById(R.id.section4);
            this.sections[4] = (SectionView) findViewById(R.id.section5);
            this.sections[5] = (SectionView) findViewById(R.id.section6);
            this.sections[6] = (SectionView) findViewById(R.id.section7);
            this.sections[7] = (SectionView) findViewById(R.id.section8);
            // initStorage sets the save folder and calls loadCustomLayout before
            // setKeyboardLevel(1) assigns keys. Only after that is each section set up with the
            // listener, overlay and customizing flag.
            initStorage();
            setKeyboardLevel(1);
            for (int j = 0; j < this.sections.length; j++) {
                this.sections[j].setupWithSlide(this.actionListener, this.overlayView, this, getIsCustomizing());
            }
        }
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        // Reads the serialized table through SavedKeysInputStream from the path that
        // getSaveFileNamePath gives, the same path refreshKeys writes. Any failure, including a
        // missing file or a stream holding another type, is printed and leaves layoutTable as it
        // was.
        String filename = getSaveFileNamePath();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filename);
            ObjectInputStream is = new SavedKeysInputStream(fis);
            this.layoutTable = (EmojiKeyLayout) is.readObject();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The file is closed here on every path, including when reading failed before
            // is.close(); any error from closing is dropped.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        // A fresh EmojiKeyLayout is assigned first so that createDefaultLayout takes its clearing
        // branch. This path returns before maxRows is copied, so maxRows keeps its earlier value.
        if (this.layoutTable == null) {
            this.layoutTable = new EmojiKeyLayout();
            createDefaultLayout();
            return;
        }
        // For a loaded table, emojiLevel and maxRows are taken from the fields saved with it.
        this.emojiLevel = this.layoutTable.rowIndex;
        this.maxRows = this.layoutTable.maxRows;
    }

    @Override
    public final boolean isLevelAvailable(int level) {
        // Levels 1 to 5 are never removed. For level 6 and up, this deletes column level-1 from
        // all eight rows and returns true, so a true answer means the level is already gone. Level
        // 6 removes index 5, the column getInitialLevel appends after the default five. A level
        // past the row length makes remove throw IndexOutOfBoundsException.
        if (this.layoutTable == null || level < 6) {
            return false;
        }
        int pos = level - 1;
        for (int i = 0; i < 8; i++) {
            this.layoutTable.rowLists.get(i).remove(pos);
        }
        return true;
    }

    @Override
    public final void refreshKeys() {
        // Writes with a plain ObjectOutputStream, and initKeys reads it back through
        // SavedKeysInputStream. Errors are printed, and the file stream is closed in finally on
        // every path.
        String filename = getSaveFileNamePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filename);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(this.layoutTable);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action;
        int totalPointers = event.getPointerCount();
        for (int i = 0; i < totalPointers; i++) {
            // The masked action is the same for every pointer, so only the pointer at the action
            // index places an area. The event is always consumed.
            action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && i == event.getActionIndex()) {
                placeAreaAt(new TouchPoint(event.getX(i), event.getY(i)));
            }
        }
        return true;
    }

    @Override
    public void setKeyboardShiftHeld(boolean held) {
        // Every section must be a TabletSectionView, because the cast throws ClassCastException
        // otherwise.
        int i = 0;
        while (i < this.sections.length) {
            ((TabletSectionView) this.sections[i]).setShiftHeldOnlyAlpha(held);
            i++;
        }
    }

    @Override
    public void setKeysForLevel(int level) {
        // sectionCount is 8, so this branch always runs. A level above a row's length is clamped
        // to that row's last array: with five arrays, level 7 reads index 4. Only the upper end is
        // clamped, so level must be at least 1.
        if (this.sectionCount > 0) {
            for (int i = 0; i < this.sectionCount; i++) {
                SectionView sectionView = this.sections[i];
                int j = level;
                if (level > this.layoutTable.rowLists.get(i).size()) {
                    j = this.layoutTable.rowLists.get(i).size();
                }
                sectionView.setKeyCodes(8, i, this.layoutTable.rowLists.get(i).get(j - 1));
            }
            // Every section gets the level count from row 0 and the current emojiLevel, but only
            // after all eight have their codes.
            for (int k = 0; k < this.sections.length; k++) {
                this.sections[k].setNumLevels(getLevelCount(), getEmojiLevel());
            }
        }
    }
}
