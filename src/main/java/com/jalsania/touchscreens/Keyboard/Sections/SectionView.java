/*
 * A keyboard section view that owns an array of key codes, a drawn key view and a gesture view,
 * and turns touches on itself into key events for a KeyEventListener. initialize builds both views
 * through the overridable createKeyView and createTouchView, configures them with the section id,
 * row and codes, and registers this object as their gesture listener. Touches arrive through
 * onTouchDown, onTouchMove and onTouchUp, and these go either to the PieView (tap mode) or to the
 * gesture view. The gesture view then calls back onDirectionSet and onDirectionAdded, which map a
 * direction index into keyCodes. initialize must run before any touch, because the handlers
 * dereference both views without checks.
 */
package com.jalsania.touchscreens.Keyboard.Sections;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.keyboard.layout.TouchListener;

import format.DebugLog;

import measure.TouchPoint;

import app.keyboard.keys.ParcelKeyUtils;

import app.keyboard.popup.CustomizableLinearLayout;
import app.keyboard.popup.DynamicTouchSquareBase;
import app.keyboard.popup.GestureListener;
import app.keyboard.popup.GestureView;
import app.keyboard.popup.KeyEventListener;
import app.keyboard.popup.KeyPopupView;
import app.keyboard.popup.PieKeyView;
import app.keyboard.popup.PieView;

import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.LockableKeyboard;

import prefs.KeyboardPrefs;

/**
 * Implements GestureListener so the views built in initialize can report directions back to this
 * section.
 */
public class SectionView extends CustomizableLinearLayout implements GestureListener {

    /**
     * Indexed by gesture direction. It stays null until setKeyCodes or updateKeys runs, and the
     * direction callbacks read its length, so it must be set before gestures arrive.
     */
    public int[] keyCodes;
    /**
     * Overwritten from preferences by loadPreferences, which sets PieView.useAltListener to its
     * inverse.
     */
    public boolean slideBetweenSections;
    /**
     * Copied into both views by initialize and by setNumLevels.
     */
    public int numLevels;
    public KeyEventListener sectionListener;
    public BaseKeyboard parentKeyboard;
    public GestureView touchView;
    public PieKeyView keyView;
    /**
     * Passed to configure on both views. TabletSectionView also uses it to choose its gesture
     * view, so it must be set before initialize.
     */
    public int sectionId;
    /**
     * When true, touches go to the PieView key view instead of the gesture view.
     */
    public boolean tapMode;

