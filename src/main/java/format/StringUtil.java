package format;

public final class StringUtil {

    private StringUtil() {}

    /** The prefix followed by the number: prefixed(4, "L ") is "L 4". */
    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }
}
