/*
 * Holds 224 three-int rows as public static constants, laid out in seven blocks of 32, alongside
 * per-object state. That state is a list of 32 bucket lists of int[] and two adjustable limits.
 * The constructor creates every bucket up front, so firstBucketSize can read bucket 0 on any new
 * table. No row is placed in a bucket here, so the buckets start empty and callers fill them.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serialization writes the instance fields bucketCount, buckets, smallLimit and largeLimit, but
 * none of the static rows. With no serialVersionUID declared, member changes alter the computed
 * one.
 */
public final class TripletTable implements Serializable {

    /**
     * Within triplet1 to triplet32, the middle entries run in groups of four that step by 8: 65,
     * 73, 81, 89, then 66, 74, 82, 90, and so on. Together they cover 65 to 90 once each. The
     * third entries of triplet1, 5, 9 and so on up to 29 count up from 49 to 56. Element writes
     * are possible despite final and are seen by every user of the class.
     */
    public static final int[] triplet1 = {-56, 65, 49};
    public static final int[] triplet2 = {8, 73, 57};
    public static final int[] triplet3 = {127, 81, 36};
    public static final int[] triplet4 = {-74, 89, 40};
    public static final int[] triplet5 = {-52, 66, 50};
    public static final int[] triplet6 = {8593, 74, 48};
    public static final int[] triplet7 = {8595, 82, 35};
    public static final int[] triplet8 = {-74, 90, 41};
    public static final int[] triplet9 = {-74, 67, 51};
    public static final int[] triplet10 = {-74, 75, 43};
    public static final int[] triplet11 = {-74, 83, 64};
    /**
     * In each 32-row block, rows 12, 16, 20, 24, 28 and 32 end with the pairs 44/-10006,
     * 46/-10005, 32/-10001, -2/-10002, 8/-10003 and 13/-10004. The values -10001 to -10006 occur
     * nowhere else in the table. The first entry of these rows varies between -74, -51 and 127.
     */
    public static final int[] triplet12 = {-74, 44, -10006};
    public static final int[] triplet13 = {-33, 68, 52};
    public static final int[] triplet14 = {94, 76, 45};
    public static final int[] triplet15 = {9786, 84, 34};
    public static final int[] triplet16 = {-51, 46, -10005};
    public static final int[] triplet17 = {128076, 69, 53};
    public static final int[] triplet18 = {-39, 77, 88};
    public static final int[] triplet19 = {-39, 85, 33};
    public static final int[] triplet20 = {-51, 32, -10001};
    public static final int[] triplet21 = {15, 70, 54};
    public static final int[] triplet22 = {27, 78, 247};
    public static final int[] triplet23 = {-56, 86, 63};
    public static final int[] triplet24 = {127, -2, -10002};
    /**
     * 246 | 0xFFFFFF00 sets the upper 24 bits, giving 246 - 256 = -10. By the same rule the next
     * rows hold -7, -9, -5 and -8.
     */
    public static final int[] triplet25 = {246 | 0xFFFFFF00, 71, 55};
    public static final int[] triplet26 = {127, 79, 61};
    public static final int[] triplet27 = {249 | 0xFFFFFF00, 87, 47};
    public static final int[] triplet28 = {-74, 8, -10003};
    public static final int[] triplet29 = {247 | 0xFFFFFF00, 72, 56};
    public static final int[] triplet30 = {251 | 0xFFFFFF00, 80, 37};
    public static final int[] triplet31 = {248 | 0xFFFFFF00, 88, 58};
    public static final int[] triplet32 = {-74, 13, -10004};
    /**
     * Many rows outside those six positions begin with the last two entries of the row 32 earlier.
     * For example, triplet2 {8, 73, 57} continues in triplet34 {73, 57, 8361}, then triplet66 {57,
     * 8361, 9826}, triplet98 {8361, 9826, 8366}, triplet130 {9826, 8366, 128514} and triplet162
     * {8366, 128514, 128549}. The third entry here is 229 - 256 = -27.
     */
    public static final int[] triplet33 = {65, 49, 229 | 0xFFFFFF00};
    public static final int[] triplet34 = {73, 57, 8361};
    public static final int[] triplet35 = {81, 36, 124};
    public static final int[] triplet36 = {89, 40, 94};
    public static final int[] triplet37 = {66, 50, 8364};
    public static final int[] triplet38 = {74, 48, 165};
    public static final int[] triplet39 = {82, 35, 8373};
    public static final int[] triplet40 = {90, 41, 215};
    public static final int[] triplet41 = {67, 51, 163};
    public static final int[] triplet42 = {75, 43, 92};
    public static final int[] triplet43 = {83, 64, 39};
    public static final int[] triplet44 = {-74, 44, -10006};
    public static final int[] triplet45 = {68, 52, 36};
    public static final int[] triplet46 = {76, 45, 47};
    public static final int[] triplet47 = {84, 39, 34};
    public static final int[] triplet48 = {-51, 46, -10005};
    public static final int[] triplet49 = {69, 53, 91};
    public static final int[] triplet50 = {77, 215, 40};
    public static final int[] triplet51 = {85, 33, 58};
    public static final int[] triplet52 = {-51, 32, -10001};
    public static final int[] triplet53 = {70, 54, 93};
    public static final int[] triplet54 = {78, 247, 41};
    public static final int[] triplet55 = {86, 63, 59};
    public static final int[] triplet56 = {127, -2, -10002};
    public static final int[] triplet57 = {71, 55, 123};
    public static final int[] triplet58 = {79, 61, 38};
    public static final int[] triplet59 = {87, 47, 127};
    public static final int[] triplet60 = {-74, 8, -10003};
    public static final int[] triplet61 = {72, 56, 125};
    /**
     * 218 | 0xFFFFFF00 evaluates to 218 - 256 = -38.
     */
    public static final int[] triplet62 = {80, 37, 218 | 0xFFFFFF00};
    public static final int[] triplet63 = {88, 58, 218 | 0xFFFFFF00};
    public static final int[] triplet64 = {-74, 13, -10004};
    public static final int[] triplet65 = {49, 229 | 0xFFFFFF00, 9675};
    public static final int[] triplet66 = {57, 8361, 9826};
    public static final int[] triplet67 = {36, 124, 191};
    /**
     * 182 | 0xFFFFFF00 evaluates to 182 - 256 = -74, which is the value written literally in many
     * other slots. Once stored, the two are indistinguishable.
     */
    public static final int[] triplet68 = {40, 94, 182 | 0xFFFFFF00};
    public static final int[] triplet69 = {50, 8364, 176};
    public static final int[] triplet70 = {48, 165, 9831};
    public static final int[] triplet71 = {35, 8373, 182 | 0xFFFFFF00};
    public static final int[] triplet72 = {41, 215, 182 | 0xFFFFFF00};
    public static final int[] triplet73 = {51, 163, 182 | 0xFFFFFF00};
    public static final int[] triplet74 = {43, 92, 9734};
    public static final int[] triplet75 = {64, 39, 182 | 0xFFFFFF00};
    public static final int[] triplet76 = {-74, 44, -10006};
    public static final int[] triplet77 = {52, 36, 9679};
    public static final int[] triplet78 = {45, 47, 8226};
    public static final int[] triplet79 = {39, 34, 182 | 0xFFFFFF00};
    public static final int[] triplet80 = {-74, 46, -10005};
    public static final int[] triplet81 = {53, 91, 9633};
    public static final int[] triplet82 = {215, 40, 164};
    public static final int[] triplet83 = {33, 58, 182 | 0xFFFFFF00};
    public static final int[] triplet84 = {-51, 32, -10001};
    public static final int[] triplet85 = {54, 93, 9632};
    public static final int[] triplet86 = {247, 41, 171};
    public static final int[] triplet87 = {63, 59, 182 | 0xFFFFFF00};
    public static final int[] triplet88 = {-74, -2, -10002};
    public static final int[] triplet89 = {55, 123, 9828};
    public static final int[] triplet90 = {61, 38, 187};
    public static final int[] triplet91 = {47, 127, 182 | 0xFFFFFF00};
    public static final int[] triplet92 = {-74, 8, -10003};
    public static final int[] triplet93 = {56, 125, 9825};
    public static final int[] triplet94 = {37, 218 | 0xFFFFFF00, 161};
    public static final int[] triplet95 = {58, 218 | 0xFFFFFF00, 182 | 0xFFFFFF00};
    public static final int[] triplet96 = {-74, 13, -10004};
    public static final int[] triplet97 = {229 | 0xFFFFFF00, 9675, 8365};

