package touch;

import android.content.Context;
import android.widget.RelativeLayout;

import app.keyboard.popup.KeyPopupView2;

/**
 * Key popup for the sections of the number and arrow panels: the tablet key popup
 * (KeyPopupView2), whose hit rows let a key such as {-74, arrow, -74} count as one section, so a
 * tap picks the middle slot. The popup is shown from the keyboard view, whose window also holds
 * the panel's PopupWindow (a popup cannot hang off another popup's window).
 */
public class KeyTouchView extends KeyPopupView2 {

    /** The panel that hosts this key's section. */
    public RelativeLayout popupParent;

    public KeyTouchView(Context context) {
        super(context);
    }

    public void setPopupParentView(RelativeLayout parent) {
        popupParent = parent;
    }
}
