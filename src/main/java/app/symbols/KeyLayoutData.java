/*
 * Holds the key codes for a multi-page keyboard as per-instance row arrays, plus eight row lists
 * and a 5 by 6 row and column count. Each row array holds either 4 or 8 codes. Every 4-code row
 * includes -74 from (byte) 0xb6, and no 8-code row does. The constructor creates the lists but
 * adds nothing to them. The lists are final, so callers can fill them but cannot replace them.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * KeyLayoutData is a data model for storing key rows and columns.
 */
public final class KeyLayoutData implements Serializable {

    public int rowCount;
    public int columnCount;

    public final ArrayList<int[]> lowerRows;
    public final ArrayList<int[]> upperRows;
    public final ArrayList<int[]> digitRows;
    public final ArrayList<int[]> symbolRows;
    public final ArrayList<int[]> shapeRows;
    public final ArrayList<int[]> mathRows;

    public final ArrayList<int[]> emojiRows;
    public final ArrayList<int[]> currencyRows;

    /**
     * These arrays are instance fields, not static, so each KeyLayoutData carries its own copies.
     * (byte) 0xb6 sign-extends to -74, the same value as KeyCodes.NO_KEY[0].
     */
    public final int[] LOWER_ROW_1 = {'a', '@', -2, (byte) 0xb6};
    public final int[] LOWER_ROW_2 = {'b', 'c', 'd', 'e', 'n', 'm', 'l', 'k'};
    public final int[] LOWER_ROW_3 = {'f', 'g', 'h', 'i', 'r', 'q', 'p', 'o'};
    public final int[] LOWER_ROW_4 = {'j', (byte) 0xb6, '"', '\''};
    public final int[] LOWER_ROW_5 = {-10003, -10002, -20002, (byte) 0xb6};

    public final int[] SYMBOL_ROW_1 = {'s', 't', 'u', 'v', '!', '-', ':', ';'};
    public final int[] SYMBOL_ROW_2 = {'w', 'x', 'y', 'z', ',', '.', ' ', '?'};
    public final int[] SYMBOL_ROW_3 = {0x7f, (byte) 0xb6, 0x08, 0x0d};

    public final int[] DIGIT_ROW_1 = {'1', 0xf7, 0xd7, (byte) 0xb6};
    public final int[] DIGIT_ROW_2 = {'2', '3', '4', '5', '+', '_', '/', '='};
    public final int[] DIGIT_ROW_3 = {'6', '7', '8', '9', 0x20ac, 0xa3, 0xa5, 0x20a9};
    public final int[] DIGIT_ROW_4 = {'0', (byte) 0xb6, '"', '\''};

    public final int[] SYMBOL_ROW_4 = {-10003, -10001, -20001, (byte) 0xb6};
    public final int[] SYMBOL_ROW_5 = {'#', '$', '%', '^', ';', ':', '-', '!'};
    public final int[] SYMBOL_ROW_6 = {'&', '*', '(', ')', '?', ' ', '.', ','};
    public final int[] SYMBOL_ROW_7 = {0x7f, (byte) 0xb6, 0x08, 0x0d};

    /**
     * Char literals widen to their code points, so the three currency rows give the unbroken run
     * 0x20AD to 0x20BF. The first row holds 3 of these codes, then come 0x20B0 to 0x20B7 and
     * 0x20B8 to 0x20BF.
     */
    public final int[] CURRENCY_ROW_1 = {'\u20AD', '\u20AE', '\u20AF', (byte) 0xb6};
    public final int[] CURRENCY_ROW_2 = {'\u20B0', '\u20B1', '\u20B2', '\u20B3', '\u20B4', '\u20B5', '\u20B6', '\u20B7'};
    public final int[] CURRENCY_ROW_3 = {'\u20B8', '\u20B9', '\u20BA', '\u20BB', '\u20BC', '\u20BD', '\u20BE', '\u20BF'};

    public final int[] SHAPE_ROW_1 = {'\u25cb', (byte) 0xb6, '\u2105', '\u2113'};
    public final int[] SHAPE_ROW_2 = {-10002, -10002, -10001, (byte) 0xb6};
    public final int[] MATH_ROW_1 = {'\u2116', '\u2117', '\u2120', '\u2122', '\u2126', '\u212E', '\u2132', '\u214D'};
    public final int[] MATH_ROW_2 = {'\u214E', '\u2153', '\u2154', '\u2155', '\u2156', '\u2157', '\u2158', '\u2159'};
    /**
     * (byte) 0xc2 sign-extends to 194 - 256 = -62.
     */
    public final int[] MATH_ROW_3 = {'\u215A', (byte) 0xb6, '\u215B', (byte) 0xc2};

    /**
     * Emoji code points such as 128512 are above 65535, so turning one into text needs two Java
     * chars, for example through Character.toChars.
     */
    public final int[] EMOJI_ROW_1 = {128512, 128514, 128562, (byte) 0xb6};
    public final int[] EMOJI_ROW_2 = {128516, 128517, 128518, 128521, 128522, 128523, 128524, 128525};
    public final int[] EMOJI_ROW_3 = {128527, 128530, 128531, 128532, 128534, 128536, 128538, 128540};
    public final int[] EMOJI_ROW_4 = {128541, (byte) 0xb6, 128542, 128544};
    public final int[] EMOJI_ROW_5 = {-10002, -10002, -10001, (byte) 0xb6};
    public final int[] EMOJI_ROW_6 = {128545, 128546, 128547, 128548, 128549, 128552, 128553, 128554};
    public final int[] EMOJI_ROW_7 = {128555, 128557, 128560, 128561, 128562, 128563, 128565, 128567};
    public final int[] EMOJI_ROW_8 = {128064, (byte) 0xb6, 128075, 128076};

    /**
     * Sets rowCount to 5 and columnCount to 6 as fixed numbers; they are not derived from the row
     * arrays.
     */
    public KeyLayoutData() {
        // initialize row and column count tracking variables
        rowCount = 5;
        columnCount = 6;

        // construct key row lists
        lowerRows = new ArrayList();
        upperRows = new ArrayList();
        digitRows = new ArrayList();
        symbolRows = new ArrayList();

        shapeRows = new ArrayList();
        mathRows = new ArrayList();

        emojiRows = new ArrayList();
        currencyRows = new ArrayList();
    }
}
