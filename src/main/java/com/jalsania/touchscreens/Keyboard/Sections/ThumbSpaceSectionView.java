/*
 * Section variant that builds a KeyPopupVariant with 1 as its gesture view and a
 * FingerprintGestureView as its key view. Touch routing and key mapping stay as inherited from
 * SectionView.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.FingerprintGestureView;
import app.keyboard.popup.KeyPopupVariant;

public class ThumbSpaceSectionView extends SectionView {
    public ThumbSpaceSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {
        this.touchView = new KeyPopupVariant(getContext(), 1);
    }

    @Override
    public final void createKeyView() {
        this.keyView = new FingerprintGestureView(getContext());
    }
}
