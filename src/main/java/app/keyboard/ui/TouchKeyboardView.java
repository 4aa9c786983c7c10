/*
 * Places up to ten touch sections, each made of a key highlight view and a direction-square view
 * at the same index, and turns finger gestures on them into key codes for actionListener. Section
 * spots come either from computed default coordinates or from user touches, which are pushed clear
 * of existing points and matched to a free section number. Pointer events are routed by
 * hit-testing the key views, and each pointer id is remembered against the views it landed on.
 * touchPoints, sectionStates, activeSection and the pointer maps are shared state: resetState
 * rebuilds them, and the arrays must be filled before it runs.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;
import com.jalsania.touchscreens.R;

import analytics.tasks.PointDistanceComparator;
import app.keyboard.keys.ParcelKeyUtils;
import app.keyboard.popup.DynamicTouchSquareBase;
import app.keyboard.popup.GestureListener;
import app.keyboard.popup.TouchHighlightView;
import app.actions.ResetClickListener;
import format.DebugLog;
import measure.TouchPoint;
import measure.TouchPointList;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Abstract Android view group that also implements GestureListener; touchSquares registers it as
 * each square view's gesture listener, so the direction callbacks below arrive here.
 */
public abstract class TouchKeyboardView extends KeyboardLayoutStore implements GestureListener {

    /**
     * Per-section occupancy flags: resetState writes -1 into every slot, placeNewSection writes 1
     * when it claims a section, and any value below 1 counts as free.
     */
    public int[] sectionStates;
    /**
     * Sections placed since the last resetState; only resetState sets it back to 0, so once it
     * reaches 10 every further placement calls refreshLayout again.
     */
    public int sectionAddCount;
    /**
     * Looked up in bindViews; while it is VISIBLE, onDraw paints the guide circles, and while it
     * is null setInstructionsVisible does nothing.
     */
    public View instructionsView;
    /**
     * Drawn by onDraw once per guide point with fixed 200-pixel-square bounds centred on the
     * point.
     */
    public Drawable touchCircle;
    /**
     * Key views indexed by section number; the loops here index squareViews with the same index,
     * so it needs at least as many entries.
     */
    public TouchHighlightView[] keyViews;
    public DynamicTouchSquareView[] squareViews;
    /**
     * Current spot of each placed section; placeNewSection appends, while assignTouch and
     * rearrangeSections read and write by section index.
     */
    public TouchPointList touchPoints;
    /**
     * Default spots built by initDefaultLayout outside customizing mode; they are only painted as
     * guide circles and are never stored in touchPoints here.
     */
    public TouchPointList initialTouchPoints;
    /**
     * Background switched by setInstructionsVisible between transparent and the light keyboard
     * colour.
     */
    public LinearLayout customizeContainer;
    public Button resetButton;
    public boolean layoutReady;
    public boolean pendingReset;
    public boolean pendingLayout;

    /**
     * Section whose key view last contained a routed pointer, or -1 after resetState; the
     * direction callbacks read key codes from this section.
     */
    public int activeSection;

    /**
     * Replaced with an empty array on every resetState.
     */
    public SparseArray pointerSlots;
    /** Drag mode: a press moves the nearest section instead of typing (10-finger keyboard). */
    public boolean dragMode;
    /** Tap mode: the key squares stay visible between touches. */
    public boolean tapMode;
    /** Moves and lifts of tracked fingers reach the squares (the typing path of TouchListener 7). */
    public boolean touchTrackingEnabled = true;
    /**
     * Pointer id to the key view it first pressed; only routePointerDown fills it, and it is
     * emptied by resetState.
     */
    public SparseArray pointerKeyViews;
    /**
     * Pointer id to square view, filled by both routing methods; once an id is mapped, its later
     * moves skip hit-testing and go straight to that view.
     */
    public SparseArray pointerSquareViews;

    /**
     * Only forwards to the superclass; the view arrays, lists and state arrays are not created
     * here.
     */
    public TouchKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Adds each square view as a child. ViewGroup.addView throws when the child already has a
     * parent, so the views must have been removed first, as resetState does.
     */
    public void addSquareViews() {
        for (DynamicTouchSquareView squaresView : squareViews) {
            this.addView(squaresView);
        }
    }

