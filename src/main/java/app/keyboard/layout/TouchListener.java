/*
 * Routes touch events from many different keyboard views, pads and popups through one
 * View.OnTouchListener, using the integer type fixed at construction to pick one branch of a
 * switch, which casts the stored target and turns each MotionEvent into calls on it. Most branches
 * keep per-pointer state on the target, keyed by pointer id: a position is stored on a down,
 * updated in place on a move and removed on an up, and on a cancel the map is cleared. The boolean
 * each branch returns decides whether Android treats the event as consumed, and several branches
 * return false so that other handlers can take the event. Two branches walk up the view's parents
 * to find a touch manager layout, shift the event into its screen coordinates and pass it on. The
 * popup branches close their window on any touch.
 */
package app.keyboard.layout;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.PopupWindow;

import measure.TouchPoint;

import com.jalsania.touchscreens.Keyboard.Layouts.HJD10KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HJD10v2KeyboardView;
import com.jalsania.touchscreens.Keyboard.Layouts.HardwareRevisedKeyboardView;
import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.CatchTouchFrameLayout;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.TouchManagerFrameLayout;
import com.jalsania.touchscreens.Keyboard.Sections.RevisedTabletSectionView;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;
import com.jalsania.touchscreens.Utils.MouseControl.MousePadWindowsView;
import com.jalsania.touchscreens.Utils.MouseControl.ScrollPadView;

import format.DebugLog;


import app.keyboard.ui.SectionedKeyboardView;
import app.keyboard.ui.LockableKeyboard;
import app.keyboard.dialog.KeyPopup;
import app.keyboard.dialog.CustomKeyPopup;
import app.keyboard.dialog.BottomPanelPopup;
import app.keyboard.popup.KeyEventListener;
import app.keyboard.popup.TouchHighlightView;
import app.keyboard.popup.KeyboardSectionView;
import app.metadata.MultiRoleDelegate;

/* TouchListener - shared OnTouchListener; the type given to the constructor selects the target.
                 - 0 IndexVectorLayout onTouchListener
                 - 1 CatchTouchFrameLayout onTouchListener
                 - 2 TouchManager onTouchListener
                 - 3 MousePadWindowsView onTouchListener
                 - 4 ScrollPadView onTouchListener
                 - 5 popup list touch interceptor
                 - 6 HJD10KeyboardView onTouchListener
                 - 7 HJD10v2KeyboardView onTouchListener
                 - 8 SectionedKeyboardView
                 - 9 KeyPopup onTouchListener
                 - 10 CustomKeyPopup onTouchListener
                 - 11 BottomPanelPopup onTouchListener
                 - 12 RevisedTabletSectionView onTouchListener
                 - 13 SectionView onTouchListener
                 - any other KeyboardSectionView onTouchListener
 */

