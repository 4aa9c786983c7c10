/*
 * Records each pointer in one of two SparseArrays keyed by pointer id, choosing the array by
 * whether its x lies past half the view width. processTouchEvent updates these arrays for each
 * MotionEvent. When a side holds at least minTouchCount pointers, it hands that side's inner-most
 * point, from getLeftIndexVector or getRightIndexVector, to keyboardView.positionPopup. Every up
 * or cancel sets resetPending and posts a delayed runnable, and while the flag is set, move events
 * do not reposition the popup. The return value says whether typing is blocked, and dispatchDraw
 * paints a circle for each tracked pointer. leftTouches, rightTouches, keyboardView and both
 * paints are not set in this class and must be assigned before any event or draw.
 */
package com.jalsania.touchscreens.Keyboard.Sections.Overlays;

import app.keyboard.layout.DelayedTouchRunnable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import measure.TimedTouchPoint;
import measure.TouchPoint;

import com.jalsania.touchscreens.Keyboard.Layouts.HardwareRevisedKeyboardView;

/**
 *  Overlay that tracks touches on the left and right halves of the view.
 *  Once enough fingers rest on one side, the index finger position of that side
 *  is passed to the keyboard view and typing is blocked.
 */
public class TouchManagerFrameLayout extends FrameLayout {

    /**
     * Raw SparseArray from pointer id to TimedTouchPoint; values are cast back to TimedTouchPoint
     * on every read.
     */
    public SparseArray leftTouches;
    public SparseArray rightTouches;
    public final int longPressTimeout = 1000;
    /**
     * Each side is checked separately: two fingers on the left and two on the right still allow
     * typing, while three on one side block it.
     */
    public final int minTouchCount = 3;

    /**
     * Receives positionPopup calls and cancelTyping; it is dereferenced without a null check.
     */
    public HardwareRevisedKeyboardView keyboardView;

    /**
     * Paint for the left-side markers; rightPaint is used the same way for the right side.
     */
    public Paint leftPaint;
    public Paint rightPaint;

    public final int resetDelay = 500;// milliseconds
    /**
     * Set true on every up or cancel, and checked only by the ACTION_MOVE repositioning; down
     * events reposition regardless.
     */
    public boolean resetPending = false;

    public TouchManagerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * A point exactly on the midpoint counts as left; e.g. width 1000 gives midpoint 500, so x 500
     * is left and x 500.5 is right. An odd width such as 1001 also gives 500.
     */
    public final boolean isRightSide(TouchPoint point) {
        int midpoint = this.getWidth() / 2;
        if (point.x > midpoint) {
            return true;
        }
        return false;
    }

