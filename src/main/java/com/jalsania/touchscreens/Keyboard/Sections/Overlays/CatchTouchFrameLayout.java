/*
 * FrameLayout that installs a TouchListener on itself each time it is attached to a window, so it
 * handles touches only once attached.
 */
package com.jalsania.touchscreens.Keyboard.Sections.Overlays;

import app.keyboard.layout.TouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class CatchTouchFrameLayout extends FrameLayout {

    public static final int DEFAULT_MODE = 0;

    public CatchTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("MyView", "FrameLayout is now attached to the window.");
        // Every attach builds a new listener and replaces any earlier one, because a view keeps a
        // single OnTouchListener.
        setOnTouchListener(new TouchListener(1, this));
    }

}
