/*
 * Builds a table of 62 buckets, each an ordered list of small int arrays, by copying fixed static
 * template arrays into them. A new instance holds 62 empty buckets. Each of the three append
 * methods adds one copy to the end of buckets 0 to 39, so the order they run in decides which
 * block sits at which index. The two set methods then overwrite index 0 and index 1 of all 62
 * buckets without adding anything, so every bucket must already hold enough entries.
 * appendSecondBlock and appendThirdBlock store the size of bucket 0 in rowCount and colCount, and
 * the public static aliases at the end give second names to the same template arrays.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable, so the instance state (the two counters and the bucket lists with their int
 * arrays) can be written to and read back from an object stream. The static template arrays belong
 * to the class and are not part of that stream. Java checks the declared serialVersionUID against
 * the one in the stream when reading it back. The class is final, so no subclass can change how
 * the fill methods behave.
 */
public final class TableBuilder implements Serializable {
    // The value Java computed before it was declared, so files saved by earlier builds still load.
    private static final long serialVersionUID = -8356214799025473533L;

    // Entries written to slot 0 of buckets 0..61 by setFirstSlots()
    public static final int[] firstSlotEntry0 = {126, 96, 27};
    /**
     * Each template is a separate array object behind a public final field. final fixes only the
     * reference, not the elements. A write such as firstSlotEntry1[0] = 0 changes what every later
     * setFirstSlots call copies into bucket 1, while copies already stored in buckets keep their
     * old values.
     */
    public static final int[] firstSlotEntry1 = {33, 49, -101};
    public static final int[] firstSlotEntry2 = {64, 50, -102};
    public static final int[] firstSlotEntry3 = {35, 51, -103};
    public static final int[] firstSlotEntry4 = {36, 52, -104};
    public static final int[] firstSlotEntry5 = {37, 53, -105};
    public static final int[] firstSlotEntry6 = {94, 54, -106};
    public static final int[] firstSlotEntry7 = {38, 55, -107};
    public static final int[] firstSlotEntry8 = {42, 56, -108};
    public static final int[] firstSlotEntry9 = {40, 57, -109};
    public static final int[] firstSlotEntry10 = {41, 48, -110};
    /**
     * Entries 0 to 12 are the only run of slot-0 templates in which no position holds -74. Each of
     * them has exactly three values.
     */
    public static final int[] firstSlotEntry11 = {95, 45, -111};
    public static final int[] firstSlotEntry12 = {43, 61, -112};
    /**
     * From here to entry 24 the first and third values are the same, -74, and only the middle
     * value changes from entry to entry. The same shape returns for most later entries, so code
     * that compares entries must look at the middle value to tell them apart.
     */
    public static final int[] firstSlotEntry13 = {-74, 8, -74};
    public static final int[] firstSlotEntry14 = {-74, 9, -74};
    public static final int[] firstSlotEntry15 = {-74, 81, -74};
    public static final int[] firstSlotEntry16 = {-74, 87, -74};
    public static final int[] firstSlotEntry17 = {-74, 69, -74};
    public static final int[] firstSlotEntry18 = {-74, 82, -74};
    public static final int[] firstSlotEntry19 = {-74, 84, -74};
    public static final int[] firstSlotEntry20 = {-74, 89, -74};
    public static final int[] firstSlotEntry21 = {-74, 85, -74};
    public static final int[] firstSlotEntry22 = {-74, 73, -74};
    public static final int[] firstSlotEntry23 = {-74, 79, -74};
    public static final int[] firstSlotEntry24 = {-74, 80, -74};
    /**
     * Entries 25 to 27, and later 38 and 39, give a value of their own in the first position but
     * keep -74 in the third. This shows that any position can vary, so readers cannot tell from
     * one entry which positions carry data.
     */
    public static final int[] firstSlotEntry25 = {123, 91, -74};
    public static final int[] firstSlotEntry26 = {125, 93, -74};
    public static final int[] firstSlotEntry27 = {124, 92, -74};
    public static final int[] firstSlotEntry28 = {-74, -15, -74};
    public static final int[] firstSlotEntry29 = {-74, 65, -74};
    public static final int[] firstSlotEntry30 = {-74, 83, -74};
    public static final int[] firstSlotEntry31 = {-74, 68, -74};
    public static final int[] firstSlotEntry32 = {-74, 70, -74};
    public static final int[] firstSlotEntry33 = {-74, 71, -74};
    public static final int[] firstSlotEntry34 = {-74, 72, -74};
    public static final int[] firstSlotEntry35 = {-74, 74, -74};
    public static final int[] firstSlotEntry36 = {-74, 75, -74};
    public static final int[] firstSlotEntry37 = {-74, 76, -74};
    public static final int[] firstSlotEntry38 = {58, 59, -74};
    public static final int[] firstSlotEntry39 = {34, 39, -74};
    public static final int[] firstSlotEntry40 = {-74, 13, -74};
    public static final int[] firstSlotEntry41 = {-74, -84, -74};
    /**
     * Entries 42 to 51 have the same last value as the secondSlotEntry at the same index. For
     * example, both arrays at 42 end in -10006. After both set methods run, the entries at index 0
     * and index 1 of those buckets agree in their last position.
     */
    public static final int[] firstSlotEntry42 = {-74, 90, -10006};
    public static final int[] firstSlotEntry43 = {-74, 88, -10005};
    public static final int[] firstSlotEntry44 = {-74, 67, -10004};
    public static final int[] firstSlotEntry45 = {-74, 86, -51};
    public static final int[] firstSlotEntry46 = {-74, 66, -33};
    public static final int[] firstSlotEntry47 = {-74, 78, -89};
    public static final int[] firstSlotEntry48 = {-74, 77, -90};
    /**
     * Entries 49 to 51 are the only slot-0 templates from entry 13 onward with no -74 in any
     * position. Their last values, -10001 to -10003, run in order of the index.
     */
    public static final int[] firstSlotEntry49 = {60, 44, -10001};
    public static final int[] firstSlotEntry50 = {62, 46, -10002};
    public static final int[] firstSlotEntry51 = {63, 47, -10003};
    public static final int[] firstSlotEntry52 = {-74, -86, -74};
    /**
     * The slot-0 and slot-1 templates at 53, 54, 55 and 58 to 61 hold equal values. After
     * setFirstSlots and setSecondSlots, those buckets therefore hold two entries with equal values
     * at indices 0 and 1, but they are separate arrays, so writing to one leaves the other
     * unchanged.
     */
    public static final int[] firstSlotEntry53 = {-74, -52, -74};
    public static final int[] firstSlotEntry54 = {-74, -76, -74};
    public static final int[] firstSlotEntry55 = {-74, -56, -74};
    /**
     * This and the next entry are the only slot-0 templates with four values instead of three.
     * Code that reads bucket entries must take each array's length rather than assume three, or it
     * will skip the last value here.
     */
    public static final int[] firstSlotEntry56 = {-74, -74, -74, 32};
    /**
     * Same four values as the entry above, in a different order. The two are separate array
     * objects, so changing an element of one leaves the other as it was.
     */
    public static final int[] firstSlotEntry57 = {-74, 32, -74, -74};
    public static final int[] firstSlotEntry58 = {-74, -58, -74};
    public static final int[] firstSlotEntry59 = {-74, -78, -74};
    public static final int[] firstSlotEntry60 = {-74, -88, -74};
    public static final int[] firstSlotEntry61 = {-74, -54, -74};

