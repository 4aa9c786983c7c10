package app.keyboard.layout;

import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;
import com.jalsania.touchscreens.Keyboard.Sections.Overlays.TouchManagerFrameLayout;

import app.keyboard.popup.RepeatKeyView;

/**
 * A task posted to run later. Kind 0: the touch manager takes new touches again. Kind 26: the touch square
 * drops its selection. Kind 27: a held key repeats: it is sent again, first every repeatDelay ms, after
 * maxRepeats sends every accelDelay ms, getting faster by accelStep down to minInterval.
 * Kind 23 is the long press of the ten-finger keyboard, for which the code names no action.
 */
public final class DelayedTouchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTouchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((TouchManagerFrameLayout) target).resetPending = false;
                break;
            case 26: {
                DynamicTouchSquareView square = (DynamicTouchSquareView) target;
                square.selectedIndex = -1;
                square.invalidate();
                break;
            }
            case 27:
                repeat((RepeatKeyView) target);
                break;
            default:
                break;
        }
    }

    private void repeat(RepeatKeyView view) {
        if (view.repeatHandler == null) {
            return;
        }
        view.emitKey(view.repeatKey);
        // The key was typed while held, so lifting the finger must not type it once more.
        view.hasMoved = true;
        view.repeatCount++;
        int delay = view.repeatDelay;
        if (view.repeatCount > view.maxRepeats) {
            delay = Math.max(view.minInterval,
                    view.accelDelay - (view.repeatCount - view.maxRepeats - 1) * view.accelStep);
        }
        view.repeatHandler.postDelayed(this, delay);
    }
}
