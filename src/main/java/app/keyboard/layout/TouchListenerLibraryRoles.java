// Library role of app.keyboard.layout.TouchListener, moved here, under this file's name, from TouchListener.java:
// type 5 is appcompat's ListPopupWindow.PopupTouchInterceptor (j.l1 = ListPopupWindow, j.j1_2 =
// its ResizePopupRunnable). Nothing in the app creates a TouchListener of type 5, and the j.*
// classes are not in the build, so this file stays out of it.
package app.keyboard.layout;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import j.j1_2;
import j.l1;

public final class TouchListenerLibraryRoles implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListenerLibraryRoles(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 5: {
                l1 popupOwner = (l1) target;
                j1_2 resizeRunnable = popupOwner.r;
                Handler handler = popupOwner.v;
                PopupWindow popup = popupOwner.z;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a press inside the showing popup's bounds, 0 <= x < width and 0 <= y <
                // height, schedules r after 250 ms. A release removes it, so r runs only for a
                // hold of 250 ms or more. A press outside does nothing.
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(resizeRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(resizeRunnable);
                }

                // Returns false so the popup's own touch handling still runs.
                return false;
            }
        }
        return false;
    }
}
