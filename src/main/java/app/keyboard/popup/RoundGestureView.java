/*
 * Gesture popup drawn inside a white rounded square, with its sizes scaled from the screen.
 * updateDimensions derives baseRadius, the deadzone and the gesture radius from the screen width
 * in portrait or the height in landscape. It then rebuilds the bounds and clip path and the label
 * radii. setTouchPoint rebuilds the bounds around each new touch. onDraw paints the rounded
 * background, clips to the rounded path or to the bounds square, and leaves the sectors and labels
 * to GestureView. computeKeyPositions places one point per key around the centre, using layoutType
 * to orient sets of two, three and four keys.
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
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import measure.TouchPoint;

public abstract class RoundGestureView extends GestureView {
    public Paint fillPaint;
    /**
     * When true, onDraw paints a rounded background and clips to a rounded path. When false, it
     * clips to the square bounds.
     */
    public boolean roundShape;

    public float cornerRadius;
    public Rect bounds;
    /**
     * Half the side of the popup square in pixels. updateDimensions sets it from the screen size.
     */
    public int baseRadius;
    public RectF rectF;

    public RoundGestureView(Context context) {
        super(context);
        this.baseRadius = 100;
        this.roundShape = true;
        // init has already run once through the GestureView constructor. Calling it again reloads
        // the preferences and sets the start angle a second time.
        init();
    }

    public RoundGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawShape(Canvas canvas) {
        // Unlike GestureView, this always uses the box label layout, whatever the number of keys.
        drawKeyLabels(canvas, touchX, touchY,
                (int)((float)gestureRadius * 1.5F), (int)((float)gestureRadius * 1.85F),
                "#FFFFFF", anchorView, selectedIndex);
    }

    @Override
    public void init() {
        super.init();
        // The sectors start at 203 degrees instead of the superclass value.
        this.startAngle = 203.0F;
    }

    public void updateBounds() {
        if(this.bounds == null) {
            this.bounds = new Rect();
        }

        // The bounds are a square of side 2·baseRadius centred on the touch point. For example,
        // radius 100 at (300, 400) gives 200..400 by 300..500.
        this.bounds.set((int)this.touchX - this.baseRadius, (int)this.touchY - this.baseRadius, (int)this.touchX + this.baseRadius, (int)this.touchY + this.baseRadius);
        if(this.showSmallPopup) {
            // The small popup shrinks each side by 40 pixels, so a 200-pixel square becomes 120.
            this.bounds.inset(40, 40);
        }

        if(this.roundShape) {
            this.fillPaint = new Paint();
            this.fillPaint.setColor(Color.WHITE);
            if(this.clipPath == null) {
                this.clipPath = new Path();
            }

            int radius = this.baseRadius;
            // For radius 100, the inset is 4.5, the background corner is 15 and the clip corner is
            // 10. The background square is 200 pixels, and the clip rectangle runs from 4.5 to
            // 195.5 on both axes.
            float inset = 0.045F * (float)radius;
            this.cornerRadius = 0.15F * (float)radius;
            float clipCorner = 0.1F * (float)radius;
            float size = (float)(2 * radius);
            // rectF and clipPath are placed at the canvas origin, not around the touch point. Only
            // the square bounds follow the touch.
            this.rectF = new RectF(0.0F, 0.0F, size, size);
            RectF clipRect = new RectF(inset, inset, size - inset, size - inset);
            this.clipPath = new Path();
            this.clipPath.addRoundRect(clipRect, clipCorner, clipCorner, Path.Direction.CW);
            this.clipPath.close();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        boolean round = this.roundShape;
        if(this.keyCodes == null) {
            return;
        }

        if(round && this.rectF != null) {
            // The background is painted before the clip is set, so its full rounded square shows
            // even outside the clip path.
            canvas.drawRoundRect(this.rectF, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }

        canvas.save();
        if(round && this.clipPath != null) {
            canvas.clipPath(this.clipPath);
        } else {
            // Without a rounded shape, the clip falls back to the square built in updateBounds.
            canvas.clipRect(this.bounds);
        }

        // GestureView.onDraw draws only while a touch point is set. Outside a gesture, only the
        // background appears.
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void updateDimensions() {
        DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
        int screenSize = metrics.widthPixels;
        // In landscape the screen height is used instead of the width.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenSize = metrics.heightPixels;
        }

        // For a screen 1080 wide with sizeRatio 0.25, baseRadius is 270. A deadzone ratio of 0.08
        // gives 86 for both deadzonePx and gesturePx.
        this.baseRadius = (int)((float)screenSize * this.sizeRatio + 0.499999);
        this.deadzonePx = (int)((float)screenSize * deadzoneRatio + 0.499999);
        this.gesturePx = (int)((float)screenSize * deadzoneRatio + 0.499999);
        // updateBounds and updateRadii both read the new baseRadius, so they must come after it
        // is set.
        this.updateBounds();
        // The gesture radius is 1.5× the base radius, so 270 becomes 405.
        this.gestureRadius = (int)((float)this.baseRadius * 1.5F);
        this.configurePaints();
        this.updateRadii();
        // Cached key circles are cleared after a resize, so none from the old size remain.
        this.keyCircles.clear();
    }

    @Override
    public void setTouchPoint(TouchPoint point) {
        super.setTouchPoint(point);
        updateBounds();
    }

    @Override
    public final void updateRadii() {
        // Both fields get the same value: 85 % of baseRadius minus 0.9× the text size, rounded.
        // For example, baseRadius 270 and baseTextSize 40 give 229 − 36 = 193.
        this.diagonalOffset = this.innerRadius = (int)((float)this.baseRadius * 0.85F) - (int)(baseTextSize * 0.9F + 0.499999F);
    }

    @Override
    public void computeKeyPositions(float centerX, float centerY, int baseDistance, int keyCount) {
        // The list is rebuilt on every call, so index i always holds the point for key slot i.
        touchPoints.clear();
        // Only layouts with more than six keys use this fixed 0.7 factor for their diagonal slots.
        float diagonalOffset = 0.7F * (float) baseDistance;
        float angle;

        // Angle of the diagonal slots depends on the key count
        if (keyCount == 3) {
            angle = 60.0F;
        } else if (keyCount == 6) {
            angle = 30.0F;
        } else {
            angle = 45.0F;
        }
        float diagonalX = (float) Math.cos(Math.toRadians((double) angle)) * (float) baseDistance;
        // Screen y grows downward, so subtracting diagonalY moves a point up. At distance 100 and
        // 45°, both offsets are about 70.7; at 60° they are 50 and 86.6.
        float diagonalY = (float) Math.sin(Math.toRadians((double) angle)) * (float) baseDistance;

        for (int i = 0; i < keyCount; i++) {
            TouchPoint touchPoint = new TouchPoint();
            if (keyCount == 1) {
                touchPoint.x = centerX;
                touchPoint.y = centerY;
            } else {
                if (keyCount == 2) {
                    switch (i) {
                        case 0:
                            // With two keys, layoutType picks the axis. 1 gives left then right,
                            // 17 right then left, 6 upper-left then lower-right, 7 upper-right
                            // then lower-left, and 16 down then up. Any other value gives up then
                            // down.
                            if (this.layoutType == 1) {
                                touchPoint.x = centerX - ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else if (this.layoutType == 17) {
                                touchPoint.x = centerX + ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else if (this.layoutType == 6) {
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY - diagonalY;
                            } else if (this.layoutType == 7) {
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY - diagonalY;
                            } else if (this.layoutType == 16) {
                                touchPoint.x = centerX;
                                touchPoint.y = centerY + ((float) baseDistance);
                            } else {
                                touchPoint.x = centerX;
                                touchPoint.y = centerY - ((float) baseDistance);
                            }
                            break;
                        case 1:
                            if (this.layoutType == 1) {
                                touchPoint.x = centerX + ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else if (this.layoutType == 17) {
                                touchPoint.x = centerX - ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else if (this.layoutType == 6) {
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY + diagonalY;
                            } else if (this.layoutType == 7) {
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY + diagonalY;
                            } else if (this.layoutType == 16) {
                                touchPoint.x = centerX;
                                touchPoint.y = centerY - ((float) baseDistance);
                            } else {
                                touchPoint.x = centerX;
                                touchPoint.y = centerY + ((float) baseDistance);
                            }
                            break;
                    }
                } else if (keyCount == 3) {
                    switch (i) {
                        case 0:
                            // With three keys at 60°, layout 2 gives upper-left, right and
                            // lower-left. Layout 3 gives upper-right, lower-right and left.
                            if (this.layoutType == 2) {
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY - diagonalY;
                            } else if (this.layoutType == 3) {
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY - diagonalY;
                            } else {
                                // The default three-key layout swaps the offsets for slots 1 and
                                // 2, giving points at (0, −100), (86.6, 50) and (−86.6, 50) for
                                // distance 100. These are three points 120° apart.
                                touchPoint.x = centerX;
                                touchPoint.y = centerY - ((float) baseDistance);
                            }
                            break;
                        case 1:
                            if (this.layoutType == 2) {
                                touchPoint.x = centerX + ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else if (this.layoutType == 3) {
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY + diagonalY;
                            } else {
                                touchPoint.x = centerX + diagonalY;
                                touchPoint.y = centerY + diagonalX;
                            }
                            break;
                        case 2:
                            if (this.layoutType == 2) {
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY + diagonalY;
                            } else if (this.layoutType == 3) {
                                touchPoint.x = centerX - ((float) baseDistance);
                                touchPoint.y = centerY;
                            } else {
                                touchPoint.x = centerX - diagonalY;
                                touchPoint.y = centerY + diagonalX;
                            }
                            break;
                    }
                }
                else if (keyCount == 4) {
                    // Layout 8 places four keys on the axes, clockwise from the top. Any other
                    // layout uses the four diagonal corners, clockwise from the upper-left.
                    if (this.layoutType == 8) {
                        switch (i) {
                            case 0:
                                touchPoint.x = centerX;
                                touchPoint.y = centerY - ((float) baseDistance);
                                break;
                            case 1:
                                touchPoint.x = centerX + ((float) baseDistance);
                                touchPoint.y = centerY;
                                break;
                            case 2:
                                touchPoint.x = centerX;
                                touchPoint.y = centerY + ((float) baseDistance);
                                break;
                            case 3:
                                touchPoint.x = centerX - ((float) baseDistance);
                                touchPoint.y = centerY;
                                break;
                        }
                    } else {
                        switch (i) {
                            case 0:
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY - diagonalY;
                                break;
                            case 1:
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY - diagonalY;
                                break;
                            case 2:
                                touchPoint.x = centerX + diagonalX;
                                touchPoint.y = centerY + diagonalY;
                                break;
                            case 3:
                                touchPoint.x = centerX - diagonalX;
                                touchPoint.y = centerY + diagonalY;
                                break;
                        }
                    }
                } else if (keyCount <= 6) {
                    // Five or six keys run clockwise from the upper-left. With six keys the 30°
                    // angle puts the corner slots 86.6 across and 50 up or down at distance 100.
                    // With five keys slot 5 is never filled.
                    switch (i) {
                        case 0:
                            touchPoint.x = centerX - diagonalX;
                            touchPoint.y = centerY - diagonalY;
                            break;
                        case 1:
                            touchPoint.x = centerX;
                            touchPoint.y = centerY - ((float) baseDistance);
                            break;
                        case 2:
                            touchPoint.x = centerX + diagonalX;
                            touchPoint.y = centerY - diagonalY;
                            break;
                        case 3:
                            touchPoint.x = centerX + diagonalX;
                            touchPoint.y = centerY + diagonalY;
                            break;
                        case 4:
                            touchPoint.x = centerX;
                            touchPoint.y = centerY + ((float) baseDistance);
                            break;
                        case 5:
                            touchPoint.x = centerX - diagonalX;
                            touchPoint.y = centerY + diagonalY;
                            break;
                    }
                } else {
                    // More than six keys use eight slots clockwise from the upper-left,
                    // alternating corners and axes. Corner slots sit 70 across and 70 up or down
                    // at distance 100.
                    switch (i) {
                        case 0:
                            touchPoint.x = centerX - diagonalOffset;
                            touchPoint.y = centerY - diagonalOffset;
                            break;
                        case 1:
                            touchPoint.x = centerX;
                            touchPoint.y = centerY - ((float) baseDistance);
                            break;
                        case 2:
                            touchPoint.x = centerX + diagonalOffset;
                            touchPoint.y = centerY - diagonalOffset;
                            break;
                        case 3:
                            touchPoint.x = centerX + ((float) baseDistance);
                            touchPoint.y = centerY;
                            break;
                        case 4:
                            touchPoint.x = centerX + diagonalOffset;
                            touchPoint.y = centerY + diagonalOffset;
                            break;
                        case 5:
                            touchPoint.x = centerX;
                            touchPoint.y = centerY + ((float) baseDistance);
                            break;
                        case 6:
                            touchPoint.x = centerX - diagonalOffset;
                            touchPoint.y = centerY + diagonalOffset;
                            break;
                        case 7:
                            touchPoint.x = centerX - ((float) baseDistance);
                            touchPoint.y = centerY;
                            break;
                    }
                }
            }
            touchPoints.add(touchPoint);
        }
    }
}
