package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.keyboard.popup.KeyboardSectionView;
import app.keyboard.ui.CandidateBar;

/**
 * Gestures on a view. Kind 1: a horizontal drag scrolls the candidate strip, kept within its words.
 * Kind 2: a tap on a tap section goes to the section's handleTouch.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public GestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return kind == 2;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (kind != 2) {
            return false;
        }
        ((KeyboardSectionView) target).handleTouch(e);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (kind != 1) {
            return false;
        }
        CandidateBar bar = (CandidateBar) target;
        bar.touchMoved = true;
        int scrollX = bar.getScrollX() + (int) distanceX;
        if (scrollX < 0) {
            scrollX = 0;
        }
        if (scrollX + bar.getWidth() > bar.contentWidth) {
            scrollX -= (int) distanceX;
        }
        bar.targetScrollX = scrollX;
        bar.scrollTo(scrollX, bar.getScrollY());
        bar.invalidate();
        return true;
    }
}
