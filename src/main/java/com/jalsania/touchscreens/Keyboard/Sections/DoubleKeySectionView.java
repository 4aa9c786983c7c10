/*
 * A section whose touch view is a StagedKeyboardView with two codes per direction and a four-slot
 * originalKeyCodes array, starting at stage -1 in layout mode 4. Its key view is a KeyLabelView
 * built with 0.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.KeyLabelView;
import app.keyboard.popup.StagedKeyboardView;

public class DoubleKeySectionView extends SectionView {

    public DoubleKeySectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {

        touchView = new StagedKeyboardView(this.getContext());
        // Changing arraySize resizes all four direction arrays and originalKeyCodes, which is
        // always twice as long, together.
        int arraySize = 2;
        ((StagedKeyboardView) touchView).upKeyCodes = new int[arraySize];
        ((StagedKeyboardView) touchView).rightKeyCodes = new int[arraySize];
        ((StagedKeyboardView) touchView).downKeyCodes = new int[arraySize];
        ((StagedKeyboardView) touchView).leftKeyCodes = new int[arraySize];
        ((StagedKeyboardView) touchView).originalKeyCodes = new int[arraySize * 2];
        ((StagedKeyboardView) touchView).stage = -1;
        ((StagedKeyboardView) touchView).layoutMode = 4;
    }

    @Override
    public final void createKeyView() {

        keyView = new KeyLabelView(this.getContext(), 0);
    }
}
