/*
 * Tablet section that adds a second popup view next to the gesture view, with activeIndex choosing
 * which of the two receives moves and the release. Touch-down is ignored inside a padding band
 * along the edges, and the band width comes from preferences. The gesture view type depends on
 * sectionId, and popupView is created inside createTouchView. popupView therefore exists only
 * after initialize, and resetTouch and onTouchUp rely on it being there.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.keyboard.section.SectionPanel;

import measure.TouchPoint;

import app.keyboard.keys.ParcelKeyUtils;

import app.keyboard.popup.KeyEventListener;
import app.keyboard.popup.KeyLabelView;
import app.keyboard.popup.KeyPopupView;
import app.keyboard.popup.PieKeyView;
import app.keyboard.popup.PieView;
import popup.TabletTouchView;

import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.LockableKeyboard;

import prefs.KeyboardPrefs;

public class TabletSectionView extends SectionView {
    /**
     * Created alongside the gesture view, never added as a child here, and given the parent
     * keyboard in initialize.
     */
    public KeyPopupView popupView;
    /**
     * A value of 0 routes moves and the release to touchView, and any other value routes them to
     * popupView. It is reset to 0 on release and by resetTouch.
     */
    public int activeIndex = 0;
    /**
     * Padding in the same units as the view size. It is replaced from the string preference by
     * loadPreferences.
     */
    public float tapPaddingSize = 5.0f;

    public TabletSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void clearViews() {
        if (this.keyView != null) {
            this.keyView.recalculate();
        }
        if (this.touchView != null) {
            this.touchView.updateDimensions();
        }
        if (this.popupView != null) {
            this.popupView.updateDimensions();
        }
    }

    @Override
    public final void resetTouch() {
        super.resetTouch();
        this.activeIndex = 0;
        this.popupView.reset();
        this.popupView.invalidate();
    }

    @Override
    public void createTouchView() {
        switch (this.sectionId) {
            case 12:
                this.touchView = new SectionPanel(getContext(), 2);
                break;
            case 13:
                this.touchView = new SectionPanel(getContext(), 2);
                break;
            case 14:
                this.touchView = new SectionPanel(getContext(), 1);
                break;
            case 15:
                this.touchView = new SectionPanel(getContext(), 0);
                break;
            default:
                this.touchView = new TabletTouchView(getContext());
                break;
        }
        this.touchView.setFocusable(false);
        createPopupView();
    }

    @Override
    public void createKeyView() {
        this.keyView = new KeyLabelView(getContext(), 4);
        this.keyView.setFocusable(false);
    }

    @Override
    public final void initialize(KeyEventListener sectionListenerVar, FrameLayout touchContainerVar, BaseKeyboard parentKeyboardVar) {
        super.initialize(sectionListenerVar, touchContainerVar, parentKeyboardVar);
        this.popupView.setParentKeyboard(parentKeyboardVar);
    }

    @Override
    public final boolean onTouchDown(TouchPoint event) {
        // touches within the padding along the edges are ignored
        float f = this.tapPaddingSize;
        if (!new RectF(f, f, ((float) getWidth()) - this.tapPaddingSize, ((float) getHeight()) - this.tapPaddingSize).contains(event.x, event.y)) {
            return false;
        }
        super.onTouchDown(event);
        return true;
    }

    @Override
    public final void onTouchMove(TouchPoint event) {
        if (this.activeIndex == 0) {
            this.touchView.updateDirection(event);
        } else {
            this.popupView.updateDirection(event);
        }
    }

    @Override
    public final void onTouchUp(TouchPoint event) {
        if (this.tapMode) {
            ((PieView) (this.keyView instanceof PieView ? (PieView) this.keyView : null)).handleTouchUp(event);
        } else {
            if (this.sectionListener != null) {
                if (this.activeIndex == 0) {
                    this.touchView.onTouchMove(event);
                } else {
                    this.popupView.onTouchMove(event);
                }
                this.touchView.invalidate();
                this.popupView.invalidate();
            }
            this.touchView.reset();
            this.touchView.invalidate();
            PieKeyView pieKeyView = this.keyView;
            pieKeyView.enabledFlag = true;
            pieKeyView.invalidate();
            this.popupView.reset();
            this.popupView.invalidate();
            this.activeIndex = 0;
        }
        LockableKeyboard keyboard = (LockableKeyboard) this.parentKeyboard;
        if (keyboard != null) {
            keyboard.onPopupKeyReleased();
        }
    }

    @Override
    public final void loadPreferences() {
        super.loadPreferences();
        this.tapPaddingSize = Float.parseFloat(KeyboardPrefs.getPreferences(getContext()).getString("tap_padding_size", "5"));
    }

    public void createPopupView() {
        this.popupView = new KeyPopupView(getContext());
    }

    public void setShiftHeldOnlyAlpha(boolean z) {
        ParcelKeyUtils.swapCase(this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }
}
