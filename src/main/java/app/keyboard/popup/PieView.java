/*
 * Draws a popup of keys as a pie of wedges, or in one landscape layout as a grid of rounded
 * rectangles, and maps touches back to key indices. Each draw runs drawContent, which recomputes
 * size and radius, builds the clip path once, then calls drawSectors and drawPieCircle. Those
 * calls rebuild arcShapes, tipCircles and centerPoints, one entry per key in key order;
 * drawGridLayout fills segmentRects and centerPoints instead. The touch handlers call
 * sliceIndexAt, which tests the shapes from the latest draw, so hits follow what was last drawn.
 * They store the hit in selectedIndex and invalidate, and the next draw uses that index to
 * highlight the key.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.jalsania.touchscreens.R;

import app.keyboard.keys.ParcelKeyUtils;
import measure.ArcShape;
import measure.CircleShape;
import measure.TouchPoint;
import measure.TouchPointList;

public class PieView extends BaseGestureView {

    /**
     * One ArcShape per key, appended by drawPieCircle only when there is more than one key, so
     * entry i is key i.
     */
    public final TouchPointList arcShapes = new TouchPointList(0);
    /**
     * Label anchor points, entry i for key i; filled by drawPieCircle or drawGridLayout and read
     * by drawLabels.
     */
    public final TouchPointList centerPoints = new TouchPointList(0);
    /**
     * One tip circle per key beyond the pie radius, in key order; sliceIndexAt tests these before
     * the arcs.
     */
    public final TouchPointList tipCircles = new TouchPointList(0);
    /**
     * Filled only by drawGridLayout, eight slots, unused slots null; sliceIndexAt reads it only
     * when isLandscapeTenLayout is true.
     */
    public Rect[] segmentRects;

    /**
     * When false, drawContent draws only the key labels, with selection -2, and skips every shape.
     */
    public boolean pieEnabled = false;
    /**
     * Chooses whether the listener hears about a direction on touch down or on touch up; see
     * handleTouchDown.
     */
    public boolean useAltListener = false;
    /** Width in portrait, height in landscape; the pie is sized from it. */
    public int size;
    /**
     * Created on first use by drawSectors or drawGridLayout.
     */
    public Paint backgroundPaint;

    /**
     * Sets the inherited labelPaint, deadzoneRatio and initialDelay; the other paints used here
     * come from the base class.
     */
    public PieView(Context context) {
        super(context);

        labelPaint = new Paint();

        deadzoneRatio = 0.02f;
        initialDelay = 500;
    }

    /**
     * Order matters: size and radius must be current before the sectors are built, and labels are
     * drawn after restore so the clip path does not cut them.
     */
    @Override
    public void drawContent(Canvas canvas) {
        // The -2 passed as the selection reaches the base class label drawing unchanged.
        if (!pieEnabled) {
            drawKeyLabels(canvas, centerX, centerY, getWidth(), getHeight(), "#000000", this, -2);
            return;
        }

        // Nothing is drawn, and no shapes are rebuilt, while disabled or without keys.
        if (!enabledFlag || keyCodes == null) return;

        // The clip path is built only while clipPath is null, so its rectangle and the centre set
        // by buildClipPath come from the view size at that first draw.
        if (clipPath == null) {
            buildClipPath();
            int segmentCount = keyCodes.length;
        }

        // Recomputed on every draw because width, height and orientation can change between draws.
        updateCenter2();

        // The clip is saved and restored around the shapes only, so the labels drawn afterwards
        // extend to the full view.
        canvas.save();
        canvas.clipPath(clipPath);

        if (isLandscapeTenLayout()) {
            drawGridLayout(canvas, selectedIndex);
        } else {
            // Segments must be drawn before the tips and before drawKeyLabels. Both read the
            // tipCircles and centerPoints that this call fills.
            drawSectors(canvas, centerX, centerY, size * 5, "#FFFFFF", selectedIndex, keyCodes.length, borderWidth);
        }

        // The centre is drawn only for the sector layout; the grid has no centre.
        if (!isLandscapeTenLayout()) {
            drawCenter(canvas, keyCodes.length);
        }

        // deadzoneGear also decides in sliceIndexAt whether touches inside the radius are
        // rejected.
        if (deadzoneGear) {
            drawPopupBase(canvas, selectedIndex, keyCodes.length);
        }

        canvas.restore();
        // The labels always get -1 here, so drawLabels does not enlarge any label on this path.
        drawKeyLabels(canvas, centerX, centerY, getWidth(), getHeight(), "#000000", this, -1);
    }

    /**
     * Layout types 0, 1, 2, 3 and 5, and the non-pie case, use the base implementation; other pie
     * layouts use drawLabels, which needs centerPoints from the current draw. The colour argument
     * is ignored in favour of black, and keyboardView must be a PieView on the drawLabels path.
     */
    @Override
    public void drawKeyLabels(Canvas canvas, float offsetX, float offsetY, int width, int height, String color, View keyboardView, int selected) {
        if (pieEnabled) {
            if (pieEnabled && (layoutType == 0 || layoutType == 2 || layoutType == 3 || layoutType == 1 || layoutType == 5)) {
                super.drawKeyLabels(canvas, offsetX, offsetY, width, height, "#000000", keyboardView, selected);
            } else {
                drawLabels(canvas, width, height, (PieView) keyboardView, selected, keyCodes);
            }
        } else {
            super.drawKeyLabels(canvas, offsetX, offsetY, width, height, "#000000", keyboardView, selected);
        }
    }

    /**
     * Uses the view width unless the orientation is landscape, where the height is used instead.
     * Example: a 1080 x 600 landscape view gives size 600.
     */
    @Override
    public final void updateCenter2() {
        size = getWidth();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.size = this.getHeight();
        }
        updateRadii();
    }

    @Override
    public final void updateRadii() {
        // Example: size 1000 and baseTextSize 40 give 400 - 36 = 364. Adding 0.499999 before the int
        // cast rounds half up for positive values.
        radius = innerRadius = (int) (size * 0.4f) - ((int) (0.9f * baseTextSize + 0.499999f));
    }

    @Override
    public final void onTouchAt(float rawX, float rawY, int action, int index) {
        throw new NullPointerException();
    }

    /**
     * Every palette entry is reset to white, so sectorColors must hold at least eight entries.
     */
    @Override
    public void initColors() {
        sectorColors[0] = "#FFFFFF";
        sectorColors[1] = "#FFFFFF";
        sectorColors[2] = "#FFFFFF";
        sectorColors[3] = "#FFFFFF";
        sectorColors[4] = "#FFFFFF";
        sectorColors[5] = "#FFFFFF";
        sectorColors[6] = "#FFFFFF";
        sectorColors[7] = "#FFFFFF";
    }

    /**
     * Returns the point's own coordinates in a new two-element array; sliceIndexAt stores it in
     * lastTouch.
     */
    @Override
    public final float[] toLocalCoords(TouchPoint point) {
        return new float[]{point.x, point.y};
    }

    /**
     * True only with the pie enabled, landscape orientation and layoutType 10; it selects both the
     * grid drawing and the rectangle hit test.
     */
    public final boolean isLandscapeTenLayout() {
        return pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && layoutType == 10;
    }

    /**
     * The tests run in a fixed order and the first match wins: single key, grid rectangles, inner
     * radius, paired key circles, tip circles, then arcs. A miss returns -1.
     */
    @Override
    public final int sliceIndexAt(TouchPoint touchPoint, int numPositions) {
        // A single key always maps to index 0 before any shape list is read, because drawPieCircle
        // records no shapes for one key.
        if (keyCodes != null && numPositions == 1) return 0;

        lastTouch = toLocalCoords(touchPoint);

        TouchPoint transformedTouch = new TouchPoint(lastTouch[0], lastTouch[1]);
        if (isLandscapeTenLayout()) {
            // The touch is truncated to int before the test; the first rectangle containing it
            // wins and null slots are skipped.
            for (int i = 0; i < segmentRects.length; i++) {
                if (segmentRects[i] != null && segmentRects[i].contains((int) transformedTouch.x, (int) transformedTouch.y)) {
                    return i;
                }
            }
            return -1;
        }

        float dx = transformedTouch.x - centerX;
        float dy = transformedTouch.y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // Example: with radius 364, a touch 100 px from the centre returns -1 unless deadzoneGear
        // is set, in which case it can still hit a tip circle.
        if (!deadzoneGear && distance < radius) return -1;

        // Key circle i maps to segment i / 2. Example: i = 3 gives (int) 1.5 = 1.
        if (numPositions == 2) {
            // Two key circles belong to each segment
            for (int i = 0; i < this.keyCircles.points.length; i++) {
                CircleShape c = (CircleShape) this.keyCircles.get(i);
                if (c == null) continue;
                if (c.contains(transformedTouch)) {
                    return (int) (0.5f * i);
                }
            }
        }

        // Tips are tested before arcs, so where a tip overlaps another key's arc the tip's key
        // wins.
        for (int i = 0; i < tipCircles.points.length; i++) {
            CircleShape c = (CircleShape) tipCircles.get(i);
            if (c == null) continue;
            if (c.contains(transformedTouch)) {
                return i;
            }
        }

        // Arcs are only tested outside the radius, so a touch inside it can only match a key
        // circle or a tip circle.
        if (distance > radius) {
            for (int i = 0; i < arcShapes.points.length; i++) {
                ArcShape arc = (ArcShape) arcShapes.get(i);
                if (arc == null) continue;
                if (arc.contains(transformedTouch)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Draws the tip circles coloured by selection; with exactly two tips it also adds and draws
     * two key circles per tip and a rotated oval at the centre. It reads tipCircles from the
     * latest drawSectors pass.
     */
    @Override
    public final void drawPopupBase(Canvas canvas, int selectedIndex, int numPositions) {
        String[] colors = this.sectorColors;
        TouchPointList keyCircles = this.keyCircles;
        if (this.keyCodes == null) {
            return;
        }
        if (isLandscapeTenLayout()) {
            return;
        }
        // Masking with 16777215 keeps the red, green and blue bits and drops alpha, and the "#"
        // prefix makes a string Color.parseColor accepts; this colour marks the selected tip.
        int fullHex = getResources().getColor(R.color.colorPieBlank) & 16777215;
        String white = "#" + Integer.toHexString(fullHex);

        float tipRadius;
        int tipSize = 0;
        float angle = -1.0f;
        // With one position no tip is highlighted.
        if (numPositions == 1) {
            selectedIndex = -1;
        }
        // tipSize and tipRadius are only used on the two-tip path below. Example: radius 364 with
        // four tips gives tipSize (int) 376.74 = 376; with no tips the loop never runs and neither
        // value is used.
        if ((int) (this.tipCircles.points.length) == 4) {
            tipSize = (int) (radius * 1.035f);
            tipRadius = 0.51f * gesturePx;
        } else if ((int) (this.tipCircles.points.length) == 3) {
            tipSize = (int) (radius * 2.0f);
            tipRadius = 1.35f * gesturePx;
        } else if ((int) (this.tipCircles.points.length) == 2) {
            tipSize = (int) (radius * 2.0f);
            tipRadius = 1.4f * gesturePx;
        } else {
            tipSize = (int) (radius / (0.33f * (int) (this.tipCircles.points.length)));
            tipRadius = 1;
        }
        // colors[i] and keyCodes[i] are indexed by tip index, so both arrays need at least as many
        // entries as there are tips.
        for (int i = 0; i < (int) (this.tipCircles.points.length); i++) {
            CircleShape c = (CircleShape) tipCircles.get(i);
            if (selectedIndex != -1) {
                if (selectedIndex == i) {
                    labelPaint.setColor(Color.parseColor(white));
                } else {
                    labelPaint.setColor(Color.parseColor(colors[i]));
                }
            } else {
                labelPaint.setColor(Color.parseColor(colors[i]));
            }
            // A key code of -74 takes the colorDeadZoneLight colour even when selected.
            if (keyCodes[i] == -74) {
                labelPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));
            }
            canvas.drawCircle(c.x, c.y, c.radius, labelPaint);

            // vector points from the pie centre to the tip; its perpendicular, scaled by
            // tipRadius, is passed to addKeyCircles with the tip size.
            if (tipCircles.points.length == 2) {
                TouchPoint center = tipCircles.get(i);
                TouchPoint vector = new TouchPoint(center.x - centerX, center.y - centerY);
                TouchPoint indicatorVector = vector.perpendicular();
                indicatorVector.scale(tipRadius);
                // keyCircles is not cleared here, so addKeyCircles runs only while it holds fewer
                // than four entries; after that the same circles are reused on later draws.
                if (keyCircles.points.length < 4) {
                    addKeyCircles(tipCircles.get(i), indicatorVector, vector, tipSize, tipRadius);
                }

                // Key circles 2i and 2i + 1 belong to tip i and are drawn with that tip's colour.
                if (keyCircles.points.length > 0 && (int) (keyCircles.points.length) >= (2 * i)) {
                    CircleShape circle = (CircleShape) keyCircles.get(2 * i);
                    CircleShape circle3 = (CircleShape) keyCircles.get(1 + 2 * i);
                    canvas.drawCircle(circle.x, circle.y, circle.radius, labelPaint);
                    canvas.drawCircle(circle3.x, circle3.y, circle3.radius, labelPaint);
                }

                // -1 marks the angle as unset, so only the first tip sets it. Crossing and dotting
                // with the unit x axis reduce to vector.y and vector.x, so atan2 gives the tip's
                // direction in degrees; example: vector (0, 100) gives 90.
                if (-1.0f == angle) {
                    float crossProduct = (vector.y * 1.0f) - (vector.x * 0.0f);
                    float dotProduct = (vector.x * 1.0f) + (vector.y * 0.0f);
                    angle = (float) Math.toDegrees(Math.atan2(crossProduct, dotProduct));
                }
            }
        }
        // The oval is rotated by that angle about the centre so it lines up with the two tips.
        // Example: radius 364 gives a half-width of 163.8; the bounds are truncated to int before
        // drawing.
        if ((int) (this.tipCircles.points.length) == 2) {
            labelPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));

            float ovalWidth = radius * 0.45f;
            float ovalHeight = gesturePx * 0.65f;
            float ovalLeft = centerX - ovalWidth;
            float ovalTop = centerY - ovalHeight;
            float ovalRight = centerX + ovalWidth;
            float ovalBottom = centerY + ovalHeight;

            RectF ovalRect = new RectF((int) (ovalLeft), (int) (ovalTop), (int) (ovalRight), (int) (ovalBottom));
            canvas.save();
            canvas.rotate(angle, centerX, centerY);
            canvas.drawOval(ovalRect, labelPaint);
            canvas.restore();
        }
    }

    /**
     * Builds a rounded rectangle 3 px inside the view with 25 px corners and resets the centre to
     * the view's middle. With four keys, the first of indices 1, 2, 3 holding key code -74 shifts
     * one centre coordinate; index 0 is not checked. Example: width 400 gives centreX 200.5, or
     * 260.5 when keyCodes[1] is -74.
     */
    public final void buildClipPath() {
        clipPath = new Path();
        RectF rect = new RectF(3, 3, getWidth() - 3, getHeight() - 3);
        clipPath = new Path();
        clipPath.addRoundRect(rect, 25, 25, Path.Direction.CW);
        clipPath.close();
        centerX = 0.4999999f + getWidth() * 0.5f;
        centerY = 0.4999999f + getHeight() * 0.5f;
        int[] keyCodes = this.keyCodes;
        if (keyCodes.length == 4) {
            if (keyCodes[1] == -74) {
                centerX = 0.4999999f + getWidth() * 0.65f;
                return;
            }
            if (keyCodes[2] == -74) {
                centerY = 0.4999999f + getHeight() * 0.65f;
                return;
            }
            if (keyCodes[3] == -74) {
                centerX = 0.4999999f + getWidth() * 0.35f;
            }
        }
    }

    /**
     * Each key gets a wedge of 360 * sweepRatio degrees starting where the previous one ended.
     * With more than one key, every key adds exactly one arc, one tip and one label point, so
     * index i in all three lists is key i. A null canvas still records every shape and draws
     * nothing.
     */
    public void drawPieCircle(Canvas canvas, float radius, float sweepRatio, float startAngle, float centerX, float centerY, float gap, String whiteColor, int selected, int[] keyCodes) {
        String[] colors = this.sectorColors;
        RectF oval = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);

        // The loop follows the keyCodes parameter while later checks read this.keyCodes;
        // drawSectors passes the same array.
        for (int i = 0; i < keyCodes.length; i++) {
            if (selected != -1) {
                if (selected == i) {
                    labelPaint.setColor(Color.parseColor(whiteColor));
                } else {
                    labelPaint.setColor(Color.parseColor(colors[i]));
                }
            } else {
                labelPaint.setColor(Color.parseColor(colors[i]));
            }
            if (keyCodes[i] == -74) {
                labelPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));
            }
            if (keyCodes.length > 1) {
                // Example: four keys give sweepRatio 0.25, a 90 degree sweep, and from startAngle
                // 180 a mid angle of 225.
                float sweepAngle = 360f * sweepRatio;

                float midAngle = startAngle + sweepAngle * 0.5f;
                double cosA = Math.cos(Math.toRadians(midAngle));
                double sinA = Math.sin(Math.toRadians(midAngle));

                // The wedge is pushed out by gap along its mid angle, which leaves a visible gap
                // between neighbours; the recorded arc uses the same shifted centre.
                float offsetX = (float) (centerX + cosA * gap);
                float offsetY = (float) (centerY + sinA * gap);

                RectF pushedArc = new RectF(offsetX - radius, offsetY - radius,
                        offsetX + radius, offsetY + radius);

                if (canvas != null) canvas.drawArc(pushedArc, startAngle, sweepAngle, true, labelPaint);
                ArcShape arcShape = new ArcShape(offsetX, offsetY, radius, startAngle, sweepAngle + startAngle);
                arcShapes.add(arcShape);

                // Tips sit just past the field radius plus the gap, not past the wedge radius
                // passed in, so tip placement follows updateRadii rather than the drawn wedge
                // size.
                double tipDistance = this.radius + gap + 0.499999f;
                float tipX = (float) (centerX + cosA * tipDistance);
                float tipY = (float) (centerY + sinA * tipDistance);
                // Example: gesturePx 100 and gap 4 give 96.5, or 73.5 when there are eight keys.
                float tipRadius = gesturePx - gap + 0.499999f;
                if (this.keyCodes.length == 8) {
                    tipRadius = gesturePx * 0.77f - gap + 0.499999f;
                }
                Log.d("HK", "drawPieCircle percentage " + sweepRatio + " tipRadius " + tipRadius);
                CircleShape tipCircle = new CircleShape(tipX, tipY, tipRadius);
                tipCircles.add(tipCircle);

                // Default is 0.85 * size from the unshifted centre, for example 850 for size 1000;
                // the branches below override it by orientation and layoutType, and the first
                // matching branch wins.
                float centerDistance = size * 0.85f;

                if (pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && (layoutType == 6 || layoutType == 7)) {
                    centerDistance = size * 0.3f;
                } else if (pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && (layoutType == 6 || layoutType == 7)) {
                    centerDistance = size * 0.35f;
                } else if (pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && layoutType == 8) {
                    // In portrait layout 8 the distance depends on hasShiftKeyAtIndex2,
                    // containsShiftKey and whether the key index is 1 or 3.
                    if (hasShiftKeyAtIndex2()) {
                        if (i == 1 || i == 3) {
                            centerDistance = size * 0.35f;
                        } else {
                            centerDistance = size * 0.4f;
                        }
                    } else if (!containsShiftKey()) {
                        centerDistance = size * 0.35f;
                    } else if (i == 1 || i == 3) {
                        centerDistance = size * 0.4f;
                    } else {
                        centerDistance = size * 0.6f;
                    }
                } else if (pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && layoutType == 8) {
                    // In landscape layout 8, a key with code -74 skips the first case and falls to
                    // the later ones.
                    if (this.keyCodes[i] != -74 && containsShiftKey() && !hasShiftKeyAtIndex2()) {
                        if (i == 0 || i == 2) {
                            centerDistance = size * 0.33f;
                        } else {
                            centerDistance = size * 0.55f;
                        }
                    } else if (hasShiftKeyAtIndex2()) {
                        if (i == 0) {
                            centerDistance = size * 0.375f;
                        } else {
                            centerDistance = size * 0.95f;
                        }
                    } else {
                        if (i == 0 || i == 2) {
                            centerDistance = size * 0.275f;
                        } else {
                            centerDistance = size * 0.75f;
                        }
                    }
                }   else if (pieEnabled && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && layoutType == 10) {
                    centerDistance = size * 0.35f;
                }   else if (this.keyCodes[i] != -74 && containsShiftKey()) {
                    if (i == 1 || i == 3) {
                        centerDistance = size * 0.4f;
                    }
                }
                // The label anchor sits on the mid angle measured from the unshifted centre, not
                // from the gap-shifted wedge centre.
                float labelX = (float) (centerX + cosA * centerDistance);
                float labelY = (float) (centerY + sinA * centerDistance);
                TouchPoint touchPoint = new TouchPoint(labelX, labelY);
                centerPoints.add(touchPoint);
            } else {
                // A single key draws a full circle and adds no arc, tip or centre point.
                // sliceIndexAt answers 0 for that case before it looks at any shape.
                if (canvas != null) canvas.drawArc(oval, startAngle, 360f * sweepRatio, true, labelPaint);
            }

            // Advances for every key, including the single full-circle case.
            startAngle += 360f * sweepRatio;
        }
    }

    /**
     * drawContent passes size * 5 as the radius, so the backdrop and every wedge reach well past
     * the view and are trimmed by the clip path; the recorded arcs use that same radius.
     */
    @Override
    public final void drawSectors(Canvas canvas, float centerX, float centerY, float radius,
                                   String activeColor, int selectedIndex, int numberOfSegments, float gap) {

        if (keyCodes == null) return;

        // These lists are rebuilt on every pie draw. sliceIndexAt, drawPopupBase and
        // drawLabels all read them, so they reflect only the most recent drawSectors pass.
        arcShapes.clear();
        centerPoints.clear();
        tipCircles.clear();

        // The paint's colour is set only when it is created here.
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));
        }
        int whiteColor = getResources().getColor(R.color.colorPieBlank) & 16777215;
        String hexWhiteColor = "#" + Integer.toHexString(whiteColor);

        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        }

        float sweepRatio = 1.0f / numberOfSegments;
        // Starts from the inherited startAngle, replaced below by segment count and layoutType;
        // Canvas measures these angles clockwise from the positive x axis.
        float startAngle = this.startAngle;

        // Three segments also overwrite sectorColors[2] on every draw.
        if (numberOfSegments == 3) {
            sectorColors[2] = "#FF4AF4EF";
            if (layoutType == 2) {
                startAngle = 180;
            } else if (layoutType == 3) {
                startAngle = 240;
            } else {
                startAngle = 210;
            }
        } else if (numberOfSegments == 4) {
            // Four segments start at 225 only for layout 8, otherwise at 180.
            startAngle = 225;
            if (layoutType != 8) {
                startAngle = 180;
            }
        } else if (numberOfSegments <= 6) {
            // Counts 1, 2, 5 and 6 all land here: layout 1 gives 90, layout 6 gives 135, layout 7
            // keeps 225 and every other layout gives 180.
            startAngle = 225;
            if (layoutType == 1) {
                startAngle = 90;
            } else if (layoutType == 6) {
                startAngle = 135;
            } else if (layoutType != 7) {
                startAngle = 180;
            }
        } else if (numberOfSegments <= 8) {
            // Seven or eight segments change the angle only for layout 10; other layouts, and
            // counts above eight, keep the inherited value.
            if (layoutType == 10) {
                startAngle = 180;
            }
        }

        // A single segment is never highlighted.
        if (numberOfSegments == 1) {
            selectedIndex = -1;
        }

        drawPieCircle(canvas, radius, sweepRatio, startAngle, centerX, centerY, gap, hexWhiteColor, selectedIndex, keyCodes);

    }

    /**
     * Draws each key's label at centerPoints.get(i), so it must run after a drawSectors or
     * drawGridLayout pass over the same keys.
     */
    public void drawLabels(Canvas canvas, int width, int height, PieView keyboardView, int selected, int[] keyCodes) {

        if (keyCodes == null) {
            return;
        }
        labelPaint.setColor(Color.parseColor("#000000"));
        labelPaint.setTextSize(baseTextSize);
        boldPaint.setColor(Color.parseColor("#000000"));
        subPaint.setColor(Color.parseColor("#000000"));
        hintPaint.setColor(Color.parseColor("#000000"));
        iconPaint.setColor(Color.parseColor(keyColor));

        for (int i = 0; i < keyCodes.length; i++) {

            // An empty label is skipped, but the index still advances so later labels keep their
            // own anchor.
            String displayValue = ParcelKeyUtils.getKeyLabel(keyCodes[i], parentKeyboard.getCurrentLevel(), parentKeyboard.shifted);
            if (displayValue.isEmpty()) continue;

            // Example: text 40 px tall gives centerY 20, so the label sits 10 px below its anchor
            // point.
            TouchPoint size = TextMeasurer.measureLines(displayValue, labelPaint, baseTextSize);
            float centerX1 = 0.5f * size.x;
            float centerY = 0.5f * size.y;
            TouchPoint point = centerPoints.get(i);
            float x = point.x;
            float y = point.y + centerY * 0.5f;

            // The selected label is drawn at 1.5 times baseTextSize, and only when there is more
            // than one key.
            if (selected > -1 && keyCodes.length > 1) {
                if (selected == i) {
                    setLabelColorAndSize("#000000", baseTextSize* 1.5f);
                } else {
                    setLabelColorAndSize("#000000", baseTextSize);
                }
            }  else {
                setLabelColorAndSize("#000000", baseTextSize);
            }
            // Labels longer than four characters go through drawClamped with their half-width and
            // half-height.
            if(displayValue.length() > 4) {
                drawClamped(canvas, displayValue, x, y, labelPaint, keyboardView, centerX1, centerY, i);
            }else{
                drawText(canvas, displayValue, x, y, labelPaint, i);
            }
        }
    }

    /**
     * Lays the keys out in two rows of four rounded rectangles over a full-view backdrop,
     * recording each rectangle in segmentRects and its centre in centerPoints; keyCodes must hold
     * at most eight entries.
     */
    public final void drawGridLayout(Canvas canvas, int selectedIndex) {

        labelPaint.setColor(Color.parseColor(sectorColors[0]));

        int fullHex = getResources().getColor(R.color.colorPieBlank) & 16777215;
        String hex6 = "#" + Integer.toHexString(fullHex);

        segmentRects = new Rect[8];
        centerPoints.clear();

        int width = getWidth();
        int height = getHeight();
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
        }
        backgroundPaint.setColor(getResources().getColor(R.color.colorDeadZoneLight));
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // Example: an 800 x 200 view gives a 20 px margin and columnWidth 195, then a 10 px margin
        // and columnHeight 95; spacingX 15 and spacingY 7 leave buttons 180 x 88.
        float numOfColumns = 4;
        int rounded = (int) (0.49999f + 0.025f * width);
        int columnWidth = (int) (0.49999f + (width - rounded) * (1f / numOfColumns));


        numOfColumns = 2;

        int rounded1 = (int) (0.49999f + 0.05f * height);
        int columnHeight = (int) (0.49999f + (height - rounded1) * (1f / numOfColumns));

        int spacingX = (int) (0.49999f + 0.075f * columnWidth);
        int buttonWidth = columnWidth - spacingX;

        int spacingY = (int) (0.49999f + 0.075f * columnHeight);
        int buttonHeight = columnHeight - spacingY;

        int r = 0, c = 0;

        for (int i = 0; i < keyCodes.length; i++) {

            // The selected key uses the colorPieBlank colour, the others their sectorColors entry.
            labelPaint.setColor(Color.parseColor(i == selectedIndex ? hex6 : sectorColors[i]));

            // Index 4 starts the second row. Example with the sizes above: column 1 spans 210 to
            // 390 and row 1 spans 102 to 190.
            if (i == 4) {
                r = 1;
                c = 0;
            }

            int left = spacingX + c * buttonWidth + spacingX * c;
            int top = spacingY + r * buttonHeight + spacingY * r;
            int right = left + buttonWidth;
            int bottom = top + buttonHeight;

            Rect rect1 = new Rect(left, top, right, bottom);
            segmentRects[i] = rect1;
            canvas.drawRoundRect(rect1.left, rect1.top, rect1.right, rect1.bottom, 20f, 20f, labelPaint);
            c++;
            TouchPoint touchPoint = new TouchPoint(rect1.centerX(), rect1.centerY());
            centerPoints.add(touchPoint);
        }
    }

    /**
     * sliceIndexAt runs before the listener check, so keyCodes must be non-null here.
     */
    public void handleTouchDown(TouchPoint touchPoint) {
        int index = sliceIndexAt(touchPoint, keyCodes.length);
        if (gestureListener == null) return;
        // With the alt listener, a direction is added on touch down and only for a hit. Otherwise
        // onDirectionSet receives the index, even -1, and the direction is added on touch up.
        if (useAltListener) {
            if (index != -1) gestureListener.onDirectionAdded(index);
        } else {
            gestureListener.onDirectionSet(index);
        }
        // Invalidating only on a change avoids redrawing when the touch stays on the same key.
        if (selectedIndex != index) {
            selectedIndex = index;
            invalidate();
        }
        onTouch();
    }

    /**
     * Updates only the highlight; no listener call is made while moving.
     */
    public void handleTouchMove(TouchPoint touchPoint) {
        if (gestureListener == null) return;

        int index = sliceIndexAt(touchPoint, keyCodes.length);
        if (selectedIndex != index) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * Without the alt listener, the key is reported here only for a hit and only if hasMoved is
     * false; with it, touch down already reported it.
     */
    public final void handleTouchUp(TouchPoint touchPoint) {
        if (gestureListener == null) return;

        if (!useAltListener) {
            int index = sliceIndexAt(touchPoint, keyCodes.length);
            if (index != -1 && !hasMoved) {
                gestureListener.onDirectionAdded(index);
            }
        }


        // Repeating stops, the selection clears and the view redraws on every release, hit or not.
        stopRepeat();
        selectedIndex = -1;
        invalidate();
    }

    /**
     * The base centre is computed first so updateOffsets can shift it.
     */
    @Override
    public final void updateCenter() {
        super.updateCenter();
        updateOffsets();
    }

    public void updateOffsets() {
        // This follows the same first-match rule as buildClipPath, but here it moves centerX or
        // centerY, which drawContent uses as the pie centre.
        if (keyCodes != null && keyCodes.length == 4) {
            if (keyCodes[1] == -74) {
                centerX = (float) 0.4999999 + getWidth() * 0.65f;
            } else if (keyCodes[2] == -74) {
                centerY = (float) 0.4999999 + getHeight() * 0.65f;
            } else if (keyCodes[3] == -74) {
                centerX = (float) 0.4999999 + getWidth() * 0.35f;
            }
        }
    }
}
