/*
 * Turns each touch on this section, outside customising, into a window-relative point and asks the
 * parent keyboard to place its area there; the cast fails unless the parent is an
 * OctoFloatKeyboardView.
 */
package app.keyboard.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.Keyboard.Layouts.OctoFloatKeyboardView;
import com.jalsania.touchscreens.R;

import measure.TouchPoint;

public abstract class KeyboardTouchView extends KeyboardSectionView {

	/**
	 * Initialize KeyboardSectionView
	 *
	 * @param context
	 */
	public KeyboardTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void handleTouch(MotionEvent me) {
		if (!getIsCustomizing()) {

			int[] vloc = new int[2];
			this.getLocationInWindow(vloc);

			// In landscape the point is raised by twice the settings bar's height, and only when
			// that bar is found.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				LinearLayout settings = (LinearLayout)
						parentKeyboard.findViewById(R.id.settingsBar);
				if (settings!=null) {
					vloc[1] -= 2 * settings.getHeight();
				}
			}

			// Event coordinates are local to this view, so adding the view's window location gives
			// window coordinates.
			TouchPoint w = new TouchPoint(vloc[0] + me.getX(),
					vloc[1] + me.getY());
			((OctoFloatKeyboardView)parentKeyboard).placeAreaAt(w);
		}
	}
}
