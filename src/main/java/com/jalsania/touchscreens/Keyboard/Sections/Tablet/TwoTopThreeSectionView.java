/*
 * Tablet section variant that overrides only the popup hook, creating a PieView with argument 1;
 * all other behaviour comes from TabletSectionView.
 */
package com.jalsania.touchscreens.Keyboard.Sections.Tablet;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.section.PieView;

import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;

public class TwoTopThreeSectionView extends TabletSectionView {

    public TwoTopThreeSectionView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    public final void createPopupView() {
        popupView = new PieView(getContext(), 1);
    }
}
