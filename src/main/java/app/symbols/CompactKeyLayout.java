/*
 * Holds shared static code tables for a compact keyboard plus two per-instance row lists. The
 * eight 16-entry groups come in pairs, and the emoji and blank groups hold 8 entries each. The
 * constructor only sets the counts and creates the two lists empty.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * CompactKeyLayout is a data model for storing key rows and columns.
 */
public final class CompactKeyLayout implements Serializable {

    public int keyRowCount;
    public int keyColumnCount;

    /**
     * LOWER_LETTERS_A and LOWER_LETTERS_B split the 26 lowercase letters 13 and 13, with no letter
     * in both. The 16-entry groups pair up as lower letters, digits with symbols, second symbols
     * with currency, and shapes with second shapes. In the first group of each pair, indices 10
     * and 11 hold '.' and ','. In the second, indices 9 to 11 hold 13, space and backspace.
     */
    public static final int[] LOWER_LETTERS_A = {
            'a', 'd', 'h', 'c', 'i', 'p', 'w', 'o', 'v', -2, '.', ',', 'g', 'n', 'u', 'm'};
    public static final int[] LOWER_LETTERS_B = {
            'b', 'f', 'k', 'e', 'l', 't', 'z', 's', 'y', 13, 32, 8, 'j', 'r', 'x', 'q'};
    public static final int[] DIGITS_GROUP = {
            '1', '4', '8', '3', '9', '%', '/', '=', '"', '?', '.', ',', '7', 0xf7, '&', 0xd7};
    public static final int[] SYMBOLS_GROUP = {
            '2', '6', '+', '5', '-', ')', '@', '(', '!', 13, ' ', '\b', '0', '#', ':', '$'};
    public static final int[] SYMBOLS_GROUP_2 = {
            '`', '^', '|', '*', '[', ']', '/', '\\', '"', '\'', '.', ',', '{', '>', '}', '<'};
    public static final int[] CURRENCY_GROUP = {
            0x20ac, 0x20a9, 0xa5, 0x20b5, '-', ')', -38, '(', 127, 13, ' ', '\b', 0xa3, ';', ':', '$'};
    /**
     * Reading NO_KEY[0] while this class initialises makes Java initialise KeyCodes first. The
     * (byte) cast there yields -74.
     */
    public static final int[] SHAPES_GROUP = {
            0x25cb, 0x25a0, 0xa4, 0x25a1, 0x25cb, 0x2667, 0xbb, 0x2662, KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], '.', ',', KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] SHAPES_GROUP_2 = {
            0xb0, 0x2661, 0xab, 0x2664, 0xbf, KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], 13, ' ', '\b', 0x25cf, 0x2022, ';', 0x2606};

    public static final int[] EMOJI_GROUP = {128512, 128514, 128562, 128516, 128517, 128518, 128521, 128522};
    public static final int[] EMOJI_GROUP_2 = {128536, 128538, 128540, 128541, 128542, 128544, 128545, 128546};
    public static final int[] BLANK_GROUP = {-73, -73, -73, -73, -73, -73, -73, -73};

    public static final int[] BLANK_GROUP_2 = {-73, -73, -73, -73, -73, -73, -73, -73};

    public final ArrayList<int[]> primaryKeyRows;
    public final ArrayList<int[]> secondaryKeyRows;

    public CompactKeyLayout() {
        // initialize row and column count tracking variables
        keyRowCount = 5;
        keyColumnCount = 6;

        // construct key row lists
        primaryKeyRows = new ArrayList();
        secondaryKeyRows = new ArrayList();
    }
}
