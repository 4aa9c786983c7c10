package app.keyboard.popup;

import android.content.Context;

/**
 * Base of the popup key views that show their keys in KeyPopupView's own PopupWindow.
 */
public abstract class BaseKeyView extends KeyPopupView {

    public BaseKeyView(Context context) {
        super(context);
    }
}
