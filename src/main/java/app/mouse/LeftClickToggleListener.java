package app.mouse;

import android.widget.CompoundButton;

import com.jalsania.touchscreens.Utils.MouseControl.MousePadWindowsView;

/**
 * The mouse pad's left-button hold toggle (mode 0): checking it holds the left button down
 * (onStart, code -153), unchecking it lets go (onEnd, code -155).
 */
public final class LeftClickToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final MousePadWindowsView view;

    public LeftClickToggleListener(int mode, MousePadWindowsView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            view.controller.getActionListener().onStart();
        } else {
            view.controller.getActionListener().onEnd();
        }
    }
}
