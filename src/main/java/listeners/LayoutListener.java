package listeners;

import android.view.ViewTreeObserver;

import app.keyboard.ui.TabletPopupKeyboard;

/**
 * A global-layout listener whose role selects what it measures. Role 4 (the resting-finger tablet
 * keyboard): once the left popup frame has been laid out, its size becomes the full popup size
 * the popups are placed and shrunk from, and the start and end section centres are taken; the
 * listener then removes itself, so later moves of the popups do not change those values.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int role;
    public final Object target;

    public LayoutListener(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (role == 4) {
            TabletPopupKeyboard keyboard = (TabletPopupKeyboard) target;
            if (keyboard.leftPopup == null || keyboard.leftPopup.getWidth() == 0) {
                return;
            }
            keyboard.popupWidth = keyboard.leftPopup.getWidth();
            keyboard.popupHeight = keyboard.leftPopup.getHeight();
            keyboard.getInitialIndexPoints();
            keyboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
