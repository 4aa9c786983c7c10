/*
 * Declares callbacks for key popup events: key down by index; up, press and repeat by key code;
 * plus lifecycle, level, scale and touch notifications.
 */
package app.keyboard.popup;

import measure.TouchPoint;

public interface KeyEventListener {

	void onKeyDown(int index);

	void onKeyUp(int keyCode);

	void onRelease();

	void onCancel();

	void onKeyPress(int keyCode);

	void onKeyRepeat(int keyCode);

	void onShow();

	void onLevel(int level);

	void onStart();

	void onScale(float scale);

	void onReset();

	void onTouchAt(TouchPoint t);

	void onEnd();

}
