/*
 * Right-hand IndexVectorLayout variant: it chooses its point through getRightIndexVector and
 * passes a selected point to the keyboard view's right popup after shifting it.
 */
package com.jalsania.touchscreens.Keyboard.Sections.Overlays;

import app.keyboard.layout.IndexVectorLayout;

import android.content.Context;
import android.util.AttributeSet;

import measure.TouchPoint;

public class RightTouchManagerLinearLayout extends IndexVectorLayout {


    public RightTouchManagerLinearLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final void onIndexVectorSelected(TouchPoint indexVector) {
        // Adds half the keyboard view's width, using integer division; e.g. width 1201 adds 600,
        // so x 80 becomes 680. The caller's TouchPoint object is changed in place.
        indexVector.x +=  (keyboardView.getWidth() / 2);
        keyboardView.positionRightPopup(indexVector);
    }

    /**
     * Uses the left-most touch on the right side.
     */
    @Override
    public TouchPoint getIndexVector() {
        return getRightIndexVector();
    }
}
