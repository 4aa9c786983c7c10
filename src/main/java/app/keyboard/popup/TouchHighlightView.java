/*
 * Square highlight drawn around a touch point, showing a section's key labels and an optional
 * icon. setTouchPoint centres it on the touch, sizes radius2 from the screen, and sets bounds,
 * which onDraw needs. onDraw clips to bounds, fills backgroundColor, draws the labels through
 * drawContent, then draws the icon. configure records the section and chooses the default colour
 * and haptic style from its parity.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.jalsania.touchscreens.R;

import measure.TouchPoint;

public final class TouchHighlightView extends PieKeyView {

    public Drawable icon;
    public TouchPoint touchPoint;
    public Rect bounds;
    public int radius2;
    public int hapticStyle;
    public int sectionIndex;
    public int backgroundColor;
    public boolean showIcon;
    public boolean wideStyle;

    public TouchHighlightView(Context context) {
        super(context);
    }

    /**
     * Same sizing as setTouchPoint, where orientation 2 is compared as the named landscape
     * constant. A 1080 px portrait width gives 1080 * 0.11 + 0.499999 = 119.3, truncated to 119. A
     * 1080 px landscape height gives 97.
     */
    public static int computeTouchRadius(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int extent = displayMetrics.widthPixels;
        boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
        float fraction = 0.11f;
        if (isLandscape) {
            extent = displayMetrics.heightPixels;
            fraction = 0.09f;
        }
        return (int) ((((float) extent) * fraction) + 0.499999);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (this.enabledFlag && this.keyCodes != null) {
            // The label area is 2 * radius2 square, or twice as wide in wide style, matching the
            // bounds that setTouchPoint builds.
            int width = this.radius2 * 2;
            if (this.wideStyle) {
                width *= 2;
            }
            drawKeyLabels(canvas, this.centerX, this.centerY, width, this.radius2 * 2, "#000000", this, -1);
        }
    }

    public int getHapticStyle() {
        return this.hapticStyle;
    }

    @Override
    public int[] getKeyCodes() {
        return this.keyCodes;
    }

    public TouchPoint getTouchPoint() {
        return this.touchPoint;
    }

    public boolean getWideStyle() {
        return this.wideStyle;
    }

    @Override
    public final void configure(int layoutType, int position, int[] keyCodes) {
        // layoutType and sectionIndex are set before super.configure runs.
        this.layoutType = layoutType;
        this.sectionIndex = position;
        super.configure(layoutType, position, keyCodes);


        // A colour is chosen only when backgroundColor is -1; any other value, including the
        // field's initial 0, is kept. Even sections get colorKeyboardSection2 and odd ones
        // colorKeyboardSection1.
        if (this.backgroundColor == -1) {
            if (sectionIndex % 2 == 0) {
                this.backgroundColor = getResources().getColor(R.color.colorKeyboardSection2);
            } else {
                this.backgroundColor = getResources().getColor(R.color.colorKeyboardSection1);
            }
        }

        // Even positions get style 0 and odd ones 1. A negative odd position gives a remainder of
        // -1, which is not 0, so it also gets 1.
        this.hapticStyle = position % 2 == 0 ? 0 : 1;

    }


    public final boolean containsPoint(TouchPoint touchPoint) {
        // Returns false until setTouchPoint has created bounds. Coordinates are truncated to int
        // before the test.
        return this.bounds == null ? false : this.bounds.contains((int) touchPoint.x, (int) touchPoint.y);
    }

    @Override
    public final void updateCenter2() {
        // radius is the view's width, or its height in landscape.
        this.radius = getWidth();
        if (getResources().getConfiguration().orientation == 2) {
            this.radius = getHeight();
        }
        updateRadii();
    }

    @Override
    public final void updateRadii() {

        // 40% of radius minus 0.9 * baseTextSize rounded. Radius 200 and text size 40 give 80 - 36
        // = 44. diagonalOffset takes the same value.
        this.innerRadius = (int) (((float) this.radius) * 0.4f) - ((int) ((this.baseTextSize * 0.9f) + 0.499999f));
        this.diagonalOffset = this.innerRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (this.keyCodes != null) {
            // save and restore keep the clip to bounds from affecting later drawing. setTouchPoint
            // must have set bounds before any keyCodes are drawn.
            canvas.save();
            canvas.clipRect(this.bounds);
            // labelPaint is used for the background fill before drawContent draws the labels.
            this.labelPaint.setColor(this.backgroundColor);
            canvas.drawRect(this.bounds, this.labelPaint);
            drawContent(canvas);
            if (this.showIcon && this.icon != null) {
                int iconX = (int) this.centerX;
                int iconY = (int) this.centerY;
                Drawable drawable = this.icon;
                // The icon fills a 2 * radius2 square centred on the touch.
                drawable.setBounds(iconX - this.radius2, iconY - this.radius2, iconX + this.radius2, iconY + this.radius2);
                drawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the colour for onDraw. It does not call the View implementation or request a
        // redraw.
        this.backgroundColor = color;
    }

    public void setHapticStyle(int hapticStyle) {
        this.hapticStyle = hapticStyle;
    }

    public void setTouchPoint(TouchPoint touchPoint) {
        this.centerX = touchPoint.x;
        this.centerY = touchPoint.y;

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int extent = displayMetrics.widthPixels;
        float fraction = 0.11f;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            extent = displayMetrics.heightPixels;
            fraction = 0.09f;
        }
        // Same formula as computeTouchRadius.
        this.radius2 = (int) ((((float) extent) * fraction) + 0.499999);
        this.touchPoint = touchPoint;
        if (this.bounds == null) {
            this.bounds = new Rect();
        }

        Rect rect;
        int left;
        int top;
        int right;
        int bottom;
        // Narrow bounds are a 2r square; wide bounds are 4r by 2r. With x 500, y 800 and r 119,
        // narrow is (381, 681, 619, 919) and wide is (262, 681, 738, 919). The locals named right
        // and bottom hold the top edge and the horizontal half-width.
        if (this.wideStyle) {
            rect = this.bounds;
            left = ((int) this.touchPoint.x) - (this.radius2 * 2);
            top = ((int) this.touchPoint.y) - this.radius2;
            bottom = this.radius2 * 2;
            right = top;
            rect.set(left, right, bottom + ((int) this.touchPoint.x), this.radius2 + ((int) this.touchPoint.y));
        } else {
            rect = this.bounds;
            left = ((int) this.touchPoint.x) - this.radius2;
            top = ((int) this.touchPoint.y) - this.radius2;
            bottom = this.radius2;
            right = top;
            rect.set(left, right, bottom + ((int) this.touchPoint.x), this.radius2 + ((int) this.touchPoint.y));
        }

        invalidate();
    }

    public void setWideStylye(boolean wideStyle) {
        // drawContent reads this at once, but bounds change only on the next setTouchPoint.
        this.wideStyle = wideStyle;
    }
}
