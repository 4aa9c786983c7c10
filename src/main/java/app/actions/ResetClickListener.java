package app.actions;

import android.view.View;

import app.keyboard.dialog.KeyPopup;
import app.keyboard.ui.TouchKeyboardView;

/**
 * Role 4: the touch keyboard's reset button puts the sections back in their first places.
 * Role 5: a popup's close button closes the popup.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int role;
    public final Object target;

    public ResetClickListener(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (role == 4) {
            ((TouchKeyboardView) target).resetState();
        } else {
            ((KeyPopup) target).popupWindow.dismiss();
        }
    }
}