    // Entries written to slot 1 of buckets 0..61 by setSecondSlots()
    public static final int[] secondSlotEntry0 = {-74, -74, -74};
    /**
     * Entries 0 to 13 hold equal values but are separate arrays. setSecondSlots clones each one,
     * so no two buckets ever share an entry object, and no bucket shares one with these templates.
     */
    public static final int[] secondSlotEntry1 = {-74, -74, -74};
    public static final int[] secondSlotEntry2 = {-74, -74, -74};
    public static final int[] secondSlotEntry3 = {-74, -74, -74};
    public static final int[] secondSlotEntry4 = {-74, -74, -74};
    public static final int[] secondSlotEntry5 = {-74, -74, -74};
    public static final int[] secondSlotEntry6 = {-74, -74, -74};
    public static final int[] secondSlotEntry7 = {-74, -74, -74};
    public static final int[] secondSlotEntry8 = {-74, -74, -74};
    public static final int[] secondSlotEntry9 = {-74, -74, -74};
    public static final int[] secondSlotEntry10 = {-74, -74, -74};
    public static final int[] secondSlotEntry11 = {-74, -74, -74};
    public static final int[] secondSlotEntry12 = {-74, -74, -74};
    public static final int[] secondSlotEntry13 = {-74, -74, -74};
    /**
     * From here to entry 37 only the middle value varies; the first and last stay -74. Entries 38
     * and 39 break the pattern with their own first value.
     */
    public static final int[] secondSlotEntry14 = {-74, 126, -74};
    public static final int[] secondSlotEntry15 = {-74, 33, -74};
    public static final int[] secondSlotEntry16 = {-74, 64, -74};
    public static final int[] secondSlotEntry17 = {-74, 35, -74};
    public static final int[] secondSlotEntry18 = {-74, 36, -74};
    public static final int[] secondSlotEntry19 = {-74, 37, -74};
    public static final int[] secondSlotEntry20 = {-74, 94, -74};
    public static final int[] secondSlotEntry21 = {-74, 38, -74};
    public static final int[] secondSlotEntry22 = {-74, 42, -74};
    public static final int[] secondSlotEntry23 = {-74, 40, -74};
    public static final int[] secondSlotEntry24 = {-74, 41, -74};
    public static final int[] secondSlotEntry25 = {-74, 95, -74};
    public static final int[] secondSlotEntry26 = {-74, 43, -74};
    public static final int[] secondSlotEntry27 = {-74, 8, -74};
    public static final int[] secondSlotEntry28 = {-74, 96, -74};
    public static final int[] secondSlotEntry29 = {-74, 49, -74};
    public static final int[] secondSlotEntry30 = {-74, 50, -74};
    public static final int[] secondSlotEntry31 = {-74, 51, -74};
    public static final int[] secondSlotEntry32 = {-74, 52, -74};
    public static final int[] secondSlotEntry33 = {-74, 53, -74};
    public static final int[] secondSlotEntry34 = {-74, 54, -74};
    public static final int[] secondSlotEntry35 = {-74, 55, -74};
    public static final int[] secondSlotEntry36 = {-74, 56, -74};
    public static final int[] secondSlotEntry37 = {-74, 57, -74};
    public static final int[] secondSlotEntry38 = {58, 48, -74};
    public static final int[] secondSlotEntry39 = {34, 45, -74};
    public static final int[] secondSlotEntry40 = {-74, 61, -74};
    public static final int[] secondSlotEntry41 = {-74, -101, -74};
    /**
     * Entries 42 to 51 are the slot-1 templates whose last value differs from -74. Those last
     * values equal the last values of the slot-0 templates at the same indices.
     */
    public static final int[] secondSlotEntry42 = {-74, -102, -10006};
    public static final int[] secondSlotEntry43 = {-74, -103, -10005};
    public static final int[] secondSlotEntry44 = {-74, -104, -10004};
    public static final int[] secondSlotEntry45 = {-74, -105, -51};
    public static final int[] secondSlotEntry46 = {-74, -106, -33};
    public static final int[] secondSlotEntry47 = {-74, -107, -89};
    public static final int[] secondSlotEntry48 = {-74, -108, -90};
    public static final int[] secondSlotEntry49 = {-74, -109, -10001};
    public static final int[] secondSlotEntry50 = {-74, -110, -10002};
    public static final int[] secondSlotEntry51 = {-74, -111, -10003};
    public static final int[] secondSlotEntry52 = {-74, -112, -74};
    public static final int[] secondSlotEntry53 = {-74, -52, -74};
    public static final int[] secondSlotEntry54 = {-74, -76, -74};
    public static final int[] secondSlotEntry55 = {-74, -56, -74};
    /**
     * Unlike the slot-0 templates at this index and the next, these two have three values. After
     * both set methods run, buckets 56 and 57 each hold a four-value entry at index 0 and a
     * three-value entry at index 1.
     */
    public static final int[] secondSlotEntry56 = {-74, 32, -74};
    public static final int[] secondSlotEntry57 = {-74, 32, -74};
    public static final int[] secondSlotEntry58 = {-74, -58, -74};
    public static final int[] secondSlotEntry59 = {-74, -78, -74};
    public static final int[] secondSlotEntry60 = {-74, -88, -74};
    public static final int[] secondSlotEntry61 = {-74, -54, -74};

    // Not used inside this class
    public static final int[] extraBlockEntry0 = {49, 9, 8413};
    /**
     * There are 40 of these arrays, indexed 0 to 39 like the appended blocks. Apart from the
     * level3Keys aliases, nothing in the class refers to them, and no bucket ever receives a copy
     * of them from the methods here.
     */
    public static final int[] extraBlockEntry1 = {50, -5, 176};
    public static final int[] extraBlockEntry2 = {51, 127, 9675};
    public static final int[] extraBlockEntry3 = {52, -10, 9679};
    public static final int[] extraBlockEntry4 = {53, -9, 9633};
    public static final int[] extraBlockEntry5 = {54, -75, 9632};
    public static final int[] extraBlockEntry6 = {55, 43, 9828};
    public static final int[] extraBlockEntry7 = {56, 45, 9825};
    public static final int[] extraBlockEntry8 = {57, 247, 9826};
    public static final int[] extraBlockEntry9 = {48, 61, 9831};
    public static final int[] extraBlockEntry10 = {-74, 8, -74};
    public static final int[] extraBlockEntry11 = {-74, -3, -74};
    public static final int[] extraBlockEntry12 = {33, -2, 9734};
    public static final int[] extraBlockEntry13 = {64, 8361, 8373};
    public static final int[] extraBlockEntry14 = {35, 165, 161};
    public static final int[] extraBlockEntry15 = {36, 8364, 8226};
    public static final int[] extraBlockEntry16 = {37, 163, 171};
    public static final int[] extraBlockEntry17 = {94, -51, 187};
    public static final int[] extraBlockEntry18 = {38, -51, 191};
    public static final int[] extraBlockEntry19 = {42, -38, 8494};
    /**
     * One of five entries in this group with more than three values, together with 26, 30, 31 and
     * 32. Entry 30 has six values.
     */
    public static final int[] extraBlockEntry20 = {60, 62, 8471, 8486};
    public static final int[] extraBlockEntry21 = {41, 59, 9643};
    /**
     * From here to entry 39, the values match the firstBlockEntry at the same index, except at 24,
     * 25 and 33. Matching values still live in separate arrays, so a change to one group does not
     * show up in the other.
     */
    public static final int[] extraBlockEntry22 = {-74, 13, -74};
    public static final int[] extraBlockEntry23 = {-74, -84, -74};
    public static final int[] extraBlockEntry24 = {8, -52, -100};
    public static final int[] extraBlockEntry25 = {127, -56, -74};
    public static final int[] extraBlockEntry26 = {-76, -74, -80, -82};
    public static final int[] extraBlockEntry27 = {-74, 13, -74};
    public static final int[] extraBlockEntry28 = {-74, -3, -74};
    public static final int[] extraBlockEntry29 = {-33, -74, -10001};
    public static final int[] extraBlockEntry30 = {8593, 8594, 8595, 8592, -74, -10002};
    public static final int[] extraBlockEntry31 = {-7, -8, 44, -10003};
    public static final int[] extraBlockEntry32 = {91, 93, 46, -10004};
    public static final int[] extraBlockEntry33 = {63, 92, 47};
    public static final int[] extraBlockEntry34 = {-74, -52, -74};
    public static final int[] extraBlockEntry35 = {-74, -56, -74};
    public static final int[] extraBlockEntry36 = {-74, 32, -74};
    public static final int[] extraBlockEntry37 = {-74, 32, -74};
    public static final int[] extraBlockEntry38 = {-74, -58, -74};
    public static final int[] extraBlockEntry39 = {-74, -54, -74};