    /**
     * Derived from row parity in updateKeys unless setHapticStyle overrides it later.
     */
    public int hapticStyle;
    /**
     * It is -1 until keys are set, and it is reported to onKeyRepeat on every touch down.
     */
    public int keyRow;

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.customizing = false;
        this.slideBetweenSections = false;
        this.tapMode = false;
        this.numLevels = 3;
        this.sectionId = 2;
        this.keyRow = -1;
        this.hapticStyle = 0;
    }

    /**
     * Asks both views to recompute their geometry. The null checks let this run before initialize.
     */
    public void clearViews() {
        if (this.keyView != null) {
            this.keyView.recalculate();
        }
        if (this.touchView != null) {
            this.touchView.updateDimensions();
        }
    }

    @Override
    public final void onDirectionSet(int direction) {
        DebugLog.log("moveDirection dir ", direction, "HK");
        if (this.sectionListener != null && this.keyCodes.length > direction) {
            if (direction == -1) {
                this.sectionListener.onKeyDown(-1);
            } else {
                this.sectionListener.onKeyDown(this.keyCodes[direction]);
            }
        }
    }

    /**
     * Returns to the idle look. In tap mode it clears the pie selection to -1. Otherwise it resets
     * the gesture view and re-enables the key view, which onTouchDown had disabled.
     */
    public void resetTouch() {
        if (this.tapMode) {
            PieView pieView = this.keyView instanceof PieView ? (PieView) this.keyView : null;
            pieView.selectedIndex = -1;
            pieView.invalidate();
            return;
        }
        this.touchView.reset();
        this.touchView.invalidate();
        PieKeyView pieKeyView = this.keyView;
        pieKeyView.enabledFlag = true;
        pieKeyView.invalidate();
    }

    @Override
    public final void onDirectionAdded(int direction) {
        if (getIsCustomizing()) {
            this.keyView.setEditingKey(direction);
            this.keyView.showCustomKeysDialog();
            this.sectionListener.onKeyPress(direction);
        } else if (-1 != direction && this.sectionListener != null && this.keyCodes.length > direction) {
            this.sectionListener.onKeyPress(this.keyCodes[direction]);
        }
    }

    @Override
    public final void onGestureCleared() {
        this.sectionListener.onShow();
    }

    /**
     * Factory hook that initialize calls; subclasses override it to supply a different gesture
     * view.
     */
    public void createTouchView() {
        this.touchView = new KeyPopupView(getContext());
    }

    /**
     * Factory hook that initialize calls first; subclasses override it to supply a different key
     * view.
     */
    public void createKeyView() {
        this.keyView = new PieView(getContext());
    }

    public int getHapticStyle() {
        return this.hapticStyle;
    }

    public int[] getKeyCodes() {
        return this.keyCodes;
    }

    public int getNumLevels() {
        return this.numLevels;
    }

    /**
     * Returns the centre in window coordinates plus 0.49999. For example, width 100 at window x 20
     * gives x = 50 + 0.49999 + 20 = 70.49999.
     */
    public TouchPoint getWindowLocationCenter() {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        TouchPoint touchPoint = new TouchPoint();
        touchPoint.x = (0.5F * ((float) getWidth())) + 0.49999F + ((float) iArr[0]);
        touchPoint.y = (0.5F * ((float) getHeight())) + 0.49999F + ((float) iArr[1]);
        return touchPoint;
    }

    /**
     * Order matters here: both views are created before they are configured, and the customizing
     * flag is read now, so it must be set beforehand (see setupWithSlide). Only keyView becomes a
     * child of this layout.
     */
    public void initialize(KeyEventListener sectionListenerVar, FrameLayout touchContainerVar, BaseKeyboard parentKeyboardVar) {
        this.sectionListener = sectionListenerVar;
        this.parentKeyboard = parentKeyboardVar;
        createKeyView();
        this.keyView.setParentKeyboard(parentKeyboardVar);
        createTouchView();
        this.touchView.setParentKeyboard(parentKeyboardVar);
        // Uses the current sectionId, keyRow and keyCodes, so calling setKeyCodes before
        // initialize makes the views start with those keys.
        this.keyView.configure(this.sectionId, this.keyRow, this.keyCodes);
        this.keyView.setIsCustomizing(getIsCustomizing());
        this.keyView.numLevels = this.numLevels;
        this.touchView.configure(this.sectionId, this.keyRow, this.keyCodes);
        this.touchView.setIsCustomizing(getIsCustomizing());
        this.touchView.numLevels = this.numLevels;
        setTouchListener();
        // The gesture view always gets this as anchor and listener. The key view gets them only
        // when it is a PieView.
        DynamicTouchSquareBase touchSquare = this.touchView;
        BaseKeyboard baseKeyboard = this.parentKeyboard;
        touchSquare.anchorView = this;
        touchSquare.parentKeyboard = baseKeyboard;
        touchSquare.setOnCircleViewActionListener(this);
        PieView pieView = this.keyView instanceof PieView ? (PieView) this.keyView : null;
        if (pieView != null) {
            BaseKeyboard baseKeyboard2 = this.parentKeyboard;
            pieView.anchorView = this;
            pieView.parentKeyboard = baseKeyboard2;
            pieView.setOnCircleViewActionListener(this);
        }
        addView(this.keyView);
    }

    /**
     * The customizing flag is set first because initialize copies getIsCustomizing into both
     * views.
     */
    public final void setupWithSlide(KeyEventListener sectionListenerVar, FrameLayout touchContainerVar, BaseKeyboard parentKeyboardVar, boolean customizingVar) {
        setIsCustomizing(customizingVar);
        initialize(sectionListenerVar, touchContainerVar, parentKeyboardVar);
    }

    /**
     * Installs a TouchListener built around this section. Subclasses can override it to install
     * another.
     */
    public void setTouchListener() {
        setOnTouchListener(new TouchListener(13, this));
    }

    /**
     * Builds a window-space rectangle, so the event must be in window coordinates. The coordinates
     * are truncated to int and the right and bottom edges are exclusive: a view at (10,20) sized
     * 100x50 contains (109.9,30) but not (110,30).
     */
    public final boolean isInside(TouchPoint event) {
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        int i2 = iArr[0];
        int i3 = iArr[1];
        return new Rect(i2, i3, getWidth() + i2, getHeight() + i3).contains((int) event.x, (int) event.y);
    }

    /**
     * Outside tap mode, it places the gesture view at the touch and hides the key view through
     * enabledFlag until release or resetTouch. parentKeyboard must be a LockableKeyboard or null
     * for the cast. In both modes it reports keyRow to onKeyRepeat and returns true.
     */
    public boolean onTouchDown(TouchPoint event) {
        if (this.tapMode) {
            ((PieView) (this.keyView instanceof PieView ? (PieView) this.keyView : null)).handleTouchDown(event);
        } else {
            this.touchView.setTouchPoint(event);
            this.touchView.onViewAttached(getContext(), this.parentKeyboard);
            this.touchView.invalidate();
            PieKeyView pieKeyView = this.keyView;
            pieKeyView.enabledFlag = false;
            pieKeyView.invalidate();
            LockableKeyboard keyboard = (LockableKeyboard) this.parentKeyboard;
            if (keyboard != null) {
                keyboard.onPopupKeyPressed();
            }
        }
        KeyEventListener sectionListenerVar = this.sectionListener;
        if (sectionListenerVar != null) {
            sectionListenerVar.onKeyRepeat(this.keyRow);
        }
        return true;
    }

    public void onTouchMove(TouchPoint event) {
        if (this.tapMode) {
            ((PieView) (this.keyView instanceof PieView ? (PieView) this.keyView : null)).handleTouchMove(event);
        } else {
            this.touchView.updateDirection(event);
        }
    }

    /**
     * Outside tap mode, the release point is fed through onTouchMove (only when a listener exists)
     * so the final direction resolves before the reset. onPopupKeyReleased runs in both modes.
     */
    public void onTouchUp(TouchPoint event) {
        if (this.tapMode) {
            ((PieView) (this.keyView instanceof PieView ? (PieView) this.keyView : null)).handleTouchUp(event);
        } else {
            if (this.sectionListener != null) {
                this.touchView.onTouchMove(event);
                this.touchView.invalidate();
            }
            this.touchView.reset();
            this.touchView.invalidate();
            PieKeyView pieKeyView = this.keyView;
            pieKeyView.enabledFlag = true;
            pieKeyView.invalidate();
        }
        LockableKeyboard keyboard = (LockableKeyboard) this.parentKeyboard;
        if (keyboard != null) {
            keyboard.onPopupKeyReleased();
        }
    }

    /**
     * sectionId is assigned first because updateKeys passes it to configure.
     */
    public final void setKeyCodes(int idVar, int rowVar, int[] keyCodesVar) {
        this.sectionId = idVar;
        updateKeys(keyCodesVar, rowVar);
    }

    /**
     * Reconfigures only views that already exist, then rereads preferences on every key change.
     * Java's remainder keeps the sign, so row -1 gives -1, not 0, and also selects style 1, the
     * same as row 3.
     */
    public final void updateKeys(int[] iArr, int i2) {
        this.keyCodes = iArr;
        this.keyRow = i2;
        PieKeyView pieKeyView = this.keyView;
        if (pieKeyView != null) {
            pieKeyView.configure(this.sectionId, i2, iArr);
            this.keyView.invalidate();
        }
        if (this.touchView != null) {
            this.touchView.configure(this.sectionId, this.keyRow, this.keyCodes);
            this.touchView.invalidate();
        }
        // odd rows use the alternate haptic style
        if (i2 % 2 == 0) {
            this.hapticStyle = 0;
        } else {
            this.hapticStyle = 1;
        }
        loadPreferences();
    }

    /**
     * The first argument becomes the level count for this section and for both views.
     */
    public final void setNumLevels(int sectionIdVar, int keyRowVar) {
        this.numLevels = sectionIdVar;
        if (this.keyView != null) {
            this.keyView.numLevels = sectionIdVar;
        }
        if (this.touchView != null) {
            this.touchView.numLevels = sectionIdVar;
        }
    }

    /**
     * The preference defaults to false, which leaves useAltListener true.
     */
    public void loadPreferences() {
        boolean z = true;
        this.slideBetweenSections = KeyboardPrefs.getPreferences(getContext()).getBoolean("slide_between_sections", false);
        PieView pieView = this.keyView instanceof PieView ? (PieView) this.keyView : null;
        if (pieView != null) {
            if (this.slideBetweenSections) {
                z = false;
            }
            pieView.useAltListener = z;
        }
    }

    /**
     * Like the other state setters below, it passes keyCodes to ParcelKeyUtils without storing a
     * result, so any change lands in the array itself, and then redraws the key view.
     */
    public void setCapsState(boolean flag) {
        ParcelKeyUtils.toggleCapsLock(flag, this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setHapticStyle(int idVar) {
        this.hapticStyle = idVar;
    }

    public void setInsertState(boolean flag) {
        ParcelKeyUtils.toggleInsert(flag, this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setOnCircleViewActionListener(KeyEventListener sectionListenerVar) {
        this.sectionListener = sectionListenerVar;
    }

    public void setSearchState(boolean flag) {
        ParcelKeyUtils.toggleReturn(flag, this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setShiftCapsToggleKey(int idVar) {
        ParcelKeyUtils.replaceShiftKeys(this.keyCodes, idVar);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setShiftHeld(boolean flag) {
        ParcelKeyUtils.toShiftedSymbols(this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setShiftState(boolean flag) {
        ParcelKeyUtils.toggleShift(flag, this.keyCodes);
        if (this.keyView != null) {
            this.keyView.invalidate();
        }
    }

    public void setSlideBetweenSections(boolean flag) {
        this.slideBetweenSections = flag;
    }

    /**
     * It is a no-op before the gesture view exists.
     */
    public void setSmallTouchView(boolean flag) {
        if (this.touchView != null) {
            this.touchView.setSShowSmallPopup(flag);
        }
    }

    /**
     * Keeps PieView.pieEnabled in step with tapMode so the pie draws consistently with where
     * touches are routed.
     */
    public void setTapMode(boolean flag) {
        this.tapMode = flag;
        PieView pieView = this.keyView instanceof PieView ? (PieView) this.keyView : null;
        if (pieView != null) {
            pieView.pieEnabled = flag;
            pieView.invalidate();
        }
    }
}