public final class TouchListener implements View.OnTouchListener {
    /**
     * Picks the switch branch in onTouch; a value with no case of its own reaches the default
     * branch.
     */
    public final int type;
    /**
     * Cast to the class the chosen branch expects; a target of any other class throws
     * ClassCastException on the first touch, not at construction.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so a type that does not match the target's class only shows up
     * when a touch arrives.
     */
    public TouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Each case returns from onTouch itself, so no branch falls into the next.
        switch (type) {
            // Tracks every pointer's latest position in the layout's vectors map; once two or more
            // pointers are tracked, it reports an index vector to the layout and consumes the
            // event.
            case 0: {
                IndexVectorLayout indexLayout = (IndexVectorLayout) target;
                int pointerCount = event.getPointerCount();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Every pointer in the event is put, not only the new one, and put on an
                        // existing id replaces its point. For example, on a second finger's
                        // POINTER_DOWN, index 0 refreshes the first finger with size still 1, and
                        // index 1 adds the second, giving size 2.
                        for (int index = 0; index < pointerCount; ++index) {
                            int pointerId = event.getPointerId(index);
                            TouchPoint point = new TouchPoint(event.getX(index), event.getY(index));
                            indexLayout.getWidth();
                            indexLayout.vectors.put(pointerId, point);
                            // The right index vector is only looked for once at least two pointers
                            // are tracked, so a single finger never selects one.
                            if (indexLayout.vectors.size() > 1) {
                                TouchPoint rightIndexVector = indexLayout.getRightIndexVector();
                                if (rightIndexVector != null) {
                                    indexLayout.onIndexVectorSelected(rightIndexVector);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_UP:
                        // This log line runs for all three release actions, not only POINTER_UP.
                        Log.d("HK", "ACTION_POINTER_UP TouchManager");
                        // Only the pointer at the action index is removed; on UP that is the last
                        // remaining one, and CANCEL drops every tracked pointer.
                        int upPointerId = event.getPointerId(event.getActionIndex());
                        indexLayout.vectors.remove(upPointerId);
                        // CANCEL can arrive with several fingers still down, so clearing the map
                        // is what keeps stale pointers from holding the count at two or more.
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            indexLayout.vectors.clear();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Set when at least one pointer in this move was already tracked; a
                        // pointer missing from the map is not added on a move.
                        boolean moved = false;

                        for (int index = 0; index < pointerCount; ++index) {
                            int pointerId = event.getPointerId(index);
                            TouchPoint point = new TouchPoint(event.getX(index), event.getY(index));
                            SparseArray vectors = indexLayout.vectors;
                            boolean updated;
                            // The null check on the map runs before get, and a pointer is only
                            // updated if it already has an entry.
                            if (vectors != null && vectors.get(pointerId) != null) {
                                indexLayout.vectors.put(pointerId, point);
                                updated = true;
                            } else {
                                updated = false;
                            }

                            moved |= updated;
                        }

                        // A move reports through getIndexVector, while a down reports through
                        // getRightIndexVector.
                        if (moved) {
                            Log.d("HK", "ACTION_POINTER_MOVE RIGHT TouchManager Count " + pointerCount);
                            TouchPoint indexVector = indexLayout.getIndexVector();
                            if (indexVector != null) {
                                indexLayout.onIndexVectorSelected(indexVector);
                            }
                        }
                        break;
                }

                // Typing stays allowed while fewer than two pointers are tracked
                boolean handled;
                if (indexLayout.vectors.size() < 2) {
                    Log.d("HK", "TouchManager ALLOWED TYPING");
                    handled = false;
                } else {
                    // cancelTyping runs on every event while two or more pointers are tracked,
                    // moves included, not only when the second pointer arrives.
                    indexLayout.keyboardView.cancelTyping();
                    handled = true;
                }

                return handled;
            }
            // Forwards the touch to the touch manager layout inside the nearest
            // HardwareRevisedKeyboardView ancestor that has one, and always returns true, so the
            // event is consumed even when no manager is found.
            case 1: {
                CatchTouchFrameLayout catchLayout = (CatchTouchFrameLayout) target;
                TouchManagerFrameLayout touchManager = null;
                int mode = CatchTouchFrameLayout.DEFAULT_MODE;

                // Walks up the parents until one of them contains a view with the touch_manager
                // id. The instanceof View check below breaks out before a non-View parent, such as
                // the root of the hierarchy, could be cast in the loop update.
                for (ViewParent parent = view.getParent(); parent != null; parent = ((View) parent).getParent()) {
                    if (parent instanceof HardwareRevisedKeyboardView) {
                        TouchManagerFrameLayout found = (TouchManagerFrameLayout) ((HardwareRevisedKeyboardView) parent).findViewById(R.id.touch_manager);
                        if (found != null) {
                            touchManager = found;
                            break;
                        }
                    }

                    if (!(parent instanceof View)) {
                        break;
                    }
                }

                if (touchManager != null) {
                    // Shift the event into the touch manager's coordinates and pass it on
                    int[] viewLocation = new int[2];
                    int[] managerLocation = new int[2];
                    view.getLocationOnScreen(viewLocation);
                    touchManager.getLocationOnScreen(managerLocation);
                    // The offset is this view's screen origin minus the manager's. For example, a
                    // view at (0, 900) and a manager at (0, 600) give an offset of (0, 300), so a
                    // touch at y 40 becomes y 340 for the manager.
                    float offsetX = viewLocation[0] - managerLocation[0];
                    float offsetY = viewLocation[1] - managerLocation[1];
                    Log.d("HK", "RevisedTabletSectionView onTouchListener CALLED vectorParent2D x " + offsetX + " y " + offsetY);

                    // offsetLocation changes this MotionEvent in place, so any code that sees the
                    // same event afterwards gets the shifted coordinates.
                    event.offsetLocation(offsetX, offsetY);
                    // Passes true, while direct touches in case 2 pass false; the manager's return
                    // value is ignored here.
                    touchManager.processTouchEvent(event, true);
                }

                return true;
            }
            case 2:
                // The manager's own return value decides whether the event is consumed.
                return ((TouchManagerFrameLayout) target).processTouchEvent(event, false);
            // For a mouse pad, stores each pointer's last position. On a move, each tracked
            // pointer sends the change since its last event to onTouchAt, and then every event
            // also goes to the pad's gesture detector.
            case 3: {
                MousePadWindowsView mousePad = (MousePadWindowsView) target;
                // For ACTION_MOVE the action index is 0 and carries no meaning, so pointerId is
                // only used by the down and release cases.
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        TouchPoint point = new TouchPoint();
                        point.x = event.getX(actionIndex);
                        point.y = event.getY(actionIndex);
                        mousePad.activePointers.put(pointerId, point);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_UP:
                        mousePad.activePointers.remove(pointerId);
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        int pointerCount = event.getPointerCount();

                        for (int index = 0; index < pointerCount; ++index) {
                            // Pointers that were never seen going down have no entry and are
                            // skipped.
                            TouchPoint lastPoint = (TouchPoint) mousePad.activePointers.get(event.getPointerId(index));
                            if (lastPoint != null) {
                                float x = event.getX(index);
                                float y = event.getY(index);
                                TouchPoint delta = new TouchPoint(lastPoint);
                                // The delta is the last position minus the current one. For
                                // example, a last point of (100, 200) and a current point of (110,
                                // 195) give (-10, 5).
                                delta.x -= x;
                                delta.y -= y;
                                // Called once per tracked pointer in each move, so two fingers
                                // moving together produce two calls per event.
                                mousePad.controller.getActionListener().onTouchAt(delta);
                                // Storing the current position makes the next delta relative to
                                // this event rather than to the first touch.
                                lastPoint.x = event.getX(index);
                                lastPoint.y = event.getY(index);
                            }
                        }
                        break;
                    }
                }

                // The detector is taken from the delegate field of the MultiRoleDelegate wrapper;
                // it sees every event after the pointer bookkeeping above, and its result is
                // returned.
                return ((GestureDetector) ((MultiRoleDelegate) mousePad.gestureDetector.impl).delegate).onTouchEvent(event);
            }
            // For a scroll pad, tracks each pointer's last position and turns vertical movement
            // into onScale calls on a linked mouse pad. Every path in this branch returns true, so
            // the pad consumes all of its touches.
            case 4: {
                ScrollPadView scrollPad = (ScrollPadView) target;
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        TouchPoint point = new TouchPoint();
                        point.x = event.getX(actionIndex);
                        point.y = event.getY(actionIndex);
                        scrollPad.touchPoints.put(pointerId, point);
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_UP:
                        scrollPad.touchPoints.remove(pointerId);
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        int pointerCount = event.getPointerCount();

                        for (int index = 0; index < pointerCount; ++index) {
                            TouchPoint lastPoint = (TouchPoint) scrollPad.touchPoints.get(event.getPointerId(index));
                            if (lastPoint != null) {
                                event.getX(index);
                                float y = event.getY(index);
                                // The delta is the last y minus the current y, so moving up gives
                                // a positive value. For example, a last y of 500 and a current y
                                // of 490 give 10.
                                float deltaY = lastPoint.y - y;
                                // Only changes larger than 3 in size are sent. Because lastPoint
                                // is still updated below, a slow drag of at most 3 per event never
                                // reaches onScale. For example, going from y 500 to 498 gives 2,
                                // which is dropped.
                                if (scrollPad.mousePadView != null && Math.abs(deltaY) > 3.0F) {
                                    ((MousePadWindowsView) scrollPad.mousePadView).controller.getActionListener().onScale(deltaY);
                                }

                                lastPoint.x = event.getX(index);
                                lastPoint.y = event.getY(index);
                            }
                        }

                        return true;
                    }
                    default:
                        return true;
                }
            }
            // Until ten sections exist, each press places a new section at the touch point, and
            // release and move events are ignored. After that, presses either pick a square by hit
            // test or, in free touch mode, go to updateTouch with a long-press timer for each
            // pointer.
            case 6: {
                HJD10KeyboardView keyboard = (HJD10KeyboardView) target;
                // One runnable instance is shared by all pointers, and each pointer gets its own
                // Handler to post it.
                DelayedTouchRunnable longPressRunnable = keyboard.touchCallback;
                boolean trackTouches = keyboard.touchTrackingEnabled;
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        TouchPoint point = new TouchPoint(event.getX(actionIndex), event.getY(actionIndex));
                        // The count must reach 10 before squares react. The eleventh press is the
                        // first to be hit-tested or tracked; every earlier press only adds a
                        // section and reports key -1.
                        if (keyboard.sectionCount < 10) {
                            keyboard.addSection(point, -1);
                            KeyEventListener listener = keyboard.actionListener;
                            if (listener != null) {
                                listener.onKeyRepeat(-1);
                            }
                        } else {
                            if (!keyboard.freeTouchMode) {
                                // Squares are tested in array order and the first whose bounds
                                // hold the point wins. The point is truncated to int for
                                // Rect.contains, so (12.7, 40.2) is tested as (12, 40).
                                for (int index = 0; index < keyboard.squares.length; ++index) {
                                    DynamicTouchSquareView square = keyboard.squares[index];
                                    Rect bounds = square.bounds;
                                    if (bounds != null && bounds.contains((int) point.x, (int) point.y)) {
                                        keyboard.selectedSquare = index;
                                        // While customizing, the point is neither stored nor set
                                        // on the square, but the direction update and redraw still
                                        // happen.
                                        if (!keyboard.getIsCustomizing()) {
                                            TouchPoint[] points = keyboard.touchPoints.points;
                                            // Guards against more squares than stored touch
                                            // points, so a square without a slot still reacts.
                                            if (index < points.length) {
                                                points[index] = point;
                                            }

                                            square.setTouchPoint(point);
                                        }

                                        square.updateDirection(point);
                                        square.invalidate();
                                        KeyEventListener listener = keyboard.actionListener;
                                        if (listener != null) {
                                            listener.onKeyRepeat(keyboard.selectedSquare);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                keyboard.updateTouch(point, trackTouches, pointerId);
                                if (!keyboard.longPressDisabled) {
                                    // A Handler created with no argument uses the current thread's
                                    // Looper, which here is the thread delivering touch events.
                                    Handler handler = new Handler();
                                    // The delay is twice the system long-press timeout. For
                                    // example, a 500 ms timeout fires the runnable 1000 ms after
                                    // the press, unless the release below removes it first.
                                    handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() * 2);
                                    // Keeping the Handler per pointer lets the release of that
                                    // pointer cancel only its own pending post.
                                    keyboard.longPressHandlers.put(pointerId, handler);
                                    keyboard.longPressPointers.add(pointerId);
                                }
                            }

                            // Recorded in both modes, even when the press hit no square, so later
                            // moves and the release can find this pointer.
                            keyboard.pendingPointers.put(pointerId, point);
                        }

                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_UP: {
                        // During placement the release does nothing and leaves all maps untouched.
                        if (keyboard.sectionCount < 10) {
                            return true;
                        }

                        int pointerCount = event.getPointerCount();

                        // Every tracked pointer's stored position is refreshed from this event,
                        // but only the lifting pointer is passed to updateTouch with false, and
                        // only while tracking is on.
                        for (int index = 0; index < pointerCount; ++index) {
                            TouchPoint point = keyboard.pendingPointers.get(event.getPointerId(index));
                            if (point != null) {
                                point.x = event.getX(index);
                                point.y = event.getY(index);
                            }

                            if (point != null && trackTouches && event.getPointerId(index) == pointerId) {
                                keyboard.updateTouch(point, false, pointerId);
                            }
                        }

                        // Only the pointer at the action index is dropped; on a cancel, all
                        // tracked pointers are.
                        keyboard.pendingPointers.remove(pointerId);
                        keyboard.pointerViewMap.remove(pointerId);
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            keyboard.pendingPointers.clear();
                            keyboard.pointerViewMap.clear();
                        }
                        // Square touches are only cleared once no pointer remains, so lifting one
                        // of two fingers leaves the squares as they are.
                        if (keyboard.pendingPointers.size() < 1) {
                            for (int index = 0; index < keyboard.squares.length; ++index) {
                                keyboard.squares[index].clearTouch();
                            }
                        }

                        // removeCallbacks on a Handler only removes posts made through that same
                        // Handler, so releasing a pointer before the delay stops its runnable
                        // without touching other pointers' timers.
                        if (keyboard.longPressHandlers.get(pointerId) != null) {
                            ((Handler) keyboard.longPressHandlers.get(pointerId)).removeCallbacks(longPressRunnable);
                        }

                        keyboard.longPressHandlers.remove(pointerId);
                        // A cancel also stops the timers of every other pointer still in the
                        // event.
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            for (int index = 0; index < pointerCount; ++index) {
                                Handler handler = (Handler) keyboard.longPressHandlers.get(event.getPointerId(index));
                                if (handler != null) {
                                    handler.removeCallbacks(longPressRunnable);
                                }
                            }
                        }
                        return true;
                    }
                    // During placement, moves are ignored; after it, each tracked pointer's point
                    // is updated in place and sent to updateTouch with true.
                    case MotionEvent.ACTION_MOVE: {
                        if (keyboard.sectionCount < 10) {
                            return true;
                        }

                        int pointerCount = event.getPointerCount();

                        for (int index = 0; index < pointerCount; ++index) {
                            TouchPoint point = keyboard.pendingPointers.get(event.getPointerId(index));
                            if (point != null) {
                                point.x = event.getX(index);
                                point.y = event.getY(index);
                            }

                            if (point != null && trackTouches) {
                                keyboard.updateTouch(point, true, event.getPointerId(index));
                            }
                        }

                        return true;
                    }
                    default:
                        return true;
                }
            }
            // Mirrors case 6 with a ten-press placement phase. After it, presses go to
            // routePointerDown in drag mode or routePointerMove in tap mode, and otherwise show
            // the square whose key view holds the point. Releases end the touch on the pointer's
            // square, and the result depends on orientation while customizing.
            case 7: {
                HJD10v2KeyboardView keyboard = (HJD10v2KeyboardView) target;
                boolean trackTouches = keyboard.touchTrackingEnabled;
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                // Built from the action index before the switch; for a move that index is 0, so
                // the portrait check at the end uses the first pointer's position.
                TouchPoint point = new TouchPoint(event.getX(actionIndex), event.getY(actionIndex));
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The placement case breaks instead of returning, so the portrait check
                        // below still decides the result.
                        if (keyboard.sectionAddCount < 10) {
                            keyboard.placeNewSection(point, -1);
                            KeyEventListener listener = keyboard.actionListener;
                            if (listener != null) {
                                listener.onKeyRepeat(-1);
                            }
                            break;
                        }

                        // Stored for every press after placement, whether or not a section is hit,
                        // so moves and the release can find the pointer.
                        keyboard.pointerSlots.put(pointerId, point);
                        if (keyboard.dragMode) {
                            keyboard.routePointerDown(point, pointerId);
                        } else if (keyboard.tapMode) {
                            // In tap mode a press is passed on through routePointerMove, with the
                            // current tracking flag.
                            keyboard.routePointerMove(point, trackTouches, pointerId);
                        } else {
                            // keyViews and squareViews are read with the same index, and the loop
                            // uses keyViews' length, so squareViews must be at least that long.
                            for (int index = 0; index < keyboard.keyViews.length; ++index) {
                                TouchHighlightView highlight = keyboard.keyViews[index];
                                DynamicTouchSquareView square = keyboard.squareViews[index];
                                if (highlight.containsPoint(point)) {
                                    keyboard.activeSection = index;
                                    // The square is shown on press and hidden on release unless
                                    // sections stay visible.
                                    square.setVisibility(View.VISIBLE);
                                    if (!keyboard.getIsCustomizing()) {
                                        TouchPoint[] points = keyboard.touchPoints.points;
                                        if (index < points.length) {
                                            points[index] = point;
                                        }

                                        square.setTouchPoint(point);
                                    }

                                    square.updateDirection(point);
                                    square.invalidate();
                                    KeyEventListener listener = keyboard.actionListener;
                                    if (listener != null) {
                                        listener.onKeyRepeat(keyboard.activeSection);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Releases during placement are ignored but still reach the portrait
                        // check.
                        if (keyboard.sectionAddCount < 10) {
                            break;
                        }

                        int pointerCount = event.getPointerCount();

                        for (int index = 0; index < pointerCount; ++index) {
                            TouchPoint pointer = (TouchPoint) keyboard.pointerSlots.get(event.getPointerId(index));
                            if (pointer != null) {
                                pointer.x = event.getX(index);
                                pointer.y = event.getY(index);
                            }

                            // Only the lifting pointer is ended, and only outside drag mode with
                            // tracking on; the other pointers only get their stored positions
                            // refreshed.
                            if (!keyboard.dragMode && pointer != null && trackTouches && event.getPointerId(index) == pointerId) {
                                DynamicTouchSquareView square = (DynamicTouchSquareView) keyboard.pointerSquareViews.get(pointerId);
                                if (square == null) {
                                    DebugLog.log("sendFinishTouchToSection NULL pointerID ", pointerId, "HK");

                                    // No section was assigned to this pointer: find the one under it
                                    for (int section = 0; section < keyboard.keyViews.length; ++section) {
                                        DynamicTouchSquareView candidate = keyboard.squareViews[section];
                                        if (keyboard.keyViews[section].containsPoint(pointer)) {
                                            keyboard.activeSection = section;
                                            candidate.onTouchEnd(pointer);
                                            // Records the section found for this pointer in
                                            // pointerSquareViews before the square is hidden.
                                            keyboard.pointerSquareViews.append(pointerId, candidate);
                                            Log.d("HK", "sendFinishTouchToSection ASSIGNED WAIT WHAAAAAAT????????? section: " + candidate.getSectionID() + " pointerID " + pointerId);
                                            candidate.setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                } else {
                                    square.onTouchEnd(pointer);
                                    // In tap mode the square stays visible after the release.
                                    if (!keyboard.tapMode) {
                                        square.setVisibility(View.INVISIBLE);
                                    }

                                    square.invalidate();
                                }
                            }
                        }

                        // The maps are cleaned only after the release was handled, because the
                        // lookup above needs this pointer's entries.
                        keyboard.pointerSlots.remove(pointerId);
                        Log.d("HK", "onTouchListener removing pointerId " + pointerId);
                        keyboard.pointerKeyViews.remove(pointerId);
                        keyboard.pointerSquareViews.remove(pointerId);
                        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            keyboard.pointerSlots.clear();
                            keyboard.pointerKeyViews.clear();
                            keyboard.pointerSquareViews.clear();
                        }
                        // Once the last pointer is gone, every square is cleared and hidden,
                        // except in tap mode, where squares keep their state.
                        if (keyboard.pointerSlots.size() < 1 && !keyboard.tapMode) {
                            for (int index = 0; index < keyboard.keyViews.length; ++index) {
                                DynamicTouchSquareView square = keyboard.squareViews[index];
                                square.clearTouch();
                                square.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (keyboard.sectionAddCount < 10) {
                            break;
                        }

                        int pointerCount = event.getPointerCount();

                        for (int index = 0; index < pointerCount; ++index) {
                            TouchPoint pointer = (TouchPoint) keyboard.pointerSlots.get(event.getPointerId(index));
                            if (pointer != null) {
                                pointer.x = event.getX(index);
                                pointer.y = event.getY(index);
                            }

                            // In drag mode every move goes to routePointerDown without checking
                            // the tracking flag; otherwise only tracked pointers with tracking on
                            // get routePointerMove.
                            if (keyboard.dragMode) {
                                keyboard.routePointerDown(pointer, event.getPointerId(index));
                            } else if (pointer != null && trackTouches) {
                                keyboard.routePointerMove(pointer, true, event.getPointerId(index));
                            }
                        }
                        break;
                    }
                }

                // While customizing in portrait, touches in the upper half are not consumed
                if (keyboard.getIsCustomizing() && keyboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The threshold is half the display height in pixels; for example, with a
                    // height of 1920, a touch at y 900 returns false and one at y 1000 returns
                    // true.
                    DisplayMetrics displayMetrics = keyboard.getContext().getResources().getDisplayMetrics();
                    if (point.y < displayMetrics.heightPixels * 0.5F) {
                        return false;
                    }
                }

                return true;
            }
            // Only acts while sliding between sections is on, and otherwise returns false. Each
            // pointer's section is kept in pointerSections and a reference point in
            // pointerPositions, so a finger can move from one section into another.
            case 8: {
                SectionedKeyboardView keyboard = (SectionedKeyboardView) target;
                boolean handled = false;
                if (keyboard.slideBetweenSections) {
                    int actionIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(actionIndex);
                    int actionMasked = event.getActionMasked();
                    float x = event.getX(actionIndex);
                    float y = event.getY(actionIndex);
                    int[] location = new int[2];
                    keyboard.getLocationInWindow(location);
                    // x stays in view coordinates but y is shifted by the view's top in the
                    // window. For example, y 35.8 with the view at window y 1200 becomes 1235.
                    int windowY = (int) y + location[1];
                    TouchPoint point = new TouchPoint((int) x, windowY);
                    switch (actionMasked) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN: {
                            keyboard.pointerPositions.put(pointerId, point);
                            // findSectionIndex may give -1, which the release and move cases treat
                            // as no section.
                            int sectionIndex = keyboard.findSectionIndex(point);
                            keyboard.startTouch(point, sectionIndex);
                            keyboard.pointerSections.put(pointerId, sectionIndex);
                            Log.d("HK", "onTouchListener sectionIndex " + sectionIndex + " vector2D " + point.x + "," + point.y);
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_POINTER_UP: {
                            int pointerCount = event.getPointerCount();

                            for (int index = 0; index < pointerCount; ++index) {
                                // Only the lifting pointer ends its touch; ACTION_CANCEL ends
                                // every pointer's.
                                if (actionMasked != MotionEvent.ACTION_CANCEL && index != actionIndex) {
                                    continue;
                                }

                                // The cast unboxes the section recorded on the pointer's down
                                // event, so every pointer handled here must already have an entry
                                // in pointerSections.
                                int previousSection = (Integer) keyboard.pointerSections.get(event.getPointerId(index));
                                TouchPoint pointerPoint = new TouchPoint((int) event.getX(index), (int) event.getY(index) + location[1]);
                                int sectionIndex = keyboard.findSectionIndex(pointerPoint);
                                // If the pointer is still in its original section, the touch ends
                                // there. If it moved and non-strict mode keeps it, the touch ends
                                // on the original section. Otherwise the original is reset and no
                                // section gets an end event.
                                if (previousSection == sectionIndex) {
                                    keyboard.endTouch(pointerPoint, sectionIndex);
                                } else if (!keyboard.strictSections && keyboard.shouldKeepSection(pointerPoint, sectionIndex, previousSection)) {
                                    keyboard.endTouch(pointerPoint, previousSection);
                                } else if (previousSection != -1) {
                                    SectionView[] sections = keyboard.sections;
                                    if (previousSection < sections.length) {
                                        sections[previousSection].resetTouch();
                                    }
                                }
                            }

                            // Only the pointer at the action index loses its entries.
                            keyboard.pointerPositions.remove(pointerId);
                            keyboard.pointerSections.remove(pointerId);
                            break;
                        }
                        // Each pointer still in its section moves there; a pointer that crossed
                        // into another section and is not kept resets the old section and starts a
                        // touch in the new one.
                        case MotionEvent.ACTION_MOVE: {
                            int pointerCount = event.getPointerCount();

                            for (int index = 0; index < pointerCount; ++index) {
                                // Unboxing needs an entry for every pointer in the event, and
                                // entries are only made on a press.
                                int previousSection = (Integer) keyboard.pointerSections.get(event.getPointerId(index));
                                TouchPoint pointerPoint = new TouchPoint((int) event.getX(index), (int) event.getY(index) + location[1]);
                                int sectionIndex = keyboard.findSectionIndex(pointerPoint);
                                if (previousSection == sectionIndex) {
                                    keyboard.moveTouch(pointerPoint, sectionIndex);
                                } else if (!keyboard.strictSections && keyboard.shouldKeepSection(pointerPoint, sectionIndex, previousSection)) {
                                    keyboard.moveTouch(pointerPoint, previousSection);
                                } else {
                                    if (previousSection != -1) {
                                        SectionView[] sections = keyboard.sections;
                                        if (previousSection < sections.length) {
                                            sections[previousSection].resetTouch();
                                        }
                                    }

                                    // Start the new section at a point 30 units further along the movement
                                    TouchPoint previousPoint = (TouchPoint) keyboard.pointerPositions.get(event.getPointerId(index));
                                    TouchPoint delta = new TouchPoint(pointerPoint);
                                    delta.x -= previousPoint.x;
                                    delta.y -= previousPoint.y;
                                    // For example, a previous point of (100, 1200) and a current
                                    // point of (100, 1240) give a delta of (0, 40), a unit vector
                                    // of (0, 1), a scaled vector of (0, 30), and a predicted point
                                    // of (100, 1270).
                                    TouchPoint predicted = delta.normalize();
                                    predicted.scale(30.0F);
                                    predicted.add(pointerPoint);
                                    Log.d("HK", "MOVESECTION Section vector2D " + pointerPoint.x + "," + pointerPoint.y + " predicted2D " + predicted.x + "," + predicted.y);
                                    keyboard.startTouch(predicted, sectionIndex);
                                    // The new section and the predicted point become this
                                    // pointer's reference for later moves and for its release.
                                    keyboard.pointerSections.put(event.getPointerId(index), sectionIndex);
                                    keyboard.pointerPositions.put(event.getPointerId(index), predicted);
                                }
                            }
                            break;
                        }
                    }

                    // Set after any action, including those with no case above, so every event is
                    // consumed while sliding is on.
                    handled = true;
                }

                return handled;
            }
            // Cases 9 to 11 react to any action, not only a press, by closing the popup window and
            // consuming the event.
            case 9:
                ((KeyPopup) target).popupWindow.dismiss();
                return true;
            case 10:
                ((CustomKeyPopup) target).popupWindow.dismiss();
                return true;
            case 11:
                ((BottomPanelPopup) target).popupWindow.dismiss();
                return true;
            // Leaves the event unconsumed while sliding between sections. Otherwise, unless the
            // parent keyboard's popup limit is reached, it passes the touch to the section and
            // then forwards non-press events to the touch manager as case 1 does. When the limit
            // is reached, only press and release are passed to the keyboard.
            case 12: {
                RevisedTabletSectionView sectionView = (RevisedTabletSectionView) target;
                if (sectionView.slideBetweenSections) {
                    return false;
                }

                // A missing parent keyboard is treated the same as a limit not yet reached.
                LockableKeyboard keyboard = (LockableKeyboard) sectionView.parentKeyboard;
                if (keyboard == null || !keyboard.popupLimitReached) {
                    TouchPoint point = new TouchPoint(event.getX(), event.getY());
                    // getAction keeps the pointer index bits, and POINTER_DOWN and POINTER_UP are
                    // different codes, so a second finger's press or release, and also a cancel,
                    // never match here and reach onTouchMove.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A press returns the section's own result and is not forwarded to the
                        // touch manager.
                        return sectionView.onTouchDown(point);
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        sectionView.onTouchUp(point);
                    } else {
                        sectionView.onTouchMove(point);
                    }

                    int mode = RevisedTabletSectionView.DEFAULT_MODE;
                    // The parent walk and offset below repeat case 1, so a change to one should be
                    // checked against the other.
                    TouchManagerFrameLayout touchManager = null;

                    for (ViewParent parent = view.getParent(); parent != null; parent = ((View) parent).getParent()) {
                        if (parent instanceof HardwareRevisedKeyboardView) {
                            TouchManagerFrameLayout found = (TouchManagerFrameLayout) ((HardwareRevisedKeyboardView) parent).findViewById(R.id.touch_manager);
                            if (found != null) {
                                touchManager = found;
                                break;
                            }
                        }

                        if (!(parent instanceof View)) {
                            break;
                        }
                    }

                    if (touchManager != null) {
                        // Shift the event into the touch manager's coordinates and pass it on
                        int[] viewLocation = new int[2];
                        int[] managerLocation = new int[2];
                        view.getLocationOnScreen(viewLocation);
                        touchManager.getLocationOnScreen(managerLocation);
                        float offsetX = viewLocation[0] - managerLocation[0];
                        float offsetY = viewLocation[1] - managerLocation[1];

                        // The section already got a point in unshifted coordinates, so shifting
                        // the event afterwards only affects the manager and any later handler of
                        // this same event.
                        event.offsetLocation(offsetX, offsetY);

                        touchManager.processTouchEvent(event, true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    keyboard.onPopupKeyPressed();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyboard.onPopupKeyReleased();
                }

                return true;
            }
            // Same dispatch as case 12 without forwarding to a touch manager. The popup-limit
            // check comes first and needs a non-null parent keyboard; a missing parent sends the
            // touch to the section.
            case 13: {
                SectionView sectionView = (SectionView) target;
                if (sectionView.slideBetweenSections) {
                    return false;
                } else {
                    LockableKeyboard keyboard = (LockableKeyboard) sectionView.parentKeyboard;
                    if (keyboard != null && keyboard.popupLimitReached) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            keyboard.onPopupKeyPressed();
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            keyboard.onPopupKeyReleased();
                        }
                    } else {
                        TouchPoint point = new TouchPoint(event.getX(), event.getY());
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // The section's result on a press decides consumption; every other
                            // action returns true.
                            return sectionView.onTouchDown(point);
                        }

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            sectionView.onTouchUp(point);
                        } else {
                            sectionView.onTouchMove(point);
                        }
                    }

                    return true;
                }
            }
            // Passes the touch to the section and then to its gesture detector, whose result
            // decides consumption.
            default: {
                KeyboardSectionView sectionView = (KeyboardSectionView) target;
                // While sliding between sections the keyboard routes the event, so it is left unconsumed.
                if (sectionView.slideBetweenSections) {
                    return false;
                } else {
                    TouchPoint point = new TouchPoint(event.getX(), event.getY());
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The press result is ignored here, unlike cases 12 and 13; getAction
                        // matching works the same way, so second-finger and cancel events reach
                        // onTouchMove.
                        sectionView.onTouchDown(point);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        sectionView.onTouchUp(point);
                    } else {
                        sectionView.onTouchMove(point);
                    }

                    // The detector is taken from the delegate of the MultiRoleDelegate wrapper and
                    // sees every event, after the section has handled it.
                    return ((GestureDetector) ((MultiRoleDelegate) sectionView.gestureDetector.impl).delegate).onTouchEvent(event);
                }
            }
        }
    }
}
