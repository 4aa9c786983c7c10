package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Key view of BlankTwoStageSectionView: the two-stage section's label key view (KeyLabelView)
 * with its labels left blank.
 */
public class TwoStageKeyModel extends KeyLabelView {

    public TwoStageKeyModel(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public void drawText(Canvas canvas, String text, float x, float y, Paint paint, int index) {
    }
}
