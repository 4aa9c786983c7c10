/*
 * Defines four-code keys as static int arrays, and per instance keeps sixteen slot lists and a
 * current page number. Every key array holds exactly four codes. Most letter, digit and symbol
 * keys put their codes at indices 0 and 2 and KeyCodes.NO_KEY[0] at 1 and 3. The LEVEL_,
 * EMOJI_CELL_ and ADDED_LEVEL_ names at the end are aliases for the earlier arrays. The
 * constructor creates the sixteen slot lists empty.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * LetterKeyTable holds keys of four codes each and sixteen slot lists.
 */
public final class LetterKeyTable implements Serializable {

    public final int emptyIndex = -1;
    public static final int[] LETTER_A_KEY = {0x0041, -202, 0x0049, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_B_KEY = {0x0042, KeyCodes.NO_KEY[0], 0x004a, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_C_KEY = {0x0043, KeyCodes.NO_KEY[0], 0x004b, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_D_KEY = {0x0044, KeyCodes.NO_KEY[0], 0x004c, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_E_KEY = {0x0045, KeyCodes.NO_KEY[0], 0x004d, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_F_KEY = {0x0046, KeyCodes.NO_KEY[0], 0x004e, -89};
    public static final int[] LETTER_G_KEY = {0x0047, KeyCodes.NO_KEY[0], 0x004f, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_H_KEY = {0x0048, KeyCodes.NO_KEY[0], 0x0050, -64};
    public static final int[] LETTER_Q_KEY = {0x0051, -204, 0x0056, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_R_KEY = {0x0052, KeyCodes.NO_KEY[0], 0x0057, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_S_KEY = {0x0053, KeyCodes.NO_KEY[0], 0x0058, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_T_KEY = {0x0054, KeyCodes.NO_KEY[0], 0x0059, KeyCodes.NO_KEY[0]};
    public static final int[] LETTER_U_KEY = {0x0055, KeyCodes.NO_KEY[0], 0x005a, KeyCodes.NO_KEY[0]};
    /**
     * COMMA_KEY_A has -3 at index 0 and ',' (0x2c) at index 2. COMMA_KEY_B, C and D repeat this
     * without the -63 at index 3.
     */
    public static final int[] COMMA_KEY_A = {-3, KeyCodes.NO_KEY[0], 0x002c, -63};

    /**
     * Backspace keys hold 8, the ASCII backspace, at index 0 and 46, '.', at index 2. SPACE_KEY_A
     * holds 13 (carriage return) at index 0 and 32 (space) at index 2, the same two codes as the
     * ENTER_KEY arrays.
     */
    public static final int[] BACKSPACE_KEY_A = {8, KeyCodes.NO_KEY[0], 46, KeyCodes.NO_KEY[0]};
    public static final int[] SPACE_KEY_A = {13, KeyCodes.NO_KEY[0], 32, -90};
    /**
     * Digit keys hold the digit at index 0 and a second character at index 2. 1 pairs with 9, 2
     * with 0, 3 with '+' and 4 with '-'. 5 pairs with '*' (42), 6 with 0xf7 (the Latin-1 division
     * sign), 7 with '=' (61) and 8 with '%' (37).
     */
    public static final int[] DIGIT_1_KEY = {0x0031, KeyCodes.NO_KEY[0], 0x0039, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_2_KEY = {0x0032, KeyCodes.NO_KEY[0], 0x0030, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_3_KEY = {0x0033, KeyCodes.NO_KEY[0], 0x002b, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_4_KEY = {0x0034, KeyCodes.NO_KEY[0], 0x002d, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_5_KEY = {0x0035, KeyCodes.NO_KEY[0], 42, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_6_KEY = {0x0036, KeyCodes.NO_KEY[0], 0x00f7, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_7_KEY = {0x0037, KeyCodes.NO_KEY[0], 61, KeyCodes.NO_KEY[0]};
    public static final int[] DIGIT_8_KEY = {0x0038, KeyCodes.NO_KEY[0], 37, KeyCodes.NO_KEY[0]};
    /**
     * The symbol keys follow the same layout with ASCII pairs. '$' goes with '"' (34), '&' with
     * '(' (40), 0xa3 with ')' (41), '@' with '/' (47), '?' with ':' (58) and '!' with ',' (44).
     */
    public static final int[] DOLLAR_KEY = {36, KeyCodes.NO_KEY[0], 34, KeyCodes.NO_KEY[0]};
    public static final int[] AMPERSAND_KEY = {0x0026, KeyCodes.NO_KEY[0], 40, KeyCodes.NO_KEY[0]};
    public static final int[] POUND_KEY = {0x00a3, KeyCodes.NO_KEY[0], 41, KeyCodes.NO_KEY[0]};
    public static final int[] AT_KEY = {0x0040, KeyCodes.NO_KEY[0], 47, KeyCodes.NO_KEY[0]};
    public static final int[] QUESTION_KEY = {63, KeyCodes.NO_KEY[0], 58, KeyCodes.NO_KEY[0]};
    public static final int[] EXCLAMATION_KEY = {33, KeyCodes.NO_KEY[0], 44, KeyCodes.NO_KEY[0]};
    public static final int[] BACKSPACE_KEY_B = {8, KeyCodes.NO_KEY[0], 46, KeyCodes.NO_KEY[0]};
    public static final int[] ENTER_KEY_A = {0x000d, KeyCodes.NO_KEY[0], 32, KeyCodes.NO_KEY[0]};
    /**
     * Every EMPTY_ array holds four copies of KeyCodes.NO_KEY[0], which is -74. They are still
     * separate array objects, so writing into one changes only that array and the alias names that
     * point to it.
     */
    public static final int[] EMPTY_K = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_L = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_M = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_N = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_O = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_P = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_Q = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_R = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_S = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_T = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_U = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_V = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_W = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] COMMA_KEY_B = {-3, KeyCodes.NO_KEY[0], 0x002c, KeyCodes.NO_KEY[0]};
    public static final int[] BACKSPACE_KEY_C = {8, KeyCodes.NO_KEY[0], 46, KeyCodes.NO_KEY[0]};
    public static final int[] ENTER_KEY_B = {0x000d, KeyCodes.NO_KEY[0], 32, KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_A0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_B0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_C0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_D0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_E0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_F0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_G0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_H0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_I0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_J0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_K0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_L0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_M0 = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] COMMA_KEY_C = {-3, KeyCodes.NO_KEY[0], 0x002c, KeyCodes.NO_KEY[0]};
    public static final int[] BACKSPACE_KEY_D = {8, KeyCodes.NO_KEY[0], 46, KeyCodes.NO_KEY[0]};
    public static final int[] ENTER_KEY_C = {0x000d, KeyCodes.NO_KEY[0], 32, KeyCodes.NO_KEY[0]};
    /**
     * Emoji cells hold four code points each, with no NO_KEY filler. Most are above 65535 and need
     * two Java chars as text, while values such as 9989, 9200 and 8986 fit in one.
     */
    public static final int[] EMOJI_CELL_Q0 = {128075, 128512, 128554, 128534};
    public static final int[] EMOJI_CELL_R0 = {128536, 128514, 128555, 128536};
    public static final int[] EMOJI_CELL_S0 = {128176, 128562, 128557, 128538};
    public static final int[] EMOJI_CELL_T0 = {128144, 128516, 128560, 128540};
    public static final int[] EMOJI_CELL_U0 = {128587, 128517, 128561, 128541};
    public static final int[] EMOJI_CELL_V0 = {128588, 128518, 9989, 128542};
    public static final int[] EMOJI_CELL_W0 = {129313, 128521, 128563, 128544};
    public static final int[] EMOJI_CELL_X0 = {9200, 128522, 128565, 128545};
    public static final int[] EMOJI_CELL_Y0 = {8986, 128523, 128567, 128546};
    public static final int[] EMOJI_CELL_Z0 = {128547, 128548, 128549, 128077};
    public static final int[] EMOJI_CELL_A0 = {9728, 128524, 128568, 128078};
    public static final int[] EMOJI_CELL_B0 = {9729, 128525, 128569, 9749};
    public static final int[] EMOJI_CELL_C0 = {9742, 128527, 128571, 128532};
    public static final int[] EMOJI_CELL_D0 = {9748, 128530, 128572, 9917};
    /**
     * EMOJI_CELL_E0 differs from the other cells: it starts with 8, the code the backspace keys
     * use, and ends with the negative code -200.
     */
    public static final int[] EMOJI_CELL_E0 = {8, 128531, 128064, -200};

    /**
     * ENTER_KEY_D repeats the other ENTER_KEY arrays, with 13 at index 0 and space at index 2, yet
     * it is a separate array object.
     */
    public static final int[] ENTER_KEY_D = {0x000d, KeyCodes.NO_KEY[0], 32, KeyCodes.NO_KEY[0]};

    public static final int[] EMPTY_G0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_H0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_I0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_J0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_K0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_L0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_M0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_N0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_O0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};

    /**
     * BACKSPACE_HINT places 8 at index 1 rather than index 0, unlike the backspace keys above, and
     * has NO_KEY[0] in the other three slots.
     */
    public static final int[] BACKSPACE_HINT = {KeyCodes.NO_KEY[0], 8, KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};

    public static final int[] EMPTY_Q0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_R0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] EMPTY_S0_B = {KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0], KeyCodes.NO_KEY[0]};
    public static final int[] COMMA_KEY_D = {-3, KeyCodes.NO_KEY[0], 0x002c, KeyCodes.NO_KEY[0]};
    public static final int[] BACKSPACE_KEY_E = {8, KeyCodes.NO_KEY[0], 46, KeyCodes.NO_KEY[0]};
    public static final int[] ENTER_KEY_E = {0x000d, KeyCodes.NO_KEY[0], 32, KeyCodes.NO_KEY[0]};

    /**
     * The constructor fills this with sixteen empty inner lists, so get(0) to get(15) work at
     * once. final stops the outer list from being replaced, but not from being changed.
     */
    public final ArrayList<ArrayList<int[]>> slotLists;     // 16 slot lists

    /**
     * Public and not final, it starts at 5 on each new instance.
     */
    public int currentPage = 5;

    /**
     * Builds the sixteen slot lists one by one. The initial capacity of 16 only sizes the backing
     * array, so it is the loop that makes size() equal 16.
     */
    public LetterKeyTable() {
        super();

        Arrays.asList(new ArrayList[16]);
        slotLists = new ArrayList(16);
        for (int i = 0; i < 16; i++) {
            slotLists.add(new ArrayList());
        }
    }

    // The names the 8x2 keyboard reads these under (key 10 of the added level is BACKSPACE_HINT).
    public static final int[] LEVEL_3_KEY_1 = EMPTY_K;
    /**
     * Each alias copies the array reference, not the contents. LEVEL_3_KEY_1 and EMPTY_K are one
     * object, so a write through either name shows through both. Static fields initialise in
     * textual order, so these aliases must stay below the arrays they name.
     */
    public static final int[] LEVEL_3_KEY_2 = EMPTY_L;
    public static final int[] LEVEL_3_KEY_3 = EMPTY_M;
    public static final int[] LEVEL_3_KEY_4 = EMPTY_N;
    public static final int[] LEVEL_3_KEY_5 = EMPTY_O;
    public static final int[] LEVEL_3_KEY_6 = EMPTY_P;
    public static final int[] LEVEL_3_KEY_7 = EMPTY_Q;
    public static final int[] LEVEL_3_KEY_8 = EMPTY_R;
    public static final int[] LEVEL_3_KEY_9 = EMPTY_S;
    public static final int[] LEVEL_3_KEY_10 = EMPTY_T;
    public static final int[] LEVEL_3_KEY_11 = EMPTY_U;
    public static final int[] LEVEL_3_KEY_12 = EMPTY_V;
    public static final int[] LEVEL_3_KEY_13 = EMPTY_W;
    /**
     * LEVEL_4_KEY_1 to LEVEL_4_KEY_13 map in order onto EMPTY_A0 to EMPTY_M0, each four NO_KEY[0]
     * codes.
     */
    public static final int[] LEVEL_4_KEY_1 = EMPTY_A0;
    public static final int[] LEVEL_4_KEY_2 = EMPTY_B0;
    public static final int[] LEVEL_4_KEY_3 = EMPTY_C0;
    public static final int[] LEVEL_4_KEY_4 = EMPTY_D0;
    public static final int[] LEVEL_4_KEY_5 = EMPTY_E0;
    public static final int[] LEVEL_4_KEY_6 = EMPTY_F0;
    public static final int[] LEVEL_4_KEY_7 = EMPTY_G0;
    public static final int[] LEVEL_4_KEY_8 = EMPTY_H0;
    public static final int[] LEVEL_4_KEY_9 = EMPTY_I0;
    public static final int[] LEVEL_4_KEY_10 = EMPTY_J0;
    public static final int[] LEVEL_4_KEY_11 = EMPTY_K0;
    public static final int[] LEVEL_4_KEY_12 = EMPTY_L0;
    public static final int[] LEVEL_4_KEY_13 = EMPTY_M0;
    /**
     * EMOJI_CELL_1 to EMOJI_CELL_15 map in order onto the cells Q0 to Z0 and then A0 to E0. So
     * EMOJI_CELL_10 is EMOJI_CELL_Z0 and EMOJI_CELL_11 is EMOJI_CELL_A0.
     */
    public static final int[] EMOJI_CELL_1 = EMOJI_CELL_Q0;
    public static final int[] EMOJI_CELL_2 = EMOJI_CELL_R0;
    public static final int[] EMOJI_CELL_3 = EMOJI_CELL_S0;
    public static final int[] EMOJI_CELL_4 = EMOJI_CELL_T0;
    public static final int[] EMOJI_CELL_5 = EMOJI_CELL_U0;
    public static final int[] EMOJI_CELL_6 = EMOJI_CELL_V0;
    public static final int[] EMOJI_CELL_7 = EMOJI_CELL_W0;
    public static final int[] EMOJI_CELL_8 = EMOJI_CELL_X0;
    public static final int[] EMOJI_CELL_9 = EMOJI_CELL_Y0;
    public static final int[] EMOJI_CELL_10 = EMOJI_CELL_Z0;
    public static final int[] EMOJI_CELL_11 = EMOJI_CELL_A0;
    public static final int[] EMOJI_CELL_12 = EMOJI_CELL_B0;
    public static final int[] EMOJI_CELL_13 = EMOJI_CELL_C0;
    public static final int[] EMOJI_CELL_14 = EMOJI_CELL_D0;
    public static final int[] EMOJI_CELL_15 = EMOJI_CELL_E0;
    /**
     * ADDED_LEVEL_KEY_1 to ADDED_LEVEL_KEY_9 map onto EMPTY_G0_B to EMPTY_O0_B, and 11 to 13 map
     * onto EMPTY_Q0_B to EMPTY_S0_B.
     */
    public static final int[] ADDED_LEVEL_KEY_1 = EMPTY_G0_B;
    public static final int[] ADDED_LEVEL_KEY_2 = EMPTY_H0_B;
    public static final int[] ADDED_LEVEL_KEY_3 = EMPTY_I0_B;
    public static final int[] ADDED_LEVEL_KEY_4 = EMPTY_J0_B;
    public static final int[] ADDED_LEVEL_KEY_5 = EMPTY_K0_B;
    public static final int[] ADDED_LEVEL_KEY_6 = EMPTY_L0_B;
    public static final int[] ADDED_LEVEL_KEY_7 = EMPTY_M0_B;
    public static final int[] ADDED_LEVEL_KEY_8 = EMPTY_N0_B;
    public static final int[] ADDED_LEVEL_KEY_9 = EMPTY_O0_B;
    public static final int[] ADDED_LEVEL_KEY_11 = EMPTY_Q0_B;
    public static final int[] ADDED_LEVEL_KEY_12 = EMPTY_R0_B;
    public static final int[] ADDED_LEVEL_KEY_13 = EMPTY_S0_B;
}