    // Entries appended to buckets 0..39 by appendFirstBlock()
    public static final int[] firstBlockEntry0 = {9, 8413, 113};
    /**
     * appendFirstBlock clones entry n into bucket n for each n from 0 to 39. These templates never
     * reach buckets 40 to 61.
     */
    public static final int[] firstBlockEntry1 = {-5, 176, 119};
    public static final int[] firstBlockEntry2 = {127, 9675, 101};
    public static final int[] firstBlockEntry3 = {-10, 9679, 114};
    public static final int[] firstBlockEntry4 = {-9, 9633, 116};
    public static final int[] firstBlockEntry5 = {-75, 9632, 121};
    public static final int[] firstBlockEntry6 = {43, 9828, 117};
    public static final int[] firstBlockEntry7 = {45, 9825, 105};
    public static final int[] firstBlockEntry8 = {247, 9826, 111};
    public static final int[] firstBlockEntry9 = {61, 9831, 112};
    /**
     * Entries 10, 11, 22, 23 and 34 to 39 hold the same values in all three appended blocks:
     * first, second and third. In those buckets the appended entries are therefore equal in value
     * whatever order the append methods run in. Only the set methods give indices 0 and 1 of those
     * buckets different values.
     */
    public static final int[] firstBlockEntry10 = {-74, 8, -74};
    public static final int[] firstBlockEntry11 = {-74, -3, -74};
    public static final int[] firstBlockEntry12 = {-2, 9734, 97};
    public static final int[] firstBlockEntry13 = {8361, 8373, 115};
    public static final int[] firstBlockEntry14 = {165, 161, 100};
    public static final int[] firstBlockEntry15 = {8364, 8226, 102};
    public static final int[] firstBlockEntry16 = {163, 171, 103};
    public static final int[] firstBlockEntry17 = {-51, 187, 104};
    public static final int[] firstBlockEntry18 = {-51, 191, 106};
    public static final int[] firstBlockEntry19 = {-38, 8494, 107};
    /**
     * Four values rather than three, like entries 26, 31 and 32. The copy placed in bucket 20
     * keeps that length, because clone copies the whole array.
     */
    public static final int[] firstBlockEntry20 = {60, 62, 8486, 108};
    public static final int[] firstBlockEntry21 = {59, 9643, 58};
    public static final int[] firstBlockEntry22 = {-74, 13, -74};
    public static final int[] firstBlockEntry23 = {-74, -84, -74};
    public static final int[] firstBlockEntry24 = {-52, -100, 122};
    public static final int[] firstBlockEntry25 = {-56, -74, 120};
    public static final int[] firstBlockEntry26 = {-76, -74, -80, -82};
    public static final int[] firstBlockEntry27 = {-74, 13, -74};
    public static final int[] firstBlockEntry28 = {-74, -3, -74};
    public static final int[] firstBlockEntry29 = {-33, -74, -10001};
    /**
     * The longest template in the class, with six values. Bucket 30 therefore holds an entry of
     * length six after appendFirstBlock. A reader that indexes up to position 5 on every entry
     * would throw ArrayIndexOutOfBoundsException on the three-value entries elsewhere.
     */
    public static final int[] firstBlockEntry30 = {8593, 8594, 8595, 8592, -74, -10002};
    public static final int[] firstBlockEntry31 = {-7, -8, 44, -10003};
    public static final int[] firstBlockEntry32 = {91, 93, 46, -10004};
    public static final int[] firstBlockEntry33 = {92, 47, 63};
    public static final int[] firstBlockEntry34 = {-74, -52, -74};
    public static final int[] firstBlockEntry35 = {-74, -56, -74};
    public static final int[] firstBlockEntry36 = {-74, 32, -74};
    public static final int[] firstBlockEntry37 = {-74, 32, -74};
    public static final int[] firstBlockEntry38 = {-74, -58, -74};
    public static final int[] firstBlockEntry39 = {-74, -54, -74};

    // Entries appended to buckets 0..39 by appendThirdBlock()
    public static final int[] thirdBlockEntry0 = {9675, 8365, 128512};
    /**
     * appendThirdBlock clones entry n into bucket n for each n from 0 to 39, the same layout as
     * the other two blocks. Buckets 40 to 61 are never touched by it.
     */
    public static final int[] thirdBlockEntry1 = {9826, 8366, 128514};
    public static final int[] thirdBlockEntry2 = {191, 8367, 128562};
    public static final int[] thirdBlockEntry3 = {8486, 8368, 128516};
    public static final int[] thirdBlockEntry4 = {176, 8369, 128517};
    public static final int[] thirdBlockEntry5 = {9831, 8370, 128518};
    public static final int[] thirdBlockEntry6 = {8494, 8371, 128521};
    public static final int[] thirdBlockEntry7 = {8498, 8372, 128522};
    public static final int[] thirdBlockEntry8 = {163, 8413, 128523};
    public static final int[] thirdBlockEntry9 = {92, 9734, 128524};
    /**
     * Entries 10, 11, 13, 17, 21, 22, 23, 27, 31 and 34 to 39 have the same values as the
     * secondBlockEntry at the same index. In those buckets the entries added by appendSecondBlock
     * and appendThirdBlock are equal in value, though separate objects.
     */
    public static final int[] thirdBlockEntry10 = {-74, 8, -74};
    public static final int[] thirdBlockEntry11 = {-74, -3, -74};
    public static final int[] thirdBlockEntry12 = {-51, 8375, 128525};
    public static final int[] thirdBlockEntry13 = {-74, 44, -10006};
    public static final int[] thirdBlockEntry14 = {9679, 8376, 128527};
    public static final int[] thirdBlockEntry15 = {8226, 8377, 128530};
    public static final int[] thirdBlockEntry16 = {-74, 8378, 128531};
    public static final int[] thirdBlockEntry17 = {-74, 46, -10005};
    public static final int[] thirdBlockEntry18 = {9633, 8379, 128532};
    public static final int[] thirdBlockEntry19 = {164, 8380, 128534};
    public static final int[] thirdBlockEntry20 = {58, 8381, 128536};
    public static final int[] thirdBlockEntry21 = {-74, 32, -10001};
    public static final int[] thirdBlockEntry22 = {-74, 13, -74};
    public static final int[] thirdBlockEntry23 = {-74, -84, -74};
    public static final int[] thirdBlockEntry24 = {9632, 8382, 128538};
    public static final int[] thirdBlockEntry25 = {171, 8383, 128540};
    public static final int[] thirdBlockEntry26 = {59, 8413, 128541};
    public static final int[] thirdBlockEntry27 = {-74, -2, -10002};
    public static final int[] thirdBlockEntry28 = {9828, 8453, 128542};
    /**
     * Values may repeat across indices: this entry's last value also appears as the last value of
     * entry 2. The fill methods copy both without comparing them, so nothing here keeps values
     * unique within a block.
     */
    public static final int[] thirdBlockEntry29 = {187, 8467, 128562};
    public static final int[] thirdBlockEntry30 = {8470, 127, 128544};
    public static final int[] thirdBlockEntry31 = {-74, 8, -10003};
    public static final int[] thirdBlockEntry32 = {9825, 8471, 128545};
    public static final int[] thirdBlockEntry33 = {161, 8480, 128546};
    public static final int[] thirdBlockEntry34 = {-74, -52, -74};
    public static final int[] thirdBlockEntry35 = {-74, -56, -74};
    public static final int[] thirdBlockEntry36 = {-74, 32, -74};
    public static final int[] thirdBlockEntry37 = {-74, 32, -74};
    public static final int[] thirdBlockEntry38 = {-74, -58, -74};
    public static final int[] thirdBlockEntry39 = {-74, -54, -74};

    // Entries appended to buckets 0..39 by appendSecondBlock()
    public static final int[] secondBlockEntry0 = {8365, 128512, 128548};
    /**
     * appendSecondBlock clones entry n into bucket n for each n from 0 to 39. After this block has
     * been appended, the size of bucket 0 becomes rowCount.
     */
    public static final int[] secondBlockEntry1 = {8366, 128514, 128549};
    public static final int[] secondBlockEntry2 = {8367, 128562, 128552};
    public static final int[] secondBlockEntry3 = {8368, 128516, 128553};
    public static final int[] secondBlockEntry4 = {8369, 128517, 128554};
    public static final int[] secondBlockEntry5 = {8370, 128518, 128555};
    public static final int[] secondBlockEntry6 = {8371, 128521, 128557};
    public static final int[] secondBlockEntry7 = {8372, 128522, 128560};
    public static final int[] secondBlockEntry8 = {8413, 128561, 128563};
    public static final int[] secondBlockEntry9 = {9734, 128524, 128565};
    public static final int[] secondBlockEntry10 = {-74, 8, -74};
    public static final int[] secondBlockEntry11 = {-74, -3, -74};
    public static final int[] secondBlockEntry12 = {8375, 128525, 128567};
    public static final int[] secondBlockEntry13 = {-74, 44, -10006};
    public static final int[] secondBlockEntry14 = {8376, 128527, 128568};
    public static final int[] secondBlockEntry15 = {8377, 128530, 128569};
    public static final int[] secondBlockEntry16 = {8378, 128531, 128571};
    public static final int[] secondBlockEntry17 = {-74, 46, -10005};
    public static final int[] secondBlockEntry18 = {8379, 128532, 128572};
    public static final int[] secondBlockEntry19 = {8380, 128534, 128064};
    public static final int[] secondBlockEntry20 = {8381, 128536, 128075};
    public static final int[] secondBlockEntry21 = {-74, 32, -10001};
    public static final int[] secondBlockEntry22 = {-74, 13, -74};
    public static final int[] secondBlockEntry23 = {-74, -84, -74};
    public static final int[] secondBlockEntry24 = {8382, 128538, 128076};
    public static final int[] secondBlockEntry25 = {8383, 128540, 128077};
    public static final int[] secondBlockEntry26 = {8413, 128541, 128078};
    public static final int[] secondBlockEntry27 = {-74, -2, -10002};
    public static final int[] secondBlockEntry28 = {8453, 128542, 128079};
    public static final int[] secondBlockEntry29 = {8467, 128562, 128663};
    public static final int[] secondBlockEntry30 = {128544, 127, 128169};
    public static final int[] secondBlockEntry31 = {-74, 8, -10003};
    /**
     * Along with the next entry, this ends in -74 while its neighbours end in a distinct value.
     * The append method treats it exactly like any other entry.
     */
    public static final int[] secondBlockEntry32 = {8471, 128545, -74};
    public static final int[] secondBlockEntry33 = {8480, 128546, -74};
    public static final int[] secondBlockEntry34 = {-74, -52, -74};
    public static final int[] secondBlockEntry35 = {-74, -56, -74};
    public static final int[] secondBlockEntry36 = {-74, 32, -74};
    public static final int[] secondBlockEntry37 = {-74, 32, -74};
    public static final int[] secondBlockEntry38 = {-74, -58, -74};
    public static final int[] secondBlockEntry39 = {-74, -54, -74};

