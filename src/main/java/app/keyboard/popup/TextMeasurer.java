package app.keyboard.popup;

import android.graphics.Paint;

import measure.TouchPoint;

/**
 * Label measuring under the name the key views call it by; the work is done by
 * KeyLabelView2.measureLines (width in x, height in y).
 */
public final class TextMeasurer {

    private TextMeasurer() {
    }

    public static TouchPoint measureLines(String label, Paint paint, int textSize) {
        return KeyLabelView2.measureLines(label, paint, textSize);
    }
}
