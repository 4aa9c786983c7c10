/*
 * Section view that fills TabletSectionView's creation hooks with a KeyTouchView and a
 * KeyLabelView. It also passes the layout that hosts the popup on to that touch view.
 */
package com.jalsania.touchscreens.Keyboard.Sections.KeyPopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;

import app.keyboard.popup.KeyLabelView;

import touch.KeyTouchView;

public class KeyViewSectionView extends TabletSectionView {

    public KeyViewSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void createTouchView() {
        // touchView is assigned before createPopupView is called, so popup setup that reads
        // touchView finds the new KeyTouchView.
        touchView = new KeyTouchView(getContext());
        createPopupView();
    }

    @Override
    public final void createKeyView() {
        keyView = new KeyLabelView(getContext(), 7);
    }

    /**
     * Hands the layout that hosts the key popup to the touch view.
     */
    public void setPopupParentView(RelativeLayout parent){

        // The cast relies on touchView holding the KeyTouchView from createTouchView, so call this
        // only after that hook has run.
        KeyTouchView keyTouchView = (KeyTouchView)touchView;
        keyTouchView.setPopupParentView(parent);

    }
}
