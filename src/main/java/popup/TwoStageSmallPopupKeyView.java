package popup;

import android.content.Context;

import app.keyboard.popup.TwoStagePopupKeyView2;

/**
 * The small two-stage popup (TwoStagePopupKeyView2) used by TwoStageSmallSectionView.
 */
public class TwoStageSmallPopupKeyView extends TwoStagePopupKeyView2 {

    public TwoStageSmallPopupKeyView(Context context) {
        super(context);
    }
}
