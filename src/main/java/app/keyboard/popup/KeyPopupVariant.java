/*
 * A popup view whose mode, fixed at construction, chooses between its own label placement and
 * sizing and the parent's; mode 0 shifts long labels on codes 1 and 3 sideways and shrinks text by
 * label length.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class KeyPopupVariant extends KeyPopupView {

	private final int mode;

	public KeyPopupVariant(Context context, int mode) {
		super(context);
		this.mode = mode;
	}


	@Override
	public void drawMultiline(Canvas canvas, String o, float w, float h, Paint p, final float bSize, int keyCode) {

		if (mode == 0) {
			// Only labels over three characters move: code 1 shifts 20 units left, code 3 shifts
			// 20 units right.
			if (o.length() > 3 && (keyCode == 1 || keyCode == 3)) {
				if (keyCode == 1) {
					w -= 20;
				}
				if (keyCode == 3) {
					w += 20;
				}
			}
		}

		super.drawMultiline(canvas, o, w, h, p, bSize, keyCode);
	}

	@Override
	public int scaleTextSize(String s, int bias, int maxCharCount, int mode) {
		if (this.mode == 0) {
			if (s.length() > 10) {
				// bias is an int, so each compound multiply truncates: an 11-character label with
				// bias 40 becomes 28, while one-character labels keep bias unchanged.
				bias *= 0.7f;
			} else if (s.length() > 8) {
				bias *= 0.75f;
			} else if (s.length() > 6) {
				bias *= 0.8f;
			} else if (s.length() > 4) {
				bias *= .85f;
			} else if (s.length() > 2) {
				bias *= 0.95f;
			} else if (s.length() > 1) {
				bias *= 0.98f;
			}
		} else {
			return super.scaleTextSize(s, bias, maxCharCount, mode);
		}
		return bias;
	}
}
