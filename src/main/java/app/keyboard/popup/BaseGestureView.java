package app.keyboard.popup;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Common base of the gesture popups (GestureView) and the pie key view (PieView): the touch state
 * of DynamicTouchSquareBase with the key repeat of RepeatKeyView.
 */
public abstract class BaseGestureView extends RepeatKeyView {

    public BaseGestureView(Context context) {
        super(context);
    }

    public BaseGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts or stops the key repeat for the key now selected. */
    public void updateGestureState() {
        onTouch();
    }

    public void notifyChanged() {
        onTouch();
    }

    /** Stops a running key repeat. */
    public void clearState() {
        stopRepeat();
    }

    public void clearSelection() {
        stopRepeat();
    }

    public void cancelPending() {
        stopRepeat();
    }

    /** Touch given up by the system; nothing to undo by default. */
    public void onCancel() {
    }
}