    /**
     * This row continues the shift chain from triplet2. Rows in this block also mix in entries
     * above 65535, such as 128512 further down, so the rows need int rather than char.
     */
    public static final int[] triplet98 = {8361, 9826, 8366};
    public static final int[] triplet99 = {124, 191, 8367};
    public static final int[] triplet100 = {94, 8486, 8368};
    public static final int[] triplet101 = {8364, 176, 8369};
    public static final int[] triplet102 = {165, 9831, 8370};
    public static final int[] triplet103 = {8373, 8494, 8371};
    public static final int[] triplet104 = {42, 8498, 8372};
    public static final int[] triplet105 = {163, 8413, 8373};
    public static final int[] triplet106 = {92, 9734, 8374};
    public static final int[] triplet107 = {39, -51, 8375};
    public static final int[] triplet108 = {-74, 44, -10006};
    public static final int[] triplet109 = {36, 9679, 8376};
    public static final int[] triplet110 = {47, 8226, 8377};
    public static final int[] triplet111 = {34, -74, 8378};
    public static final int[] triplet112 = {-74, 46, -10005};
    public static final int[] triplet113 = {91, 9633, 8379};
    public static final int[] triplet114 = {40, 164, 8380};
    public static final int[] triplet115 = {-74, 58, 8381};
    public static final int[] triplet116 = {-74, 32, -10001};
    public static final int[] triplet117 = {93, 9632, 8382};
    public static final int[] triplet118 = {41, 171, 8383};
    public static final int[] triplet119 = {-74, 59, -74};
    public static final int[] triplet120 = {-74, -2, -10002};
    public static final int[] triplet121 = {60, 9828, 8453};
    public static final int[] triplet122 = {38, 187, 8467};
    public static final int[] triplet123 = {-74, 127, 8470};
    public static final int[] triplet124 = {-74, 8, -10003};
    public static final int[] triplet125 = {62, 9825, 8471};
    public static final int[] triplet126 = {218 | 0xFFFFFF00, 161, 8480};
    public static final int[] triplet127 = {-74, 95, 8482};
    public static final int[] triplet128 = {-74, 13, -10004};
    public static final int[] triplet129 = {9675, 8365, 128512};
    public static final int[] triplet130 = {9826, 8366, 128514};
    public static final int[] triplet131 = {191, 8367, 128562};
    public static final int[] triplet132 = {8486, 8368, 128516};
    public static final int[] triplet133 = {176, 8369, 128517};
    public static final int[] triplet134 = {9831, 8370, 128518};
    public static final int[] triplet135 = {8494, 8371, 128521};
    public static final int[] triplet136 = {8498, 8372, 128522};
    public static final int[] triplet137 = {163, 8413, 128523};
    public static final int[] triplet138 = {92, 9734, 128524};
    public static final int[] triplet139 = {-51, 8375, 128525};
    public static final int[] triplet140 = {-74, 44, -10006};
    public static final int[] triplet141 = {9679, 8376, 128527};
    public static final int[] triplet142 = {8226, 8377, 128530};
    public static final int[] triplet143 = {-74, 8378, 128531};
    public static final int[] triplet144 = {-74, 46, -10005};
    public static final int[] triplet145 = {9633, 8379, 128532};
    public static final int[] triplet146 = {164, 8380, 128534};
    public static final int[] triplet147 = {58, 8381, 128536};
    public static final int[] triplet148 = {-74, 32, -10001};
    public static final int[] triplet149 = {9632, 8382, 128538};
    public static final int[] triplet150 = {171, 8383, 128540};
    public static final int[] triplet151 = {59, 8413, 128541};
    public static final int[] triplet152 = {-74, -2, -10002};
    public static final int[] triplet153 = {9828, 8453, 128542};
    public static final int[] triplet154 = {187, 8467, 128562};
    public static final int[] triplet155 = {8470, 127, 128544};
    public static final int[] triplet156 = {-74, 8, -10003};
    public static final int[] triplet157 = {9825, 8471, 128545};
    public static final int[] triplet158 = {161, 8480, 128546};
    public static final int[] triplet159 = {95, 8482, 128547};
    public static final int[] triplet160 = {-74, 13, -10004};
    public static final int[] triplet161 = {8365, 128512, 128548};
    public static final int[] triplet162 = {8366, 128514, 128549};
    public static final int[] triplet163 = {8367, 128562, 128552};
    public static final int[] triplet164 = {8368, 128516, 128553};
    public static final int[] triplet165 = {8369, 128517, 128554};
    public static final int[] triplet166 = {8370, 128518, 128555};
    public static final int[] triplet167 = {8371, 128521, 128557};
    public static final int[] triplet168 = {8372, 128522, 128560};
    public static final int[] triplet169 = {8413, 128561, 128563};
    public static final int[] triplet170 = {9734, 128524, 128565};
    public static final int[] triplet171 = {8375, 128525, 128567};
    public static final int[] triplet172 = {-74, 44, -10006};
    public static final int[] triplet173 = {8376, 128527, 128568};
    public static final int[] triplet174 = {8377, 128530, 128569};
    public static final int[] triplet175 = {8378, 128531, 128571};
    public static final int[] triplet176 = {-74, 46, -10005};
    public static final int[] triplet177 = {8379, 128532, 128572};
    public static final int[] triplet178 = {8380, 128534, 128064};
    public static final int[] triplet179 = {8381, 128536, 128075};
    public static final int[] triplet180 = {-74, 32, -10001};
    public static final int[] triplet181 = {8382, 128538, 128076};
    public static final int[] triplet182 = {8383, 128540, 128077};
    public static final int[] triplet183 = {8413, 128541, 128078};
    public static final int[] triplet184 = {-74, -2, -10002};
    public static final int[] triplet185 = {8453, 128542, 128079};
    public static final int[] triplet186 = {8467, 128562, 128663};
    public static final int[] triplet187 = {128544, 127, 128169};
    public static final int[] triplet188 = {-74, 8, -10003};
    public static final int[] triplet189 = {8471, 128545, -74};
    public static final int[] triplet190 = {8480, 128546, -74};
    public static final int[] triplet191 = {8482, 128547, -74};
    public static final int[] triplet192 = {-74, 13, -10004};
    /**
     * triplet193 to triplet224 hold -74 in every slot except in the six pair rows and in
     * triplet219, whose middle entry is 127.
     */
    public static final int[] triplet193 = {-74, -74, -74};
    public static final int[] triplet194 = {-74, -74, -74};
    public static final int[] triplet195 = {-74, -74, -74};
    public static final int[] triplet196 = {-74, -74, -74};

