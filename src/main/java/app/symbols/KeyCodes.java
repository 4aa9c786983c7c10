/*
 * Defines named key-code sequences as static int arrays, plus one per-instance list of key rows.
 * Most sequences hold a single code. The arrow, shift and decimal entries hold three codes, and
 * several of them are framed by the NO_KEY value. Other classes in this package use NO_KEY[0] as
 * their filler code.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * KeyCodes holds key code sequences for single keys and a list of key rows.
 */
public final class KeyCodes implements Serializable {

    public ArrayList<List<int[]>> keyRows;

    /**
     * Each (byte) cast sign-extends, so a value from 0x80 up becomes a negative int: 0xae gives
     * 174 - 256 = -82, not 174.
     */
    public static final int[] BACKSPACE = new int[]{(byte) 0xae};
    public static final int[] ENTER = new int[]{(byte) 0xa4};
    public static final int[] SHIFT = new int[]{(byte) 0xb0, (byte) 0xb6, (byte) 0xaf};
    public static final int[] DELETE = new int[]{-5};

    public static final int[] TAB = new int[]{(byte) 0xf6};
    public static final int[] ESCAPE = new int[]{(byte) 0xf9};
    public static final int[] ARROWS_HORIZONTAL = new int[]{(byte) 0xb6, 0x7f, (byte) 0xb6};
    public static final int[] HOME = new int[]{(byte) 0xf7};
    public static final int[] END = new int[]{(byte) 0xf8};

    /**
     * The middle codes 0x2191, 0x2190, 0x2193 and 0x2192 are the Unicode up, left, down and right
     * arrows. Each is framed by -74, the same value as NO_KEY[0].
     */
    public static final int[] UP = new int[]{(byte) 0xb6, 0x2191, (byte) 0xb6};
    public static final int[] LEFT = new int[]{(byte) 0xb6, 0x2190, (byte) 0xb6};
    public static final int[] DOWN = new int[]{(byte) 0xb6, 0x2193, (byte) 0xb6};
    public static final int[] RIGHT = new int[]{(byte) 0xb6, 0x2192, (byte) 0xb6};
    public static final int[] NO_KEY = new int[]{(byte) 0xb6};

    public static final int[] SLASH = new int[]{'/'};
    public static final int[] STAR = new int[]{'*'};
    public static final int[] SEVEN = new int[]{'7'};
    public static final int[] EIGHT = new int[]{'8'};
    public static final int[] NINE = new int[]{'9'};

    public static final int[] FOUR = new int[]{'4'};
    public static final int[] FIVE = new int[]{'5'};
    public static final int[] SIX = new int[]{'6'};
    public static final int[] ONE = new int[]{'1'};
    public static final int[] TWO = new int[]{'2'};

    public static final int[] THREE = new int[]{'3'};
    public static final int[] ZERO = new int[]{'0'};
    public static final int[] DECIMAL = new int[]{0x7f, '.', (byte) 0xb6};
    public static final int[] MINUS = new int[]{'-'};
    public static final int[] PLUS = new int[]{'+'};

    public static final int[] KEYPAD_ENTER = new int[]{13};
}
