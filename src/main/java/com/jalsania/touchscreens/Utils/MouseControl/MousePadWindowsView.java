package com.jalsania.touchscreens.Utils.MouseControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import speech.GestureHolderOrVoiceTrigger;

import app.keyboard.ui.BaseKeyboard;

/**
 * The mouse pad (root of R.layout.mouse_pad_windows). Finger moves on the pad are sent as
 * deltas to the keyboard's action listener (TouchListener type 3); MousePadPopup wires the
 * buttons, the scroll strip and the touch listener.
 */
public class MousePadWindowsView extends LinearLayout {
    public Button leftMouseButton;
    /** Last position of each finger on the pad, by pointer id. */
    public SparseArray activePointers = new SparseArray();
    public GestureHolderOrVoiceTrigger gestureDetector;
    /** Claims each touch stream so that the moves after a down reach the pad. */
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    };
    /** The keyboard whose action listener receives the pad's moves and scrolls. */
    public BaseKeyboard controller;

    public MousePadWindowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardView(BaseKeyboard keyboard) {
        controller = keyboard;
    }
}
