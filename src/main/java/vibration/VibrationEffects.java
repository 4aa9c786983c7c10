package vibration;

import android.os.VibrationEffect;

/** The vibration effects the keyboard plays. */
public final class VibrationEffects {

    private VibrationEffects() {
    }

    /** A single buzz of the given length at the device's default strength. */
    public static VibrationEffect oneShot(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
