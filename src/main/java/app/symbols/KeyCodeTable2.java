/*
 * Holds a fixed catalogue of three-entry integer code arrays and a per-instance list of 38 rows
 * that can take copies of them. The constructor creates the 38 empty rows. loadBaseKeys then
 * writes a clone of keySlot i into position 0 of row i, so row indices and keySlot suffixes line
 * up one to one. The spareSlot arrays, numbered 38 to 227, continue that numbering in five groups
 * of 38, and each group follows row positions 0 to 37 again. keyRows, its inner lists and the int
 * arrays are all serializable, so a filled table can go through standard Java serialization.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class declares no serialVersionUID, so Java serialization computes the class identity from
 * its shape. Adding or removing any of the many public fields changes that identity.
 */
public final class KeyCodeTable2 implements Serializable {
    /**
     * Mutable per-instance value starting at 5. Because it is public and not final, any caller can
     * reassign it.
     */
    public int defaultLayer = 5;
    /**
     * Being final with a constant initialiser makes this a constant variable, so every instance
     * holds -1.
     */
    public final int noKey = -1;
    /**
     * Outer list of rows, indexed 0 to 37. The initial capacity of 38 only reserves space, so the
     * list has size 0 until the constructor adds rows. Each row is a list of int arrays, and
     * loadBaseKeys targets its element 0.
     */
    public final ArrayList<List<int[]>> keyRows = new ArrayList<>(38);
    /**
     * Thirty-eight base arrays of three entries each, whose suffix is the row loadBaseKeys copies
     * them into; for example, keySlot13 {-63,76,36} goes to row 13. The final modifier fixes only
     * the array references and leaves the elements writable, which is why loadBaseKeys hands out
     * clones. The arrays at positions 34 and 35, {-10003,44,-10001} and {-10004,46,-10002}, recur
     * unchanged at the same position in every spare group.
     */
    public static final int[] keySlot0 = {27,9,49},
            keySlot1 = {-75,65,50},
            keySlot2 = {92,66,51},
            keySlot3 = {95,67,52},
            keySlot4 = {43,68,53},
            keySlot5 = {45,69,54},
            keySlot6 = {215,70,55},
            keySlot7 = {247,71,56},
            keySlot8 = {61,72,57},
            keySlot9 = {127,8,48},
            keySlot10 = {-74,73,33},
            keySlot11 = {-74,74,64},
            keySlot12 = {-74,75,35},
            keySlot13 = {-63,76,36},
            keySlot14 = {-74,77,37},
            keySlot15 = {-74,78,94},
            keySlot16 = {-74,79,38},
            keySlot17 = {-74,80,42},
            keySlot18 = {-74,81,40},
            keySlot19 = {-74,82,41},
            keySlot20 = {-74,-15,-74},
            keySlot21 = {-201,83,-90},
            keySlot22 = {-203,84,-89},
            keySlot23 = {-74,85,-64},
            keySlot24 = {-74,86,58},
            keySlot25 = {-74,87,59},
            keySlot26 = {-74,88,34},
            keySlot27 = {-74,89,39},
            keySlot28 = {-74,90,63},
            keySlot29 = {-74, 13,47},
            keySlot30 = {-74,-84,-74},
            keySlot31 = {-74,-76,-74},
            keySlot32 = {-74,-56,-88},
            keySlot33 = {-74,32,-74},
            keySlot34 = {-10003,44,-10001},
            keySlot35 = {-10004,46,-10002},
            keySlot36 = {-74,-54,-74},
            keySlot37 = {-74,-86,-74};
    /**
     * Spare arrays 38 to 227 form five groups of 38, with slot n at row position (n - 38) mod 38;
     * for example, spareSlot110 gives 72 mod 38 = 34 and holds the same {-10003,44,-10001} as
     * keySlot34. The first group follows keySlot0 to keySlot37, often with the last two entries
     * swapped, as in keySlot1 {-75,65,50} against spareSlot39 {-75,50,65}, and is identical from
     * position 29 on. The second, third and fifth groups are mostly -74, with other values only at
     * positions 9, 20 and 29 to 37. The fourth group, starting at spareSlot152, holds large values
     * at most of positions 0 to 28.
     */
    public static final int[] spareSlot38 = {27,49,9},
            spareSlot39 = {-75,50,65},
            spareSlot40 = {92,51,66},
            spareSlot41 = {95,52,67},
            spareSlot42 = {43,53,68},
            spareSlot43 = {45,54,69},
            spareSlot44 = {215,55,70},
            spareSlot45 = {247,56,71},
            spareSlot46 = {61,57,72},
            spareSlot47 = {127,48,8},
            spareSlot48 = {-74,33,73},
            spareSlot49 = {-74,64,74},
            spareSlot50 = {-74,35,75},
            spareSlot51 = {-63,36,76},
            spareSlot52 = {-74,37,77},
            spareSlot53 = {-74,94,78},
            spareSlot54 = {-74,38,79},
            spareSlot55 = {-74,42,80},
            spareSlot56 = {-74,40,81},
            spareSlot57 = {-74,41,82},
            spareSlot58 = {-74,-15,-74},
            spareSlot59 = {-74,-90,83},
            spareSlot60 = {-74,-89,84},
            spareSlot61 = {-74,-64,85},
            spareSlot62 = {-74,58,86},
            spareSlot63 = {-74,59,87},
            spareSlot64 = {-74,34,88},
            spareSlot65 = {-74,39,89},
            spareSlot66 = {-74,63,90},
            spareSlot67 = {-74, 13,47},
            spareSlot68 = {-74,-84,-74},
            spareSlot69 = {-74,-76,-74},
            spareSlot70 = {-74,-56,-88},
            spareSlot71 = {-74,32,-74},
            spareSlot72 = {-10003,44,-10001},
            spareSlot73 = {-10004,46,-10002},
            spareSlot74 = {-74,-54,-74},
            spareSlot75 = {-74,-86,-74},
            spareSlot76 = {-74,-74,-74},
            spareSlot77 = {-74,-74,-74},
            spareSlot78 = {-74,-74,-74},
            spareSlot79 = {-74,-74,-74},
            spareSlot80 = {-74,-74,-74},
            spareSlot81 = {-74,-74,-74},
            spareSlot82 = {-74,-74,-74},
            spareSlot83 = {-74,-74,-74},
            spareSlot84 = {-74,-74,-74},
            spareSlot85 = {-74,8,-74},
            spareSlot86 = {-74,-74,-74},
            spareSlot87 = {-74,-74,-74},
            spareSlot88 = {-74,-74,-74},
            spareSlot89 = {-74,-74,-74},
            spareSlot90 = {-74,-74,-74},
            spareSlot91 = {-74,-74,-74},
            spareSlot92 = {-74,-74,-74},
            spareSlot93 = {-74,-74,-74},
            spareSlot94 = {-74,-74,-74},
            spareSlot95 = {-74,-74,-74},
            spareSlot96 = {-74,-3,-74},
            spareSlot97 = {-74,-74,-74},
            spareSlot98 = {-74,-74,-74},
            spareSlot99 = {-74,-74,-74},
            spareSlot100 = {-74,-74,-74},
            spareSlot101 = {-74,-74,-74},
            spareSlot102 = {-74,-74,-74},
            spareSlot103 = {-74,-74,-74},
            spareSlot104 = {-74,-74,-74},
            spareSlot105 = {-74, 13,-74},
            spareSlot106 = {-74,-84,-74},
            spareSlot107 = {-74,-76,-74},
            spareSlot108 = {-74,-56,-74},
            spareSlot109 = {-74,-74,-74},
            spareSlot110 = {-10003,44,-10001},
            spareSlot111 = {-10004,46,-10002},
            spareSlot112 = {-74,-54,-74},
            spareSlot113 = {-74,-86,-74},
            spareSlot114 = {-74,-74,-74},
            spareSlot115 = {-74,-74,-74},
            spareSlot116 = {-74,-74,-74},
            spareSlot117 = {-74,-74,-74},
            spareSlot118 = {-74,-74,-74},
            spareSlot119 = {-74,-74,-74},
            spareSlot120 = {-74,-74,-74},
            spareSlot121 = {-74,-74,-74},
            spareSlot122 = {-74,-74,-74},
            spareSlot123 = {-74,8,-74},
            spareSlot124 = {-74,-74,-74},
            spareSlot125 = {-74,-74,-74},
            spareSlot126 = {-74,-74,-74},
            spareSlot127 = {-74,-74,-74},
            spareSlot128 = {-74,-74,-74},
            spareSlot129 = {-74,-74,-74},
            spareSlot130 = {-74,-74,-74},
            spareSlot131 = {-74,-74,-74},
            spareSlot132 = {-74,-74,-74},
            spareSlot133 = {-74,-74,-74},
            spareSlot134 = {-74,-3,-74},
            spareSlot135 = {-74,-74,-74},
            spareSlot136 = {-74,-74,-74},
            spareSlot137 = {-74,-74,-74},
            spareSlot138 = {-74,-74,-74},
            spareSlot139 = {-74,-74,-74},
            spareSlot140 = {-74,-74,-74},
            spareSlot141 = {-74,-74,-74},
            spareSlot142 = {-74,-74,-74},
            spareSlot143 = {-74, 13,-74},
            spareSlot144 = {-74,-84,-74},
            spareSlot145 = {-74,-76,-74},
            spareSlot146 = {-74,-56,-74},
            spareSlot147 = {-74,-74,-74},
            spareSlot148 = {-10003,44,-10001},
            spareSlot149 = {-10004,46,-10002},
            spareSlot150 = {-74,-54,-74},
            spareSlot151 = {-74,-86,-74},
            spareSlot152 = {27,128512,128554},
            spareSlot153 = {128536,128514,128555},
            spareSlot154 = {128176,128562,128557},
            spareSlot155 = {128144,128516,128560},
            spareSlot156 = {128587, 128517,128561},
            spareSlot157 = {128588, 128518,9989},
            spareSlot158 = {129313,128521,128563},
            spareSlot159 = {9200, 128522,128565},
            spareSlot160 = {8986, 128523,128567},
            spareSlot161 = {127,8,-74},
            spareSlot162 = {9728,128524,128568},
            spareSlot163 = {9729,128525,128569},
            spareSlot164 = {9742, 128527,128571},
            spareSlot165 = {9748, 128530,128572},
            spareSlot166 = {9749, 128531,128064},
            spareSlot167 = {9917, 128532,128075},
            spareSlot168 = {9918, 128534,128076},
            spareSlot169 = {9925, 128536,128077},
            spareSlot170 = {9962, 128538,128078},
            spareSlot171 = {9970, 128540,128079},
            spareSlot172 = {-74,-15,-74},
            spareSlot173 = {9973, 128541,128663},
            spareSlot174 = {9978, 128542,128169},
            spareSlot175 = {9981, 128544,128553},
            spareSlot176 = {9986, 128545,128519},
            spareSlot177 = {9992, 128546,128565},
            spareSlot178 = {9993, 128547,128582},
            spareSlot179 = {9994, 128548,128552},
            spareSlot180 = {9996, 128549,-200},
            spareSlot181 = {-74,13,-74},
            spareSlot182 = {-74,-84,-74},
            spareSlot183 = {-74,-76,-74},
            spareSlot184 = {-74,-56,-74},
            spareSlot185 = {-74,32,-74},
            spareSlot186 = {-10003,44,-10001},
            spareSlot187 = {-10004,46,-10002},
            spareSlot188 = {-74,-54,-74},
            spareSlot189 = {-74,-86,-74},
            spareSlot190 = {-74,-74,-74},
            spareSlot191 = {-74,-74,-74},
            spareSlot192 = {-74,-74,-74},
            spareSlot193 = {-74,-74,-74},
            spareSlot194 = {-74,-74,-74},
            spareSlot195 = {-74,-74,-74},
            spareSlot196 = {-74,-74,-74},
            spareSlot197 = {-74,-74,-74},
            spareSlot198 = {-74,-74,-74},
            spareSlot199 = {-74,8,-74},
            spareSlot200 = {-74,-74,-74},
            spareSlot201 = {-74,-74,-74},
            spareSlot202 = {-74,-74,-74},
            spareSlot203 = {-74,-74,-74},
            spareSlot204 = {-74,-74,-74},
            spareSlot205 = {-74,-74,-74},
            spareSlot206 = {-74,-74,-74},
            spareSlot207 = {-74,-74,-74},
            spareSlot208 = {-74,-74,-74},
            spareSlot209 = {-74,-74,-74},
            spareSlot210 = {-74,-3,-74},
            spareSlot211 = {-74,-74,-74},
            spareSlot212 = {-74,-74,-74},
            spareSlot213 = {-74,-74,-74},
            spareSlot214 = {-74,-74,-74},
            spareSlot215 = {-74,-74,-74},
            spareSlot216 = {-74,-74,-74},
            spareSlot217 = {-74,-74,-74},
            spareSlot218 = {-74,-74,-74},
            spareSlot219 = {-74,13,-74},
            spareSlot220 = {-74,-84,-74},
            spareSlot221 = {-74,-76,-74},
            spareSlot222 = {-74,-56,-74},
            spareSlot223 = {-74,-74,-74},
            spareSlot224 = {-10003,44,-10001},
            spareSlot225 = {-10004,46,-10002},
            spareSlot226 = {-74,-54,-74},
            spareSlot227 = {-74,-86,-74};

