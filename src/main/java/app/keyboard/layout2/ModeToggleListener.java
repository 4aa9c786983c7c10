/*
 * Forwards a compound button's checked state to one of three HJD10v3KeyboardView setters, chosen
 * by the mode fixed at construction.
 */
package app.keyboard.layout2;

import android.widget.CompoundButton;

import com.jalsania.touchscreens.Keyboard.Layouts.HJD10v3KeyboardView;

public final class ModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final HJD10v3KeyboardView view;

    public ModeToggleListener(HJD10v3KeyboardView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Mode 0 sets tap mode and 1 drag mode; any other value, including an unknown one, goes to
        // setCustomModeEnabled.
        switch (mode) {
            case 0:
                view.setTapMode(isChecked);
                break;
            case 1:
                view.setDragModeEnabled(isChecked);
                break;
            default:
                view.setCustomModeEnabled(isChecked);
                break;
        }
    }
}
