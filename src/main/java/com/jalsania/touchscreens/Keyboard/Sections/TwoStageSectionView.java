/*
 * Section variant that supplies a two-stage popup as its gesture view and a KeyLabelView built
 * with 6 as its key view. The popup starts at stage 0 with no direction selected and four two-slot
 * direction arrays.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.KeyboardTouchView;
import app.keyboard.popup.KeyLabelView;
import app.keyboard.popup.TwoStagePopupKeyView;

public class TwoStageSectionView extends KeyboardTouchView {
    public TwoStageSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {
        // The fields are set before the view is stored, so it is never reachable half-built. Java
        // zero-fills each new int[2], so every direction slot starts as key code 0 until something
        // fills it.
        TwoStagePopupKeyView twoStagePopupKeyView = new TwoStagePopupKeyView(getContext());
        twoStagePopupKeyView.upKeyCodes = new int[2];
        twoStagePopupKeyView.rightKeyCodes = new int[2];
        twoStagePopupKeyView.leftKeyCodes = new int[2];
        twoStagePopupKeyView.downKeyCodes = new int[2];
        twoStagePopupKeyView.stage = 0;
        twoStagePopupKeyView.selectedDirection = -1;
        this.touchView = twoStagePopupKeyView;
    }

    @Override
    public void createKeyView() {
        this.keyView = new KeyLabelView(getContext(), 6);
    }
}
