package app.keyboard.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.keyboard.layout.TouchListener;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import gesture.GestureListener;
import speech.GestureHolderOrVoiceTrigger;

public abstract class KeyboardSectionView extends SectionView {

	/** Gesture listener for this view */
	public final GestureListener gestureListener;

	/** Detector for the view's gesture listener */
	public GestureHolderOrVoiceTrigger gestureDetector;

	/**
	 * @param context the context for the keyboard
	 */
	public KeyboardSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Only the listener is created here; gestureDetector stays null until setTouchListener
		// runs.
		gestureListener = new GestureListener(this, 2);

	}

	/**
	 * Sets up gesture detection and the touch listener for this view.
	 */
	@Override
	public final void setTouchListener() {

		gestureDetector = new GestureHolderOrVoiceTrigger(getContext(), gestureListener);

		setOnTouchListener(new TouchListener(14, this));
	}

	/**
	 * Handle touch event
	 * Default implementation switches keyboard based on key row
	 *
	 * @param me touch event received by this view
	 */
	public void handleTouch(MotionEvent me) {

		int keyLevel = -1;

		if (!getIsCustomizing()) {
			// Rows pair up to levels: 0–1 give 3, 2–3 give 1, 4–5 give 4, 6–7 give 2. Other rows
			// leave keyLevel at -1.
			switch (keyRow) {
			case 0:
			case 1:
				keyLevel = 3;
				break;

			case 2:
			case 3:
				keyLevel = 1;
				break;

			case 4:
			case 5:
				keyLevel = 4;
				break;

			case 6:
			case 7:
				keyLevel = 2;
				break;
			}
		}
		// -1 means no level change, which covers unmatched rows and customizing mode.
		if (keyLevel != -1) {
			parentKeyboard.setKeyboardLevel(keyLevel);
		}
	}

}
