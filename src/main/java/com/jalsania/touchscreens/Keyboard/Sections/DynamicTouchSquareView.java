/*
 * A round gesture view that can follow the finger. While touchShown is set, each direction update
 * moves its centre (touchX, touchY) to the touch point, and updateDimensions recomputes the radius
 * and bounds. onDraw then paints the touch_circle drawable around that centre. On release,
 * sliceIndexAt turns the touch into a key index; the index either becomes the editing key or goes
 * to gestureListener, and then a delayed reset is queued. Views sort by centre x, and an odd
 * section ID gets haptic style 1 while an even one gets 0.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import app.keyboard.layout.DelayedTouchRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import measure.TouchPoint;
import measure.TouchPointList;

import app.keyboard.popup.RoundGestureView;

public class DynamicTouchSquareView extends RoundGestureView implements Comparable
{
    /**
     * This value is static, so a change affects every instance the next time its sizes are
     * computed.
     */
    public static float touchScale = 0.09F;
    public int sectionID = -1;
    public int hapticStyleValue = 0;
    public boolean touchShown = false;

    public final Drawable touchDrawable;

    //Get the touch size from the screen size and the scale value
    public static int computeTouchSize(Context context)
    {
        Resources sizeRes = context.getResources();
        DisplayMetrics metrics = sizeRes.getDisplayMetrics();
        int keyWidth = metrics.widthPixels;
        int keyHeight = metrics.heightPixels;
        boolean isLandscape = sizeRes.getConfiguration().orientation == 2;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where the height is used. Adding
        // 0.499999 before the cast rounds to the nearest whole number: 1080 * 0.09 = 97.2 gives
        // 97.
        int diameterInWidth = (int)(((float)(isLandscape ? keyHeight : keyWidth)) * touchScale + 0.499999);

        return diameterInWidth;
    }



    /**
     * Touch points are returned unchanged, with no offset applied.
     */
    @Override
    public final float[] toLocalCoords(TouchPoint touchPoint)
    {
        return new float[]{touchPoint.x, touchPoint.y};
    }

    /**
     * Unlike the attribute constructor, this one sets none of the inherited fields and only loads
     * the drawable.
     */
    public DynamicTouchSquareView(Context c)
    {
        super(c);

        touchDrawable =  getResources().getDrawable(com.jalsania.touchscreens.R.drawable.touch_circle, null);
    }

    @Override
    public final void onCancel() {


    }

    @Override
    public final void onTouchMove(TouchPoint touchPoint)
    {
        // After the inherited move handling, scheduleReset clears hasMoved and, outside
        // multi-swipe mode, posts another delayed runnable.
        super.onTouchMove(touchPoint);
        scheduleReset();
    }

    /**
     * While the circle is shown, movement relocates it instead of updating a direction.
     */
    @Override
    public final void updateDirection(TouchPoint touchPoint)
    {
        if (touchShown)
        {
            setTouchPoint(touchPoint);
        }
        else
        {
            super.updateDirection(touchPoint);
        }
    }

    /**
     * In multi-swipe mode the selection is cleared at once. Otherwise a DelayedTouchRunnable with
     * code 26 runs 200 ms later, through a Handler on the calling thread, which needs a Looper.
     */
    public final void scheduleReset()
    {
        //Cancel the queued event
        stopRepeat();

        hasMoved = false;
        if (multiSwipe)
        {
            selectedIndex = -1;
        }
        else
        {
            new Handler().postDelayed(new DelayedTouchRunnable(26, DynamicTouchSquareView.this), 200L);
        }
    }

    /**
     * Cancels repeating, drops the selection, hides the circle and empties keyCircles. invalidate
     * only queues a redraw, so clearing the list after it still takes effect before onDraw.
     */
    public final void clearTouch()
    {
        stopRepeat();

        selectedIndex = -1;
        hasMoved = false;
        touchShown = false;
        invalidate();
        keyCircles.clear();
    }

    /**
     * Does nothing until a centre is set (touchX and touchY not -1) and a listener exists. A
     * release counts as a tap only when it lands in a slice and no move was recorded.
     */
    public final void onTouchEnd(TouchPoint touchPoint)
    {

        if (touchX != -1 && touchY != -1 && gestureListener != null)
        {
            int tIndex = sliceIndexAt(touchPoint, keyCodes.length);
            setGestureDir(tIndex);

            if (tIndex != -1 && !hasMoved)
            {
                // While customising, a tap selects the key for editing instead of sending it. In
                // multi-swipe mode a tap outside customising sends nothing here.
                if (getIsCustomizing())
                {
                    setEditingKey(tIndex);
                    reset();
                }
                else {
                    if (!multiSwipe)
                    {
                        gestureListener.onDirectionAdded(tIndex);
                    }
                }
            }
            // A reset is queued for every release that passed the first check, whether it was a
            // tap or not.
            scheduleReset();
        }
    }

    @Override
    public final void updateDimensions()
    {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int keyWidth = metrics.widthPixels;
        int keyHeight = metrics.heightPixels;

        boolean isLandscape = getResources().getConfiguration().orientation == 2;
        // Orientation 2 is landscape, and the dimension chosen here matches the one
        // computeTouchSize uses.
        float keyDim = (float)(isLandscape ? keyHeight : keyWidth);


        // Example for 1080 px: baseRadius = 97, and deadzonePx = gesturePx = 0.08 * 1080 = 86.4,
        // which becomes 86.
        baseRadius  = (int)(keyDim * touchScale + 0.499999);
        deadzonePx  = (int)(deadzoneRatio * keyDim + 0.499999);
        gesturePx = (int)(deadzoneRatio * keyDim + 0.499999);

        bounds = new Rect();
        // The square is centred on the touch point with baseRadius on each side; an unset centre
        // of -1 makes it start at negative coordinates.
        bounds.set((int) touchX - baseRadius, (int) touchY - baseRadius,
                (int) touchX + baseRadius, (int) touchY + baseRadius);

        // A radius of 97 gives a gesture radius of 145.
        gestureRadius = (int)(baseRadius * 1.5f);

        configurePaints();

        updateRadii();
    }

    /**
     * Orders views left to right by centre x. The difference is truncated to int, so centres less
     * than 1 px apart compare as equal. Any argument that is not a DynamicTouchSquareView throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object o)
    {
        DynamicTouchSquareView other = (DynamicTouchSquareView)o;
        return (int)(this.getTouchCenterX() - other.getTouchCenterX());
    }

    public int getHapticStyle()
    {
        return hapticStyleValue;
    }

    @Override
    public int[] getKeyCodes()
    {
        return keyCodes;
    }

    @Override
    public int getSectionID()
    {
        return sectionID;
    }

    public TouchPoint getTouchCenter()
    {
        return new TouchPoint(touchX, touchY);
    }

    public float getTouchCenterX()
    {
        return touchX;
    }

    /**
     * layoutType and sectionID are set before the superclass configure runs. Afterwards parity
     * picks the haptic style: section 3 gets 1 and section 4 gets 0.
     */
    @Override
    public final void configure(int hapticStylePattern, int currentSection, int[] currentKeys)
    {
        layoutType = hapticStylePattern;
        sectionID = currentSection;
        super.configure(hapticStylePattern, currentSection, currentKeys);

        if (currentSection%2 == 0)
        {
            hapticStyleValue = 0;
        }
        else
        {
            hapticStyleValue = 1;
        }
    }

    /**
     * The circle is drawn after the inherited content, so it appears on top of it.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if(touchShown)
        {

            int c_x = (int)touchX;
            int c_y = (int)touchY;

            Drawable drawTarget = touchDrawable;

            if(drawTarget!=null)
            {

                drawTarget.setBounds((int)(c_x-baseRadius), (int)(c_y-baseRadius), c_x + baseRadius, c_y + baseRadius);
                drawTarget.draw(canvas);
            }
        }
    }

    public void setHapticStyle(int hapticStylePattern)
    {
        hapticStyleValue = hapticStylePattern;
    }

    /**
     * Each move of the centre reruns updateDimensions, which rebuilds the bounds, paints and
     * radii.
     */
    @Override
    public void setTouchPoint(TouchPoint touchPoint)
    {
        touchX = touchPoint.x;
        touchY = touchPoint.y;

        updateDimensions();

    }

    /**
     * Moves only x and does not recompute the bounds until the next updateDimensions.
     */
    public void setTouchPointX(float x)
    {
        touchX = x;
    }

    /**
     * Sets the inherited fields before init() runs. A centre of -1 means unset, and deadzoneRatio
     * 0.08 later feeds updateDimensions.
     */
    public DynamicTouchSquareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        centerX = -1.0F;
        centerY = -1.0F;
        sectionId = -1;
        layoutType = 0;
        enabledFlag = Boolean.TRUE;
        keyColor = "#11DDEE";
        baseTextSize = 48;
        // createPaints runs only after keyColor and baseTextSize hold their values.
        super.createPaints();
        customizing = false;
        editingKey = -1;
        numLevels = 5;
        currentLevel = -1;
        radius = 200;
        innerRadius = 188;
        diagonalOffset = 188 * 0.7F;
        startAngle = 248.0F;
        borderWidth = 3.0F;
        sectorColors = new String[17];
        touchX = -1.0F;
        touchY = -1.0F;
        selectedIndex = -1;
        deadzoneRatio = 0.08F;
        deadzonePx = 50.0F;
        gesturePx = 50.0F;
        deadzoneGear = true;
        touchPoints = new TouchPointList(0);
        keyCircles = new TouchPointList(0);
        hasMoved = Boolean.FALSE;
        repeatKey = -1;
        repeatHandler = null;
        initialDelay = 225;
        repeatDelay = 225;
        repeatCount = 0;
        maxRepeats = 3;
        accelDelay = 150;
        accelStep = 9;
        minInterval = 75;
        escapeCode = 27;
        holdCode = 25;
        repeatTask = new DelayedTouchRunnable(27, this);
        sizeRatio = 0.25F;
        gestureRadius = 100;
        showSmallPopup = false;
        init();
        // init() runs a second time, after baseRadius and roundShape are set.
        baseRadius = 100;
        roundShape = true;
        init();
        sectionID = -1;
        hapticStyleValue = 0;
        touchShown = false;
        // Java requires every constructor to assign a final field, so both constructors load
        // touch_circle.
        touchDrawable = getResources().getDrawable(com.jalsania.touchscreens.R.drawable.touch_circle, null);
    }
}