    /**
     * Place a new section when adding the squares view, or when resetting the layout.
     * When no section number is given, a free spot and section are picked for the new touchpoint.
     *
     * @param touchPoint the touchPoint that we are looking to add
     * @param defaultSection the section number for the new section, or -1 to pick one
     */
    public final void placeNewSection(TouchPoint touchPoint, int defaultSection) {
        // Both branches settle newSection before touchSquares binds the views to it.
        int newSection;
        // An explicit section skips the collision and section search: the point is stored as given
        // and used directly.
        if (-1 != defaultSection) {
            touchPoints.add(new TouchPoint(touchPoint));
            newSection = defaultSection;
        }
        else {
            touchPoints.compact();
            // The diameter is the least spacing wanted between centres and the threshold is one
            // radius; for example, a radius of 40 px gives 80 and 40.
            float touchDiameter = TouchHighlightView.computeTouchRadius(getContext()) * 2;
            float touchThreshold = (touchDiameter / 2);

            int screenHeight = getHeight();
            int screenWidth = getWidth();
            boolean collides = false;

            /*invalidate the position if it's too close to any existing points*/
            for (int position = 0; position < touchPoints.points.length; position ++) {
                TouchPoint currentPoint = touchPoints.get(position);
                if (touchPoint.y < currentPoint.y + touchThreshold && touchPoint.y > currentPoint.y - touchThreshold) {
                    if (touchPoint.x < currentPoint.x + touchThreshold && touchPoint.x > currentPoint.x - touchThreshold) {
                        // (-1,-1) marks the rejection; the check before the point is stored
                        // returns on it, so nothing is placed and sectionAddCount does not change.
                        touchPoint = new TouchPoint(-1, -1);
                        collides = true;
                        break;
                    }
                }
            }
            // Second pass, for a touch that is close but not inside the radius box: the first
            // stored point within one diameter on both axes pushes the touch along the axis where
            // it is further off, and the break stops the scan after the first successful move, so
            // points after that one are not checked against the shifted spot. When no move passes,
            // the scan goes on with the touch unchanged.
            if (!collides) {
                for (int position = 0; position < touchPoints.points.length; position ++) {
                    TouchPoint currentPoint = touchPoints.get(position);
                    if (touchPoint.y < (currentPoint.y + touchDiameter) && touchPoint.y > (currentPoint.y - touchDiameter)) {
                        if (touchPoint.x < (currentPoint.x + touchDiameter) && touchPoint.x > (currentPoint.x - touchDiameter)) {
                            // Offsets are taken after truncating to int. distance is the vertical
                            // shift that leaves the two centres one diameter apart: diameter 80,
                            // stored y 300 and touch y 250 give diffY 50 and distance 30, so
                            // moving up puts the touch at y 220.
                            int diffY = Math.abs((int)touchPoint.y - (int)currentPoint.y);
                            int diffX = Math.abs((int)touchPoint.x - (int)currentPoint.x);
                            int distance = (int) touchDiameter - diffY;
                            // Equal offsets fall to the horizontal branch.
                            if (diffY > diffX) {
                                // A touch above the stored point tries up first and falls back to
                                // down; the else branch tries down first and falls back to up.
                                if (touchPoint.y < currentPoint.y) {
                                    if (canMoveUp(touchPoint, distance, position, (int) touchThreshold)) {
                                        //Move the point up
                                        touchPoint.y -= distance;
                                        break;
                                    }
                                    if (canMoveDown(touchPoint, distance, position, (int) touchThreshold)) {
                                        //Move the point down
                                        touchPoint.y += distance;
                                        break;
                                    }
                                }
                                else {
                                    if (canMoveDown(touchPoint, distance, position, (int) touchThreshold)) {
                                        //Move the point down
                                        touchPoint.y += distance;
                                        break;
                                    }
                                    if (canMoveUp(touchPoint, distance, position, (int) touchThreshold)) {
                                        //Move the point up
                                        touchPoint.y -= distance;
                                        break;
                                    }
                                }
                            }
                            else {
                                // Horizontal counterpart of distance. If the near and far sides
                                // both fail, the touch jumps further in steps of one more diameter
                                // each time (threshold times 4 is two diameters, times 6 three,
                                // and so on), checking a neighbour index that moves the same
                                // number of steps away. With diameter 80 and diffX 30, the shifts
                                // tried are 50, 130, 210 and so on.
                                int distanceX = (int) touchDiameter - diffX;
                                // A touch left of the stored point alternates left then right at
                                // each step, up to seven extra diameters.
                                if (touchPoint.x < currentPoint.x) {
                                    if (canMoveLeft(touchPoint, distanceX, position, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= distanceX;
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, distanceX, position, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += distanceX;
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + touchDiameter), position - 1, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + touchDiameter);
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + touchDiameter), position + 1, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + touchDiameter);
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 4)), position - 2, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 4));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 4)), position + 2, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 4));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 6)), position - 3, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 6));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 6)), position + 3, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 6));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 8)), position - 4, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 8));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 8)), position + 4, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 8));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 10)), position - 5, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 10));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 10)), position + 5, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 10));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 12)), position - 6, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 12));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 12)), position + 6, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 12));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 14)), position - 7, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= (distanceX + (touchThreshold * 14));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 14)), position + 7, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 14));
                                        break;
                                    }

                                }
                                else {
                                    // A touch on or right of the stored point alternates right
                                    // then left at each step, and goes one step further than the
                                    // left-hand branch, to eight extra diameters.
                                    if (canMoveRight(touchPoint, distanceX, position, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += distanceX;
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, distanceX, position, (int) touchThreshold)) {
                                        //Move the point left
                                        touchPoint.x -= distanceX;
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + touchDiameter), position + 1, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + touchDiameter);
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + touchDiameter), position - 1, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + touchDiameter);
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 4)), position + 2, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 4));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 4)), position - 2, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 4));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 6)), position + 3, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 6));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 6)), position - 3, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 6));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 8)), position + 4, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 8));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 8)), position - 4, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 8));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 10)), position + 5, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 10));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 10)), position - 5, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 10));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 12)), position + 6, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 12));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 12)), position - 6, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 12));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 14)), position + 7, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 14));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 14)), position - 7, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 14));
                                        break;
                                    }
                                    if (canMoveRight(touchPoint, (int) (distanceX + (touchThreshold * 16)), position + 8, (int) touchThreshold)) {
                                        //Move the point right
                                        touchPoint.x += (distanceX + (touchThreshold * 16));
                                        break;
                                    }
                                    if (canMoveLeft(touchPoint, (int) (distanceX + (touchThreshold * 16)), position - 8, (int) touchThreshold)) {
                                        //Move the point Left
                                        touchPoint.x -= (distanceX + (touchThreshold * 16));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (touchPoint.x == -1 && touchPoint.y == -1) {
                return;
            }
            // The point is stored after any shift, so the section is placed where the scans left
            // it, not where the finger was.
            touchPoints.add(new TouchPoint(touchPoint));

            // This is the same array object as sectionStates, so every claim written through
            // visitedKeys marks the shared state.
            int[] visitedKeys = sectionStates;

            int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Touch x as a share of the display width on a 0 to 10 scale: x 540 on a 1080-pixel
            // display gives 5.0.
            float touchPercent = ((float) touchPoint.x / (float) displayWidth) * 10F;

            // Added before the int cast so the right-hand sections round to the nearest ninth
            // instead of truncating.
            float leftJustify = 0.499999F;
            int ninthWidth = screenWidth / 9;
            // The bottom band is the lowest 40% of the view height, since height divided by 2.5 is
            // 0.4 of it.
            int heightThreshold = (int) (screenHeight / 2.5F);

            // 6 stays for a touch in the middle third, right half, above the bottom band. With a
            // 900-pixel-wide view (ninths of 100): x 150 gives 1; x 740 gives round(7.4) = 7; x
            // 780 gives 8; middle-left touches give 4 in the bottom band and 3 above it, and
            // middle-right touches in the bottom band give 5.
            newSection = 6;
            if (touchPoint.x < ninthWidth * 3) {
                //Left side of screen
                newSection = (int) touchPoint.x / ninthWidth;
            }
            else if (touchPoint.x > ninthWidth * 6) {
                //Right side of screen
                newSection = (int)((touchPoint.x / ninthWidth) + leftJustify);
            }
            else if (touchPoint.x < screenWidth * 0.5F) {
                //Middle, left half
                if (touchPoint.y > (screenHeight - heightThreshold)) {
                    newSection = 4;
                }
                else {
                    newSection = 3;
                }
            }
            else if (touchPoint.y > (screenHeight - heightThreshold)) {
                //Middle, right half
                newSection = 5;
            }
            // A candidate outside keyViews falls back to section 0.
            if (newSection >= 0 && newSection < keyViews.length) {
                {
                    // When this key view holds no point (null), the candidate is used as is and
                    // nothing is marked. When its point is the unset (-1,-1) pair, the search is
                    // skipped but the candidate is still marked taken below.
                    TouchPoint tp = keyViews[newSection].getTouchPoint();

                    if (tp != null) {
                        if (tp.x != -1 && tp.y != -1) {
                            // distLeft measures from the 0 to 10 touchPercent and distRight from
                            // the pixel x; the directional search runs only when distLeft is the
                            // smaller.
                            float distLeft = touchPercent - tp.x;
                            float distRight = touchPoint.x - tp.x;
                            boolean foundSection = false;
                            if (distLeft < distRight) {
                                // A positive distRight scans upward from the candidate itself for
                                // the first slot below 1; otherwise the scan goes downward from
                                // the slot just below the candidate.
                                if (distRight > 0) {
                                    //Find next empty to the right
                                    for (int section = newSection; section < visitedKeys.length; section++) {
                                        if (visitedKeys[section] < 1) {
                                            //We can create a new point here
                                            visitedKeys[section] = 1;
                                            foundSection = true;
                                            newSection = section;
                                            break;
                                        }
                                    }
                                }
                                else {
                                    //Find next empty to the left
                                    for (int section = newSection - 1; section >= 0; section--) {
                                        if (visitedKeys[section] < 1) {
                                            //We can create a new point here
                                            visitedKeys[section] = 1;
                                            foundSection = true;
                                            newSection = section;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Fallback picks the lowest-numbered free slot; for states
                            // [1,1,-1,...] that is section 2. If every slot is taken, newSection
                            // stays at 0 and section 0 is reused.
                            if (!foundSection) {
                                //If no section was found, take the first free one
                                newSection = 0;
                                for (int section = 0; section < visitedKeys.length; section++) {
                                    if (visitedKeys[section] < 1) {
                                        //We can create a new point here
                                        visitedKeys[section] = 1;
                                        foundSection = true;
                                        newSection = section;
                                        break;
                                    }
                                }
                            }
                        }
                        // Marks the chosen section taken; this repeats the marks made in the loops
                        // and covers the unset-point path that ran no search.
                        visitedKeys[newSection] = 1;
                    }
                }
            }
            else {
                newSection = 0;
            }
            DebugLog.log("addNewSection determineBestNewSection position ", newSection, "HK");
        }
        // Runs for both branches, so explicit and searched sections are bound and added the same
        // way.
        touchSquares(newSection, touchPoint);
        sectionAddCount = sectionAddCount + 1;

        // Placing the tenth section reorders all sections and adds the square views in one go.
        if (sectionAddCount >= 10) {
            refreshLayout();
        }
    }

    /**
     * Check if the point can move down from its current position
     *
     * @param touchPoint the point that we are checking
     * @param distance the number of pixels to move down
     * @param position the point where the current point is conflicting in the array
     * @param touchThreshold the amount that each point requires to be away from other points
     * @return if the current point could be moved down without running into any other points
     */
    public final boolean canMoveDown(TouchPoint touchPoint, int distance, int position, int touchThreshold) {
        // A move is refused when the shifted point plus one diameter reaches past the view height;
        // height 600, threshold 40 and y 500 moved down 30 gives 530 + 80 = 610, so it is refused.
        // Only the stored point at index position + 1 is checked, using a one-diameter box.
        float pointX = touchPoint.x;
        float pointY = touchPoint.y + distance;
        if ((pointY + (touchThreshold * 2)) > getHeight()) {
            return false;
        }
        // True for any position of -1 or more; the length check below keeps the index in range.
        if (position + 1 >= 0) {
            float touchDiameter = TouchHighlightView.computeTouchRadius(getContext()) * 2;
            if (position + 1 < touchPoints.points.length) {
                TouchPoint conflictPoint = touchPoints.get(position + 1);
                float conflictX = conflictPoint.x;
                float conflictY = conflictPoint.y;
                if (pointY < conflictY + (touchDiameter) && pointY > conflictY - (touchDiameter)) {
                    if (pointX < conflictX + touchDiameter && pointX > conflictX - touchDiameter) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Check if the point can move left from its current position
     *
     * @param touchPoint the point that we are checking
     * @param distance the number of pixels to move left
     * @param position the point where the current point is conflicting in the array
     * @param touchThreshold the amount that each point requires to be away from other points
     * @return if the current point could be moved left without running into any other points
     */
    public final boolean canMoveLeft(TouchPoint touchPoint, int distance, int position, int touchThreshold) {
        // Keeps at least one radius between the shifted centre and the left edge, then checks only
        // the stored point at index position - 1, and only when position is 1 or more.
        // placeNewSection passes position - k, so the point checked is position - k - 1.
        float pointX = touchPoint.x - distance;
        float pointY = touchPoint.y;
        if (pointX < touchThreshold) {
            return false;
        }
        if (position - 1 >= 0) {
            float touchDiameter = TouchHighlightView.computeTouchRadius(getContext()) * 2;
            if (position - 1 < touchPoints.points.length) {
                TouchPoint conflictPoint = touchPoints.get(position - 1);
                float conflictX = conflictPoint.x;
                float conflictY = conflictPoint.y;

                if (pointY < conflictY + (touchDiameter) && pointY > conflictY - (touchDiameter)) {
                    if (pointX < conflictX + touchDiameter && pointX > conflictX - touchDiameter) {
                        //We conflict somewhere else on screen
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Check if the point can move right from its current position
     *
     * @param touchPoint the point that we are checking
     * @param distance the number of pixels to move right
     * @param position the point where the current point is conflicting in the array
     * @param touchThreshold the amount that each point requires to be away from other points
     * @return if the current point could be moved right without running into any other points
     */
    public final boolean canMoveRight(TouchPoint touchPoint, int distance, int position, int touchThreshold) {
        // The right edge is the display width, not the view width: the shifted x plus one diameter
        // must not pass it. Only index position + 1 is checked for overlap.
        float pointX = touchPoint.x + distance;
        float pointY = touchPoint.y;
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        if (pointX + (touchThreshold * 2) > screenWidth) {
            return false;
        }
        if (position + 1 >= 0) {
            float touchDiameter = TouchHighlightView.computeTouchRadius(getContext()) * 2;
            if (position + 1 < touchPoints.points.length) {
                TouchPoint conflictPoint = touchPoints.get(position + 1);
                float conflictX = conflictPoint.x;
                float conflictY = conflictPoint.y;
                if (pointY < conflictY + (touchDiameter) && pointY > conflictY - (touchDiameter)) {
                    if (pointX < conflictX + touchDiameter && pointX > conflictX - touchDiameter) {
                        //We conflict somewhere else on screen
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Check if the point can move up from its current position
     *
     * @param touchPoint the point that we are checking
     * @param distance the number of pixels to move up
     * @param position the point where the current point is conflicting in the array
     * @param touchThreshold the amount that each point requires to be away from other points
     * @return if the current point could be moved up without running into any other points
     */
    public final boolean canMoveUp(TouchPoint touchPoint, int distance, int position, int touchThreshold) {
        // Keeps at least one radius between the shifted centre and the top edge, and checks only
        // index position - 1, like canMoveLeft.
        float pointX = touchPoint.x;
        float pointY = touchPoint.y - distance;
        if (pointY < touchThreshold) {
            return false;
        }
        if (position - 1 >= 0) {
            float touchDiameter = TouchHighlightView.computeTouchRadius(getContext()) * 2;
            if (position - 1 < touchPoints.points.length) {
                TouchPoint conflictPoint = touchPoints.get(position - 1);
                float conflictX = conflictPoint.x;
                float conflictY = conflictPoint.y;

                if (pointY < conflictY + (touchDiameter) && pointY > conflictY - (touchDiameter)) {
                    if (pointX < conflictX + touchDiameter && pointX > conflictX - touchDiameter) {
                        //We conflict somewhere else on screen
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * When the layout is initialized we can find all of the layout widgets and bind them to java
     * instances here.
     */
    public void bindViews() {
        // Views missing from the layout leave their fields null. setInstructionsVisible
        // dereferences customizeContainer whenever instructionsView was found, so the two must
        // come together.
        resetButton = findViewById(R.id.btnResetLayout);
        if (resetButton != null) {
            // The listener is built with 4 and this view; what it does on click lies in
            // ResetClickListener.
            resetButton.setOnClickListener(new ResetClickListener(4, this));
        }
        Resources res = getResources();
        // Loaded with a null theme, so no theme attributes apply to the drawable.
        touchCircle = res.getDrawable(R.drawable.touch_circle, null);
        instructionsView = findViewById(R.id.textViewInstructions);
        customizeContainer = findViewById(R.id.customizeContainerView);
    }

    /**
     * Registers this view as the square's gesture listener, parent keyboard and circle-view
     * listener, then copies the point into the square and key views. The square is hidden with
     * INVISIBLE and not added here (addSquareViews does that), while the key view is added now, so
     * it must not already have a parent.
     */
    private void touchSquares(int section, TouchPoint touchPoint) {
        DynamicTouchSquareBase squareBase = squareViews[section];
        squareBase.gestureListener = this;
        squareBase.parentKeyboard = this;
        squareBase.setOnCircleViewActionListener(this);
        squareViews[section].touchX = touchPoint.x;
        squareViews[section].touchY = touchPoint.y;
        squareViews[section].setTouchPoint(touchPoint);

        squareViews[section].setVisibility(View.INVISIBLE);
        keyViews[section].setTouchPoint(touchPoint);
        this.addView(keyViews[section]);
    }

    /**
     * Moves the key and squares views of a section to the given touch point
     *
     * @param touchPoint the new point of the section
     * @param section the section that we are assigning, or -1 to use the squares view's section
     * @param touchSquaresView the associated squares view for the section
     * @param touchKeysView the associated keys view for the section
     */
    public final void assignTouch(TouchPoint touchPoint, int section, TouchHighlightView touchKeysView, DynamicTouchSquareView touchSquaresView) {
        // Both views are required, or nothing changes. The same TouchPoint reference goes into
        // touchPoints and both views, so a later change to that object shows in all three.
        if (touchSquaresView == null || touchKeysView == null) {
            return;
        }
        // -1 takes the section number the square view reports.
        if (-1 == section) {
            section = touchSquaresView.getSectionID();
        }
        // A section beyond the current list length only moves the views, and touchPoints keeps its
        // old entry.
        if (section < touchPoints.points.length) {
            touchPoints.points[section] = touchPoint;
        }
        touchKeysView.setTouchPoint(touchPoint);
        touchKeysView.invalidate();
        touchSquaresView.setTouchPoint(touchPoint);
        touchSquaresView.invalidate();
    }

    /**
     * Reordering runs first so the views get the sorted positions before the square views are
     * added and shown over the keys.
     */
    public void refreshLayout() {
        rearrangeSections();
        setInstructionsVisible(false);

        onKeyboardReset();
        addSquareViews();
    }

    /**
     * Places the sections at their starting spots for the customizing layout
     */
    public void layoutCustomKeys()
    {
        // "screenHeight" here is 40% of the display height, and "eigthWidth" is a ninth of the
        // width. With a 1080x2400 display: leftMargin 21, ninth 120, center 540, topMargin 672 and
        // spacer 86.
        Resources res = getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int leftMargin = (int) (screenWidth * 0.02F);
        int screenHeight = (int) (metrics.heightPixels * 0.4F);
        int center = (int) (screenWidth * 0.5F + 0.499999F);
        float topMargin = screenHeight * 0.7F;
        int eigthWidth = screenWidth / 9;
        int verticalSpacer = (int)(screenHeight * 0.09F + 0.499999F);
        float verticalRow = topMargin;
        TouchPoint point;
        for (int i = 0; i < keyViews.length; i++) {
            point = new TouchPoint(0, 0);

            // Sections 0 to 4 run left to right from half a ninth plus the margin (section 0 at x
            // 81 for 1080 px); sections 5 to 9 start one column back and subtract the margin, so
            // section 6 lands at 660 - 21 = 639 and section 9 at 999.
            if (i < 5) {
                point.x = (eigthWidth * 0.5F) + (eigthWidth * i) + leftMargin;
            }
            else {
                //We're sort of right of centre
                point.x = (eigthWidth * 0.5F) + ((i - 1) * eigthWidth) - leftMargin;
            }
            // Every case except 4 and 5 gets the same y, 2.6 spacers above the row: (int)(672 -
            // 223.6) = 448 in the example.
            switch(i) {
                case 0:
                case 9:
                    point.y = (int) (verticalRow - (verticalSpacer * 2.6F));
                    break;
                case 1:
                case 8:
                    point.y = (int) (verticalRow - (verticalSpacer * 2.6F));
                    break;
                case 2:
                case 7:
                    point.y = (int) (verticalRow - (verticalSpacer * 2.6F));
                    break;
                case 3:
                case 6:
                    point.y = (int) (verticalRow - (verticalSpacer * 2.6F));
                    break;
                // Sections 4 and 5 sit half a ninth either side of centre, three spacers below the
                // row: x 480 and 600, y 930 in the example.
                case 4:
                    point.x = ((float)center) - ((float)((eigthWidth * 0.5F)));
                    point.y = verticalRow + (verticalSpacer * 3);
                    break;
                case 5:
                    point.x =  center + (eigthWidth * 0.5F);
                    point.y = verticalRow + (verticalSpacer * 3);
                    break;
            }
            // Placed with an explicit section, so no collision scan runs. When keyViews holds ten
            // views, the tenth call brings sectionAddCount to 10 and triggers refreshLayout.
            placeNewSection(point, i);
        }
    }

    /**
     * Order matters: child views are removed before initDefaultLayout may add them again through
     * layoutCustomKeys, and the section states and points are cleared first so that placement
     * starts from an empty keyboard.
     */
    public void resetState() {
        sectionAddCount = 0;
        activeSection = -1;

        for (TouchHighlightView keyView : keyViews) {
            removeView(keyView);
        }
        for (DynamicTouchSquareView squaresView : squareViews) {
            removeView(squaresView);
        }

        for (int i = 0; i < sectionStates.length; i++) {
            sectionStates[i] = -1;
        }
        touchPoints.clear();

        pointerSlots = new SparseArray();
        pointerKeyViews = new SparseArray();
        pointerSquareViews = new SparseArray();

        SparseArray pointerMoves = new SparseArray();
        LinkedList pointerHistory = new LinkedList();

        initDefaultLayout();

        onKeyboardReset();
    }

    /**
     * A pointer already mapped to both views just moves its own section to the new point.
     * Otherwise the key views are hit-tested in index order, so on overlap the lowest section
     * wins. A miss changes nothing, not even activeSection.
     */
    public final void routePointerDown(TouchPoint touchPoint, int pointerId)
    {
        TouchHighlightView touchKeysView = (TouchHighlightView)pointerKeyViews.get(pointerId);
        DynamicTouchSquareView touchSquaresView = (DynamicTouchSquareView)pointerSquareViews.get(pointerId);

        if (touchKeysView != null && touchSquaresView != null) {
            assignTouch(touchPoint, touchSquaresView.getSectionID(), touchKeysView, touchSquaresView);
            return;
        }

        int sectionId = -1;
        for (int i = 0; i < keyViews.length; i++) {
            touchKeysView = keyViews[i];
            touchSquaresView = squareViews[i];

            if (touchKeysView.containsPoint(touchPoint)) {
                //We are within the view
                sectionId = i;
                activeSection = sectionId;

                // While customizing, a press only claims the section for this pointer; outside it,
                // the section jumps under the finger.
                if (!getIsCustomizing()) {
                    assignTouch(touchPoint, sectionId, touchKeysView, touchSquaresView);
                }
                // SparseArray.append replaces an existing entry for the same id, as put does.
                pointerKeyViews.append(pointerId, touchKeysView);
                pointerSquareViews.append(pointerId, touchSquaresView);
                break;
            }
        }
    }

    /**
     * isDown true feeds the point to the square's direction tracking; false ends the touch.
     * Mappings are not removed on a lift, so the id stays tied to its square view until
     * resetState.
     */
    public final void routePointerMove(TouchPoint touchPoint, boolean isDown, int pointerId) {
        DynamicTouchSquareView touchSquaresView = (DynamicTouchSquareView)pointerSquareViews.get(pointerId);
        TouchHighlightView touchKeysView;

        if (touchSquaresView != null) {
            if (isDown) {
                touchSquaresView.updateDirection(touchPoint);
                Log.d("HK", "sendTouchToSection section: " + touchSquaresView.getSectionID() + " pointerID " + pointerId);
            }
            else {
                touchSquaresView.onTouchEnd(touchPoint);
                // Only the mapped path hides the square view after a lift; the hit-test path below
                // leaves its visibility as it was.
                touchSquaresView.setVisibility(View.INVISIBLE);
            }
            touchSquaresView.invalidate();
        }
        else {
            // An unmapped pointer is hit-tested against the key views and mapped to the first
            // square that matches; only pointerSquareViews is filled, so a later press with this
            // id still hit-tests.
            for (int i = 0; i < keyViews.length; i++) {
                touchSquaresView = squareViews[i];
                touchKeysView = keyViews[i];

                if (touchKeysView.containsPoint(touchPoint)) {
                    //We are implicitly asking if you are within this view
                    activeSection = i;
                    if (isDown) {
                        touchSquaresView.updateDirection(touchPoint);
                    }
                    else {
                        touchSquaresView.onTouchEnd(touchPoint);
                    }
                    pointerSquareViews.append(pointerId, touchSquaresView);
                    Log.d("HK", "sendTouchToSection ASSIGNED section: " + touchSquaresView.getSectionID() + " pointerID " + pointerId);
                    touchSquaresView.invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Customizing mode places the sections themselves at fixed spots and hides the instructions.
     * Otherwise only guide points are computed, and no section views are added.
     */
    public void initDefaultLayout()
    {
        boolean isCustomizing = getIsCustomizing();
        if (isCustomizing) {
            layoutCustomKeys();
            setInstructionsVisible(false);
            return;
        }

        initialTouchPoints = new TouchPointList(10);

        Resources res = getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // Same grid as layoutCustomKeys but with a 2.5% margin and 8% spacer; for a 1080x2400
        // display, margin 27 and spacer (int)(76.8 + 0.5) = 77.
        int leftMargin = (int)(screenWidth * 0.025F);
        int screenHeight = (int) (metrics.heightPixels * 0.4F);
        int center = (int) (screenWidth * 0.5F + 0.499999F);
        float topMargin = screenHeight * 0.7F;
        int eigthWidth = screenWidth / 9;
        int verticalSpacer = (int)(screenHeight * 0.08F + 0.499999F);
        float verticalRow = topMargin;
        TouchPoint point;

        for (int i = 0; i < keyViews.length; i++) {
            point = new TouchPoint(0, 0);
            if (i < 5) {
                point.x = (eigthWidth * 0.5F) + (eigthWidth * i) + leftMargin;
            } else {
                //We're sort of right of centre
                point.x = (eigthWidth * 0.5F) + ((i - 1) * eigthWidth) - leftMargin;
            }
            // The y values form an arch: sections 0 and 9 sit one spacer above the row, 1, 8, 3
            // and 6 two, and 2 and 7 three; in the example, section 0 sits at y 595 and section 2
            // at y 441, with 4 and 5 three spacers below.
            switch (i) {
                case 0:
                case 9:
                    point.y = verticalRow - verticalSpacer;
                    break;
                case 1:
                case 8:
                    point.y = verticalRow - (verticalSpacer * 2);
                    break;
                case 2:
                case 7:
                    point.y = verticalRow - (verticalSpacer * 3);
                    break;
                case 3:
                case 6:
                    point.y = verticalRow - (verticalSpacer * 2);
                    break;
                case 4:
                    point.x = ((float) center) - ((float) (eigthWidth * 0.5F));
                    point.y = verticalRow + (verticalSpacer * 3);
                    break;
                case 5:
                    point.x =  center + (eigthWidth * 0.5F);
                    point.y = verticalRow + (verticalSpacer * 3);
                    break;
            }
            TouchPoint[] initialPoints = initialTouchPoints.points;
            // A point is written only while i is within the list's array, so extra key views get
            // no guide circle.
            if (i < initialPoints.length) {
                initialPoints[i] = new TouchPoint(point);
            }
        }
        // Showing the instructions makes onDraw paint these guide points.
        setInstructionsVisible(true);
    }

    public final void setInstructionsVisible(boolean visibility) {
        if (instructionsView != null) {
            // Visible instructions make the container transparent so the guide circles drawn
            // behind it show; hidden instructions restore the light keyboard background.
            if (visibility) {
                instructionsView.setVisibility(View.VISIBLE);
                customizeContainer.setBackgroundColor(Color.TRANSPARENT);
            } else {
                instructionsView.setVisibility(View.GONE);
                customizeContainer.setBackgroundColor(getResources().getColor(R.color.colorKeyboardBackgroundLight));
            }
        }
    }

    /**
     * Reorders the ten section points: the outer two on each side keep their slots,
     * the middle six are sorted and put back in order.
     */
    public void rearrangeSections()
    {
        // Needs exactly ten points. The checks all come before the clear, so when one fails the
        // positions are left as they were.
        if (!(touchPoints.points.length == 10)) {
            return;
        }
        touchPoints.compact();

        // Indices 0, 1, 8 and 9 keep their points; only the middle six, indices 2 to 7, are
        // reordered.
        TouchPoint newFarLeft = touchPoints.get(0);
        TouchPoint newMiddleLeft = touchPoints.get(1);
        TouchPoint newFarRight = touchPoints.get(8);
        TouchPoint newMiddleRight = touchPoints.get(9);

        TouchPointList newMiddleSix = new TouchPointList(0);

        newMiddleSix.add(touchPoints.get(2));
        newMiddleSix.add(touchPoints.get(3));
        newMiddleSix.add(touchPoints.get(4));
        newMiddleSix.add(touchPoints.get(5));
        newMiddleSix.add(touchPoints.get(6));
        newMiddleSix.add(touchPoints.get(7));
        // The order comes from PointDistanceComparator with argument 2; the last two of this order
        // become the thumb candidates.
        Arrays.sort(newMiddleSix.points, new PointDistanceComparator(2));

        // With six points, middlePosition is 4, so the entries at indices 4 and 5 of the sorted
        // six are taken; the branch is skipped only when fewer than three points were added.
        TouchPoint[] resortedMiddleFour = new TouchPoint[0];
        int middlePosition = newMiddleSix.points.length - 2;
        if (middlePosition > 0) {
            TouchPoint[] middleCandidates = new TouchPoint[1];
            middleCandidates[0] = newMiddleSix.get(middlePosition);
            TouchPoint lastPoint = newMiddleSix.get(newMiddleSix.points.length - 1);

            resortedMiddleFour = new TouchPoint[2];
            for (int i = 0; i < 1; i++) {
                resortedMiddleFour[i] = middleCandidates[i];
            }
            resortedMiddleFour[1] = lastPoint;
        }
        // The two candidates are ordered with comparator argument 1; the first becomes top, which
        // goes to section 4, and the second becomes bottom, which goes to section 5.
        Arrays.sort(resortedMiddleFour, new PointDistanceComparator(1));

        TouchPoint top = null;
        TouchPoint bottom = null;

        if (0 < resortedMiddleFour.length) {
            top = resortedMiddleFour[0];
        }
        if (1 < resortedMiddleFour.length) {
            bottom = resortedMiddleFour[1];
        }

        // The two chosen points are taken out of the six; the rest must number exactly four to
        // fill sections 2, 3, 6 and 7 in sorted order.
        newMiddleSix.remove(top);
        newMiddleSix.remove(bottom);
        newMiddleSix.compact();

        if (newMiddleSix.points.length != 4) {
            return;
        }

        TouchPoint newMiddleFarTop = newMiddleSix.get(0);
        TouchPoint newMiddleNearTop = newMiddleSix.get(1);
        TouchPoint newMiddleNearBottom = newMiddleSix.get(2);
        TouchPoint newMiddleFarBottom = newMiddleSix.get(3);

        /*Re-sort the array so that its back to 10 points*/
        touchPoints.clear();

        touchPoints.add(newFarLeft);
        touchPoints.add(newMiddleLeft);
        touchPoints.add(newMiddleFarTop);
        touchPoints.add(newMiddleNearTop);
        touchPoints.add(top);
        touchPoints.add(bottom);
        touchPoints.add(newMiddleNearBottom);
        touchPoints.add(newMiddleFarBottom);
        touchPoints.add(newFarRight);
        touchPoints.add(newMiddleRight);
        int section;
        // Pushes the new order to both view arrays, so they must have at least as many entries as
        // touchPoints.
        for (section = 0; section < touchPoints.points.length; section++) {
            keyViews[section].setTouchPoint(touchPoints.get(section));
            squareViews[section].setTouchPoint(touchPoints.get(section));
        }
    }

    @Override
    public final void onDirectionSet(int direction) {
        DebugLog.log("moveDirection dir ", direction, "HK");

        // direction indexes the active section's key codes: with codes {a,b,c,d}, direction 2
        // sends c to onKeyDown. -1 passes the length test and is sent to onKeyDown as the code
        // itself.
        if (-1 != activeSection && activeSection <= keyViews.length) {
            int[] keyCodes = keyViews[activeSection].getKeyCodes();
            if (actionListener != null && keyCodes.length > direction) {
                if (direction == -1) {
                    actionListener.onKeyDown(direction);
                }
                else {
                    actionListener.onKeyDown(keyCodes[direction]);
                }
            }
        }
    }

    @Override
    public final void onDirectionAdded(int direction) {
        // Same lookup, but -1 is ignored and a valid direction goes to onKeyPress instead of
        // onKeyDown.
        if (-1 != activeSection && activeSection <= keyViews.length) {
            int[] keyCodes = keyViews[activeSection].getKeyCodes();
            if (-1 != direction && actionListener != null && keyCodes.length > direction) {
                actionListener.onKeyPress(keyCodes[direction]);
            }
        }
    }

    /**
     * Final and only delegating, so subclasses cannot change how child views are drawn.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final int getHapticStyle2(int section) {
        // Returns the section's haptic style, or 0 when the section is negative or past the array
        // length.
        if (section >= 0 && section <= keyViews.length) {
            return keyViews[section].getHapticStyle();
        }
        return 0;
    }

    /**
     * Unlike the direction callbacks, this does not check actionListener for null, so it must be
     * set before any gesture ends.
     */
    @Override
    public final void onGestureCleared() {
        actionListener.onShow();
    }

    /**
     * Each key view is invalidated so it redraws with its current key state.
     */
    @Override
    public void onKeyboardReset() {
        for (TouchHighlightView view : keyViews) {
            view.invalidate();
        }
    }

    @Override
    public void onModifierChanged() {
        for (TouchHighlightView view : keyViews) {
            view.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guide circles are drawn only while the instructions are visible and initial points
        // exist; drawing stops at the first null point.
        if (!(instructionsView == null || initialTouchPoints == null)) {
            if (initialTouchPoints != null && instructionsView.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < initialTouchPoints.points.length; i++) {
                    TouchPoint touchPoint = initialTouchPoints.get(i);
                    if (touchPoint == null) {
                        break;
                    }
                    // The bounds use a fixed 100-pixel offset, not scaled by screen density.
                    touchCircle.setBounds((int) touchPoint.x - 100, (int) touchPoint.y - 100, (int) touchPoint.x  + 100, (int) touchPoint.y + 100);
                    touchCircle.draw(canvas);
                }
            }
        }
    }

    /**
     * Passes each key view's keyCodes array to ParcelKeyUtils and keeps no result, so any change
     * happens in the array itself; highlightKeys below does the same with upper case.
     */
    @Override
    public final void unhighlightKeys() {
        for (int i = 0; i < keyViews.length; i++) {
            ParcelKeyUtils.toLowerCaseKeys(keyViews[i].keyCodes);
        }
    }

    @Override
    public final void highlightKeys() {
        for (int i = 0; i < keyViews.length; i++) {
            ParcelKeyUtils.toUpperCaseKeys(keyViews[i].keyCodes);
        }
    }

    /**
     * Key views are updated before the superclass stores the new state.
     */
    @Override
    public void setKeyboardCapsState(boolean capsState) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setCapsSateKey(capsState);
        }
        super.setKeyboardCapsState(capsState);
    }

    @Override
    public void setKeyboardInsertState(boolean insertState) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setInsertStateKey(insertState);
        }
    }

    /**
     * Levels count from 1; with three levels, 0 and 4 are ignored. The key views get the new
     * level's keys before the superclass records it.
     */
    @Override
    public void setKeyboardLevel(int level) {
        if (level < 1 || level > getLevelCount()) {
            return;
        }
        setKeysForLevel(level);
        super.setKeyboardLevel(level);
    }

    /**
     * Like insert, shift-held and shift state, this updates only the key views and does not call
     * the superclass.
     */
    @Override
    public void setKeyboardSearchState(boolean searchState) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setSearchKey(searchState);
        }
    }

    /**
     * Like caps state, this also passes the value on to the superclass after the key views.
     */
    @Override
    public void setKeyboardShiftCapsToggle(int capsToggle) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setShiftCapsToggleKey(capsToggle);
        }
        super.setKeyboardShiftCapsToggle(capsToggle);
    }

    @Override
    public void setKeyboardShiftHeld(boolean shiftHeld) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setShiftHeld(shiftHeld);
        }
    }

    @Override
    public void setKeyboardShiftState(boolean shiftState) {
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setShiftStateKey(shiftState);
        }
    }

    /**
     * Outside customizing mode, each field start clears every square view, reloads the keys and
     * returns to level 1; while customizing, keys stay as they are.
     */
    @Override
    final public void onStartInput(EditorInfo attribute, boolean restarting) {
        if (!getIsCustomizing()) {
            for (int section = 0; section < keyViews.length; section++) {
                squareViews[section].reset();
            }
            initKeys();
            setKeysForLevel(1);
        }
        super.onStartInput(attribute, restarting);
    }
}
