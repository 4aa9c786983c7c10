package app.keyboard.popup;

import android.content.Context;

/**
 * A pie key view (PieView) that draws an overlay of its own on top of the pie.
 */
public abstract class OverlayGestureView extends PieView {

    public OverlayGestureView(Context context) {
        super(context);
        loadDrawables();
    }

    /** Loads the pictures the overlay draws; called once from the constructor. */
    public void loadDrawables() {
    }
}
