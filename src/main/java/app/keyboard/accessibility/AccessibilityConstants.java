package app.keyboard.accessibility;

import android.content.Intent;

/** Flags for opening the system accessibility settings from the keyboard. */
public final class AccessibilityConstants {
    public static final int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY;

    private AccessibilityConstants() {
    }
}
