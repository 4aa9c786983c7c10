/*
 * Holds a fixed table of int codes as 105 arrays in seven banks of fifteen, where the n-th array
 * of one bank sits at the same slot as the n-th array of every other bank. Within a bank, slots 1,
 * 6, 7 and 13 hold two codes, slots 2 to 5 and 8 to 11 hold four, slot 14 holds one and slot 15
 * holds two. Slot 12 holds one code in the first and last banks and two in the rest. The sixth
 * bank is exposed a second time under emoji_keyCodes names that refer to the same arrays, and
 * fifteen keyRow lists and a writable maxRows of 5 sit beside the banks.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

public final class KeyCodeTable implements Serializable {

    //---------------------------------------------------------------- Lowercase ---------------------------------------------------------------- <-----
    public final int[] keyCodes1 = { 49, 113 };
    /**
     * Slots 1 to 6 of the first three banks open with the same codes (49; 50, 51; 52, 53; 54, 55;
     * 56, 57; 48) and differ only after them, so changing a leading code in one bank breaks that
     * match unless the other two change with it.
     */
    public final int[] keyCodes2 = { 50, 51, 101, 119 };
    public final int[] keyCodes3 = { 52, 53, 116, 114 };
    public final int[] keyCodes4 = { 54, 55, 117, 121 };
    public final int[] keyCodes5 = { 56, 57, 111, 105 };
    public final int[] keyCodes6 = {  48, 112 };
    public final int[] keyCodes7 = {  97, -2 };
    public final int[] keyCodes8 = { 115, 100, 120, 122 };
    public final int[] keyCodes9 = { 102, 103, 118, 99 };
    public final int[] keyCodes10 = { 104, 106, 110, 98 };
    public final int[] keyCodes11 = { 107, 108, 63, 109 };
    /**
     * Slot 12 always ends in 8. Here and in the last bank the 8 is at index 0, but in the five
     * banks between it is at index 1, so reading this slot by a fixed index gives different codes
     * per bank.
     */
    public final int[] keyCodes12 = { 8 };
    /**
     * Only this bank opens slot 13 with -10002; the six later banks open it with -10001.
     */
    public final int[] keyCodes13 = { -10002, 44 };
    /**
     * Slot 14 is the single code 32 in every bank, and slot 15 ends with 13 in every bank.
     */
    public final int[] keyCodes14 = { 32 };
    public final int[] keyCodes15 = { 46, 13 };
    //----------------------------------------------------------------- Digits ------------------------------------------------------------------- <-----
    public final int[] keyCodes16 = { 49, 43 };
    public final int[] keyCodes17 = { 50, 51, 247, 215 };
    public final int[] keyCodes18 = { 52, 53, 47, 61 };
    /**
     * 45 appears twice in this bank, at index 3 here and at index 3 of keyCodes23, so mapping a
     * code back to its array does not give one answer.
     */
    public final int[] keyCodes19 = { 54, 55, 165, 45 };
    public final int[] keyCodes20 = { 56, 57, 8364, 163 };
    public final int[] keyCodes21 = {  48, 8361 };
    public final int[] keyCodes22 = {  33, -10003 };
    public final int[] keyCodes23 = { 64, 35, 39, 45 };
    public final int[] keyCodes24 = { 36, 37, 58, 34 };
    public final int[] keyCodes25 = { 94, 38, 92, 59 };
    public final int[] keyCodes26 = { 42, 40, 127, 63 };
    public final int[] keyCodes27 = { 41, 8 };
    public final int[] keyCodes28 = { -10001, 44 };
    public final int[] keyCodes29 = { 32 };
    public final int[] keyCodes30 = { 46, 13 };
    //-------------------------------------------------------------------- Symbols ---------------------------------------------------------------- <-----
    public final int[] keyCodes31 = { 49, 96 };
    public final int[] keyCodes32 = { 50, 51, 92, 126 };
    public final int[] keyCodes33 = { 52, 53, 60, 124 };
    public final int[] keyCodes34 = { 54, 55, 123, 62 };
    public final int[] keyCodes35 = { 56, 57, 91, 125 };
    public final int[] keyCodes36 = { 48, 93 };
    public final int[] keyCodes37 = { 176, -10002 };
    public final int[] keyCodes38 = { 8226, 9675, 9642, 9734 };
    public final int[] keyCodes39 = { 9679, 9633, 171, 164 };
    public final int[] keyCodes40 = { 9632, 9828, 161, 187 };
    public final int[] keyCodes41 = { 9825, 9826, -10004, 191 };
    public final int[] keyCodes42 = { 9831, 8 };
    public final int[] keyCodes43 = { -10001, 44 };
    public final int[] keyCodes44 = { 32 };
    public final int[] keyCodes45 = { 46, 13 };
    //-------------------------------------------------------------------- Arrow --------------------------------------------------------------- <-----
    public final int[] keyCodes46 = { 8593, 8595 };
    /**
     * The two -73 entries bring this array to the four codes that slots 2 to 5 hold in every bank.
     */
    public final int[] keyCodes47 = { 8592, 8594, -73, -73 };
    public final int[] keyCodes48 = { -35, -31, -32, -34 };
    public final int[] keyCodes49 = { -52, -56, 127, -5 };
    public final int[] keyCodes50 = { -10, -9, -18, -17 };
    public final int[] keyCodes51 = { -7, -8 };
    public final int[] keyCodes52 = { 9786, -10002 };
    public final int[] keyCodes53 = { -73, -73, -73, -73 };
    public final int[] keyCodes54 = { -73, -73, -73, -73 };
    public final int[] keyCodes55 = { -73, -73, -51, -73 };
    public final int[] keyCodes56 = { -73, -73, -10003, -73 };
    public final int[] keyCodes57 = { -39, 8 };
    public final int[] keyCodes58 = { -10001, 44 };
    public final int[] keyCodes59 = { 32 };
    public final int[] keyCodes60 = { 46, 13 };
    //--------------------------------------------------------------------------------------------------------------------------------------------- <-----
    public final int[] keyCodes61 = { -73, -73 };
    /**
     * This bank is -73 everywhere except keyCodes67, the last three codes of keyCodes71 and the
     * shared tail of slots 12 to 15. -10002 shows up in both keyCodes67 and keyCodes71.
     */
    public final int[] keyCodes62 = { -73, -73, -73, -73 };
    public final int[] keyCodes63 = { -73, -73, -73, -73 };
    public final int[] keyCodes64 = { -73, -73, -73, -73 };
    public final int[] keyCodes65 = { -73, -73, -73, -73 };
    public final int[] keyCodes66 = { -73, -73 };
    public final int[] keyCodes67 = { -73, -10002 };
    public final int[] keyCodes68 = { -73, -73, -73, -73 };
    public final int[] keyCodes69 = { -73, -73, -73, -73 };
    public final int[] keyCodes70 = { -73, -73, -73, -73 };
    public final int[] keyCodes71 = { -73, -10002, -10004, -10003 };
    public final int[] keyCodes72 = { -73, 8 };
    public final int[] keyCodes73 = { -10001, 44 };
    public final int[] keyCodes74 = { 32 };
    public final int[] keyCodes75 = { 46, 13 };
    //-------------------------------------------------------------------- Emoji --------------------------------------------------------------- <-----
    public final int[] keyCodes76 = { 128512, 128514 };
    /**
     * 128562 is at index 0 here and again at index 1 of keyCodes82, so two arrays of this bank
     * share a code.
     */
    public final int[] keyCodes77 = { 128562, 128516, 128517, 128518 };
    public final int[] keyCodes78 = { 128521, 128522, 128523, 128524 };
    public final int[] keyCodes79 = { 128525, 128527, 128530, 128531 };
    public final int[] keyCodes80 = { 128532, 128534, 128536, 128538 };
    public final int[] keyCodes81 = { 128540, 128541 };
    public final int[] keyCodes82 = { 128542, 128562 };
    public final int[] keyCodes83 = { 128544, 128545, 128546, 128547 };
    public final int[] keyCodes84 = { 128548, 128549, 128552, 128553 };
    public final int[] keyCodes85 = { 128554, 128555, 128557, 128560 };
    public final int[] keyCodes86 = { 128561, -10002, -200, -10003 };
    public final int[] keyCodes87 = { 128563, 8 };
    /**
     * Only this bank replaces the 44 of slot 13 and the 46 of slot 15 with other codes, while
     * keeping -10001, the 32 of slot 14 and the trailing 13.
     */
    public final int[] keyCodes88 = { -10001, 128565 };
    public final int[] keyCodes89 = { 32 };
    public final int[] keyCodes90 = { 128567, 13 };
    //--------------------------------------------------------------------------------------------------------------------------------------------- <-----
    public final int[] keyCodes91 = { -73, -73 };
    /**
     * In this last bank, only keyCodes97's -2 (the same code that ends keyCodes7) and slots 12 to
     * 15 hold anything but -73.
     */
    public final int[] keyCodes92 = { -73, -73, -73, -73 };
    public final int[] keyCodes93 = { -73, -73, -73, -73 };
    public final int[] keyCodes94 = { -73, -73, -73, -73 };
    public final int[] keyCodes95 = { -73, -73, -73, -73 };
    public final int[] keyCodes96 = { -73, -73 };
    public final int[] keyCodes97 = { -73, -2 };
    public final int[] keyCodes98 = { -73, -73, -73, -73 };
    public final int[] keyCodes99 = { -73, -73, -73, -73 };
    public final int[] keyCodes100 = { -73, -73, -73, -73 };
    public final int[] keyCodes101 = { -73, -73, -73, -73 };
    public final int[] keyCodes102 = { 8 };
    public final int[] keyCodes103 = { -10001, 44 };
    public final int[] keyCodes104 = { 32 };
    public final int[] keyCodes105 = { 46, 13 };

    /**
     * Unlike every other field here, it is not final, so it can be reassigned after construction.
     */
    public int maxRows = 5;
    
    /**
     * No method of this class adds to or clears these lists, so they stay empty unless other code
     * fills them through these public references.
     */
    public final ArrayList<int[]> keyRow1 = new ArrayList();
    public final ArrayList<int[]> keyRow2 = new ArrayList();
    public final ArrayList<int[]> keyRow3 = new ArrayList();
    public final ArrayList<int[]> keyRow4 = new ArrayList();
    public final ArrayList<int[]> keyRow5 = new ArrayList();
    public final ArrayList<int[]> keyRow6 = new ArrayList();
    public final ArrayList<int[]> keyRow7 = new ArrayList();
    public final ArrayList<int[]> keyRow8 = new ArrayList();
    public final ArrayList<int[]> keyRow9 = new ArrayList();
    public final ArrayList<int[]> keyRow10 = new ArrayList();
    public final ArrayList<int[]> keyRow11 = new ArrayList();
    public final ArrayList<int[]> keyRow12 = new ArrayList();
    public final ArrayList<int[]> keyRow13 = new ArrayList();
    public final ArrayList<int[]> keyRow14 = new ArrayList();
    public final ArrayList<int[]> keyRow15 = new ArrayList();

    // The emoji group (76..90) under the name the 4-point QWERTY keyboard reads it.
    public final int[] emoji_keyCodes1 = keyCodes76;
    /**
     * Each emoji_keyCodesN is the same array object as keyCodes(N+75), not a copy, so writing
     * emoji_keyCodes2[0] also changes keyCodes77[0], and Java serialization restores both fields
     * sharing one array. These declarations must stay below keyCodes76 to 90, because an instance
     * initializer that names a later-declared field by its simple name does not compile.
     */
    public final int[] emoji_keyCodes2 = keyCodes77;
    public final int[] emoji_keyCodes3 = keyCodes78;
    public final int[] emoji_keyCodes4 = keyCodes79;
    public final int[] emoji_keyCodes5 = keyCodes80;
    public final int[] emoji_keyCodes6 = keyCodes81;
    public final int[] emoji_keyCodes7 = keyCodes82;
    public final int[] emoji_keyCodes8 = keyCodes83;
    public final int[] emoji_keyCodes9 = keyCodes84;
    public final int[] emoji_keyCodes10 = keyCodes85;
    public final int[] emoji_keyCodes11 = keyCodes86;
    public final int[] emoji_keyCodes12 = keyCodes87;
    public final int[] emoji_keyCodes13 = keyCodes88;
    public final int[] emoji_keyCodes14 = keyCodes89;
    public final int[] emoji_keyCodes15 = keyCodes90;
}
