/*
 * Base gesture popup centred on the point where a touch starts. setTouchPoint records that point
 * in local coordinates, resets the selection and reloads preferences. onDraw then lays out the key
 * positions around the point and draws sectors, labels and a marker dot. Moving touches become
 * sector indices through sliceIndexAt. setGestureDir passes a changed index to the
 * GestureListener; in multi-swipe mode it also reports the index as an added direction. A touchX
 * or touchY of -1 means no gesture is active, and the draw and move handlers do nothing then.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import measure.TouchPoint;
import prefs.KeyboardPrefs;

public abstract class GestureView extends BaseGestureView {
    /**
     * Loaded from "swipe_multiple_checkbox". It chooses whether directions are reported from
     * onTouchMove or from setGestureDir.
     */
    public boolean multiSwipe;
    /**
     * The popup size as a fraction of the screen dimension, used by subclasses when computing
     * dimensions.
     */
    public float sizeRatio;
    public int gestureRadius;
    public boolean showSmallPopup;

    public GestureView(Context context) {
        super(context);
        this.sizeRatio = 0.25F;
        this.gestureRadius = 100;
        this.showSmallPopup = false;
        this.init();
    }

    public GestureView(Context context, AttributeSet attrs) {
        // Unlike the one-argument constructor, this one sets no defaults and does not call init.
        super(context, attrs);
    }

    public void onViewAttached(Context context, View view) {
    }

    public void reset() {
        // Setting both coordinates to -1 marks the view as idle, so onDraw and onTouchMove skip
        // all work until setTouchPoint runs again.
        this.touchX = -1.0F;
        this.touchY = -1.0F;
        this.selectedIndex = -1;
        this.stopRepeat();
    }

    public void drawGesture(Canvas canvas) {
        // The sectors are centred on the touch-down point and use gestureRadius, not the deadzone
        // size.
        this.drawSectors(canvas, this.touchX, this.touchY, this.gestureRadius, "#FFFFFF", this.selectedIndex, this.keyCodes.length, this.borderWidth);
        this.drawCenter(canvas, this.keyCodes.length);
        if (this.deadzoneGear) {
            // The popup base is drawn only when the deadzone gear preference is on (default true).
            this.drawPopupBase(canvas, this.selectedIndex, this.keyCodes.length);
        }

        this.drawShape(canvas);
        float[] points = this.lastTouch;
        if (points != null && points.length > 1) {
            // The red paint for the dot is created on first use and then reused.
            if (this.dotPaint == null) {
                this.dotPaint = new Paint();
                this.dotPaint.setColor(Color.RED);
            }

            points = this.lastTouch;
            // A 10-pixel red dot marks where the touch started, because lastTouch is set in
            // setTouchPoint.
            canvas.drawCircle(points[0], points[1], 10.0F, this.dotPaint);
        }
    }

    public void drawShape(Canvas canvas) {
        if (this.keyCodes.length <= 6) {
            // Up to six keys use a label box 1.5× by 1.85× the gesture radius; for example, radius
            // 100 gives 150 by 185. More keys use the per-sector label layout.
            this.drawKeyLabels(canvas, this.touchX, this.touchY,
                    (int)((float)this.gestureRadius * 1.5F), (int)((float)this.gestureRadius * 1.85F),
                    "#FFFFFF", this.anchorView, this.selectedIndex);
        } else {
            this.drawSectorLabels(canvas, this.touchX, this.touchY, "#FFFFFF", this.anchorView, this.selectedIndex);
        }
    }

    public void init() {
        this.labelPaint = new Paint();
        // init runs from the one-argument constructor, so preferences are read once when the view
        // is built and again on each touch.
        this.loadPreferences();
    }

    public void onTouchMove(final TouchPoint startPoint) {
        if (this.touchX != -1.0F && this.touchY != -1.0F) {
            // With multi-swipe on, directions come from setGestureDir instead; hasMoved stops
            // repeat reports here.
            if (!this.multiSwipe) {
                if (this.gestureListener == null) {
                    return;
                }
                int direction = this.sliceIndexAt(startPoint, this.keyCodes.length);
                // A direction is reported only when the point is inside a sector.
                if (direction != -1 && !this.hasMoved) {
                    this.gestureListener.onDirectionAdded(direction);
                }
            }
        }
    }

    public void updateDirection(TouchPoint location) {
        setGestureDir(this.sliceIndexAt(location, this.keyCodes.length));
        this.onTouch();
        this.invalidate();
    }

    public void loadDeadzoneSize(final SharedPreferences prefs) {
        // The preference is stored as a string and parsed here. A value that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        final float size = Float.parseFloat(prefs.getString("deadzone_size", "0.08"));
        // The dimensions are rebuilt only when the stored ratio differs exactly from the current
        // one. Reloading the same value costs nothing.
        if(Float.compare(size, deadzoneRatio) != 0) {
            deadzoneRatio = size;
            updateDimensions();
        }
    }

    public final void loadPreferences() {
        final SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
        this.deadzoneGear = prefs.getBoolean("deadzone_gear_checkbox", true);
        this.multiSwipe = prefs.getBoolean("swipe_multiple_checkbox", false);
        this.loadDeadzoneSize(prefs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.touchX != -1.0F && this.touchY != -1.0F) {
            // Key positions are recomputed on every frame at gesturePx from the touch point,
            // before anything that reads them is drawn.
            computeKeyPositions(this.touchX, this.touchY, (int) this.gesturePx, this.keyCodes.length);
            this.drawGesture(canvas);
        }
    }

    public void setGestureDir(int direction) {
        if(this.selectedIndex != direction) {
            this.selectedIndex = direction;
            if(this.gestureListener != null) {
                // In multi-swipe mode each change is also reported as an added direction, before
                // onDirectionSet. A change back to -1 is passed on as well.
                if(this.multiSwipe) {
                    this.gestureListener.onDirectionAdded(this.selectedIndex);
                }

                this.gestureListener.onDirectionSet(this.selectedIndex);
            }
        }

    }

    @Override
    public void setKeyCodes(int[] keycodes) {
        super.setKeyCodes(keycodes);
        int[] codes = this.keyCodes;
        if(codes != null) {
            for (int code : codes) {
                if (code == 127 || code == 8) {
                    return;
                }
            }
        }

    }


    public void setSShowSmallPopup(boolean show) {
        this.showSmallPopup = show;
    }

    public void setTouchPoint(TouchPoint point) {
        if(this.keyCodes != null) {
            // The touch is converted twice, so lastTouch holds its own array separate from the
            // coordinates stored in touchX and touchY.
            float[] touch = toLocalCoords(point);
            this.touchX = touch[0];
            this.touchY = touch[1];
            this.lastTouch = toLocalCoords(point);
            this.selectedIndex = -1;
            this.hasMoved = false;
            // Preferences are reloaded at the start of each gesture. A changed deadzone size can
            // therefore resize the view here.
            this.loadPreferences();
            if(this.keyCodes.length == 1) {
                // With a single key there is nothing to choose, so it is selected before any move.
                this.selectedIndex = 0;
            }

        }
    }

    @Override
    public void updateRadii() {
        // For gestureRadius 100 and baseTextSize 20: innerRadius 100 − 18 = 82, diagonalOffset 57.4.
        this.innerRadius = this.gestureRadius - (int)(baseTextSize * 0.9F + 0.499999F);
        this.diagonalOffset = this.innerRadius * 0.7F;
    }

    @Override
    public void initColors() {
        this.sectorColors[0] = "#18987D";
        this.sectorColors[1] = "#0B5A8F";
        this.sectorColors[2] = "#18987D";
        this.sectorColors[3] = "#0B5A8F";
        this.sectorColors[4] = "#18987D";
        this.sectorColors[5] = "#0B5A8F";
        this.sectorColors[6] = "#18987D";
        this.sectorColors[7] = "#0B5A8F";
    }
}
