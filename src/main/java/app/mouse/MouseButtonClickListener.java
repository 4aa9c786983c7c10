package app.mouse;

import android.view.View;

import com.jalsania.touchscreens.Utils.MouseControl.MousePadWindowsView;

/**
 * The mouse pad's left (0) and right (1) buttons: a click goes to the keyboard's action listener,
 * left as onRelease (code -154), right as onCancel (code -152), which send it to the computer.
 */
public final class MouseButtonClickListener implements View.OnClickListener {

    public final MousePadWindowsView view;
    public final int button;

    public MouseButtonClickListener(MousePadWindowsView view, int button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button == 0) {
            view.controller.getActionListener().onRelease();
        } else {
            view.controller.getActionListener().onCancel();
        }
    }
}
