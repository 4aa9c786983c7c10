/*
 * Holds 156 three-int rows as public static constants, plus per-object state: a list of 26 buckets
 * of int[] and two adjustable limits. The constructor sets up all 26 buckets before any caller can
 * reach the object. It leaves every bucket empty and does not place any row in one. The rows
 * belong to the class and the buckets belong to each instance, so filling the buckets is left to
 * callers.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serializing an instance writes only buckets, smallLimit and largeLimit, because static fields
 * are not part of the stream. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or removing members changes it.
 */
public final class AltTripletTable implements Serializable {

    /**
     * Each row has exactly three ints. Across altTriplet1 to altTriplet26 the middle entries take
     * every value from 65 to 90 exactly once, in the interleaved order 73, 83, 65, 74, and so on.
     * The final modifier fixes only the array reference: any code can overwrite an element, and
     * every user of the class sees the change.
     */
    public static final int[] altTriplet1 = {91, 73, 9};
    /**
     * The values -10001 to -10006 appear only in the third slot. They sit at positions 2, 5, 8,
     * 11, 13 and 15 of every run of 26 rows: here, again at altTriplet28 to altTriplet41, and so
     * on through the sixth run, which ends at altTriplet145.
     */
    public static final int[] altTriplet2 = {124, 83, -10001};
    public static final int[] altTriplet3 = {27, 65, 59};
    public static final int[] altTriplet4 = {93, 74, 39};
    public static final int[] altTriplet5 = {-74, 84, -10002};
    public static final int[] altTriplet6 = {-74, 66, 58};
    public static final int[] altTriplet7 = {92, 75, 34};
    public static final int[] altTriplet8 = {-74, 85, -10003};
    public static final int[] altTriplet9 = {-74, 67, 32};
    public static final int[] altTriplet10 = {47, 76, 13};
    public static final int[] altTriplet11 = {-74, 86, -10004};
    public static final int[] altTriplet12 = {-74, 68, 40};
    public static final int[] altTriplet13 = {-74, 77, -10005};
    public static final int[] altTriplet14 = {-74, 69, 41};
    public static final int[] altTriplet15 = {-74, 78, -10006};
    /**
     * The expression 166 | 0xFFFFFF00 keeps the low byte and sets the upper 24 bits, so the stored
     * value is 166 - 256 = -90. In the next row, 253 gives -3 and 254 gives -2. Two rows further
     * on, 167 gives -89.
     */
    public static final int[] altTriplet16 = {166 | 0xFFFFFF00, 70, 46};
    public static final int[] altTriplet17 = {253 | 0xFFFFFF00, 79, 254 | 0xFFFFFF00};
    public static final int[] altTriplet18 = {-74, 87, -74};
    public static final int[] altTriplet19 = {167 | 0xFFFFFF00, 71, 44};
    public static final int[] altTriplet20 = {127, 80, 8};
    public static final int[] altTriplet21 = {-74, 88, -74};
    public static final int[] altTriplet22 = {9786, 72, 33};
    public static final int[] altTriplet23 = {38, 81, 64};
    public static final int[] altTriplet24 = {-74, 89, -39};
    public static final int[] altTriplet25 = {95, 82, 45};
    public static final int[] altTriplet26 = {123, 90, -63};
    /**
     * Between altTriplet27 and altTriplet52 the middle entries include each value from 48 to 57
     * once, mixed with other values.
     */
    public static final int[] altTriplet27 = {164, 48, 36};
    public static final int[] altTriplet28 = {-74, 91, -10001};
    /**
     * Shares its first and third entries, 27 and 59, with altTriplet3, which is 26 rows earlier.
     * The pairs 16/42, 19/45, 20/46 and 22/48 match the same way.
     */
    public static final int[] altTriplet29 = {27, 37, 59};
    public static final int[] altTriplet30 = {-74, 49, 123};
    public static final int[] altTriplet31 = {-74, 93, -10002};
    public static final int[] altTriplet32 = {-74, 35, 58};
    public static final int[] altTriplet33 = {-74, 50, 125};
    public static final int[] altTriplet34 = {-74, 60, -10003};
    public static final int[] altTriplet35 = {-74, 42, 32};
    public static final int[] altTriplet36 = {-74, 51, 13};
    public static final int[] altTriplet37 = {-74, 62, -10004};
    public static final int[] altTriplet38 = {-74, 43, 40};
    public static final int[] altTriplet39 = {-74, 52, -10005};
    public static final int[] altTriplet40 = {95, 45, 41};
    public static final int[] altTriplet41 = {-74, 53, -10006};
    public static final int[] altTriplet42 = {166 | 0xFFFFFF00, 215, 46};
    public static final int[] altTriplet43 = {-74, 54, 8226};
    public static final int[] altTriplet44 = {-74, 47, -74};
    public static final int[] altTriplet45 = {167 | 0xFFFFFF00, 247, 44};
    public static final int[] altTriplet46 = {127, 55, 8};
    public static final int[] altTriplet47 = {-74, 92, -74};
    public static final int[] altTriplet48 = {9786, 61, 33};
    public static final int[] altTriplet49 = {-74, 56, 64};
    public static final int[] altTriplet50 = {-74, 8804, -74};
    public static final int[] altTriplet51 = {-74, 57, 38};
    /**
     * 194 | 0xFFFFFF00 evaluates to 194 - 256 = -62.
     */
    public static final int[] altTriplet52 = {-74, 8805, 194 | 0xFFFFFF00};


