/*
 * A section whose touch view is a GesturePopupView with halfWidth and halfHeight both set to 100,
 * and whose key view is a KeyLabelView built with 2.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.GesturePopupView;
import app.keyboard.popup.KeyLabelView;

public class HardwareSectionView extends SectionView {

    public HardwareSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    @Override
    public final void createTouchView() {

        touchView = new GesturePopupView(this.getContext());
        ((GesturePopupView) touchView).halfWidth = 100;
        ((GesturePopupView) touchView).halfHeight = 100;
    }

    @Override
    public final void createKeyView() {

        keyView = new KeyLabelView(this.getContext(), 2);
    }
}
