package app.keyboard.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * A dead strip between sections: it takes every touch, so none falls through to the views below.
 */
public final class DeadTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
