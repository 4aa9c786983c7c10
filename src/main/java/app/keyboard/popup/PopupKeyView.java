package app.keyboard.popup;

import android.content.Context;

/**
 * Popup key view shown in KeyPopupView's own PopupWindow.
 */
public abstract class PopupKeyView extends BaseKeyView {

    public PopupKeyView(Context context) {
        super(context);
    }
}
