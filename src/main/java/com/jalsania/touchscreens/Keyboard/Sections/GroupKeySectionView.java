/*
 * A section whose touch view is a StagedKeyView with four codes per direction and whose key view
 * is a KeyLabelView built with 1. A touch picks a level from the section's keyRow and from the
 * half of the view it lands in. Row 0 gives level 4 for the lower half and 3 for the upper half.
 * Row 1 gives 2 or 1, and any other row changes nothing.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.keyboard.popup.KeyLabelView;
import app.keyboard.popup.KeyboardSectionView;
import app.keyboard.popup.StagedKeyView;

public class GroupKeySectionView extends KeyboardSectionView {

    public GroupKeySectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {

        touchView = new StagedKeyView(this.getContext());
        int arraySize = 4;
        ((StagedKeyView) touchView).upKeyCodes = new int[arraySize];
        ((StagedKeyView) touchView).rightKeyCodes = new int[arraySize];
        ((StagedKeyView) touchView).leftKeyCodes = new int[arraySize];
        ((StagedKeyView) touchView).downKeyCodes = new int[arraySize];

        ((StagedKeyView) touchView).convertNextStage = 0;
        ((StagedKeyView) touchView).selectedIndex = -1;
    }

    @Override
    public final void createKeyView() {

        keyView = new KeyLabelView(this.getContext(), 1);
    }

    @Override
    public final void handleTouch(MotionEvent event) {

        //Get the position of the view on screen
        int[] scrollPos = new int[2];
        this.getLocationOnScreen(scrollPos);

        // The midpoint is in screen coordinates, so it can be compared with getRawY: a 400 px tall
        // view whose top is at screen y 1200 splits at 1400.
        double startHeightCheck = 0.5 * (double)this.getHeight() + (double) scrollPos[1];

        boolean isPrimary = false;

        // Screen y grows downward, so isPrimary marks the lower half, and a touch exactly on the
        // midpoint counts as the upper half.
        if (event.getRawY() > startHeightCheck) {
            isPrimary = true;
        }

        switch (keyRow) {
            case 0:
                if (isPrimary) {
                    parentKeyboard.setKeyboardLevel(4);
                } else {
                    parentKeyboard.setKeyboardLevel(3);
                }
                break;
            case 1:
                if (isPrimary) {
                    parentKeyboard.setKeyboardLevel(2);
                } else {
                    parentKeyboard.setKeyboardLevel(1);
                }
                break;
            default:
                break;
        }

    }

}
