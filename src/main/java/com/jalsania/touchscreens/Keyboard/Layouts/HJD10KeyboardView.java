/*
 * Runs a ten-square touch keyboard whose keys come from a VirtualKeyboardLayout whose rows are
 * indexed by level. initKeys restores the layout from the save file or builds defaults with
 * createDefaultLayout, whose last two additions become the two special levels that applyLevel
 * checks before levels 1 to 5. createSections resets the per-pointer tracking state, creates the
 * squares and, while customizing, places them in a mirrored arc with a pair below the centre, then
 * hands touches to a TouchListener. setKeysForLevel pushes one row of the layout into each square,
 * and refreshKeys saves the layout to the path initKeys reads.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import app.keyboard.layout.DelayedTouchRunnable;
import app.keyboard.layout.TouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import measure.TouchPoint;
import measure.TouchPointList;

import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

import app.keyboard.ui.DynamicTouchKeyboardView;

import app.keyboard.popup.CustomizableKeyView;

import app.symbols.VirtualKeyboardLayout;
import app.symbols.SavedKeysInputStream;

public class HJD10KeyboardView extends DynamicTouchKeyboardView {
    /**
     * Null until initKeys or createDefaultLayout runs; the level getters return -1 while it is
     * null.
     */
    public VirtualKeyboardLayout keyboardLayout;
    public boolean showSquares;
    /** Moves and lifts of tracked fingers reach the squares (TouchListener type 6). */
    public boolean touchTrackingEnabled = true;
    /** Free mode: a press goes to updateTouch instead of the square under it. */
    public boolean freeTouchMode;
    public boolean longPressDisabled;
    /** The long-press timer of each finger, by pointer id. */
    public SparseArray longPressHandlers = new SparseArray();
    public final LinkedList<Integer> longPressPointers = new LinkedList<>();

    public HJD10KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The squares array stays null until createSections builds it.
        this.squares = null;
        this.touchPoints = new TouchPointList(0);
        // One slot per square; createSections fills every slot with -1.
        this.sectionUsage = new int[10];
        this.sectionCount = 0;
        this.selectedSquare = -1;
        this.showSquares = true;
        this.sectionsLocked = false;
        this.touchCallback = new DelayedTouchRunnable(23, this);
    }

    @Override
    public final void createDefaultLayout() {
        // An existing layout is cleared rather than replaced, so the same object is kept.
        if (this.keyboardLayout == null) {
            this.keyboardLayout = new VirtualKeyboardLayout();
        } else {
            this.keyboardLayout.clearAll();
        }
        this.keyboardLayout.addLayerOne();
        this.keyboardLayout.addLayerTwo();
        this.keyboardLayout.addLayerThree();
        this.keyboardLayout.addLayerFour();
        this.keyboardLayout.addLayerFive();
        // Groups are added in the order one to five, then seven, then six; the values the last two
        // calls return become specialLevelA and specialLevelB for applyLevel.
        this.specialLevelA = this.keyboardLayout.addLayerSeven();
        this.specialLevelB = this.keyboardLayout.addLayerSix();
    }

    @Override
    public final void applyLevel(int i) {
        // The special levels are tested before the switch, so if one of them equals a number from
        // 1 to 5 the special handling wins; any other level outside 1 to 5 changes nothing.
        if (i == this.specialLevelA) {
            this.keyboardLayout.resetLastGroup();
        } else if (i == this.specialLevelB) {
            this.keyboardLayout.setLastSixLayer();
        } else {
            switch (i) {
                case 1:
                    this.keyboardLayout.setLayerOne();
                    return;
                case 2:
                    this.keyboardLayout.setLayerTwo();
                    return;
                case 3:
                    this.keyboardLayout.setLayerThree();
                    return;
                case 4:
                    this.keyboardLayout.setLayerFour();
                    return;
                case 5:
                    this.keyboardLayout.setLayerFive();
            }
        }
    }

    @Override
    public final int getInitialLevel() {
        // Returns -1 with no layout; otherwise the initial level is whatever addGroup returns.
        return (this.keyboardLayout == null) ? -1 : this.keyboardLayout.addGroup();
    }

    @Override
    public int getLevelCount() {
        // The number of levels is the size of rowsOne, or -1 with no layout.
        return (this.keyboardLayout == null) ? -1 : this.keyboardLayout.rowsOne.size();
    }

    @Override
    public final void createSections() {
        this.sectionCount = 0;
        this.selectedSquare = -1;
        // Every one of the ten slots is marked -1 before any square is added.
        for (int i = 0; i < this.sectionUsage.length; i++) {
            this.sectionUsage[i] = -1;
        }
        // Pointer maps and the touch queue are replaced, so no finger from an earlier layout stays
        // tracked.
        this.pointerIndexMap = new SparseArray<>();
        this.pointerViewMap = new SparseArray<>();
        this.pendingPointers = new SparseArray<>();
        this.touchQueue = new LinkedList<>();
        this.squares = new DynamicTouchSquareView[10];
        // Because touchScale is static, whichever keyboard sets it last decides the value for all
        // square views; this class sets 0.09 on each pass.
        for (int j = 0; j < this.squares.length; j++) {
            this.squares[j] = new DynamicTouchSquareView(getContext());
            this.squares[j].setIsCustomizing(getIsCustomizing());
            // static: shared by every square view
            DynamicTouchSquareView.touchScale = 0.09f;
        }
        if (getIsCustomizing()) {
            // Default square positions used while customizing
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            // Worked example at 1080x2400: width 1080, areaHeight = 960, centerX = 540, baseY = 672,
            // rowStep = 77, columnWidth = 120. Adding 0.499999 before the int cast rounds halves up
            // for these positive values.
            int screenWidth = displayMetrics.widthPixels;
            int areaHeight = (int) (((float) displayMetrics.heightPixels) * 0.4f);
            int centerX = (int) (((float) screenWidth) * 0.5f + 0.499999f);
            float baseY = ((float) areaHeight) * 0.7f;
            int rowStep = (int) ((((float) areaHeight) * 0.08f) + 0.499999f);
            int columnWidth = screenWidth / 9;
            for (int squareIndex = 0; squareIndex < this.squares.length; squareIndex++) {
                TouchPoint touchPoint2 = new TouchPoint(0.0f, 0.0f);
                // Squares 0 to 3 take columns 0 to 3 and squares 6 to 9 take columns 5 to 8, since
                // the -1 shift skips column 4, so at width 1080 their x values are 60, 180, 300,
                // 420 and 660, 780, 900, 1020.
                if (squareIndex < 5) {
                    touchPoint2.x = (((float) columnWidth) * 0.5f) + ((float) (squareIndex * columnWidth));
                } else {
                    touchPoint2.x = (((float) columnWidth) * 0.5f) + ((float) ((squareIndex - 1) * columnWidth));
                }

                // Heights rise toward the middle and mirror on each side: with baseY 672 and
                // rowStep 77, squares 0 and 9 sit at y 595, squares 1, 3, 6 and 8 at 518, and
                // squares 2 and 7 at 441; smaller y is higher on the screen.
                switch (squareIndex) {
                    case 0:
                    case 9:
                        touchPoint2.y = baseY - ((float) rowStep);
                        break;
                    case 1:
                    case 3:
                    case 6:
                    case 8:
                        touchPoint2.y = baseY - ((float) (rowStep * 2));
                        break;
                    case 2:
                    case 7:
                        touchPoint2.y = baseY - ((float) (rowStep * 3));
                        break;
                    case 4:
                        // Squares 4 and 5 straddle the centre, one half column each side, at x 480
                        // and 600. Both sit below baseY at y 903.
                        touchPoint2.x = ((float) centerX) - (((float) columnWidth) * 0.5f);
                        touchPoint2.y = baseY + ((float) (rowStep * 3));
                        break;
                    case 5:
                        touchPoint2.x = ((float) centerX) + (((float) columnWidth) * 0.5f);
                        touchPoint2.y = baseY + ((float) (rowStep * 3));
                        break;
                    default:
                        break;
                }

                // Square squareIndex gets the point computed for it.
                addSection(touchPoint2, squareIndex);
            }
            // Instructions are hidden only on this customizing path.
            setInstructionsVisible(false);
        }
        // Touches are routed through this listener whether or not the keyboard is being
        // customized.
        setOnTouchListener(new TouchListener(6, this));
        // Set before loadCustomLayout() runs so the call sees this layout's key.
        this.saveFolder = "saved_hjd10_keyboards";
        loadCustomLayout();
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String saveFileNamePath = getSaveFileNamePath();
        // Read errors are printed and swallowed; keyboardLayout then keeps whatever it held before
        // the call.
        try (FileInputStream fileInputStream = new FileInputStream(saveFileNamePath)) {
            ObjectInputStream objectInputStream = new SavedKeysInputStream(fileInputStream);
            this.keyboardLayout = (VirtualKeyboardLayout) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults are built only when nothing was loaded; otherwise the two special levels come
        // from the counts stored in the loaded layout.
        if (this.keyboardLayout == null) {
            this.keyboardLayout = new VirtualKeyboardLayout();
            createDefaultLayout();
        } else {
            specialLevelB = this.keyboardLayout.extraGroupCountB;
            specialLevelA = this.keyboardLayout.extraGroupCountA;
        }
    }

    @Override
    public final boolean isLevelAvailable(int i) {
        // removeGroup decides whether the level can go; a false result from it, or no layout,
        // leaves the special levels untouched.
        if (this.keyboardLayout == null || !this.keyboardLayout.removeGroup(i)) {
            return false;
        }
        // The special levels follow the positions the layout shifted.
        specialLevelB = this.keyboardLayout.extraGroupCountB;
        specialLevelA = this.keyboardLayout.extraGroupCountA;
        return true;
    }

    @Override
    public final void refreshKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        // Serializes the whole layout to the path initKeys reads; errors are printed, not
        // rethrown.
        try (FileOutputStream fileOutputStream = new FileOutputStream(saveFileNamePath)) {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(this.keyboardLayout);
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int i) {
        // Squares do not take rows in index order: square 0 gets row two and square 1 row one,
        // squares 2 to 4 rows three to five, and squares 5 to 9 take rows ten down to six.
        this.squares[0].configure(8, 0, this.keyboardLayout.getRowTwo(i));
        this.squares[1].configure(8, 1, this.keyboardLayout.getRowOne(i));
        this.squares[2].configure(8, 2, this.keyboardLayout.getRowThree(i));
        this.squares[3].configure(8, 3, this.keyboardLayout.getRowFour(i));
        // Squares 4 and 5, the pair below the centre in the default placement, get a different
        // first argument from the other eight.
        this.squares[4].configure(6, 4, this.keyboardLayout.getRowFive(i));
        this.squares[5].configure(7, 5, this.keyboardLayout.getRowTen(i));
        this.squares[6].configure(8, 6, this.keyboardLayout.getRowNine(i));
        this.squares[7].configure(8, 7, this.keyboardLayout.getRowEight(i));
        this.squares[8].configure(8, 8, this.keyboardLayout.getRowSix(i));
        this.squares[9].configure(8, 9, this.keyboardLayout.getRowSeven(i));

        // Each square's level count is refreshed after its keys, then onKeyboardReset runs once
        // for the whole keyboard.
        for (int j = 0; j < this.squares.length; j++) {
            CustomizableKeyView keyView = this.squares[j];
            int levelCount = getLevelCount();
            getEmojiLevel();
            keyView.numLevels = levelCount;
        }
        onKeyboardReset();
    }
}
