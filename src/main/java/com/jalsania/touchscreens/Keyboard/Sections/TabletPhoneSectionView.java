/*
 * Section variant whose gesture view is a KeyPopupVariant built with 0 and whose key view is a
 * VerticalLabelKey built with 3. Outside customizing, a touch switches the parent keyboard's level
 * according to which group of four rows the section sits in.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.keyboard.keys.ParcelKeyUtils;

import app.keyboard.popup.KeyboardSectionView;
import app.keyboard.popup.KeyPopupVariant;
import app.keyboard.popup.VerticalLabelKey;

public class TabletPhoneSectionView extends KeyboardSectionView {
    public TabletPhoneSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void createTouchView() {
        this.touchView = new KeyPopupVariant(getContext(), 0);
    }

    @Override
    public final void createKeyView() {
        this.keyView = new VerticalLabelKey(getContext(), 3);
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        if (!getIsCustomizing()) {
            switch (this.keyRow) {
                case 0:
                case 1:
                case 2:
                case 3:
                    this.parentKeyboard.setKeyboardLevel(3);
                    return;
                case 4:
                case 5:
                case 6:
                case 7:
                    this.parentKeyboard.setKeyboardLevel(1);
                    return;
                case 8:
                case 9:
                case 10:
                case 11:
                    this.parentKeyboard.setKeyboardLevel(4);
                    return;
                case 12:
                case 13:
                case 14:
                case 15:
                    this.parentKeyboard.setKeyboardLevel(2);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Swaps case in the inherited keyCodes through ParcelKeyUtils and then redraws the key view if
     * it exists.
     */
    public void setShiftHeldOnlyAlpha(boolean z) {
        ParcelKeyUtils.swapCase(this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }
}
