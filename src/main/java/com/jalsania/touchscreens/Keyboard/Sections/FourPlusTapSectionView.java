/*
 * Picks a keyboard level from the screen quadrant a touch falls in. The touch point is moved into
 * window coordinates by adding the view's window position. It is then compared with half the
 * screen width and with a height cut of 80% in portrait or 70% in landscape. Upper right gives
 * level 1, lower right level 2, upper left level 3 and lower left level 4.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import app.keyboard.popup.KeyboardSectionView;

public class FourPlusTapSectionView extends KeyboardSectionView
{
    public FourPlusTapSectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    @Override
    public final void handleTouch(MotionEvent event) {

        //Get the position of the view in the window
        int[] scrollPos = new int[]{0, 0};
        getLocationInWindow(scrollPos);

        //Get the current touch position
        float absoluteX = event.getX() + (float)scrollPos[0];
        float absoluteY = event.getY() + (float)scrollPos[1];

        Resources sizeRes = getResources();
        DisplayMetrics dm = sizeRes.getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;

        Configuration config = sizeRes.getConfiguration();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
        boolean isLandscape = config.orientation == 2;

        //Vertical split point as a fraction of the screen height
        float heightCut = 0.8f;
        if (isLandscape)
        {
            heightCut = 0.7f;
        }


        // On a 1080 x 1920 portrait screen, a touch at (700, 1600) lies right of 540 and below
        // 1536, so level 2 is chosen.
        if (absoluteX > (w * 0.5))
        {
            if (absoluteY > (h * heightCut))
            {
                parentKeyboard.setKeyboardLevel(2);
            }
            else
            {
                parentKeyboard.setKeyboardLevel(1);
            }
        }
        else
        {
            if (absoluteY > (h * heightCut))
            {
                //Bottom left
                parentKeyboard.setKeyboardLevel(4);
            }
            else
            {
                parentKeyboard.setKeyboardLevel(3);
            }
        }

    }

}
