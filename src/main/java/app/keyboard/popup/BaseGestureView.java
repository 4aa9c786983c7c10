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

    /** Touch given up by the system; nothing to undo by default. */
    public void onCancel() {
    }
}
