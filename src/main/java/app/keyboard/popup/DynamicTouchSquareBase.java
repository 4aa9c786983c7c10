package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.touchscreens.R;

import measure.CircleShape;
import measure.TouchPoint;
import measure.TouchPointList;

/**
 * Touch and gesture state shared by every key view that follows a finger: the touch point, the
 * selected key, the dead zone, the key positions and the listener told about selections.
 *
 * The subclasses name several inherited methods differently; each such name is declared here once
 * and hands on to the next name of the same method, so an override under any of the names is the
 * one that runs.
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
    /** The same array as sectorColors, under the name the subclasses use. */
    public String[] colors;
    /** The section (or keyboard view) this view belongs to. */
    public ViewGroup anchorView;
    /** The label paint (labelPaint) under the name the pie views use; both always name one Paint. */
    public Paint paint;
    public Paint dotPaint;
    /** Clip of the popup or pie outline, built by the subclass that draws it. */
    public Path clipPath;
    public int stage;

    public DynamicTouchSquareBase(Context context) {
        super(context);
        paint = labelPaint;
    }

    public DynamicTouchSquareBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCircleViewActionListener(GestureListener listener) {
        gestureListener = listener;
    }

    // Touch point -> view coordinates.

    public float[] toFloatArray(TouchPoint point) {
        return toPopupCoords(point);
    }

    public float[] toPopupCoords(TouchPoint point) {
        return mapTouchPoint(point);
    }

    public float[] mapTouchPoint(TouchPoint point) {
        return computeOffset(point);
    }

    public float[] computeOffset(TouchPoint point) {
        return toLocalCoords(point);
    }

    public float[] toLocalCoords(TouchPoint point) {
        return new float[]{point.x, point.y};
    }

    // Touch point -> key slot.

    public int hitTestSegment(TouchPoint point, int keyCount) {
        return evaluateMoveByVector(point, keyCount);
    }

    public int evaluateMoveByVector(TouchPoint point, int keyCount) {
        return nearestKeyIndex(point, keyCount);
    }

    public int nearestKeyIndex(TouchPoint point, int keyCount) {
        return advanceStage(point, keyCount);
    }

    public int advanceStage(TouchPoint point, int keyCount) {
        return convertToNextStage(point, keyCount);
    }

    public int convertToNextStage(TouchPoint point, int keyCount) {
        return resolveTouchKey(point, keyCount);
    }

    public int resolveTouchKey(TouchPoint point, int keyCount) {
        return findKeyAt(point, keyCount);
    }

    public int findKeyAt(TouchPoint point, int keyCount) {
        return sliceIndexAt(point, keyCount);
    }

    /**
     * One key is always slot 0. With deadzoneGear off nothing is selected inside the dead zone;
     * two keys are found by their circles; otherwise the nearest key position within 1.5
     * times the swipe length wins.
     */
    public int sliceIndexAt(TouchPoint point, int keyCount) {
        if (keyCount == 1) return 0;
        lastTouch = toFloatArray(point);
        TouchPoint p = new TouchPoint(lastTouch[0], lastTouch[1]);
        float dist = (float) Math.hypot(p.x - touchX, p.y - touchY);
        if (!deadzoneGear && dist < deadzonePx) return -1;
        if (keyCount == 2 && keyCircles != null) {
            for (int i = 0; i < keyCircles.points.length; i++) {
                CircleShape c = (CircleShape) keyCircles.get(i);
                if (c != null && c.contains(p)) return i / 2;
            }
        }
        float best = dist > deadzonePx ? dist * 1.5F : dist;
        int found = -1;
        for (int i = 0; touchPoints != null && i < touchPoints.points.length; i++) {
            TouchPoint k = touchPoints.get(i);
            if (k != null && k.distanceTo(p) < best) {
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

    public void drawIndicator(TouchPoint point, TouchPoint offset, TouchPoint direction, float radius, float spacing) {
        addKeyCircles(point, offset, direction, radius, spacing);
    }

    public void computeRingCircles(TouchPoint point, TouchPoint offset, TouchPoint direction, float radius, float spacing) {
        addKeyCircles(point, offset, direction, radius, spacing);
    }

    public boolean isRightLayout() {
        return containsShiftKey();
    }

    public boolean isLeftLayout() {
        return hasShiftKeyAtIndex2();
    }

    /** Hook run when a popup opens, before its modifier keys are latched; nothing by default. */
    public void resetKeys() {
    }

    /** Raw touch hook; nothing to do by default. */
    public void onTouchAt(float x, float y, int action, int index) {
    }

    // Drawing hooks.

    public void drawDots(Canvas canvas, int keyCount) {
        drawInner(canvas, keyCount);
    }

    public void drawInner(Canvas canvas, int keyCount) {
        drawCenter(canvas, keyCount);
    }

    public void drawCenter(Canvas canvas, int keyCount) {
        drawDirectionLabels(canvas, keyCount);
    }

    public void drawDirectionLabels(Canvas canvas, int keyCount) {
        drawOverlay(canvas, keyCount);
    }

    public void drawOverlay(Canvas canvas, int keyCount) {
        drawSecondaryBase(canvas, keyCount);
    }

    public void drawSecondaryBase(Canvas canvas, int keyCount) {
    }

    /** Overlay drawn on top at a given level; nothing by default. */
    public void drawOverlay(Canvas canvas, int level, boolean selected) {
    }

    public void drawTipsAndIndicator(Canvas canvas, int selected, int keyCount) {
        drawKeyButtons(canvas, selected, keyCount);
    }

    public void drawKeyButtons(Canvas canvas, int selected, int keyCount) {
        drawKeyCircles(canvas, selected, keyCount);
    }

    public void drawKeyCircles(Canvas canvas, int selected, int keyCount) {
        drawCenterLabels(canvas, selected, keyCount);
    }

    public void drawCenterLabels(Canvas canvas, int selected, int keyCount) {
        drawBaseLayer(canvas, selected, keyCount);
    }

    public void drawBaseLayer(Canvas canvas, int selected, int keyCount) {
        drawPopupBase(canvas, selected, keyCount);
    }

    /** Draws the dead zone around the touch point and a dot on each key position, the selected one white. */
    public void drawPopupBase(Canvas canvas, int selected, int keyCount) {
        if (dotPaint == null) dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight, null));
        canvas.drawCircle(touchX, touchY, deadzonePx, dotPaint);
        for (int i = 0; touchPoints != null && i < touchPoints.points.length; i++) {
            TouchPoint k = touchPoints.get(i);
            if (k == null) continue;
            dotPaint.setColor(i == selected ? 0xFFFFFFFF : getResources().getColor(R.color.colorPieBlank, null));
            canvas.drawCircle(k.x, k.y, 0.3F * gesturePx, dotPaint);
        }
    }

    @Override
    public void drawSectors(Canvas canvas, float x, float y, float r, String color, int selected, int keyCount, float width) {
        drawSegments(canvas, x, y, r, color, selected, keyCount, width);
    }

    public void drawSegments(Canvas canvas, float x, float y, float r, String color, int selected, int keyCount, float width) {
        drawMenu(canvas, x, y, r, color, selected, keyCount, width);
    }

    public void drawMenu(Canvas canvas, float x, float y, float r, String color, int selected, int keyCount, float width) {
        super.drawSectors(canvas, x, y, r, color, selected, keyCount, width);
    }

    public final void drawCenterRing(Canvas canvas, float x, float y, String color, View view, int selected) {
        drawSectorLabels(canvas, x, y, color, view, selected);
    }

    @Override
    public void drawKeyLabels(Canvas canvas, float x, float y, int w, int h, String color, View view, int selected) {
        drawBackground(canvas, x, y, w, h, color, view, selected);
    }

    public void drawBackground(Canvas canvas, float x, float y, int w, int h, String color, View view, int selected) {
        drawLabels(canvas, x, y, w, h, color, view, selected);
    }

    public void drawLabels(Canvas canvas, float x, float y, int w, int h, String color, View view, int selected) {
        drawKeys(canvas, x, y, w, h, color, view, selected);
    }

    public void drawKeys(Canvas canvas, float x, float y, int w, int h, String color, View view, int selected) {
        drawKeyLabel(canvas, x, y, w, h, color, view, selected);
    }

    public void drawKeyLabel(Canvas canvas, float x, float y, int w, int h, String color, View view, int selected) {
        super.drawKeyLabels(canvas, x, y, w, h, color, view, selected);
    }

    @Override
    public void drawMultiline(Canvas canvas, String text, float x, float y, Paint paint, float halfHeight, int index) {
        drawLabel(canvas, text, x, y, paint, halfHeight, index);
    }

    public void drawLabel(Canvas canvas, String text, float x, float y, Paint paint, float halfHeight, int index) {
        super.drawMultiline(canvas, text, x, y, paint, halfHeight, index);
    }

    @Override
    public void drawText(Canvas canvas, String text, float x, float y, Paint paint, int index) {
        drawLevelHighlight(canvas, text, x, y, paint, index);
    }

    public void drawLevelHighlight(Canvas canvas, String text, float x, float y, Paint paint, int index) {
        drawLabel(canvas, text, x, y, paint, index);
    }

    public void drawLabel(Canvas canvas, String text, float x, float y, Paint paint, int index) {
        super.drawText(canvas, text, x, y, paint, index);
    }

    @Override
    public int scaleTextSize(String text, int size, int count, int index) {
        return getLabelSize(text, size, count, index);
    }

    public int getLabelSize(String text, int size, int count, int index) {
        return super.scaleTextSize(text, size, count, index);
    }

    public void setLabelStyle(String color, float size) {
        setLabelColorAndSize(color, size);
    }

    @Override
    public void configurePaints() {
        shrinkText();
    }

    public void updateLayout() {
        configurePaints();
    }

    public void shrinkText() {
        super.configurePaints();
    }

    @Override
    public boolean shouldShiftLabels(int index) {
        return isLabelVisible(index);
    }

    public boolean isLabelVisible(int index) {
        return super.shouldShiftLabels(index);
    }

    @Override
    public void updateCenter() {
        onLayoutChanged();
    }

    public void onLayoutChanged() {
        super.updateCenter();
    }

    @Override
    public void configure(int mode, int row, int[] codes) {
        setSectionData(mode, row, codes);
    }

    public void setSectionData(int mode, int row, int[] codes) {
        super.configure(mode, row, codes);
    }

    public void showKeys(int mode, int row, int[] codes) {
        configure(mode, row, codes);
    }

    @Override
    public void recalculate() {
        updateDimensions();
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

    @Override
    public void updateCenter2() {
        updateSize();
    }

    public void updateSize() {
        super.updateCenter2();
    }

    @Override
    public void updateRadii() {
        updateRadius();
    }

    public void updateRadius() {
        computeRadius();
    }

    public void computeRadius() {
        super.updateRadii();
    }

    @Override
    public void initColors() {
        colors = sectorColors;
        setDefaultColors();
    }

    public void setDefaultColors() {
        resetColors();
    }

    public void resetColors() {
        super.initColors();
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawPie(canvas);
    }

    public void drawPie(Canvas canvas) {
        super.drawContent(canvas);
    }
}