    /**
     * altTriplet53 to altTriplet104 hold -74 in every slot, except for the third slot of the
     * twelve rows at the positions noted above. Each row is still a distinct array, so == tells
     * equal-looking rows apart while Arrays.equals does not.
     */
    public static final int[] altTriplet53 = {-74, -74, -74};
    public static final int[] altTriplet54 = {-74, -74, -10001};
    public static final int[] altTriplet55 = {-74, -74, -74};
    public static final int[] altTriplet56 = {-74, -74, -74};
    public static final int[] altTriplet57 = {-74, -74, -10002};
    public static final int[] altTriplet58 = {-74, -74, -74};
    public static final int[] altTriplet59 = {-74, -74, -74};
    public static final int[] altTriplet60 = {-74, -74, -10003};
    public static final int[] altTriplet61 = {-74, -74, -74};
    public static final int[] altTriplet62 = {-74, -74, -74};
    public static final int[] altTriplet63 = {-74, -74, -10004};
    public static final int[] altTriplet64 = {-74, -74, -74};
    public static final int[] altTriplet65 = {-74, -74, -10005};
    public static final int[] altTriplet66 = {-74, -74, -74};
    public static final int[] altTriplet67 = {-74, -74, -10006};
    public static final int[] altTriplet68 = {-74, -74, -74};
    public static final int[] altTriplet69 = {-74, -74, -74};
    public static final int[] altTriplet70 = {-74, -74, -74};
    public static final int[] altTriplet71 = {-74, -74, -74};
    public static final int[] altTriplet72 = {-74, -74, -74};
    public static final int[] altTriplet73 = {-74, -74, -74};
    public static final int[] altTriplet74 = {-74, -74, -74};
    public static final int[] altTriplet75 = {-74, -74, -74};
    public static final int[] altTriplet76 = {-74, -74, -74};
    public static final int[] altTriplet77 = {-74, -74, -74};
    public static final int[] altTriplet78 = {-74, -74, -74};
    public static final int[] altTriplet79 = {-74, -74, -74};
    public static final int[] altTriplet80 = {-74, -74, -10001};
    public static final int[] altTriplet81 = {-74, -74, -74};
    public static final int[] altTriplet82 = {-74, -74, -74};
    public static final int[] altTriplet83 = {-74, -74, -10002};
    public static final int[] altTriplet84 = {-74, -74, -74};
    public static final int[] altTriplet85 = {-74, -74, -74};
    public static final int[] altTriplet86 = {-74, -74, -10003};
    public static final int[] altTriplet87 = {-74, -74, -74};
    public static final int[] altTriplet88 = {-74, -74, -74};
    public static final int[] altTriplet89 = {-74, -74, -10004};
    public static final int[] altTriplet90 = {-74, -74, -74};
    public static final int[] altTriplet91 = {-74, -74, -10005};
    public static final int[] altTriplet92 = {-74, -74, -74};
    public static final int[] altTriplet93 = {-74, -74, -10006};
    public static final int[] altTriplet94 = {-74, -74, -74};
    public static final int[] altTriplet95 = {-74, -74, -74};
    public static final int[] altTriplet96 = {-74, -74, -74};
    public static final int[] altTriplet97 = {-74, -74, -74};
    public static final int[] altTriplet98 = {-74, -74, -74};
    public static final int[] altTriplet99 = {-74, -74, -74};
    public static final int[] altTriplet100 = {-74, -74, -74};
    public static final int[] altTriplet101 = {-74, -74, -74};
    public static final int[] altTriplet102 = {-74, -74, -74};
    public static final int[] altTriplet103 = {-74, -74, -74};
    public static final int[] altTriplet104 = {-74, -74, -74};


    /**
     * From here on many entries exceed 65535, such as 128512, so they do not fit in a char and the
     * rows must stay int.
     */
    public static final int[] altTriplet105 = {9675, 8365, 128512};
    public static final int[] altTriplet106 = {9826, 8366, -10001};
    public static final int[] altTriplet107 = {191, 8367, 128562};