    public static final int[] triplet197 = {-74, -74, -74};
    public static final int[] triplet198 = {-74, -74, -74};
    public static final int[] triplet199 = {-74, -74, -74};
    public static final int[] triplet200 = {-74, -74, -74};
    public static final int[] triplet201 = {-74, -74, -74};
    public static final int[] triplet202 = {-74, -74, -74};
    public static final int[] triplet203 = {-74, -74, -74};
    public static final int[] triplet204 = {-74, 44, -10006};
    public static final int[] triplet205 = {-74, -74, -74};
    public static final int[] triplet206 = {-74, -74, -74};
    public static final int[] triplet207 = {-74, -74, -74};
    public static final int[] triplet208 = {-74, 46, -10005};
    public static final int[] triplet209 = {-74, -74, -74};
    public static final int[] triplet210 = {-74, -74, -74};
    public static final int[] triplet211 = {-74, -74, -74};
    public static final int[] triplet212 = {-74, 32, -10001};
    public static final int[] triplet213 = {-74, -74, -74};
    public static final int[] triplet214 = {-74, -74, -74};
    public static final int[] triplet215 = {-74, -74, -74};
    public static final int[] triplet216 = {-74, -2, -10002};
    public static final int[] triplet217 = {-74, -74, -74};
    public static final int[] triplet218 = {-74, -74, -74};
    public static final int[] triplet219 = {-74, 127, -74};
    public static final int[] triplet220 = {-74, 8, -10003};
    public static final int[] triplet221 = {-74, -74, -74};
    public static final int[] triplet222 = {-74, -74, -74};
    public static final int[] triplet223 = {-74, -74, -74};
    public static final int[] triplet224 = {-74, 13, -10004};



