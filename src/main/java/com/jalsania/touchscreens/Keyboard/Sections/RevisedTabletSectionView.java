/*
 * A tablet section that replaces the inherited touch handling with a TouchListener created with
 * code 12 and this view as its target.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import app.keyboard.layout.TouchListener;

import android.content.Context;
import android.util.AttributeSet;

public class RevisedTabletSectionView extends TabletSectionView
{
    public static final int DEFAULT_MODE = 0;

    public RevisedTabletSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void setTouchListener() {

        //Set an onTouchListener to handle the touches
        setOnTouchListener(new TouchListener(12, this));
    }
}
