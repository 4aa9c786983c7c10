package format;

import android.util.Log;

/** Debug logging as "message" + value under a tag, and small label/text helpers. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    /** The level name for a level number: formatLevel(2, "L") is "L 2", the form the key labels test for. */
    public static String formatLevel(int level, String prefix) {
        return StringUtil.prefixed(level, prefix + " ");
    }

    /** Appends the value and the closing text and returns the whole text. */
    public static String appendTail(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