    /**
     * This is an instance field, not a static one, so every object carries it and serialization
     * writes it. Field initializers run top to bottom, so buckets below reads it as 32 for its
     * initial capacity.
     */
    public final int bucketCount = 32;// No. of Buckets.
    /**
     * The capacity is only a sizing hint, and the size stays 0 until the constructor's loop adds
     * 32 lists. The list is public and modifiable, so callers can add, remove or replace buckets
     * after construction.
     */
    public final ArrayList<ArrayList<int[]>> buckets = new ArrayList<ArrayList<int[]>>(bucketCount);

    /**
     * Each new table starts with 5 here and 6 in largeLimit. Both can be changed per instance.
     */
    public int smallLimit = 5;
    public int largeLimit = 6;

    /**
     * After construction there are exactly 32 separate, empty buckets, so get(i) succeeds for i
     * from 0 to 31.
     */
    public TripletTable() {
        // The resulting list is not kept.
        Arrays.asList(new ArrayList[bucketCount]);
        for (int i = 0; i < bucketCount; i++) {
            buckets.add(new ArrayList<int[]>());
        }
    }

    /**
     * Returns the number of entries in bucket 0, which is 0 on a fresh table. It relies on bucket
     * 0 existing: if callers have emptied the public buckets list, get(0) throws
     * IndexOutOfBoundsException. If they replaced bucket 0 with null, size() throws
     * NullPointerException.
     */
    public final int firstBucketSize() {
        return ((List) buckets.get(0)).size();
    }
}
