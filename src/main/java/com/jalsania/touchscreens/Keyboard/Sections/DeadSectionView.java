/*
 * A plain LinearLayout section whose touches go to a DeadTouchListener instead of to any key
 * handling.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.keyboard.popup.DeadTouchListener;

public class DeadSectionView extends LinearLayout
{

    public DeadSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        //Set an onTouchListener to handle the touches
        DeadTouchListener touchListener = new DeadTouchListener();
        setOnTouchListener(touchListener);
    }
}
