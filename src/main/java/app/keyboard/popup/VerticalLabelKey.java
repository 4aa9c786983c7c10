/*
 * A label key that draws long labels on codes 1 and 3 rotated a quarter turn and passes every
 * other label to the parent. It also shrinks the text size by label length, using maxCharCount and
 * mode.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class VerticalLabelKey extends KeyLabelView {

	@Override
	public final void drawClamped(Canvas canvas, String k, float w, float h, Paint p, View touchChild, float maxWidth, float maxHeight, int keyCode) {

		// The canvas is rotated about the text origin and rotated back, which restores it for
		// later drawing; for code 3 the text first moves 10 units left.
		if (k.length() > 3 && (keyCode == 1 || keyCode == 3)) {
			if (keyCode == 3) {
				w -= 10;
			}

			float px = w;
			float py = h;
			canvas.rotate(90, px, py);
			canvas.drawText(k, w, h, p);
			canvas.rotate(-90, px, py);
		} else {
			super.drawClamped(canvas, k, w, h, p, touchChild, maxWidth, maxHeight, keyCode);
		}
	}

	@Override
	public final int scaleTextSize(String s, int bias, int maxCharCount, int mode) {
		// Two factors can apply in turn: this block when maxCharCount exceeds 2, then the next
		// block when it exceeds 1, so keys for wider labels shrink twice.
		if (maxCharCount > 2) {
			if (mode == 0 || mode == 2) {
				if (s.length() > 10) {
					bias *= 0.4f;
				} else if (s.length() > 8) {
					bias *= 0.55f;
				} else if (s.length() > 6) {
					bias *= 0.65f;
				} else if (s.length() > 4) {
					bias *= 0.7F;
				} else if (s.length() > 2) {
					bias *= 0.85F;
				} else if (s.length() > 1) {
					bias *= 0.92F;
				}
			} else {
				// Other modes only distinguish labels of two characters from longer ones.
				if (s.length() > 2) {
					bias *= 0.75f;
				} else if (s.length() > 1) {
					bias *= 0.82f;
				}
			}
		}
		// Each multiply truncates to int: with maxCharCount 3, mode 0, a 5-character label and
		// bias 40, the first block gives 28 and this block gives 23 (28 × 0.85 = 23.8).
		if (maxCharCount > 1) {
			if (s.length() > 10) {
				bias *= 0.5f;
			} else if (s.length() > 8) {
				bias *= 0.7f;
			} else if (s.length() > 6) {
				bias *= 0.8f;
			} else if (s.length() > 4) {
				bias *= 0.85;
			} else if (s.length() > 2) {
				bias *= 0.9f;
			} else if (s.length() > 1) {
				bias *= 0.95f;
			}
		} else {
			// Runs only when maxCharCount is at most 1 and uses the mildest factors; one-character
			// labels keep their bias in every block.
			if (s.length() > 10) {
				bias *= 0.8F;
			} else if (s.length() > 8) {
				bias *= 0.85f;
			} else if (s.length() > 6) {
				bias *= 0.9f;
			} else if (s.length() > 4) {
				bias *= 0.92f;
			} else if (s.length() > 2) {
				bias *= 0.95f;
			} else if (s.length() > 1) {
				bias *= 0.98f;
			}
		}
		return bias;
	}

	public VerticalLabelKey(Context context, int i) {
		super(context, i);
	}
}
