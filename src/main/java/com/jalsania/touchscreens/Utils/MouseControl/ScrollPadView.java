package com.jalsania.touchscreens.Utils.MouseControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import app.keyboard.layout.TouchListener;

/**
 * The scroll strip beside the mouse pad: vertical finger moves scroll through the pad's keyboard
 * (TouchListener type 4).
 */
public class ScrollPadView extends View {
    /** Last position of each finger on the strip, by pointer id. */
    public final SparseArray touchPoints = new SparseArray();
    /** The MousePadWindowsView whose keyboard receives the scroll steps; null scrolls nothing. */
    public View mousePadView;

    public ScrollPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new TouchListener(4, this));
    }

    public void setScrollPadEventListener(MousePadWindowsView listener) {
        mousePadView = listener;
    }
}
