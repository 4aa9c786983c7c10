/*
 * Builds an on-screen keyboard whose key sections appear where the user's fingers touch, then
 * turns finger gestures on those sections into key events. addSection takes each new touch, drops
 * it if it lands on an existing section, and otherwise nudges it away from close neighbours, using
 * the canMove helpers to test each move. It then records the point in touchPoints, picks a slot in
 * squares through determineBestNewSection and attaches that square as a child view. Once ten
 * sections exist the points are reordered and reassigned to the squares, and the instructions are
 * hidden. Later moves reach a square through updateTouch, whose pointerViewMap keeps each pointer
 * on the square it first hit, and the squares' callbacks send key codes to actionListener;
 * onStartInput clears all of this state before a new input session.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;
import com.jalsania.touchscreens.R;

import java.util.Arrays;
import java.util.LinkedList;

import format.DebugLog;
import app.keyboard.popup.GestureListener;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.layout.DelayedTouchRunnable;
import measure.TouchPoint;
import measure.TouchPointList;
import prefs.KeyboardPrefs;
import analytics.tasks.PointDistanceComparator;

/**
 * Layout and level handling come from KeyboardLayoutStore. addSection registers this view as the
 * gesture listener of each square it adds, so the squares call back into onDirectionSet,
 * onDirectionAdded and onGestureCleared.
 */
public abstract class DynamicTouchKeyboardView extends KeyboardLayoutStore implements GestureListener {
    /**
     * Square views indexed by slot; the slot index that determineBestNewSection picks from
     * sectionUsage is used directly on this array.
     */
    public DynamicTouchSquareView[] squares;
    /**
     * Per-slot usage flags. onStartInput sets every entry to -1, and determineBestNewSection
     * treats any value below 1 as free and writes 1 when it claims a slot.
     */
    public int[] sectionUsage;
    /**
     * Points of the placed sections in placement order. The canMove checks read the neighbour at
     * index plus or minus one, and after ten sections the list is rebuilt in a fixed order.
     */
    public TouchPointList touchPoints;
    /**
     * Squares added since the last onStartInput; reaching 10 ends placement in addSection.
     */
    public int sectionCount;
    public boolean sectionsLocked;
    public SparseArray<Integer> pointerIndexMap;
    /**
     * Maps a pointer id to the square it first landed on. updateTouch fills it and then sends
     * every later event for that id to the same square, even after the finger leaves that square's
     * bounds.
     */
    public SparseArray<DynamicTouchSquareView> pointerViewMap;
    public SparseArray<TouchPoint> pendingPointers;
    public LinkedList<DelayedTouchRunnable> touchQueue;
    /**
     * Read from preferences in onStartInput.
     */
    public boolean tenFingerTextTapping;
    /**
     * Index of the square last found by updateTouch's bounds search, or -1 after onStartInput; the
     * direction callbacks look up key codes on this square.
     */
    public int selectedSquare;
    public DelayedTouchRunnable touchCallback;