    public static final int[] altTriplet108 = {8486, 8368, 128516};
    public static final int[] altTriplet109 = {176, 8369, -10002};
    public static final int[] altTriplet110 = {9831, 8370, 128518};
    public static final int[] altTriplet111 = {8494, 8371, 128521};
    public static final int[] altTriplet112 = {8498, 8372, -10003};
    public static final int[] altTriplet113 = {163, 8413, 128523};
    public static final int[] altTriplet114 = {92, 9734, 128524};
    public static final int[] altTriplet115 = {-74, 8, -10004};
    public static final int[] altTriplet116 = {-74, -3, -74};
    public static final int[] altTriplet117 = {-51, 8375, -10005};
    public static final int[] altTriplet118 = {-74, 44, -74};
    public static final int[] altTriplet119 = {9679, 8376, -10006};
    public static final int[] altTriplet120 = {8226, 8377, 128530};
    public static final int[] altTriplet121 = {-74, 8378, 128531};
    public static final int[] altTriplet122 = {-74, 46, -74};
    public static final int[] altTriplet123 = {9633, 8379, 128532};
    public static final int[] altTriplet124 = {164, 8380, 128534};
    public static final int[] altTriplet125 = {58, 8381, 128536};
    public static final int[] altTriplet126 = {-74, 32, -74};
    public static final int[] altTriplet127 = {-74, 13, -74};
    public static final int[] altTriplet128 = {-74, -84, -74};
    public static final int[] altTriplet129 = {9632, 8382, 128538};
    public static final int[] altTriplet130 = {171, 8383, 128540};
    /**
     * For altTriplet131 to altTriplet140, the first entry equals the middle entry of the row 26
     * earlier. For example, 8365 is the middle of altTriplet105.
     */
    public static final int[] altTriplet131 = {8365, 128512, 128548};
    public static final int[] altTriplet132 = {8366, 128514, -10001};
    public static final int[] altTriplet133 = {8367, 128562, 128552};
    public static final int[] altTriplet134 = {8368, 128516, 128553};
    public static final int[] altTriplet135 = {8369, 128517, -10002};
    public static final int[] altTriplet136 = {8370, 128518, 128555};
    public static final int[] altTriplet137 = {8371, 128521, 128557};
    public static final int[] altTriplet138 = {8372, 128522, -10003};
    public static final int[] altTriplet139 = {8413, 128561, 128563};
    public static final int[] altTriplet140 = {9734, 128524, 128565};
    public static final int[] altTriplet141 = {128567, 8, -10004};
    public static final int[] altTriplet142 = {-74, -74, -74};
    public static final int[] altTriplet143 = {8375, 128525, -10005};
    public static final int[] altTriplet144 = {128568, 44, -74};
    public static final int[] altTriplet145 = {8376, 128527, -10006};
    public static final int[] altTriplet146 = {8377, 128530, 128569};
    public static final int[] altTriplet147 = {8378, 128531, 128571};
    /**
     * This row, and altTriplet152 to altTriplet154, repeat altTriplet122 and altTriplet126 to
     * altTriplet128 value for value.
     */
    public static final int[] altTriplet148 = {-74, 46, -74};
    public static final int[] altTriplet149 = {8379, 128532, 128572};
    public static final int[] altTriplet150 = {8380, 128534, 128064};
    public static final int[] altTriplet151 = {8381, 128536, 128075};
    public static final int[] altTriplet152 = {-74, 32, -74};
    public static final int[] altTriplet153 = {-74, 13, -74};
    public static final int[] altTriplet154 = {-74, -84, -74};
    public static final int[] altTriplet155 = {8382, 128538, 128076};
    public static final int[] altTriplet156 = {8383, 128540, 128077};


    /**
     * The 26 passed here only sets the initial capacity, so the size is 0 until the constructor's
     * loop runs. The list and every bucket stay modifiable despite final. An int[] added to a
     * bucket is stored by reference, so later writes to a shared static row show through in every
     * bucket that holds it.
     */
    public final ArrayList<ArrayList<int[]>> buckets = new ArrayList<ArrayList<int[]>>(26);

    /**
     * Unlike the rows, these limits are per instance and can be changed. Every new table starts
     * with 5 here and 6 in largeLimit.
     */
    public int smallLimit = 5;
    public int largeLimit = 6;

    /**
     * Afterwards, buckets.size() is 26 and every bucket is empty. get(i) works for i from 0 to 25,
     * while 26 or a negative index throws IndexOutOfBoundsException.
     */
    public AltTripletTable() {
        // The resulting list is not kept.
        Arrays.asList(new ArrayList[26]);
        for (int i = 0; i < 26; i++) {
            // A fresh list is created per index. Adding one shared list 26 times would make every
            // bucket show the same contents.
            buckets.add(new ArrayList<int[]>());
        }
    }
}
