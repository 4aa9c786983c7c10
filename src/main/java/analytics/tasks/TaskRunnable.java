package analytics.tasks;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import measure.KeyboardState;
import measure.TouchPoint;

/**
 * A task of one of two kinds. Kind 18 (owner: the input method service, target: a TouchPoint)
 * sends the touch point to the computer link. Kind 1 (owner: a touch overlay view, target: the
 * main-thread Handler it was posted to) redraws the overlay and posts itself again while the
 * overlay is shown.
 */
public final class TaskRunnable implements Runnable {
    /** How often kind 1 redraws the overlay, in milliseconds. */
    public static final int REDRAW_INTERVAL = 100;

    public final Object owner;
    public final Object target;
    public final int kind;
    /** Kind 1: set once the overlay has been on screen; when it has left the screen, the loop ends. */
    public boolean shown;

    public TaskRunnable(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                TouchPoint point = (TouchPoint) target;
                Context appContext = ((Context) owner).getApplicationContext();
                KeyboardState.sendMessage(appContext, KeyboardState.touchMessage(point.x, point.y));
                break;
            }
            case 1: {
                View overlay = (View) owner;
                boolean attached = overlay.isAttachedToWindow();
                if (shown && !attached) {
                    break;
                }
                shown |= attached;
                overlay.invalidate();
                ((Handler) target).postDelayed(this, REDRAW_INTERVAL);
                break;
            }
        }
    }
}
