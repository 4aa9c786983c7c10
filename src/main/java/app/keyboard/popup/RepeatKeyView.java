package app.keyboard.popup;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.keyboard.layout.DelayedTouchRunnable;
import measure.TouchPointList;

/**
 * Base view that repeats held backspace, delete and arrow keys.
 */
public abstract class RepeatKeyView extends DynamicTouchSquareBase {

	/** Index of the key currently repeating */
	public int repeatKey;

	/** Schedules the repeat task */
	public Handler repeatHandler;

	/**
	 * Delay in ms before the repeat task first runs
	 */
	public int initialDelay;

	public int repeatDelay;

	public int repeatCount;

	public int maxRepeats;

	public int accelDelay;

	public int accelStep;

	public int minInterval;

	public int escapeCode;

	public int holdCode;

	public DelayedTouchRunnable repeatTask;

	/**
	 * Starts repeating the selected key if it is backspace, delete or an arrow key;
	 * stops a running repeat once another key is selected
	 */
	public final void onTouch() {

		// A non-null handler means a repeat is scheduled. The same key keeps repeating, another
		// key stops it, and no new repeat starts here either way.
		if (repeatHandler != null) {
			// another key took over the repeat
			if (repeatKey != selectedIndex) {
				stopRepeat();
			}
			return;
		}

		// validate if we can repeat this key
		if (!(selectedIndex > -1 && selectedIndex < keyCodes.length)) {
			return;
		}

		int code = keyCodes[selectedIndex];
		Boolean isRepeatable;

		switch(code) {
			case 8:  //backspace
			case 127: //delete
				isRepeatable = true;
				break;

			// These four codes repeat like backspace and delete.
			case 8592:
			case 8593:
			case 8594:
			case 8595:
				isRepeatable = true;
				break;

			default:
				isRepeatable = false;
				break;

		}

		if (isRepeatable) {
			repeatKey = selectedIndex;
			// A Handler built this way uses the calling thread's Looper, so this must run on a
			// thread with one.
			repeatHandler = new Handler();
			repeatCount = 0;

			// The count resets so every new hold starts from zero.
			repeatHandler.postDelayed(repeatTask, initialDelay);
		}
	}

	/**
	 * Sends the key to the listener.
	 */
	public void emitKey(int code) {
		gestureListener.onDirectionAdded(code);
	}

	/**
	 * Stops repeater.
	 */
	public final void stopRepeat() {
		if (repeatHandler != null) {
			repeatHandler.removeCallbacks(repeatTask);
			// Clearing the handler lets the next onTouch start a fresh repeat.
			repeatHandler = null;
		}
	}

	public RepeatKeyView(Context context) {
		super(context);
		touchX = touchY = -1;
		selectedIndex = -1;
		deadzoneRatio = 0.08f;
		deadzonePx = gesturePx = 50;
		deadzoneGear = true;
		touchPoints = new TouchPointList(0);
		keyCircles = new TouchPointList(0);
		hasMoved = false;
		repeatKey = -1;
		repeatHandler = null;
		initialDelay = 225;
		repeatDelay = 225;
		repeatCount = 0;
		maxRepeats = 3;
		accelDelay = 150;
		accelStep = 9;
		minInterval = 75;
		escapeCode = 27;
		holdCode = 25;
		repeatTask = new DelayedTouchRunnable(27, this);
	}

	/**
	 * This constructor leaves the repeat fields at their defaults; only the one-argument
	 * constructor sets the delays and the repeat task.
	 */
	public RepeatKeyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
