package popup;

import android.content.Context;

import app.keyboard.popup.KeyPopupView2;

/**
 * The plain three-row tablet key popup (KeyPopupView2) that TabletSectionView shows for sections
 * without a section panel.
 */
public class TabletTouchView extends KeyPopupView2 {

    public TabletTouchView(Context context) {
        super(context);
    }
}
