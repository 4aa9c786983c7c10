/*
 * Left-hand IndexVectorLayout variant: it chooses its point through getLeftIndexVector and passes
 * a selected point to the keyboard view's left popup.
 */
package com.jalsania.touchscreens.Keyboard.Sections.Overlays;

import app.keyboard.layout.IndexVectorLayout;

import android.content.Context;
import android.util.AttributeSet;

import measure.TouchPoint;

public class LeftTouchManagerLinearLayout extends IndexVectorLayout {


    public LeftTouchManagerLinearLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public final void onIndexVectorSelected(TouchPoint indexVector) {
        // Unlike the right-hand variant, the point is passed on with its coordinates unchanged.
        keyboardView.positionLeftPopup(indexVector);
    }

    /**
     * Uses the right-most touch on the left side.
     */
    @Override
    public TouchPoint getIndexVector() {
        return getLeftIndexVector();
    }
}