    public DynamicTouchKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tests whether moving touch up by diff pixels keeps it at least additionalPush from the top
     * edge and outside the box of half-side two touch sizes around the point at sectionIndex - 1.
     * touch itself is not changed. Example: with a touch size of 40 the box is ±80, so a projected
     * point 50 px left of that neighbour and 30 px above it is refused.
     */
    public final boolean canMoveUp(TouchPoint touch, int diff, int sectionIndex, int additionalPush) {
        float projectedX = touch.x;
        float projectedY = touch.y - diff;

        if (projectedY < additionalPush) {
            return false;
        }

        // The neighbour checked is the one placed just before sectionIndex. When there is none, or
        // the index is past the array, only the edge test applies.
        int cornerIndex = sectionIndex - 1;

        if (cornerIndex >= 0) {

            int sectionSize = DynamicTouchSquareView.computeTouchSize(getContext()) * 2;

            if (cornerIndex >= 0 && cornerIndex < touchPoints.points.length) {
                TouchPoint projectedTouch = touchPoints.get(cornerIndex);

                // The comparisons are strict, so a point exactly sectionSize away on either axis
                // counts as clear.
                if (projectedY < projectedTouch.y + sectionSize
                        && projectedY > projectedTouch.y - sectionSize
                        && projectedX < projectedTouch.x + sectionSize
                        && projectedX > projectedTouch.x - sectionSize) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Mirror of canMoveUp. The edge test keeps twice additionalPush free below the point within
     * the view height, and the neighbour checked is the one after sectionIndex. Example: height
     * 600, push 40, touch.y 480 and diff 50 give 530 + 80 = 610 > 600, so the move is refused.
     */
    public final boolean canMoveDown(TouchPoint touch, int diff, int sectionIndex, int additionalPush) {
        float projectedX = touch.x;
        float projectedY = touch.y + diff;

        if (projectedY + additionalPush * 2 > getHeight()) {
            return false;
        }

        int cornerIndex = sectionIndex + 1;

        if (cornerIndex >= 0) {

            int sectionSize = DynamicTouchSquareView.computeTouchSize(getContext()) * 2;

            if (cornerIndex >= 0 && cornerIndex < touchPoints.points.length) {
                TouchPoint projectedTouch = touchPoints.get(cornerIndex);

                if (projectedY < projectedTouch.y + sectionSize
                        && projectedY > projectedTouch.y - sectionSize
                        && projectedX < projectedTouch.x + sectionSize
                        && projectedX > projectedTouch.x - sectionSize) {
                    return false;
                }

            }
        }

        return true;

    }

    /**
     * Horizontal form of canMoveUp. It refuses a point that would come within additionalPush of
     * the left edge, or inside the box around the point before sectionIndex.
     */
    public final boolean canMoveLeft(TouchPoint touch, int diff, int sectionIndex, int additionalPush) {
        float projectedX = touch.x - diff;
        float projectedY = touch.y;

        if (projectedX < additionalPush) {
            return false;
        }

        int cornerIndex = sectionIndex - 1;

        if (cornerIndex >= 0) {

            int sectionSize = DynamicTouchSquareView.computeTouchSize(getContext()) * 2;

            if (cornerIndex >= 0 && cornerIndex < touchPoints.points.length) {
                TouchPoint projectedTouch = touchPoints.get(cornerIndex);

                if (projectedY < projectedTouch.y + sectionSize
                        && projectedY > projectedTouch.y - sectionSize
                        && projectedX < projectedTouch.x + sectionSize
                        && projectedX > projectedTouch.x - sectionSize) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * The right edge comes from the display width in resources rather than the view width, with
     * twice additionalPush as margin. The neighbour checked is the point after sectionIndex.
     */
    public final boolean canMoveRight(TouchPoint touch, int diff, int sectionIndex, int additionalPush) {
        float projectedX = touch.x + diff;
        float projectedY = touch.y;

        if (projectedX + additionalPush * 2 > getContext().getResources().getDisplayMetrics().widthPixels) {
            return false;
        }

        int cornerIndex = sectionIndex + 1;

        if (cornerIndex >= 0) {

            int sectionSize = DynamicTouchSquareView.computeTouchSize(getContext()) * 2;

            if (cornerIndex >= 0 && cornerIndex < touchPoints.points.length) {
                TouchPoint projectedTouch = touchPoints.get(cornerIndex);

                if (projectedY < projectedTouch.y + sectionSize
                        && projectedY > projectedTouch.y - sectionSize
                        && projectedX < projectedTouch.x + sectionSize
                        && projectedX > projectedTouch.x - sectionSize) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Adds one section for a touch. positionCode -1 marks a user touch that must be spaced and
     * given a slot; any other value is used as the slot directly, and the touch is stored
     * unchanged. The spacing steps move touch itself in place, so the square gets the moved
     * coordinates.
     */
    public final void addSection(TouchPoint touch, int positionCode) {
        if (-1 == positionCode) {
            TouchPoint finalTouch = touch;

            // The loops below walk points.length entries as they stand after compact().
            touchPoints.compact();

            int touchSize = DynamicTouchSquareView.computeTouchSize(getContext());
            // Two boxes are used. Half-side touchSize decides that a tap hits an existing section;
            // half-side twice that decides that a point is close enough to be pushed away.
            int overlapCheckSquareSize = touchSize * 2;

            getHeight();
            getWidth();

            boolean overlapping = false;

            // First pass. Example: touchSize 40 and an existing point at (200, 300); a touch at
            // (220, 330) lies within 40 on both axes, so it gets the (-1, -1) sentinel and the
            // method returns without storing anything.
            for (int i = 0; i < touchPoints.points.length; i++) {
                TouchPoint existingTouch = touchPoints.get(i);

                if (touch.y < existingTouch.y + touchSize && touch.y > existingTouch.y - touchSize
                        && touch.x < existingTouch.x + touchSize && touch.x > existingTouch.x - touchSize) {
                    finalTouch = new TouchPoint(-1.0F, -1.0F);
                    overlapping = true;
                    break;
                }
            }

            if (!overlapping) {

                // Second pass. The touch is pushed away from the first neighbour in the wider box
                // that leaves room for a move. continue tries the next neighbour when no move
                // fits, and break stops after a successful move, so at most one push is applied.
                for (int i = 0; i < touchPoints.points.length; i++) {
                    TouchPoint existingTouch = touchPoints.get(i);

                    if (touch.y < existingTouch.y + overlapCheckSquareSize && touch.y > existingTouch.y - overlapCheckSquareSize
                            && touch.x < existingTouch.x + overlapCheckSquareSize && touch.x > existingTouch.x - overlapCheckSquareSize) {
                        int yDiff = Math.abs(((int) touch.y) - ((int) existingTouch.y));
                        int xDiff = Math.abs(((int) touch.x) - ((int) existingTouch.x));

                        // The push is the distance still needed to reach the edge of the wider box
                        // on that axis. Example: touchSize 40 gives a box of ±80; a touch 30 px
                        // above a neighbour and 10 px across has yDiff 30 > xDiff 10, so it is
                        // pushed 80 - 30 = 50 px vertically.
                        int additionalSpacing = (overlapCheckSquareSize) - yDiff;
                        int applyUp;
                        int applyDown;

                        // The axis with the larger gap is pushed. When x dominates or the gaps
                        // tie, control falls through to the horizontal search; the vertical branch
                        // itself either breaks or continues.
                        if (yDiff > xDiff) {
                            applyUp = additionalSpacing;
                            applyDown = additionalSpacing;
                            // Tries the side the touch already lies on first, then the opposite
                            // side.
                            if (touch.y < existingTouch.y) {
                                if (canMoveUp(touch, applyUp, i, touchSize)) {
                                    touch.y -= applyUp;
                                } else if (canMoveDown(touch, applyDown, i, touchSize)) {
                                    touch.y += applyDown;
                                } else {
                                    // No room next to this section, check the next one
                                    continue;
                                }
                            } else {
                                if (canMoveDown(touch, applyDown, i, touchSize)) {
                                    touch.y += applyDown;
                                } else if (canMoveUp(touch, applyUp, i, touchSize)) {
                                    touch.y -= applyUp;
                                } else {
                                    continue;
                                }
                            }

                            break;
                        }

                        // Horizontal push, recomputed from xDiff. Each further step adds two touch
                        // sizes to the distance and passes an index one further away, alternating
                        // sides and starting with the side the touch is on.
                        additionalSpacing = (overlapCheckSquareSize) - xDiff;
                        int applyLeft;
                        int applyRight;

                        applyLeft = applyRight = additionalSpacing;

                        if (touch.x < existingTouch.x) {
                            if (canMoveLeft(touch, applyLeft, i, touchSize)) {
                                touch.x -= applyLeft;
                            } else if (canMoveRight(touch, applyRight, i, touchSize)) {
                                touch.x += applyRight;
                            } else if (canMoveLeft(touch, applyLeft + overlapCheckSquareSize, i - 1, touchSize)) {
                                touch.x -= applyLeft + overlapCheckSquareSize;
                            } else if (canMoveRight(touch, applyRight + overlapCheckSquareSize, i + 1, touchSize)) {
                                touch.x += applyRight + overlapCheckSquareSize;
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 4), i - 2, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 4);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 4), i + 2, touchSize)) {
                                touch.x += applyRight + (touchSize * 4);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 6), i - 3, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 6);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 6), i + 3, touchSize)) {
                                touch.x += applyRight + (touchSize * 6);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 8), i - 4, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 8);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 8), i + 4, touchSize)) {
                                touch.x += applyRight + (touchSize * 8);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 10), i - 5, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 10);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 10), i + 5, touchSize)) {
                                touch.x += applyRight + (touchSize * 10);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 12), i - 6, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 12);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 12), i + 6, touchSize)) {
                                touch.x += applyRight + (touchSize * 12);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 14), i - 7, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 14);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 14), i + 7, touchSize)) {
                                touch.x += applyRight + (touchSize * 14);
                            } else {
                                continue;
                            }
                        } else {
                            // Same ladder, but starting rightward, with one extra pair of steps
                            // that reaches sixteen touch sizes.
                            if (canMoveRight(touch, applyRight, i, touchSize)) {
                                touch.x += applyRight;
                            } else if (canMoveLeft(touch, applyLeft, i, touchSize)) {
                                touch.x -= applyLeft;
                            } else if (canMoveRight(touch, applyRight + overlapCheckSquareSize, i + 1, touchSize)) {
                                touch.x += applyRight + overlapCheckSquareSize;
                            } else if (canMoveLeft(touch, applyLeft + overlapCheckSquareSize, i - 1, touchSize)) {
                                touch.x -= applyLeft + overlapCheckSquareSize;
                            } else if (canMoveRight(touch, applyRight + (touchSize * 4), i + 2, touchSize)) {
                                touch.x += applyRight + (touchSize * 4);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 4), i - 2, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 4);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 6), i + 3, touchSize)) {
                                touch.x += applyRight + (touchSize * 6);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 6), i - 3, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 6);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 8), i + 4, touchSize)) {
                                touch.x += applyRight + (touchSize * 8);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 8), i - 4, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 8);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 10), i + 5, touchSize)) {
                                touch.x += applyRight + (touchSize * 10);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 10), i - 5, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 10);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 12), i + 6, touchSize)) {
                                touch.x += applyRight + (touchSize * 12);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 12), i - 6, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 12);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 14), i + 7, touchSize)) {
                                touch.x += applyRight + (touchSize * 14);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 14), i - 7, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 14);
                            } else if (canMoveRight(touch, applyRight + (touchSize * 16), i + 8, touchSize)) {
                                touch.x += applyRight + (touchSize * 16);
                            } else if (canMoveLeft(touch, applyLeft + (touchSize * 16), i - 8, touchSize)) {
                                touch.x -= applyLeft + (touchSize * 16);
                            } else {
                                continue;
                            }
                        }

                        break;
                    }
                }
            }

            // A touch on top of an existing section is ignored
            if (finalTouch.x == -1.0F && finalTouch.y == -1.0F) {
                return;
            }

            // Stored before the slot is chosen. determineBestNewSection then reads the squares'
            // current centers and claims a slot in sectionUsage.
            touchPoints.add(new TouchPoint(finalTouch));

            positionCode = determineBestNewSection(finalTouch, sectionUsage);
            DebugLog.log("addNewSection determineBestNewSection position ", positionCode, "HK");
        } else {

            // A preset slot skips spacing and leaves sectionUsage untouched.
            touchPoints.add(new TouchPoint(touch));
        }

        // Wires the square to call back into this view, places it at the possibly nudged touch and
        // attaches it as a child.
        squares[positionCode].gestureListener = this;
        squares[positionCode].anchorView = this;
        squares[positionCode].setOnCircleViewActionListener(this);
        squares[positionCode].touchX = touch.x;
        squares[positionCode].touchY = touch.y;
        squares[positionCode].setTouchPoint(touch);
        addView(this.squares[positionCode]);
        sectionCount++;

        // At ten sections placement ends: the points may be reordered, and the instructions are
        // hidden.
        if (sectionCount >= 10) {

            // Reordering needs exactly ten stored points; otherwise the current assignment is
            // kept.
            if (touchPoints.points.length == 10) {
                touchPoints.compact();

                // Entries 0, 1, 8 and 9 keep their roles by index, while entries 2 to 7 are
                // regrouped.
                TouchPoint topLeftPoint = touchPoints.get(0);
                TouchPoint topRightPoint = touchPoints.get(1);
                TouchPoint bottomRightPoint = touchPoints.get(8);
                TouchPoint bottomLeftPoint = touchPoints.get(9);

                TouchPointList middleAbsPoints = new TouchPointList(0);

                middleAbsPoints.add(touchPoints.get(2));
                middleAbsPoints.add(touchPoints.get(3));
                middleAbsPoints.add(touchPoints.get(4));
                middleAbsPoints.add(touchPoints.get(5));
                middleAbsPoints.add(touchPoints.get(6));
                middleAbsPoints.add(touchPoints.get(7));

                // The six middle points are ordered by PointDistanceComparator(2), and the last
                // two after sorting become the middle pair.
                Arrays.sort(middleAbsPoints.points, new PointDistanceComparator(2));

                TouchPoint[] extremeLeftPoints = new TouchPoint[0];

                // With six middle points pointCount is 4, so indexes 4 and 5 are taken.
                int pointCount = middleAbsPoints.points.length - 2;

                if (pointCount > 0) {

                    TouchPoint[] cachedA = {middleAbsPoints.get(pointCount)};
                    TouchPoint[] cachedB = {middleAbsPoints.get(pointCount+1)};

                    extremeLeftPoints = new TouchPoint[] {cachedA[0], cachedB[0]};
                }

                // The pair is ordered with PointDistanceComparator(1); the first becomes topMiddle
                // and the second bottomMiddle.
                Arrays.sort(extremeLeftPoints, new PointDistanceComparator(1));

                TouchPoint topMiddle = null;
                TouchPoint bottomMiddle = null;

                if (0 < extremeLeftPoints.length) {
                    topMiddle = extremeLeftPoints[0];
                }
                if (1 < extremeLeftPoints.length) {
                    bottomMiddle = extremeLeftPoints[1];
                }

                // Removing the pair should leave four points, and the length check below requires
                // that before the list is rebuilt.
                middleAbsPoints.remove(topMiddle);
                middleAbsPoints.remove(bottomMiddle);

                middleAbsPoints.compact();

                if (middleAbsPoints.points.length == 4) {
                    TouchPoint leftMiddleProjected = middleAbsPoints.get(0);
                    TouchPoint rightMiddleProjected = middleAbsPoints.get(1);
                    TouchPoint finalRightMiddlePoint = middleAbsPoints.get(2);
                    TouchPoint finalLeftMiddlePoint = middleAbsPoints.get(3);

                    // The new order is old entries 0 and 1, two remaining middle points, the
                    // chosen pair, the other two middle points, then old entries 8 and 9.
                    touchPoints.clear();

                    touchPoints.add(topLeftPoint);
                    touchPoints.add(topRightPoint);
                    touchPoints.add(leftMiddleProjected);
                    touchPoints.add(rightMiddleProjected);
                    touchPoints.add(topMiddle);
                    touchPoints.add(bottomMiddle);
                    touchPoints.add(finalRightMiddlePoint);
                    touchPoints.add(finalLeftMiddlePoint);
                    touchPoints.add(bottomRightPoint);
                    touchPoints.add(bottomLeftPoint);

                    // Point i of the rebuilt list goes to squares[i], whichever slot each point
                    // had before.
                    for (int i = 0; i < touchPoints.points.length; i++) {
                        squares[i].setTouchPoint(touchPoints.get(i));
                    }
                }
            }

            // onKeyboardReset here only invalidates every square so that they redraw.
            setInstructionsVisible(false);
            onKeyboardReset();
        }
    }

    /**
     * Sends a pointer's move or lift to one square: onTouchEnd when final, updateDirection
     * otherwise. An unmapped pointer goes to the first square whose bounds contain the point. That
     * square becomes selectedSquare and is remembered for the pointer id. A point inside no square
     * is dropped and leaves selectedSquare as it was.
     */
    public final void updateTouch(TouchPoint touch, boolean isFinalTouch, int pointerId) {
        DynamicTouchSquareView savedChild = pointerViewMap.get(pointerId);

        // selectedSquare is not updated on this path, so the direction callbacks use whatever
        // square the last bounds search picked.
        if (null != savedChild) {
            if (isFinalTouch) {
                savedChild.onTouchEnd(touch);
            } else {
                savedChild.updateDirection(touch);
            }

            savedChild.invalidate();
            return;
        }

        for (int i = 0; i < squares.length; i++) {
            DynamicTouchSquareView child = squares[i];
            // Squares with null bounds are skipped; the coordinates are truncated to int for the
            // test.
            boolean contains = null != child.bounds && child.bounds.contains((int) touch.x, (int) touch.y);

            if (contains) {
                this.selectedSquare = i;

                if (isFinalTouch) {
                    child.onTouchEnd(touch);
                } else {
                    child.updateDirection(touch);
                }
                // Entries are cleared only when onStartInput creates a new map.
                pointerViewMap.append(pointerId, child);
                child.invalidate();

                return;
            }
        }
    }

    /**
     * Does nothing if the layout has no view with this id.
     */
    public final void setInstructionsVisible(boolean visible) {
        View v = findViewById(R.id.textViewInstructions);

        if (v != null) {
            if (visible) {
                v.setVisibility(VISIBLE);
            } else {
                v.setVisibility(GONE);
            }
        }
    }

    @Override
    public final void onDirectionSet(int direction) {
        DebugLog.log("moveDirection dir ", direction, "HK");

        if (-1 != selectedSquare && selectedSquare <= squares.length) {
            int[] ids = squares[selectedSquare].getKeyCodes();

            if (null != this.actionListener) {
                if (ids.length > direction) {
                    if (direction == -1) {
                        actionListener.onKeyDown(direction);
                    } else {
                        actionListener.onKeyDown(ids[direction]);
                    }
                }
            }
        }
    }

    @Override
    public final void onDirectionAdded(int direction) {

        if (-1 != selectedSquare && selectedSquare <= squares.length) {
            int[] ids = squares[selectedSquare].getKeyCodes();

            if (-1 != direction) {

                if (null != this.actionListener) {
                    if (ids.length > direction) {
                        actionListener.onKeyPress(ids[direction]);
                    }
                }
            }
        }
    }

    @Override
    public final void onGestureCleared() {
        actionListener.onShow();
    }

    /**
     * Picks the section index for a new touch from its position on the keyboard
     * and marks it as used.
     */
    private int determineBestNewSection(TouchPoint touch, int[] sections) {
        int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        // The touch x as a fraction of display width times ten, so it runs from 0 to 10 across the
        // screen.
        float widths = (touch.x / displayWidth) * 10;
        int height = getHeight();
        int width = getWidth();

        // The view is split into nine columns of width unit. The outer three columns on each side
        // map from x directly. The middle ones split at half width and by a bottom band of height
        // / 2.5; example: width 900 and height 500 give unit 100 and a band below y 300, so a
        // touch at (400, 350) gets category 4.
        int unit = width / 9;
        int quarters = (int) (height / 2.5f);

        int numericalCategoryForCurrentHand;

        if (touch.x < unit * 3) {
            numericalCategoryForCurrentHand = (int) touch.x / unit;
        } else if (touch.x > unit * 6) {
            // Rounds to the nearest column: x 730 with unit 100 gives 7.3 + 0.499999, cast to 7.
            numericalCategoryForCurrentHand = (int) ((touch.x / unit) + 0.499999f);
        } else if (touch.x < width * 0.5f) {
            if (touch.y > height - quarters) {
                numericalCategoryForCurrentHand = 4;
            } else {
                numericalCategoryForCurrentHand = 3;
            }
        } else {
            if (touch.y > height - quarters) {
                numericalCategoryForCurrentHand = 5;
            } else {
                numericalCategoryForCurrentHand = 6;
            }
        }

        // An out-of-range category falls back to slot 0 without marking it used.
        if (numericalCategoryForCurrentHand >= 0 && numericalCategoryForCurrentHand < squares.length) {
            TouchPoint center = squares[numericalCategoryForCurrentHand].getTouchCenter();
            float x1 = center.x;
            // When that square's center is -1 on either axis the search is skipped, and the
            // category itself is claimed below even if it was already used.
            if (x1 != -1 && center.y != -1) {

                boolean found = false;

                // x1 cancels on both sides, so this holds exactly when widths < touch.x.
                if (widths - x1 < touch.x - x1) {

                    // A touch right of the square's center scans upward from the category for the
                    // first free slot; otherwise the scan runs downward from the slot below it.
                    if (touch.x - x1 > 0) {
                        for (int i = (numericalCategoryForCurrentHand); i < sections.length; i++) {
                            if (sections[i] < 1) {
                                sections[i] = 1;
                                numericalCategoryForCurrentHand = i;
                                found = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = (numericalCategoryForCurrentHand) - 1; i >= 0; i--) {
                            if (sections[i] < 1) {
                                sections[i] = 1;
                                numericalCategoryForCurrentHand = i;
                                found = true;
                                break;
                            }
                        }
                    }
                }

                // With no free slot found by the direction scan, the lowest free slot overall is
                // taken, or slot 0 if every slot is in use.
                if (!found) {
                    numericalCategoryForCurrentHand = 0;

                    for (int i = 0; i < sections.length; i++) {
                        if (sections[i] < 1) {
                            sections[i] = 1;
                            numericalCategoryForCurrentHand = i;
                            break;
                        }
                    }
                }
            }

            // Claims the result; when a slot was found this only rewrites the same 1.
            sections[numericalCategoryForCurrentHand] = 1;
        } else {
            numericalCategoryForCurrentHand = 0;
        }

        return numericalCategoryForCurrentHand;
    }

    @Override
    public final int getHapticStyle2(int positionCode) {
        // Negative codes give 0.
        if (positionCode < 0 || positionCode > squares.length) {
            return 0;
        } else {
            return squares[positionCode].getHapticStyle();
        }
    }

    @Override
    public final void onKeyboardReset() {
        // Only redraws the squares; placement state is kept.
        for (DynamicTouchSquareView child : squares) {
            child.invalidate();
        }
    }

    @Override
    public final void unhighlightKeys() {
        for (int i = 0; i < squares.length; i++) {
            // Passes each square's keyCodes array to ParcelKeyUtils.toLowerCaseKeys.
            ParcelKeyUtils.toLowerCaseKeys(squares[i].keyCodes);
        }
    }

    @Override
    public final void highlightKeys() {
        for (int i = 0; i < squares.length; i++) {
            // Passes each square's keyCodes array to ParcelKeyUtils.toUpperCaseKeys.
            ParcelKeyUtils.toUpperCaseKeys(squares[i].keyCodes);
        }
    }

    @Override
    public void setKeyboardCapsState(boolean state) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setCapsSateKey(state);
        }

        super.setKeyboardCapsState(state);
    }

    @Override
    public void setKeyboardInsertState(boolean state) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setInsertStateKey(state);
        }
    }

    @Override
    public void setKeyboardLevel(int levelIndex) {
        // Levels run from 1 to getLevelCount() inclusive; any other value is ignored, so neither
        // the keys nor the base state change.
        if (levelIndex >= 1 && levelIndex <= getLevelCount()) {
            setKeysForLevel(levelIndex);

            super.setKeyboardLevel(levelIndex);
        }
    }

    @Override
    public void setKeyboardSearchState(boolean state) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setSearchKey(state);
        }
    }

    @Override
    public void setKeyboardShiftCapsToggle(int state) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setShiftCapsToggleKey(state);
        }

        super.setKeyboardShiftCapsToggle(state);
    }

    @Override
    public void setKeyboardShiftHeld(boolean held) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setShiftHeld(held);
        }
    }

    @Override
    public void setKeyboardShiftState(boolean state) {
        for (int i = 0; i < squares.length; i++) {
            squares[i].setShiftStateKey(state);
        }
    }

    @Override
    public final void onStartInput(EditorInfo attribute, boolean restarting) {

        if (!getIsCustomizing()) {

            SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
            // Defaults to false when the preference is absent.
            tenFingerTextTapping = prefs.getBoolean("ten_finger_text_tapping", false);

            sectionCount = 0;
            selectedSquare = -1;

            for (DynamicTouchSquareView child : squares) {
                removeView(child);

                child.touchX = -1;
                child.touchY = -1;
                child.gestureListener = null;
                child.anchorView = null;
                child.hasMoved = false;
                child.invalidate();
            }

            for (int i = 0; i < sectionUsage.length; i++) {
                sectionUsage[i] = -1;
            }

            touchPoints.clear();

            pointerIndexMap = new SparseArray<>();
            pointerViewMap = new SparseArray<>();
            pendingPointers = new SparseArray<>();
            touchQueue = new LinkedList<>();

            setInstructionsVisible(true);

            loadCustomLayout();
        }

        // Runs in both cases, after any reset.
        super.onStartInput(attribute, restarting);
    }
}
