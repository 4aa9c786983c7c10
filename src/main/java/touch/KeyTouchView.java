package touch;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.keyboard.popup.KeyPopupView;

/**
 * Key popup for the sections of the number and arrow panels. The panels live in a PopupWindow of
 * their own, so the key popup hangs off the panel rather than off the keyboard view.
 */
public class KeyTouchView extends KeyPopupView {

    public RelativeLayout popupParent;

    public KeyTouchView(Context context) {
        super(context);
    }

    public void setPopupParentView(RelativeLayout parent) {
        popupParent = parent;
    }

    @Override
    public void onViewAttached(Context context, View view) {
        super.onViewAttached(context, popupParent != null ? popupParent : view);
    }
}
