/*
 * Subclass of LevelKeyboardView with no behaviour of its own; its constructor only passes the
 * context and attributes to the parent.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.layout2.LevelKeyboardView;

/**
 * HJD4 keyboard view based on LevelKeyboardView.
 */

public class HJD4KeyboardView extends LevelKeyboardView
{
    public HJD4KeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