    /**
     * Starts at 5 and is overwritten only by appendSecondBlock, with the size of bucket 0 after
     * that call. Other code can also write it, because it is public and not final. The set methods
     * never change it, because List.set keeps a list's size.
     */
    public int rowCount;
    /**
     * Starts at 6 and is overwritten only by appendThirdBlock, in the same way rowCount is by
     * appendSecondBlock. Its value therefore counts bucket 0's entries at the moment of the last
     * third-block append, not at any later time.
     */
    public int colCount;
    // 62 buckets, each a list of int[] entries
    public final ArrayList<ArrayList<int[]>> buckets;


    /**
     * Leaves every bucket empty. Before setFirstSlots can run, each of the 62 buckets needs at
     * least one entry, and before setSecondSlots at least two. buckets is final, so the outer list
     * made here is the only one an instance ever has, although callers can still add to it or to
     * its inner lists through the public field.
     */
    public TableBuilder() {
        Arrays.asList(new ArrayList[62]);
        // These starting values do not come from the buckets, which are still empty. They change
        // only when appendSecondBlock or appendThirdBlock runs, or when a caller writes the public
        // fields.
        this.rowCount = 5;
        this.colCount = 6;
        // The capacity of 62 only sizes the backing storage. The list stays empty until the loop
        // below adds the buckets, and buckets.get(0) would throw IndexOutOfBoundsException before
        // then.
        this.buckets = new ArrayList(62);
        // Adds one new, separate list for each index, so buckets.get(i) works for i from 0 to 61
        // and an entry added to one bucket never appears in another. buckets.get(62) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 62 ; i++) {
            buckets.add(new ArrayList());
        }
    }


    /**
     * Adds a clone of firstBlockEntry n at the end of bucket n for each n from 0 to 39, leaving
     * buckets 40 to 61 untouched. The index each copy ends up at depends on call order: on a new
     * builder it becomes index 0, but after appendSecondBlock it becomes index 1. It updates
     * neither counter. Each call adds new copies, so calling it twice gives buckets 0 to 39 two
     * equal but separate entries from this block.
     */
    public final void appendFirstBlock() {
        ((List) this.buckets.get(0)).add(firstBlockEntry0.clone());
        ((List) this.buckets.get(1)).add(firstBlockEntry1.clone());
        ((List) this.buckets.get(2)).add(firstBlockEntry2.clone());
        ((List) this.buckets.get(3)).add(firstBlockEntry3.clone());
        ((List) this.buckets.get(4)).add(firstBlockEntry4.clone());
        ((List) this.buckets.get(5)).add(firstBlockEntry5.clone());
        ((List) this.buckets.get(6)).add(firstBlockEntry6.clone());
        ((List) this.buckets.get(7)).add(firstBlockEntry7.clone());
        ((List) this.buckets.get(8)).add(firstBlockEntry8.clone());
        ((List) this.buckets.get(9)).add(firstBlockEntry9.clone());
        ((List) this.buckets.get(10)).add(firstBlockEntry10.clone());
        ((List) this.buckets.get(11)).add(firstBlockEntry11.clone());
        ((List) this.buckets.get(12)).add(firstBlockEntry12.clone());
        ((List) this.buckets.get(13)).add(firstBlockEntry13.clone());
        ((List) this.buckets.get(14)).add(firstBlockEntry14.clone());
        ((List) this.buckets.get(15)).add(firstBlockEntry15.clone());
        ((List) this.buckets.get(16)).add(firstBlockEntry16.clone());
        ((List) this.buckets.get(17)).add(firstBlockEntry17.clone());
        ((List) this.buckets.get(18)).add(firstBlockEntry18.clone());
        ((List) this.buckets.get(19)).add(firstBlockEntry19.clone());
        ((List) this.buckets.get(20)).add(firstBlockEntry20.clone());
        ((List) this.buckets.get(21)).add(firstBlockEntry21.clone());
        ((List) this.buckets.get(22)).add(firstBlockEntry22.clone());
        ((List) this.buckets.get(23)).add(firstBlockEntry23.clone());
        ((List) this.buckets.get(24)).add(firstBlockEntry24.clone());
        ((List) this.buckets.get(25)).add(firstBlockEntry25.clone());
        ((List) this.buckets.get(26)).add(firstBlockEntry26.clone());
        ((List) this.buckets.get(27)).add(firstBlockEntry27.clone());
        ((List) this.buckets.get(28)).add(firstBlockEntry28.clone());
        ((List) this.buckets.get(29)).add(firstBlockEntry29.clone());
        ((List) this.buckets.get(30)).add(firstBlockEntry30.clone());
        ((List) this.buckets.get(31)).add(firstBlockEntry31.clone());
        ((List) this.buckets.get(32)).add(firstBlockEntry32.clone());
        ((List) this.buckets.get(33)).add(firstBlockEntry33.clone());
        ((List) this.buckets.get(34)).add(firstBlockEntry34.clone());
        ((List) this.buckets.get(35)).add(firstBlockEntry35.clone());
        ((List) this.buckets.get(36)).add(firstBlockEntry36.clone());
        ((List) this.buckets.get(37)).add(firstBlockEntry37.clone());
        ((List) this.buckets.get(38)).add(firstBlockEntry38.clone());
        ((List) this.buckets.get(39)).add(firstBlockEntry39.clone());
    }


    /**
     * Adds clones of secondBlockEntry 0 to 39 at the ends of buckets 0 to 39, then returns the new
     * size of bucket 0, which it also stores in rowCount. Worked case: on a new builder,
     * appendFirstBlock followed by appendSecondBlock leaves bucket 0 with two entries, so the call
     * returns 2 and rowCount drops from 5 to 2.
     */
    public final int appendSecondBlock() {
        ((List) this.buckets.get(0)).add(secondBlockEntry0.clone());
        ((List) this.buckets.get(1)).add(secondBlockEntry1.clone());
        ((List) this.buckets.get(2)).add(secondBlockEntry2.clone());
        ((List) this.buckets.get(3)).add(secondBlockEntry3.clone());
        ((List) this.buckets.get(4)).add(secondBlockEntry4.clone());
        ((List) this.buckets.get(5)).add(secondBlockEntry5.clone());
        ((List) this.buckets.get(6)).add(secondBlockEntry6.clone());
        ((List) this.buckets.get(7)).add(secondBlockEntry7.clone());
        ((List) this.buckets.get(8)).add(secondBlockEntry8.clone());
        ((List) this.buckets.get(9)).add(secondBlockEntry9.clone());
        ((List) this.buckets.get(10)).add(secondBlockEntry10.clone());
        ((List) this.buckets.get(11)).add(secondBlockEntry11.clone());
        ((List) this.buckets.get(12)).add(secondBlockEntry12.clone());
        ((List) this.buckets.get(13)).add(secondBlockEntry13.clone());
        ((List) this.buckets.get(14)).add(secondBlockEntry14.clone());
        ((List) this.buckets.get(15)).add(secondBlockEntry15.clone());
        ((List) this.buckets.get(16)).add(secondBlockEntry16.clone());
        ((List) this.buckets.get(17)).add(secondBlockEntry17.clone());
        ((List) this.buckets.get(18)).add(secondBlockEntry18.clone());
        ((List) this.buckets.get(19)).add(secondBlockEntry19.clone());
        ((List) this.buckets.get(20)).add(secondBlockEntry20.clone());
        ((List) this.buckets.get(21)).add(secondBlockEntry21.clone());
        ((List) this.buckets.get(22)).add(secondBlockEntry22.clone());
        ((List) this.buckets.get(23)).add(secondBlockEntry23.clone());
        ((List) this.buckets.get(24)).add(secondBlockEntry24.clone());
        ((List) this.buckets.get(25)).add(secondBlockEntry25.clone());
        ((List) this.buckets.get(26)).add(secondBlockEntry26.clone());
        ((List) this.buckets.get(27)).add(secondBlockEntry27.clone());
        ((List) this.buckets.get(28)).add(secondBlockEntry28.clone());
        ((List) this.buckets.get(29)).add(secondBlockEntry29.clone());
        ((List) this.buckets.get(30)).add(secondBlockEntry30.clone());
        ((List) this.buckets.get(31)).add(secondBlockEntry31.clone());
        ((List) this.buckets.get(32)).add(secondBlockEntry32.clone());
        ((List) this.buckets.get(33)).add(secondBlockEntry33.clone());
        ((List) this.buckets.get(34)).add(secondBlockEntry34.clone());
        ((List) this.buckets.get(35)).add(secondBlockEntry35.clone());
        ((List) this.buckets.get(36)).add(secondBlockEntry36.clone());
        ((List) this.buckets.get(37)).add(secondBlockEntry37.clone());
        ((List) this.buckets.get(38)).add(secondBlockEntry38.clone());
        ((List) this.buckets.get(39)).add(secondBlockEntry39.clone());
        // Bucket 0 stands in for all the appended buckets, because every append adds one entry to
        // each of buckets 0 to 39 alike. Buckets 40 to 61 may hold a different number of entries,
        // and this value does not reflect them. Assignment and return are one expression, so the
        // caller gets exactly the stored value.
        return rowCount = ((List) buckets.get(0)).size();
    }

    /**
     * Adds clones of thirdBlockEntry 0 to 39 at the ends of buckets 0 to 39 and stores bucket 0's
     * new size in colCount. Continuing the worked case above, a third append leaves bucket 0 with
     * three entries, so the call returns 3 and colCount goes from 6 to 3, while rowCount keeps 2.
     */
    public final int appendThirdBlock() {
        ((List) this.buckets.get(0)).add(thirdBlockEntry0.clone());
        ((List) this.buckets.get(1)).add(thirdBlockEntry1.clone());
        ((List) this.buckets.get(2)).add(thirdBlockEntry2.clone());
        ((List) this.buckets.get(3)).add(thirdBlockEntry3.clone());
        ((List) this.buckets.get(4)).add(thirdBlockEntry4.clone());
        ((List) this.buckets.get(5)).add(thirdBlockEntry5.clone());
        ((List) this.buckets.get(6)).add(thirdBlockEntry6.clone());
        ((List) this.buckets.get(7)).add(thirdBlockEntry7.clone());
        ((List) this.buckets.get(8)).add(thirdBlockEntry8.clone());
        ((List) this.buckets.get(9)).add(thirdBlockEntry9.clone());
        ((List) this.buckets.get(10)).add(thirdBlockEntry10.clone());
        ((List) this.buckets.get(11)).add(thirdBlockEntry11.clone());
        ((List) this.buckets.get(12)).add(thirdBlockEntry12.clone());
        ((List) this.buckets.get(13)).add(thirdBlockEntry13.clone());
        ((List) this.buckets.get(14)).add(thirdBlockEntry14.clone());
        ((List) this.buckets.get(15)).add(thirdBlockEntry15.clone());
        ((List) this.buckets.get(16)).add(thirdBlockEntry16.clone());
        ((List) this.buckets.get(17)).add(thirdBlockEntry17.clone());
        ((List) this.buckets.get(18)).add(thirdBlockEntry18.clone());
        ((List) this.buckets.get(19)).add(thirdBlockEntry19.clone());
        ((List) this.buckets.get(20)).add(thirdBlockEntry20.clone());
        ((List) this.buckets.get(21)).add(thirdBlockEntry21.clone());
        ((List) this.buckets.get(22)).add(thirdBlockEntry22.clone());
        ((List) this.buckets.get(23)).add(thirdBlockEntry23.clone());
        ((List) this.buckets.get(24)).add(thirdBlockEntry24.clone());
        ((List) this.buckets.get(25)).add(thirdBlockEntry25.clone());
        ((List) this.buckets.get(26)).add(thirdBlockEntry26.clone());
        ((List) this.buckets.get(27)).add(thirdBlockEntry27.clone());
        ((List) this.buckets.get(28)).add(thirdBlockEntry28.clone());
        ((List) this.buckets.get(29)).add(thirdBlockEntry29.clone());
        ((List) this.buckets.get(30)).add(thirdBlockEntry30.clone());
        ((List) this.buckets.get(31)).add(thirdBlockEntry31.clone());
        ((List) this.buckets.get(32)).add(thirdBlockEntry32.clone());
        ((List) this.buckets.get(33)).add(thirdBlockEntry33.clone());
        ((List) this.buckets.get(34)).add(thirdBlockEntry34.clone());
        ((List) this.buckets.get(35)).add(thirdBlockEntry35.clone());
        ((List) this.buckets.get(36)).add(thirdBlockEntry36.clone());
        ((List) this.buckets.get(37)).add(thirdBlockEntry37.clone());
        ((List) this.buckets.get(38)).add(thirdBlockEntry38.clone());
        ((List) this.buckets.get(39)).add(thirdBlockEntry39.clone());
        // The size is read after this method's own additions and after any earlier appends.
        // Calling appendThirdBlock first on a new builder therefore gives colCount 1, not 3,
        // because the value counts entries, not which block added them.
        return colCount = ((List) buckets.get(0)).size();
    }



    /**
     * Replaces index 0 of every bucket from 0 to 61 with a clone of firstSlotEntry n, keeping list
     * sizes, so rowCount and colCount still match bucket 0. List.set throws
     * IndexOutOfBoundsException on an empty bucket, and the append methods fill only buckets 0 to
     * 39. Buckets 40 to 61 therefore need an entry before this call; otherwise it throws at bucket
     * 40 after buckets 0 to 39 are already replaced. Whatever was at index 0 is dropped, for
     * example the firstBlockEntry copy that appendFirstBlock put there on a new builder.
     */
    public final void setFirstSlots() {
        ((List) this.buckets.get(0)).set(0, firstSlotEntry0.clone());
        ((List) this.buckets.get(1)).set(0, firstSlotEntry1.clone());
        ((List) this.buckets.get(2)).set(0, firstSlotEntry2.clone());
        ((List) this.buckets.get(3)).set(0, firstSlotEntry3.clone());
        ((List) this.buckets.get(4)).set(0, firstSlotEntry4.clone());
        ((List) this.buckets.get(5)).set(0, firstSlotEntry5.clone());
        ((List) this.buckets.get(6)).set(0, firstSlotEntry6.clone());
        ((List) this.buckets.get(7)).set(0, firstSlotEntry7.clone());
        ((List) this.buckets.get(8)).set(0, firstSlotEntry8.clone());
        ((List) this.buckets.get(9)).set(0, firstSlotEntry9.clone());
        ((List) this.buckets.get(10)).set(0, firstSlotEntry10.clone());
        ((List) this.buckets.get(11)).set(0, firstSlotEntry11.clone());
        ((List) this.buckets.get(12)).set(0, firstSlotEntry12.clone());
        ((List) this.buckets.get(13)).set(0, firstSlotEntry13.clone());
        ((List) this.buckets.get(14)).set(0, firstSlotEntry14.clone());
        ((List) this.buckets.get(15)).set(0, firstSlotEntry15.clone());
        ((List) this.buckets.get(16)).set(0, firstSlotEntry16.clone());
        ((List) this.buckets.get(17)).set(0, firstSlotEntry17.clone());
        ((List) this.buckets.get(18)).set(0, firstSlotEntry18.clone());
        ((List) this.buckets.get(19)).set(0, firstSlotEntry19.clone());
        ((List) this.buckets.get(20)).set(0, firstSlotEntry20.clone());
        ((List) this.buckets.get(21)).set(0, firstSlotEntry21.clone());
        ((List) this.buckets.get(22)).set(0, firstSlotEntry22.clone());
        ((List) this.buckets.get(23)).set(0, firstSlotEntry23.clone());
        ((List) this.buckets.get(24)).set(0, firstSlotEntry24.clone());
        ((List) this.buckets.get(25)).set(0, firstSlotEntry25.clone());
        ((List) this.buckets.get(26)).set(0, firstSlotEntry26.clone());
        ((List) this.buckets.get(27)).set(0, firstSlotEntry27.clone());
        ((List) this.buckets.get(28)).set(0, firstSlotEntry28.clone());
        ((List) this.buckets.get(29)).set(0, firstSlotEntry29.clone());
        ((List) this.buckets.get(30)).set(0, firstSlotEntry30.clone());
        ((List) this.buckets.get(31)).set(0, firstSlotEntry31.clone());
        ((List) this.buckets.get(32)).set(0, firstSlotEntry32.clone());
        ((List) this.buckets.get(33)).set(0, firstSlotEntry33.clone());
        ((List) this.buckets.get(34)).set(0, firstSlotEntry34.clone());
        ((List) this.buckets.get(35)).set(0, firstSlotEntry35.clone());
        ((List) this.buckets.get(36)).set(0, firstSlotEntry36.clone());
        ((List) this.buckets.get(37)).set(0, firstSlotEntry37.clone());
        ((List) this.buckets.get(38)).set(0, firstSlotEntry38.clone());
        ((List) this.buckets.get(39)).set(0, firstSlotEntry39.clone());
        ((List) this.buckets.get(40)).set(0, firstSlotEntry40.clone());
        ((List) this.buckets.get(41)).set(0, firstSlotEntry41.clone());
        ((List) this.buckets.get(42)).set(0, firstSlotEntry42.clone());
        ((List) this.buckets.get(43)).set(0, firstSlotEntry43.clone());
        ((List) this.buckets.get(44)).set(0, firstSlotEntry44.clone());
        ((List) this.buckets.get(45)).set(0, firstSlotEntry45.clone());
        ((List) this.buckets.get(46)).set(0, firstSlotEntry46.clone());
        ((List) this.buckets.get(47)).set(0, firstSlotEntry47.clone());
        ((List) this.buckets.get(48)).set(0, firstSlotEntry48.clone());
        ((List) this.buckets.get(49)).set(0, firstSlotEntry49.clone());
        ((List) this.buckets.get(50)).set(0, firstSlotEntry50.clone());
        ((List) this.buckets.get(51)).set(0, firstSlotEntry51.clone());
        ((List) this.buckets.get(52)).set(0, firstSlotEntry52.clone());
        ((List) this.buckets.get(53)).set(0, firstSlotEntry53.clone());
        ((List) this.buckets.get(54)).set(0, firstSlotEntry54.clone());
        ((List) this.buckets.get(55)).set(0, firstSlotEntry55.clone());
        ((List) this.buckets.get(56)).set(0, firstSlotEntry56.clone());
        ((List) this.buckets.get(57)).set(0, firstSlotEntry57.clone());
        ((List) this.buckets.get(58)).set(0, firstSlotEntry58.clone());
        ((List) this.buckets.get(59)).set(0, firstSlotEntry59.clone());
        ((List) this.buckets.get(60)).set(0, firstSlotEntry60.clone());
        ((List) this.buckets.get(61)).set(0, firstSlotEntry61.clone());

    }



    /**
     * Replaces index 1 of every bucket with a clone of secondSlotEntry n, so each of the 62
     * buckets needs at least two entries. A bucket with only one makes List.set throw, with the
     * earlier buckets already changed. It writes a different index than setFirstSlots, so it can
     * run before or after it. Running it twice with unchanged templates leaves the same values as
     * running it once. After appendFirstBlock and appendSecondBlock, it overwrites the
     * secondBlockEntry copy at index 1 of buckets 0 to 39.
     */
    public final void setSecondSlots() {
        ((List) this.buckets.get(0)).set(1, secondSlotEntry0.clone());
        ((List) this.buckets.get(1)).set(1, secondSlotEntry1.clone());
        ((List) this.buckets.get(2)).set(1, secondSlotEntry2.clone());
        ((List) this.buckets.get(3)).set(1, secondSlotEntry3.clone());
        ((List) this.buckets.get(4)).set(1, secondSlotEntry4.clone());
        ((List) this.buckets.get(5)).set(1, secondSlotEntry5.clone());
        ((List) this.buckets.get(6)).set(1, secondSlotEntry6.clone());
        ((List) this.buckets.get(7)).set(1, secondSlotEntry7.clone());
        ((List) this.buckets.get(8)).set(1, secondSlotEntry8.clone());
        ((List) this.buckets.get(9)).set(1, secondSlotEntry9.clone());
        ((List) this.buckets.get(10)).set(1, secondSlotEntry10.clone());
        ((List) this.buckets.get(11)).set(1, secondSlotEntry11.clone());
        ((List) this.buckets.get(12)).set(1, secondSlotEntry12.clone());
        ((List) this.buckets.get(13)).set(1, secondSlotEntry13.clone());
        ((List) this.buckets.get(14)).set(1, secondSlotEntry14.clone());
        ((List) this.buckets.get(15)).set(1, secondSlotEntry15.clone());
        ((List) this.buckets.get(16)).set(1, secondSlotEntry16.clone());
        ((List) this.buckets.get(17)).set(1, secondSlotEntry17.clone());
        ((List) this.buckets.get(18)).set(1, secondSlotEntry18.clone());
        ((List) this.buckets.get(19)).set(1, secondSlotEntry19.clone());
        ((List) this.buckets.get(20)).set(1, secondSlotEntry20.clone());
        ((List) this.buckets.get(21)).set(1, secondSlotEntry21.clone());
        ((List) this.buckets.get(22)).set(1, secondSlotEntry22.clone());
        ((List) this.buckets.get(23)).set(1, secondSlotEntry23.clone());
        ((List) this.buckets.get(24)).set(1, secondSlotEntry24.clone());
        ((List) this.buckets.get(25)).set(1, secondSlotEntry25.clone());
        ((List) this.buckets.get(26)).set(1, secondSlotEntry26.clone());
        ((List) this.buckets.get(27)).set(1, secondSlotEntry27.clone());
        ((List) this.buckets.get(28)).set(1, secondSlotEntry28.clone());
        ((List) this.buckets.get(29)).set(1, secondSlotEntry29.clone());
        ((List) this.buckets.get(30)).set(1, secondSlotEntry30.clone());
        ((List) this.buckets.get(31)).set(1, secondSlotEntry31.clone());
        ((List) this.buckets.get(32)).set(1, secondSlotEntry32.clone());
        ((List) this.buckets.get(33)).set(1, secondSlotEntry33.clone());
        ((List) this.buckets.get(34)).set(1, secondSlotEntry34.clone());
        ((List) this.buckets.get(35)).set(1, secondSlotEntry35.clone());
        ((List) this.buckets.get(36)).set(1, secondSlotEntry36.clone());
        ((List) this.buckets.get(37)).set(1, secondSlotEntry37.clone());
        ((List) this.buckets.get(38)).set(1, secondSlotEntry38.clone());
        ((List) this.buckets.get(39)).set(1, secondSlotEntry39.clone());
        ((List) this.buckets.get(40)).set(1, secondSlotEntry40.clone());
        ((List) this.buckets.get(41)).set(1, secondSlotEntry41.clone());
        ((List) this.buckets.get(42)).set(1, secondSlotEntry42.clone());
        ((List) this.buckets.get(43)).set(1, secondSlotEntry43.clone());
        ((List) this.buckets.get(44)).set(1, secondSlotEntry44.clone());
        ((List) this.buckets.get(45)).set(1, secondSlotEntry45.clone());
        ((List) this.buckets.get(46)).set(1, secondSlotEntry46.clone());
        ((List) this.buckets.get(47)).set(1, secondSlotEntry47.clone());
        ((List) this.buckets.get(48)).set(1, secondSlotEntry48.clone());
        ((List) this.buckets.get(49)).set(1, secondSlotEntry49.clone());
        ((List) this.buckets.get(50)).set(1, secondSlotEntry50.clone());
        ((List) this.buckets.get(51)).set(1, secondSlotEntry51.clone());
        ((List) this.buckets.get(52)).set(1, secondSlotEntry52.clone());
        ((List) this.buckets.get(53)).set(1, secondSlotEntry53.clone());
        ((List) this.buckets.get(54)).set(1, secondSlotEntry54.clone());
        ((List) this.buckets.get(55)).set(1, secondSlotEntry55.clone());
        ((List) this.buckets.get(56)).set(1, secondSlotEntry56.clone());
        ((List) this.buckets.get(57)).set(1, secondSlotEntry57.clone());
        ((List) this.buckets.get(58)).set(1, secondSlotEntry58.clone());
        ((List) this.buckets.get(59)).set(1, secondSlotEntry59.clone());
        ((List) this.buckets.get(60)).set(1, secondSlotEntry60.clone());
        ((List) this.buckets.get(61)).set(1, secondSlotEntry61.clone());
    }

    // The names the split-thumb keyboard reads these under.
    public static final int[] level1Keys0 = firstSlotEntry0;
    /**
     * Each alias holds the same array object as the template it names, not a copy, so level1Keys1
     * == firstSlotEntry1 is true. An element written through either name is what setFirstSlots
     * copies next. The aliases come after their templates because Java runs static initializers in
     * textual order, and a forward reference by simple name in an initializer does not compile.
     */
    public static final int[] level1Keys1 = firstSlotEntry1;
    public static final int[] level1Keys2 = firstSlotEntry2;
    public static final int[] level1Keys3 = firstSlotEntry3;
    public static final int[] level1Keys4 = firstSlotEntry4;
    public static final int[] level1Keys5 = firstSlotEntry5;
    public static final int[] level1Keys6 = firstSlotEntry6;
    public static final int[] level1Keys7 = firstSlotEntry7;
    public static final int[] level1Keys8 = firstSlotEntry8;
    public static final int[] level1Keys9 = firstSlotEntry9;
    public static final int[] level1Keys10 = firstSlotEntry10;
    public static final int[] level1Keys11 = firstSlotEntry11;
    public static final int[] level1Keys12 = firstSlotEntry12;
    public static final int[] level1Keys13 = firstSlotEntry13;
    public static final int[] level1Keys14 = firstSlotEntry14;
    public static final int[] level1Keys15 = firstSlotEntry15;
    public static final int[] level1Keys16 = firstSlotEntry16;
    public static final int[] level1Keys17 = firstSlotEntry17;
    public static final int[] level1Keys18 = firstSlotEntry18;
    public static final int[] level1Keys19 = firstSlotEntry19;
    public static final int[] level1Keys20 = firstSlotEntry20;
    public static final int[] level1Keys21 = firstSlotEntry21;
    public static final int[] level1Keys22 = firstSlotEntry22;
    public static final int[] level1Keys23 = firstSlotEntry23;
    public static final int[] level1Keys24 = firstSlotEntry24;
    public static final int[] level1Keys25 = firstSlotEntry25;
    public static final int[] level1Keys26 = firstSlotEntry26;
    public static final int[] level1Keys27 = firstSlotEntry27;
    public static final int[] level1Keys28 = firstSlotEntry28;
    public static final int[] level1Keys29 = firstSlotEntry29;
    public static final int[] level1Keys30 = firstSlotEntry30;
    public static final int[] level1Keys31 = firstSlotEntry31;
    public static final int[] level1Keys32 = firstSlotEntry32;
    public static final int[] level1Keys33 = firstSlotEntry33;
    public static final int[] level1Keys34 = firstSlotEntry34;
    public static final int[] level1Keys35 = firstSlotEntry35;
    public static final int[] level1Keys36 = firstSlotEntry36;
    public static final int[] level1Keys37 = firstSlotEntry37;
    public static final int[] level1Keys38 = firstSlotEntry38;
    public static final int[] level1Keys39 = firstSlotEntry39;
    public static final int[] level1Keys40 = firstSlotEntry40;
    public static final int[] level1Keys41 = firstSlotEntry41;
    public static final int[] level1Keys42 = firstSlotEntry42;
    public static final int[] level1Keys43 = firstSlotEntry43;
    public static final int[] level1Keys44 = firstSlotEntry44;
    public static final int[] level1Keys45 = firstSlotEntry45;
    public static final int[] level1Keys46 = firstSlotEntry46;
    public static final int[] level1Keys47 = firstSlotEntry47;
    public static final int[] level1Keys48 = firstSlotEntry48;
    public static final int[] level1Keys49 = firstSlotEntry49;
    public static final int[] level1Keys50 = firstSlotEntry50;
    public static final int[] level1Keys51 = firstSlotEntry51;
    public static final int[] level1Keys52 = firstSlotEntry52;
    public static final int[] level1Keys53 = firstSlotEntry53;
    public static final int[] level1Keys54 = firstSlotEntry54;
    public static final int[] level1Keys55 = firstSlotEntry55;
    public static final int[] level1Keys56 = firstSlotEntry56;
    public static final int[] level1Keys57 = firstSlotEntry57;
    public static final int[] level1Keys58 = firstSlotEntry58;
    public static final int[] level1Keys59 = firstSlotEntry59;
    public static final int[] level1Keys60 = firstSlotEntry60;
    public static final int[] level1Keys61 = firstSlotEntry61;
    /**
     * Names the 62 slot-1 templates one to one, indices 0 to 61. The same sharing applies:
     * setSecondSlots copies whatever these arrays hold at the time it runs.
     */
    public static final int[] level2Keys0 = secondSlotEntry0;
    public static final int[] level2Keys1 = secondSlotEntry1;
    public static final int[] level2Keys2 = secondSlotEntry2;
    public static final int[] level2Keys3 = secondSlotEntry3;
    public static final int[] level2Keys4 = secondSlotEntry4;
    public static final int[] level2Keys5 = secondSlotEntry5;
    public static final int[] level2Keys6 = secondSlotEntry6;
    public static final int[] level2Keys7 = secondSlotEntry7;
    public static final int[] level2Keys8 = secondSlotEntry8;
    public static final int[] level2Keys9 = secondSlotEntry9;
    public static final int[] level2Keys10 = secondSlotEntry10;
    public static final int[] level2Keys11 = secondSlotEntry11;
    public static final int[] level2Keys12 = secondSlotEntry12;
    public static final int[] level2Keys13 = secondSlotEntry13;
    public static final int[] level2Keys14 = secondSlotEntry14;
    public static final int[] level2Keys15 = secondSlotEntry15;
    public static final int[] level2Keys16 = secondSlotEntry16;
    public static final int[] level2Keys17 = secondSlotEntry17;
    public static final int[] level2Keys18 = secondSlotEntry18;
    public static final int[] level2Keys19 = secondSlotEntry19;
    public static final int[] level2Keys20 = secondSlotEntry20;
    public static final int[] level2Keys21 = secondSlotEntry21;
    public static final int[] level2Keys22 = secondSlotEntry22;
    public static final int[] level2Keys23 = secondSlotEntry23;
    public static final int[] level2Keys24 = secondSlotEntry24;
    public static final int[] level2Keys25 = secondSlotEntry25;
    public static final int[] level2Keys26 = secondSlotEntry26;
    public static final int[] level2Keys27 = secondSlotEntry27;
    public static final int[] level2Keys28 = secondSlotEntry28;
    public static final int[] level2Keys29 = secondSlotEntry29;
    public static final int[] level2Keys30 = secondSlotEntry30;
    public static final int[] level2Keys31 = secondSlotEntry31;
    public static final int[] level2Keys32 = secondSlotEntry32;
    public static final int[] level2Keys33 = secondSlotEntry33;
    public static final int[] level2Keys34 = secondSlotEntry34;
    public static final int[] level2Keys35 = secondSlotEntry35;
    public static final int[] level2Keys36 = secondSlotEntry36;
    public static final int[] level2Keys37 = secondSlotEntry37;
    public static final int[] level2Keys38 = secondSlotEntry38;
    public static final int[] level2Keys39 = secondSlotEntry39;
    public static final int[] level2Keys40 = secondSlotEntry40;
    public static final int[] level2Keys41 = secondSlotEntry41;
    public static final int[] level2Keys42 = secondSlotEntry42;
    public static final int[] level2Keys43 = secondSlotEntry43;
    public static final int[] level2Keys44 = secondSlotEntry44;
    public static final int[] level2Keys45 = secondSlotEntry45;
    public static final int[] level2Keys46 = secondSlotEntry46;
    public static final int[] level2Keys47 = secondSlotEntry47;
    public static final int[] level2Keys48 = secondSlotEntry48;
    public static final int[] level2Keys49 = secondSlotEntry49;
    public static final int[] level2Keys50 = secondSlotEntry50;
    public static final int[] level2Keys51 = secondSlotEntry51;
    public static final int[] level2Keys52 = secondSlotEntry52;
    public static final int[] level2Keys53 = secondSlotEntry53;
    public static final int[] level2Keys54 = secondSlotEntry54;
    public static final int[] level2Keys55 = secondSlotEntry55;
    public static final int[] level2Keys56 = secondSlotEntry56;
    public static final int[] level2Keys57 = secondSlotEntry57;
    public static final int[] level2Keys58 = secondSlotEntry58;
    public static final int[] level2Keys59 = secondSlotEntry59;
    public static final int[] level2Keys60 = secondSlotEntry60;
    public static final int[] level2Keys61 = secondSlotEntry61;
    /**
     * Gives the 40 extraBlockEntry arrays a second name. None of the fill methods read either
     * name, so changes made through these aliases never reach the buckets.
     */
    public static final int[] level3Keys0 = extraBlockEntry0;
    public static final int[] level3Keys1 = extraBlockEntry1;
    public static final int[] level3Keys2 = extraBlockEntry2;
    public static final int[] level3Keys3 = extraBlockEntry3;
    public static final int[] level3Keys4 = extraBlockEntry4;
    public static final int[] level3Keys5 = extraBlockEntry5;
    public static final int[] level3Keys6 = extraBlockEntry6;
    public static final int[] level3Keys7 = extraBlockEntry7;
    public static final int[] level3Keys8 = extraBlockEntry8;
    public static final int[] level3Keys9 = extraBlockEntry9;
    public static final int[] level3Keys10 = extraBlockEntry10;
    public static final int[] level3Keys11 = extraBlockEntry11;
    public static final int[] level3Keys12 = extraBlockEntry12;
    public static final int[] level3Keys13 = extraBlockEntry13;
    public static final int[] level3Keys14 = extraBlockEntry14;
    public static final int[] level3Keys15 = extraBlockEntry15;
    public static final int[] level3Keys16 = extraBlockEntry16;
    public static final int[] level3Keys17 = extraBlockEntry17;
    public static final int[] level3Keys18 = extraBlockEntry18;
    public static final int[] level3Keys19 = extraBlockEntry19;
    public static final int[] level3Keys20 = extraBlockEntry20;
    public static final int[] level3Keys21 = extraBlockEntry21;
    public static final int[] level3Keys22 = extraBlockEntry22;
    public static final int[] level3Keys23 = extraBlockEntry23;
    public static final int[] level3Keys24 = extraBlockEntry24;
    public static final int[] level3Keys25 = extraBlockEntry25;
    public static final int[] level3Keys26 = extraBlockEntry26;
    public static final int[] level3Keys27 = extraBlockEntry27;
    public static final int[] level3Keys28 = extraBlockEntry28;
    public static final int[] level3Keys29 = extraBlockEntry29;
    public static final int[] level3Keys30 = extraBlockEntry30;
    public static final int[] level3Keys31 = extraBlockEntry31;
    public static final int[] level3Keys32 = extraBlockEntry32;
    public static final int[] level3Keys33 = extraBlockEntry33;
    public static final int[] level3Keys34 = extraBlockEntry34;
    public static final int[] level3Keys35 = extraBlockEntry35;
    public static final int[] level3Keys36 = extraBlockEntry36;
    public static final int[] level3Keys37 = extraBlockEntry37;
    public static final int[] level3Keys38 = extraBlockEntry38;
    public static final int[] level3Keys39 = extraBlockEntry39;
    /**
     * Names the 40 templates that appendFirstBlock copies. A write through these aliases affects
     * only appends made after it, not copies already in buckets.
     */
    public static final int[] level4Keys0 = firstBlockEntry0;
    public static final int[] level4Keys1 = firstBlockEntry1;
    public static final int[] level4Keys2 = firstBlockEntry2;
    public static final int[] level4Keys3 = firstBlockEntry3;
    public static final int[] level4Keys4 = firstBlockEntry4;
    public static final int[] level4Keys5 = firstBlockEntry5;
    public static final int[] level4Keys6 = firstBlockEntry6;
    public static final int[] level4Keys7 = firstBlockEntry7;
    public static final int[] level4Keys8 = firstBlockEntry8;
    public static final int[] level4Keys9 = firstBlockEntry9;
    public static final int[] level4Keys10 = firstBlockEntry10;
    public static final int[] level4Keys11 = firstBlockEntry11;
    public static final int[] level4Keys12 = firstBlockEntry12;
    public static final int[] level4Keys13 = firstBlockEntry13;
    public static final int[] level4Keys14 = firstBlockEntry14;
    public static final int[] level4Keys15 = firstBlockEntry15;
    public static final int[] level4Keys16 = firstBlockEntry16;
    public static final int[] level4Keys17 = firstBlockEntry17;
    public static final int[] level4Keys18 = firstBlockEntry18;
    public static final int[] level4Keys19 = firstBlockEntry19;
    public static final int[] level4Keys20 = firstBlockEntry20;
    public static final int[] level4Keys21 = firstBlockEntry21;
    public static final int[] level4Keys22 = firstBlockEntry22;
    public static final int[] level4Keys23 = firstBlockEntry23;
    public static final int[] level4Keys24 = firstBlockEntry24;
    public static final int[] level4Keys25 = firstBlockEntry25;
    public static final int[] level4Keys26 = firstBlockEntry26;
    public static final int[] level4Keys27 = firstBlockEntry27;
    public static final int[] level4Keys28 = firstBlockEntry28;
    public static final int[] level4Keys29 = firstBlockEntry29;
    public static final int[] level4Keys30 = firstBlockEntry30;
    public static final int[] level4Keys31 = firstBlockEntry31;
    public static final int[] level4Keys32 = firstBlockEntry32;
    public static final int[] level4Keys33 = firstBlockEntry33;
    public static final int[] level4Keys34 = firstBlockEntry34;
    public static final int[] level4Keys35 = firstBlockEntry35;
    public static final int[] level4Keys36 = firstBlockEntry36;
    public static final int[] level4Keys37 = firstBlockEntry37;
    public static final int[] level4Keys38 = firstBlockEntry38;
    public static final int[] level4Keys39 = firstBlockEntry39;
    /**
     * Names the 40 templates that appendThirdBlock copies, the method whose resulting bucket-0
     * size is stored in colCount.
     */
    public static final int[] colLevelKeys0 = thirdBlockEntry0;
    public static final int[] colLevelKeys1 = thirdBlockEntry1;
    public static final int[] colLevelKeys2 = thirdBlockEntry2;
    public static final int[] colLevelKeys3 = thirdBlockEntry3;
    public static final int[] colLevelKeys4 = thirdBlockEntry4;
    public static final int[] colLevelKeys5 = thirdBlockEntry5;
    public static final int[] colLevelKeys6 = thirdBlockEntry6;
    public static final int[] colLevelKeys7 = thirdBlockEntry7;
    public static final int[] colLevelKeys8 = thirdBlockEntry8;
    public static final int[] colLevelKeys9 = thirdBlockEntry9;
    public static final int[] colLevelKeys10 = thirdBlockEntry10;
    public static final int[] colLevelKeys11 = thirdBlockEntry11;
    public static final int[] colLevelKeys12 = thirdBlockEntry12;
    public static final int[] colLevelKeys13 = thirdBlockEntry13;
    public static final int[] colLevelKeys14 = thirdBlockEntry14;
    public static final int[] colLevelKeys15 = thirdBlockEntry15;
    public static final int[] colLevelKeys16 = thirdBlockEntry16;
    public static final int[] colLevelKeys17 = thirdBlockEntry17;
    public static final int[] colLevelKeys18 = thirdBlockEntry18;
    public static final int[] colLevelKeys19 = thirdBlockEntry19;
    public static final int[] colLevelKeys20 = thirdBlockEntry20;
    public static final int[] colLevelKeys21 = thirdBlockEntry21;
    public static final int[] colLevelKeys22 = thirdBlockEntry22;
    public static final int[] colLevelKeys23 = thirdBlockEntry23;
    public static final int[] colLevelKeys24 = thirdBlockEntry24;
    public static final int[] colLevelKeys25 = thirdBlockEntry25;
    public static final int[] colLevelKeys26 = thirdBlockEntry26;
    public static final int[] colLevelKeys27 = thirdBlockEntry27;
    public static final int[] colLevelKeys28 = thirdBlockEntry28;
    public static final int[] colLevelKeys29 = thirdBlockEntry29;
    public static final int[] colLevelKeys30 = thirdBlockEntry30;
    public static final int[] colLevelKeys31 = thirdBlockEntry31;
    public static final int[] colLevelKeys32 = thirdBlockEntry32;
    public static final int[] colLevelKeys33 = thirdBlockEntry33;
    public static final int[] colLevelKeys34 = thirdBlockEntry34;
    public static final int[] colLevelKeys35 = thirdBlockEntry35;
    public static final int[] colLevelKeys36 = thirdBlockEntry36;
    public static final int[] colLevelKeys37 = thirdBlockEntry37;
    public static final int[] colLevelKeys38 = thirdBlockEntry38;
    public static final int[] colLevelKeys39 = thirdBlockEntry39;
    /**
     * Names the 40 templates that appendSecondBlock copies, the method whose resulting bucket-0
     * size is stored in rowCount.
     */
    public static final int[] rowLevelKeys0 = secondBlockEntry0;
    public static final int[] rowLevelKeys1 = secondBlockEntry1;
    public static final int[] rowLevelKeys2 = secondBlockEntry2;
    public static final int[] rowLevelKeys3 = secondBlockEntry3;
    public static final int[] rowLevelKeys4 = secondBlockEntry4;
    public static final int[] rowLevelKeys5 = secondBlockEntry5;
    public static final int[] rowLevelKeys6 = secondBlockEntry6;
    public static final int[] rowLevelKeys7 = secondBlockEntry7;
    public static final int[] rowLevelKeys8 = secondBlockEntry8;
    public static final int[] rowLevelKeys9 = secondBlockEntry9;
    public static final int[] rowLevelKeys10 = secondBlockEntry10;
    public static final int[] rowLevelKeys11 = secondBlockEntry11;
    public static final int[] rowLevelKeys12 = secondBlockEntry12;
    public static final int[] rowLevelKeys13 = secondBlockEntry13;
    public static final int[] rowLevelKeys14 = secondBlockEntry14;
    public static final int[] rowLevelKeys15 = secondBlockEntry15;
    public static final int[] rowLevelKeys16 = secondBlockEntry16;
    public static final int[] rowLevelKeys17 = secondBlockEntry17;
    public static final int[] rowLevelKeys18 = secondBlockEntry18;
    public static final int[] rowLevelKeys19 = secondBlockEntry19;
    public static final int[] rowLevelKeys20 = secondBlockEntry20;
    public static final int[] rowLevelKeys21 = secondBlockEntry21;
    public static final int[] rowLevelKeys22 = secondBlockEntry22;
    public static final int[] rowLevelKeys23 = secondBlockEntry23;
    public static final int[] rowLevelKeys24 = secondBlockEntry24;
    public static final int[] rowLevelKeys25 = secondBlockEntry25;
    public static final int[] rowLevelKeys26 = secondBlockEntry26;
    public static final int[] rowLevelKeys27 = secondBlockEntry27;
    public static final int[] rowLevelKeys28 = secondBlockEntry28;
    public static final int[] rowLevelKeys29 = secondBlockEntry29;
    public static final int[] rowLevelKeys30 = secondBlockEntry30;
    public static final int[] rowLevelKeys31 = secondBlockEntry31;
    public static final int[] rowLevelKeys32 = secondBlockEntry32;
    public static final int[] rowLevelKeys33 = secondBlockEntry33;
    public static final int[] rowLevelKeys34 = secondBlockEntry34;
    public static final int[] rowLevelKeys35 = secondBlockEntry35;
    public static final int[] rowLevelKeys36 = secondBlockEntry36;
    public static final int[] rowLevelKeys37 = secondBlockEntry37;
    public static final int[] rowLevelKeys38 = secondBlockEntry38;
    public static final int[] rowLevelKeys39 = secondBlockEntry39;
}