    /**
     * Returns true after calling keyboardView.cancelTyping when either side still holds at least
     * minTouchCount pointers, and false otherwise. moveedge selects how ACTION_MOVE matches moved
     * pointers to tracked ones.
     */
    public final boolean processTouchEvent(MotionEvent event, boolean moveedge) {

        Log.d("HK", "onAllTouches TouchManager count: " + event.getPointerCount() + " RIGHT " + rightTouches.size() + " LEFT " + leftTouches.size());

        int pointerCount = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Loops over every pointer in the event, not just the new one. put overwrites by
                // id, so pointers that are already down are stored again with a fresh position and
                // time.
                for (int i = 0; i < pointerCount; i++) {
                    int id = event.getPointerId(i);
                    TouchPoint point = new TouchPoint(event.getX(i), event.getY(i));

                    if (isRightSide(point)) {
                        rightTouches.put(id, new TimedTouchPoint(point, System.currentTimeMillis()));
                        // The threshold is tested inside the loop, so one event can call
                        // positionPopup several times as the count passes three.
                        if (rightTouches.size() >= minTouchCount) {
                            TouchPoint indexVector = getRightIndexVector();
                            if (indexVector != null) {
                                keyboardView.positionPopup(indexVector);
                            }
                        }
                    } else {
                        leftTouches.put(id, new TimedTouchPoint(point, System.currentTimeMillis()));
                        if (leftTouches.size() >= minTouchCount) {
                            TouchPoint indexVector = getLeftIndexVector();
                            if (indexVector != null) {
                                keyboardView.positionPopup(indexVector);
                            }
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Each flag records whether any pointer in this event updated that side, and only
                // an updated side is repositioned below.
                boolean rightActive = false;
                boolean leftActive = false;

                for (int i = 0; i < pointerCount; i++) {
                    int id = event.getPointerId(i);
                    TouchPoint point = new TouchPoint(event.getX(i), event.getY(i));

                    // Matching is by distance instead of id: the first tracked entry within 150 px
                    // on both axes takes the new position and keeps its key. E.g. existing
                    // (400,300) against moved (520,410) gives dx 120 and dy 110, which matches;
                    // against (560,300), dx is 160, which does not. The same moved point is tried
                    // against both sides.
                    if (moveedge) {
                        // match the moved pointer to a tracked touch close to it

                            if (rightTouches != null) {
                                boolean foundClose = false;
                                for (int j = 0; j < rightTouches.size(); j++) {
                                    int pid = rightTouches.keyAt(j);
                                    TimedTouchPoint tpp = (TimedTouchPoint) rightTouches.get(pid);
                                    TouchPoint existing = tpp.point;
                                    float dx = Math.abs(existing.x - point.x);
                                    float dy = Math.abs(existing.y - point.y);
                                    if (dx < 150 && dy < 150) {
                                        rightTouches.put(pid, new TimedTouchPoint(point, System.currentTimeMillis()));
                                        foundClose = true;
                                        break;
                                    }
                                }
                                rightActive |= foundClose;
                            }

                            if (leftTouches != null) {
                                boolean foundClose = false;
                                for (int j = 0; j < leftTouches.size(); j++) {
                                    int pid = leftTouches.keyAt(j);
                                    TimedTouchPoint tpp = (TimedTouchPoint) leftTouches.get(pid);
                                    TouchPoint existing = tpp.point;
                                    float dx = Math.abs(existing.x - point.x);
                                    float dy = Math.abs(existing.y - point.y);
                                    if (dx < 150 && dy < 150) {
                                        leftTouches.put(pid, new TimedTouchPoint(point, System.currentTimeMillis()));
                                        foundClose = true;
                                        break;
                                    }
                                }
                                leftActive |= foundClose;
                            }

                    } else {
                        // Matching here is by pointer id, and an entry stays in the array it
                        // joined at down, even after crossing the midpoint.
                        boolean rightUpdated = false;
                            if (rightTouches != null && rightTouches.get(id) != null) {
                                boolean onRightSide = isRightSide(point);
                                if (!onRightSide) {
                                    Log.d("TouchManager", "Pointer ID " + id + " is on the LEFT side, but we are updating right pointers.");
                                }
                                // a pointer that crossed sides is still tracked unless moving by edge
                                if (onRightSide || !moveedge) {
                                    rightTouches.put(id, new TimedTouchPoint(point, System.currentTimeMillis()));
                                    rightUpdated = true;
                                }
                            }
                            rightActive |= rightUpdated;

                        boolean leftUpdated = false;
                            if (leftTouches != null && leftTouches.get(id) != null) {
                                boolean onRightSide = isRightSide(point);
                                if (onRightSide) {
                                    Log.d("TouchManager", "Pointer ID " + id + " is on the right side, but we are updating left pointers.");
                                }
                                if (!onRightSide || !moveedge) {
                                    leftTouches.put(id, new TimedTouchPoint(point, System.currentTimeMillis()));
                                    leftUpdated = true;
                                }
                            }
                            leftActive |= leftUpdated;

                    }
                }

                // When both sides qualify, the right point is passed first and the left point
                // second, so the left one is the last positionPopup receives.
                if (!resetPending && rightActive && rightTouches.size() >= minTouchCount) {
                    Log.d("HK", "ACTION_POINTER_MOVE RIGHT TouchManager RCount " + rightTouches.size());
                    TouchPoint indexVector = getRightIndexVector();
                    if ( indexVector != null){
                        keyboardView.positionPopup(indexVector);
                    }

                }
                if (!resetPending && leftActive && leftTouches.size() >= minTouchCount) {
                    Log.d("HK", "ACTION_POINTER_MOVE LEFT TouchManager LCount " + leftTouches.size());
                    TouchPoint indexVector = getLeftIndexVector();
                    if ( indexVector != null){
                        keyboardView.positionPopup(indexVector);
                    }

                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the pointer at the action index is removed, so the other pointers stay
                // tracked; ACTION_CANCEL clears every tracked pointer.
                int removeId = event.getPointerId(event.getActionIndex());

                leftTouches.remove(removeId);
                rightTouches.remove(removeId);
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    leftTouches.clear();
                    rightTouches.clear();
                }

                resetPending = true;

                // clear the pending reset after a delay
                new Handler().postDelayed(new DelayedTouchRunnable(0, this), resetDelay);
                Log.d("HK", "onAllTouches TouchManager TOUCHUP count: " + event.getPointerCount() + " RIGHT " + rightTouches.size() + " LEFT " + leftTouches.size());

                break;
        }

        // Redraw the touch markers
        invalidate();

        if (leftTouches.size() > 4) {
            leftTouches.keyAt(0);
        }
        if (rightTouches.size() > 4) {
            rightTouches.keyAt(0);
        }

        // Counts are taken after this event's removals; e.g. with three left fingers, lifting one
        // leaves two, so that up event already returns false.
        if (leftTouches.size() < minTouchCount && rightTouches.size() < minTouchCount ){
            Log.d("HK", "TouchManager ALLOWED TYPING left " + leftTouches.size() + " right " + rightTouches.size());
            return false;
        }else {
            keyboardView.cancelTyping();
            return true;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        for (int i = 0; i < leftTouches.size(); i++) {
            int id = leftTouches.keyAt(i);
            TimedTouchPoint timedTouchPoint = (TimedTouchPoint) leftTouches.get(id);
            TouchPoint touchPoint = timedTouchPoint.point;
            canvas.drawCircle(touchPoint.x, touchPoint.y, 100, leftPaint);
        }

        for (int i = 0; i < rightTouches.size(); i++) {
            int id = rightTouches.keyAt(i);
            TimedTouchPoint timedTouchPoint = (TimedTouchPoint) rightTouches.get(id);
            TouchPoint touchPoint = timedTouchPoint.point;
            canvas.drawCircle(touchPoint.x, touchPoint.y, 100, rightPaint);
        }
    }


    /**
     * Returns the right-most touch on the left side, or null if there is none.
     */
    public TouchPoint getLeftIndexVector() {
        // Scans for the largest x, starting from -Float.MAX_VALUE so any finite x beats it; e.g. x
        // values 120, 340 and 260 give the 340 point. On ties the strict comparison keeps the
        // entry met first in key order. The object returned is the one stored in the array, so
        // changing it changes the tracked entry.
        if (leftTouches == null || leftTouches.size() == 0) {
            return null;
        }

        TouchPoint indexVector = null;
        float maxX = -Float.MAX_VALUE;

        for (int i = 0; i < leftTouches.size(); i++) {
            int pointerId = leftTouches.keyAt(i);
            TimedTouchPoint tpp = (TimedTouchPoint) leftTouches.get(pointerId);
            TouchPoint point = tpp.point;

            if (point.x > maxX) {
                maxX = point.x;
                indexVector = point;
            }

        }
        return indexVector;
    }

    /**
     * Returns the left-most touch on the right side, or null if there is none.
     */
    public TouchPoint getRightIndexVector() {
        // Mirror of getLeftIndexVector using the smallest x; e.g. x values 700, 640 and 910 give
        // the 640 point. Ties and the returned stored object behave the same way.
        if (rightTouches == null || rightTouches.size() == 0) {
            return null;
        }

        TouchPoint indexVector = null;
        float minX = Float.MAX_VALUE;

        for (int i = 0; i < rightTouches.size(); i++) {
            int pointerId = rightTouches.keyAt(i);
            TimedTouchPoint tpp = (TimedTouchPoint) rightTouches.get(pointerId);
            TouchPoint point = tpp.point;

            if (point.x < minX) {
                minX = point.x;
                indexVector = point;
            }
        }

        return indexVector;
    }

}
