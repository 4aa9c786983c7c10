package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.jalsania.touchscreens.R;

import measure.CircleShape;
import measure.TouchPoint;
import measure.TouchPointList;

/**
 * Touch and gesture state shared by every key view that follows a finger: the touch point, the
 * selected key, the dead zone, the key positions and the listener told about selections.
 */
public abstract class DynamicTouchSquareBase extends PieKeyView {

    /** Where the current touch started, in view coordinates; -1 while no touch is active. */
    public float touchX, touchY;
    /** Key slot under the finger, -1 for none. */
    public int selectedIndex;
    /** Dead zone size as a share of the screen (preference "deadzone_size"). */
    public float deadzoneRatio;
    /** Dead zone radius and key distance from the touch point, in px. */
    public float deadzonePx, gesturePx;
    /** Whether a touch inside the dead zone may still select (preference "deadzone_gear_checkbox"). */
    public boolean deadzoneGear;
    /** One hit target per key slot. */
    public TouchPointList touchPoints;
    /** Two circles per key for two-key popups. */
    public TouchPointList keyCircles;
    /** The last touch in view coordinates. */
    public float[] lastTouch;
    /** Set once the current touch has been handled, so its release types nothing more. */
    public Boolean hasMoved;
    public GestureListener gestureListener;
    /** The section (or keyboard view) this view belongs to. */
    public ViewGroup anchorView;
    public Paint dotPaint;
    /** Clip of the popup or pie outline, built by the subclass that draws it. */
    public Path clipPath;
    public int stage;

    public DynamicTouchSquareBase(Context context) {
        super(context);
    }

    public DynamicTouchSquareBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCircleViewActionListener(GestureListener listener) {
        gestureListener = listener;
    }

    /** Touch point -> view coordinates. */
    public float[] toLocalCoords(TouchPoint point) {
        return new float[]{point.x, point.y};
    }

    /**
     * Touch point -> key slot. One key is always slot 0. With deadzoneGear off nothing is selected
     * inside the dead zone; two keys are found by their circles; otherwise the nearest key
     * position within 1.5 times the swipe length wins.
     */
    public int sliceIndexAt(TouchPoint point, int keyCount) {
        if (keyCount == 1) return 0;
        lastTouch = toLocalCoords(point);
        TouchPoint p = new TouchPoint(lastTouch[0], lastTouch[1]);
        float dist = (float) Math.hypot(p.x - touchX, p.y - touchY);
        if (!deadzoneGear && dist < deadzonePx) return -1;
        if (keyCount == 2) {
            for (int i = 0; i < keyCircles.points.length; i++) {
                CircleShape c = (CircleShape) keyCircles.get(i);
                if (c != null && c.contains(p)) return i / 2;
            }
        }
        float best = dist > deadzonePx ? dist * 1.5F : dist;
        int found = -1;
        for (int i = 0; i < touchPoints.points.length; i++) {
            TouchPoint k = touchPoints.get(i);
            if (k.distanceTo(p) < best) {
                best = k.distanceTo(p);
                found = i;
            }
        }
        return found;
    }

    /** Puts keyCount key positions on a circle of radius distance around (cx, cy), from the top clockwise. */
    public void computeKeyPositions(float cx, float cy, int distance, int keyCount) {
        touchPoints = new TouchPointList(0);
        for (int i = 0; i < keyCount; i++) {
            double a = Math.toRadians(-90 + 360.0 * i / keyCount);
            touchPoints.add(keyCount == 1 ? new TouchPoint(cx, cy)
                    : new TouchPoint(cx + (float) (distance * Math.cos(a)), cy + (float) (distance * Math.sin(a))));
        }
    }

    /** Adds the two circles of a key in a two-key pie: at point + offset and point - offset. */
    public void addKeyCircles(TouchPoint point, TouchPoint offset, TouchPoint direction, float radius, float spacing) {
        keyCircles.add(new CircleShape(point.x + offset.x, point.y + offset.y, radius));
        keyCircles.add(new CircleShape(point.x - offset.x, point.y - offset.y, radius));
    }

    /** Hook run when a popup opens, before its modifier keys are latched; nothing by default. */
    public void resetKeys() {
    }

    /** Raw touch hook; nothing to do by default. */
    public void onTouchAt(float x, float y, int action, int index) {
    }

    // Drawing hooks.

    /** Draws the dead zone around the touch point when there is more than one key, whatever deadzoneGear says. */
    public void drawCenter(Canvas canvas, int keyCount) {
        if (keyCount > 1) {
            labelPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight, null));
            canvas.drawCircle(touchX, touchY, deadzonePx, labelPaint);
        }
    }

    /** Overlay drawn on top at a given level; nothing by default. */
    public void drawOverlay(Canvas canvas, int level, boolean selected) {
    }

    /** Draws a dot on each key position, the selected one white. */
    public void drawPopupBase(Canvas canvas, int selected, int keyCount) {
        if (dotPaint == null) dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; touchPoints != null && i < touchPoints.points.length; i++) {
            TouchPoint k = touchPoints.get(i);
            if (k == null) continue;
            dotPaint.setColor(i == selected ? 0xFFFFFFFF : getResources().getColor(R.color.colorPieBlank, null));
            canvas.drawCircle(k.x, k.y, 0.3F * gesturePx, dotPaint);
        }
    }

    public void updateDimensions() {
        super.recalculate();
        // As in RoundGestureView the sizes come from the screen (its width, its height in
        // landscape), not from the view, which is 0 wide until its popup shows.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenSize = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? metrics.heightPixels : metrics.widthPixels;
        deadzonePx = gesturePx = (int) (screenSize * deadzoneRatio + 0.499999);
        radius = (int) (screenSize * 0.25F + 0.499999);
    }
}
