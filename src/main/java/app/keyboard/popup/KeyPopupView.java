package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalsania.touchscreens.R;

import measure.TouchPoint;

/**
 * Key popup shown in its own PopupWindow as a square of side 2 * baseRadius, centred on the touch
 * point.
 */
public class KeyPopupView extends RoundGestureView {

	public final RelativeLayout contentLayout;
	public TouchPoint touchPoint, anchorPoint;
	public final PopupWindow popupWindow;

	public int clipLeft, clipTop, clipRight, clipBottom;

	/**
	 * Creates a popup key view
	 *
	 * @param context context used to inflate the popup layout
	 */
	public KeyPopupView(Context context) {
		super(context);

		// Inflated with no parent; the view then adds itself, so the window content is this layout
		// holding this view.
		contentLayout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.section_key_popup, null);
		contentLayout.addView(this);

		popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Not focusable, so showing the popup does not take focus from the window underneath.
		popupWindow.setFocusable(false);

		// the popup does not interact with the input method
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
	}

	/**
	 * Specify the touch point and activate view.
	 *
	 * @param t current touch point
	 */
	@Override
	public void setTouchPoint(TouchPoint t) {
		// With no keys nothing is shown, and touchPoint and anchorPoint keep their previous
		// values.
		if (keyCodes == null) {
			return;
		}

		touchPoint = t;

		float[] coords = toWindowCoords(t);

		anchorPoint = new TouchPoint(coords[0], coords[1]);

		// The touch starts at the popup centre (baseRadius, baseRadius), matching toLocalCoords,
		// which maps touchPoint there.
		touchX = touchY = baseRadius;
		lastTouch = new float[]{baseRadius, baseRadius};
		selectedIndex = -1;

		hasMoved = false;
		loadPreferences();

		// A single key is selected at once; in multi-swipe mode it is also typed before the popup is
		// shown.
		if (keyCodes.length == 1) {
			selectedIndex = 0;
			if (multiSwipe)
				gestureListener.onDirectionAdded(0);
		}

		updateBounds();
	}

	/**
	 * Translate a point into popup coordinates, with the initial touch point
	 * at the popup's centre
	 *
	 * @param point the point to translate
	 * @return a float[2] with the translated coordinates
	 */
	@Override
	public float[] toLocalCoords(TouchPoint point) {
		// Example: baseRadius 100, touchPoint (40, 60), point (50, 55) gives (110, 95).
		return new float[]{point.x - touchPoint.x + baseRadius, point.y - touchPoint.y + baseRadius};
	}

	/**
	 * Translate coordinates relative to the anchor view into window coordinates
	 *
	 * @param t the original point relative to the anchor view
	 * @return a float[2] with the translated coordinates
	 */
	public float[] toWindowCoords(TouchPoint t) {
		// offset by the anchor view's location in the window
		int[] k = new int[2];
		anchorView.getLocationInWindow(k);
		// Example: anchor at (0, 600) in the window, t (30, 20) gives (30, 620).
		return new float[]{t.x + k[0], t.y + k[1]};
	}

	/**
	 * Show popup on popupView
	 *
	 * @param context
	 * @param popupView the view that the popup hangs off of
	 */
	@Override
	public void onViewAttached(Context context, View popupView) {

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Top-left corner that centres the popup on the anchor point.
		int x = (int) anchorPoint.x - baseRadius, y = (int) anchorPoint.y - baseRadius;

		// clip at physical screen bounds
		clipLeft = 0;
		clipTop = 0;
		clipRight = 2 * baseRadius;
		clipBottom = 2 * baseRadius;

		// Clip bounds are in popup coordinates and mark the on-screen part; x = -30 gives clipLeft
		// 30.
		if (x < 0) {
			clipLeft = Math.abs(x);
		}

		// Example: width 1080, baseRadius 60, x 1000 gives clipRight 80.
		if (x + 2 * baseRadius > metrics.widthPixels) {
			clipRight = metrics.widthPixels - x;
		}

		if (y < 0) {
			clipTop = Math.abs(y);
		}
		if (y + 2 * baseRadius > metrics.heightPixels) {
			clipBottom = metrics.heightPixels - y;
		}

		popupWindow.setHeight(2 * baseRadius);
		popupWindow.setWidth(2 * baseRadius);
		// With clipping off, the window stays at (x, y) even when partly off screen; the clip
		// bounds keep labels on the visible part.
		popupWindow.setClippingEnabled(false);

		popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, x, y);
	}

	@Override
	public void reset() {
		super.reset();
		popupWindow.dismiss();
	}

	// Drawing

	/**
	 * Keeps the label inside the visible part of the popup, then draws it
	 *
	 * @param canvas
	 * @param label
	 * @param w
	 * @param h
	 * @param p
	 * @param touchFocus clamping only happens when this is not null
	 * @param maxWidth
	 * @param maxHeight
	 * @param mode
	 */
	@Override
	public final void drawClamped(Canvas canvas, String label, float w, float h, Paint p, View touchFocus, final float maxWidth, final float maxHeight, int mode) {
		// Moves the label point inside the clip bounds; the right and bottom checks run first, so
		// each axis is adjusted at most once.
		if (touchFocus != null) {
			int x0 = clipLeft, y0 = clipTop, x1 = clipRight, y1 = clipBottom;

			if (w + maxWidth > x1) {
				w = x1 - (maxWidth + 10);
			} else if (w - maxWidth < x0) {
				w = 5 + (x0 + maxWidth);
			}

			if (h + maxHeight > y1) {
				h = y1 - maxHeight;
			} else if (h - 2 * maxHeight < y0) {
				h = y0 + 2 * maxHeight;
			}
		}
		drawMultiline(canvas, label, w, h, p, maxHeight, mode);

	}
}
