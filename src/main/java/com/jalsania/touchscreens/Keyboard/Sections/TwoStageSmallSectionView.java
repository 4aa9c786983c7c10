/*
 * Section variant that supplies the small two-stage popup as its gesture view and a KeyLabelView
 * built with 5 as its key view. The popup starts at stage 0 with chosenDirection -1 and four
 * two-slot direction arrays.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.KeyboardTouchView;
import app.keyboard.popup.KeyLabelView;
import popup.TwoStageSmallPopupKeyView;

public class TwoStageSmallSectionView extends KeyboardTouchView {
    public TwoStageSmallSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {
        // The fields are set before the view is stored in touchView. Each new int[2] is
        // zero-filled, so every direction starts with two slots holding code 0.
        TwoStageSmallPopupKeyView smallPopupKeyView = new TwoStageSmallPopupKeyView(getContext());
        smallPopupKeyView.upKeys = new int[2];
        smallPopupKeyView.rightKeys = new int[2];
        smallPopupKeyView.leftKeys = new int[2];
        smallPopupKeyView.downKeys = new int[2];
        smallPopupKeyView.stage = 0;
        smallPopupKeyView.chosenDirection = -1;
        this.touchView = smallPopupKeyView;
    }

    @Override
    public final void createKeyView() {
        this.keyView = new KeyLabelView(getContext(), 5);
    }
}
