package app.listeners;

import android.widget.PopupWindow;

import app.keyboard.dialog.CustomKeyPopup;

/**
 * Runs when a popup closes. Kind 1 is a key popup, which keeps no state to clear. Kind 2 is the custom-key
 * picker: closing it ends the editing of its key, unless the close comes while a long press is asking
 * whether to remove a key.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public PopupDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        if (kind == 2) {
            CustomKeyPopup popup = (CustomKeyPopup) target;
            if (!popup.isLongPressed && popup.callback != null) {
                popup.callback.clearEditingKey();
            }
        }
    }
}
