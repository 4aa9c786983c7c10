/*
 * A section whose touch view is a ButterflyPieMenu set up with three empty point lists, -1 for its
 * butterfly state and group direction, no pending reset and a radius scale of 0.475. The menu uses
 * the arrows_transparent drawable as its icon, and all of these fields are assigned before the
 * menu is stored in touchView.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;

import measure.TouchPointList;

import com.jalsania.touchscreens.R;

import app.keyboard.popup.ButterflyPieMenu;

public class ButterflySectionView extends SectionView
{
    public ButterflySectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    @Override
    public final void createTouchView()
    {
        Context context = this.getContext();
        ButterflyPieMenu pieMenu = new ButterflyPieMenu(context);
        pieMenu.buttonCircles = new TouchPointList(0);
        pieMenu.sectorRegions = new TouchPointList(0);
        pieMenu.labelPoints = new TouchPointList(0);
        pieMenu.butterflyState = -1;
        pieMenu.groupDirection = -1;
        pieMenu.pendingReset = false;
        pieMenu.radiusScale = 0.475F;
        pieMenu.iconDrawable = context.getResources().getDrawable(R.drawable.arrows_transparent);
        touchView = pieMenu;
    }
}
