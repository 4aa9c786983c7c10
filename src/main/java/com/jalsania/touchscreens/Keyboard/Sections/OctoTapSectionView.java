/*
 * A keyboard section that keeps the inherited touch handling and only supplies its key view, a
 * KeyLabelView built with 3.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.popup.KeyLabelView;
import app.keyboard.popup.KeyboardSectionView;

public class OctoTapSectionView extends KeyboardSectionView
{
    public OctoTapSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void createKeyView()
    {
        keyView = new KeyLabelView(this.getContext(), 3);
    }
}
