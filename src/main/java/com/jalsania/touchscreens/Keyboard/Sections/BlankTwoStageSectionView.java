/*
 * A two-stage section that changes only its key view, which is a TwoStageKeyModel built with the
 * value 6.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.TwoStageKeyModel;

public class BlankTwoStageSectionView extends TwoStageSectionView
{

    public BlankTwoStageSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void createKeyView()
    {
        keyView = new TwoStageKeyModel(this.getContext(), 6);
    }
}
