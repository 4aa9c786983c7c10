package text;

/** Joins two texts: join("word", " ") is "word ". */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