    /**
     * Only builds the empty row structure and loads no codes; filling rows is left to
     * loadBaseKeys.
     */
    public KeyCodeTable2() {
        Arrays.asList(new ArrayList[38]);
        // Adding one new list per index is what makes keyRows.get(0) to get(37) valid, since the
        // capacity passed at field creation does not change the size. Each added row starts with
        // size 0.
        for (int i = 0; i < 38; ++i) this.keyRows.add(new ArrayList<>());
    }
    /**
     * Copies keySlot i into element 0 of row i for i from 0 to 37. ArrayList.set replaces an
     * existing element rather than appending, so every row must already hold at least one element.
     * A repeated call overwrites element 0 again instead of growing the rows.
     */
    public final void loadBaseKeys(){
        // clone gives the row its own three-entry copy. Later edits through keyRows therefore
        // never change the shared static array, and edits to the static array after loading never
        // reach this row. For an int array the copy is complete, because it holds no nested
        // references.
        this.keyRows.get(0).set(0, keySlot0.clone());
        this.keyRows.get(1).set(0, keySlot1.clone());
        this.keyRows.get(2).set(0, keySlot2.clone());
        this.keyRows.get(3).set(0, keySlot3.clone());
        this.keyRows.get(4).set(0, keySlot4.clone());
        this.keyRows.get(5).set(0, keySlot5.clone());
        this.keyRows.get(6).set(0, keySlot6.clone());
        this.keyRows.get(7).set(0, keySlot7.clone());
        this.keyRows.get(8).set(0, keySlot8.clone());
        this.keyRows.get(9).set(0, keySlot9.clone());
        this.keyRows.get(10).set(0, keySlot10.clone());
        this.keyRows.get(11).set(0, keySlot11.clone());
        this.keyRows.get(12).set(0, keySlot12.clone());
        this.keyRows.get(13).set(0, keySlot13.clone());
        this.keyRows.get(14).set(0, keySlot14.clone());
        this.keyRows.get(15).set(0, keySlot15.clone());
        this.keyRows.get(16).set(0, keySlot16.clone());
        this.keyRows.get(17).set(0, keySlot17.clone());
        this.keyRows.get(18).set(0, keySlot18.clone());
        this.keyRows.get(19).set(0, keySlot19.clone());
        this.keyRows.get(20).set(0, keySlot20.clone());
        this.keyRows.get(21).set(0, keySlot21.clone());
        this.keyRows.get(22).set(0, keySlot22.clone());
        this.keyRows.get(23).set(0, keySlot23.clone());
        this.keyRows.get(24).set(0, keySlot24.clone());
        this.keyRows.get(25).set(0, keySlot25.clone());
        this.keyRows.get(26).set(0, keySlot26.clone());
        this.keyRows.get(27).set(0, keySlot27.clone());
        this.keyRows.get(28).set(0, keySlot28.clone());
        this.keyRows.get(29).set(0, keySlot29.clone());
        this.keyRows.get(30).set(0, keySlot30.clone());
        this.keyRows.get(31).set(0, keySlot31.clone());
        this.keyRows.get(32).set(0, keySlot32.clone());
        this.keyRows.get(33).set(0, keySlot33.clone());
        this.keyRows.get(34).set(0, keySlot34.clone());
        this.keyRows.get(35).set(0, keySlot35.clone());
        this.keyRows.get(36).set(0, keySlot36.clone());
        // Row 37 is the last index the constructor creates, and it receives a copy of
        // {-74,-86,-74}.
        this.keyRows.get(37).set(0, keySlot37.clone());
    }
}
