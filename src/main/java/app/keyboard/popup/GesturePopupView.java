/*
 * Shows a key's alternative codes as a popup of three stacked rows centred on the touch, and
 * reports which row the finger is nearest. updateDimensions sizes the popup from the screen.
 * setTouchPoint anchors it and resets the selection to the middle row, and onViewAttached places
 * the window and records how much falls off screen. Each onDraw pass rebuilds the three row
 * centres in touchPoints, and sliceIndexAt measures against them, so a hit test only sees rows
 * from a draw that has already run. setGestureDir stores the chosen row and passes it to the
 * gesture listener.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import measure.TouchPoint;

public final class GesturePopupView extends BaseKeyView {
    public int halfHeight;
    public int halfWidth;

    @Override
    public final int sliceIndexAt(TouchPoint point, int pointerCount) {
        int[] keyCodes = this.keyCodes;
        if (keyCodes != null && pointerCount == 1) {
            return 0;
        }
        float[] coords = toLocalCoords(point);
        lastTouch = coords;
        float x = coords[0];
        float y = coords[1];
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        // pick the row centre closest to the touch position
        for (int index = 0; index < this.touchPoints.points.length; ++index) {
            TouchPoint target = this.touchPoints.get(index);
            float dx = x - target.x;
            float dy = y - target.y;
            float d = (float) Math.sqrt(dy * dy + dx * dx);
            if (d < nearestDistance) {
                nearest = index;
                nearestDistance = d;
            }
        }
        return nearest;
    }

    @Override
    public final float[] toLocalCoords(TouchPoint point) {
        // The touch origin becomes the popup centre. For halfWidth 108, halfHeight 216, touchPoint
        // (500, 800) and point (520, 750), the result is (128, 166).
        float[] values = new float[2];

        values[0] = point.x - this.touchPoint.x + this.halfWidth;
        values[1] = point.y - this.touchPoint.y + this.halfHeight;
        return values;
    }

    @Override
    public final void onViewAttached(Context context, View view) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int h = halfWidth;
        int j = (int) anchorPoint.x - h;
        int k = (int) anchorPoint.y - halfHeight;
        h *= 2;
        int m = halfHeight * 2;
        clipTop = 0;
        clipRight = h;
        clipBottom = m;
        clipLeft = 0;

        if (j < 0) {
            clipLeft = Math.abs(j);
        }
        if (j + h > displayMetrics.widthPixels) {
            clipRight = displayMetrics.widthPixels - j;
        }
        if (k < 0) {
            clipTop = Math.abs(k);
        }
        if (k + m > displayMetrics.heightPixels) {
            clipBottom = displayMetrics.heightPixels - k;
        }
        popupWindow.setHeight(m);
        popupWindow.setWidth(h);
        // Clipping is turned off so the window keeps its full size at the computed offsets even
        // when part of it lies off screen.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(view, 0, j, k);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // Labels are laid out over the whole popup (twice each half size), with the current
        // selection highlighted.
        this.drawKeyLabels(canvas, this.touchX, this.touchY, (int) (this.halfWidth * 2.0F), (int) (this.halfHeight * 2.0F), "#FFFFFF", this.anchorView, selectedIndex);
    }

    @Override
    public final void updateBounds() {
        // The rectangle is centred on touchX/touchY, which setTouchPoint sets to the popup centre.
        if (this.bounds == null) {
            this.bounds = new Rect();
        }

        this.bounds.set((int) this.touchX - this.halfWidth, (int) this.touchY - this.halfHeight, (int) this.touchX + this.halfWidth, (int) this.touchY + this.halfHeight);
        if (this.showSmallPopup) {
            // A small popup loses 40 px on every side.
            this.bounds.inset(40, 40);
        }
        if (this.roundShape) {
            this.fillPaint = new Paint();
            this.fillPaint.setColor(Color.WHITE);
            if (this.clipPath == null) {
                this.clipPath = new Path();
            }
            // All rounding scales with halfWidth. For 108 this gives an inset of 4.86, a corner
            // radius of 16.2 for the row rectangles and 10.8 for the clip path.
            float width = this.halfWidth;
            float inset = 0.045F * width;
            this.cornerRadius = 0.15F * width;
            float pathRadius = width * 0.1F;
            float popupWidth = this.halfWidth * 2;
            float popupHeight = this.halfHeight * 2;
            this.rectF = new RectF(0.0F, 0.0F, popupWidth, popupHeight);
            RectF inner = new RectF(inset, inset, popupWidth - inset, popupHeight - inset);
            this.clipPath = new Path();
            this.clipPath.addRoundRect(inner, pathRadius, pathRadius, Path.Direction.CW);
            this.clipPath.close();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        boolean roundShape = this.roundShape;
        // Nothing is drawn until a key's codes are set.
        if (this.keyCodes == null) {
            return;
        }
        if (roundShape && this.rectF != null) {
            canvas.drawRoundRect(this.rectF, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }
        // The clip set below is undone by the matching restore at the end of this method.
        canvas.save();
        if (roundShape && this.clipPath != null) {
            canvas.clipPath(this.clipPath);
        } else {
            canvas.clipRect(this.bounds);
        }
        // -1 in touchX or touchY means no touch is active, so only the clip is applied.
        if (this.touchX != -1.0F && this.touchY != -1.0F) {
            String[] colors = this.sectorColors;
            // Row geometry comes from rectF, which updateBounds builds when roundShape is set and
            // which is built here otherwise. For height 432, the rows end near 158.4, 273.6 and 432.
            if (this.rectF == null) {
                this.rectF = new RectF(0.0F, 0.0F, this.halfWidth * 2, this.halfHeight * 2);
            }
            float rowHeight = this.rectF.height() * 0.3333F;
            float gap = 0.1F * rowHeight;
            RectF topRow = new RectF(this.rectF.left, this.rectF.top, this.rectF.right, this.rectF.top + rowHeight + gap);
            RectF middleRow = new RectF(this.rectF.left, this.rectF.top + rowHeight + gap, this.rectF.right, this.rectF.top + rowHeight * 2.0F - gap);
            RectF bottomRow = new RectF(this.rectF.left, this.rectF.top + rowHeight * 2.0F - gap, this.rectF.right, this.rectF.bottom);
            // Each row's hit-test centre is moved one gap toward the middle. sliceIndexAt reads
            // these points, so they must be rebuilt each frame from the current rectF.
            this.touchPoints.clear();
            this.touchPoints.add(new TouchPoint(topRow.centerX(), topRow.centerY() + gap));
            this.touchPoints.add(new TouchPoint(middleRow.centerX(), middleRow.centerY()));
            this.touchPoints.add(new TouchPoint(bottomRow.centerX(), bottomRow.centerY() - gap));
            // The active row is white. The other rows take colors[0..2], so at least three
            // colours are needed.
            if (this.selectedIndex == 0) {
                this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                this.labelPaint.setColor(Color.parseColor(colors[0]));
            }
            canvas.drawRoundRect(topRow, this.cornerRadius, this.cornerRadius, this.labelPaint);
            if (this.selectedIndex == 1) {
                this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                this.labelPaint.setColor(Color.parseColor(colors[1]));
            }
            canvas.drawRoundRect(middleRow, this.cornerRadius, this.cornerRadius, this.labelPaint);
            if (this.selectedIndex == 2) {
                this.labelPaint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                this.labelPaint.setColor(Color.parseColor(colors[2]));
            }
            canvas.drawRoundRect(bottomRow, this.cornerRadius, this.cornerRadius, this.labelPaint);

            drawShape(canvas);

            // lastTouch holds the most recent touch in popup space, drawn as a 10 px dot.
            if (lastTouch != null && lastTouch.length > 1) {
                if (fillPaint == null) {
                    fillPaint = new Paint();
                    fillPaint.setColor(Color.RED);
                }
                canvas.drawCircle(lastTouch[0], lastTouch[1], 10.0f, fillPaint);
            }
        }

        canvas.restore();
    }

    @Override
    public final void updateDimensions() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        // Orientation value 2 is landscape, where the height is used instead of the width.
        if (getResources().getConfiguration().orientation == 2) {
            i = displayMetrics.heightPixels;
        }
        // The half width is 10% of that side, rounded. For 1080 this gives halfWidth 108 and
        // halfHeight 216, a 216 × 432 popup, and a radius of 162.
        int size = (int) (i * 0.1D + 0.499999D);
        this.baseRadius = size;
        this.halfWidth = size;
        this.halfHeight = size * 2;
        float f1 = i;
        this.deadzonePx = (int) (f1 * this.deadzoneRatio + 0.499999D);
        this.gesturePx = (int) (f1 * this.deadzoneRatio + 0.499999D);
        // updateBounds runs after the half sizes are set because it builds its rectangles from
        // them.
        updateBounds();
        this.radius = (int) (this.baseRadius * 1.5F);
        configurePaints();
        updateRadii();
        this.keyCircles.clear();
    }

    @Override
    public void setGestureDir(int newDirection) {
        // Repeating the same direction triggers no callbacks. In multi-swipe mode each change is
        // also added before the current direction is set.
        if (this.selectedIndex != newDirection) {
            this.selectedIndex = newDirection;

            if (gestureListener != null) {
                if (multiSwipe) {
                    gestureListener.onDirectionAdded(newDirection);
                }
                gestureListener.onDirectionSet(this.selectedIndex);
            }
        }
    }

    @Override
    public void setTouchPoint(TouchPoint point) {
        // Without key codes a touch is ignored and the previous popup state is kept.
        if (this.keyCodes == null) {
            return;
        }
        this.touchPoint = point;

        float[] page = toWindowCoords(point);
        // The anchor in window coordinates is what onViewAttached uses to position the popup.
        anchorPoint = new TouchPoint(page[0], page[1]);

        touchX = this.halfWidth;
        touchY = this.halfHeight;

        lastTouch = new float[2];
        lastTouch[0] = touchX;
        lastTouch[1] = touchY;

        this.selectedIndex = -1;

        this.hasMoved = Boolean.FALSE;
        this.loadPreferences();
        int i = this.keyCodes.length;

        // With a single code the first row is chosen at once and, in multi-swipe mode, reported
        // straight away.
        if (i == 1) {
            this.selectedIndex = 0;
            if (multiSwipe) {
                this.gestureListener.onDirectionAdded(0);
            }
        }
        this.updateBounds();
        // This runs after the single-code check, so the middle row ends up active at the start of
        // every touch on a key with more than one code.
        if (i != 1) {
            this.selectedIndex = 1;
        }
        this.stage = 1;
        this.configurePaints();
    }

    public GesturePopupView(Context context) {
        super(context);
    }
}
