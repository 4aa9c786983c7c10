/*
 * Stores groups of int code rows in ten parallel lists, where position i in every list belongs to
 * group i + 1. The template arrays hold the codes. The addLayer methods append a clone of one
 * template set to all ten lists, and the setLayer methods copy a set back over positions 0 to 4.
 * setLastSixLayer and resetLastGroup rewrite the groups whose positions are held in
 * extraGroupCountB and extraGroupCountA. removeGroup and clearAll shrink all ten lists together,
 * and each getter reads one list by 1-based group index. A group must be appended before any call
 * that sets or reads its position.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the templates are instance fields, Java serialization writes them with each object. On
 * load, it restores them from the stream without running the initializers below, so a loaded
 * object keeps the template values it was saved with.
 */
public final class VirtualKeyboardLayout
implements Serializable {
    // The value Java computed before it was declared, so files saved by earlier builds still load.
    private static final long serialVersionUID = 7654230521228690497L;
    /**
     * Template sets are read in groups of ten arrays. Rows one to four go to rowsOne to rowsFour,
     * the first two-element pair to rowsFive, the second pair to rowsTen, and rows five to eight
     * to rowsNine, rowsEight, rowsSeven and rowsSix in that order. The lists receive clones of
     * these arrays, so changing a group's row never alters a template or another group.
     */
    public final int[] latinRowOne = new int[]{'a', -10003, -20002, -10002};
    public final int[] latinRowTwo = new int[]{'b', 106, 117, 105};
    public final int[] latinRowThree = new int[]{'c', 108, 118, 107};
    public final int[] latinRowFour = new int[]{'d', 110, 119, 109};
    /**
     * The two-element arrays only ever go into rowsFive and rowsTen. Every other list holds
     * four-element rows.
     */
    public final int[] punctuationPairOne = new int[]{46, 44};
    public final int[] whitespacePairOne = new int[]{32, 13};
    public final int[] latinRowFive = new int[]{'e', 112, 120, 111};
    public final int[] latinRowSix = new int[]{'f', 114, 121, 113};
    public final int[] latinRowSeven = new int[]{'g', 116, 122, 115};
    public final int[] latinRowEight = new int[]{'h', -2, -20003, 8};
    /**
     * The number and symbol rows from here to numberRowFive make up the set that addLayerTwo
     * appends and setLayerTwo writes to position 1.
     */
    public final int[] numberRowOne = new int[]{49, -10003, -20001, -10001};
    public final int[] symbolRowOne = new int[]{50, 59, 39, 58};
    public final int[] symbolRowTwo = new int[]{51, 33, 34, 63};
    public final int[] symbolRowThree = new int[]{52, 53, 64, 38};
    public final int[] punctuationPairTwo = new int[]{46, 44};
    public final int[] whitespacePairTwo = new int[]{32, 13};
    public final int[] numberRowTwo = new int[]{55, 43, 36, 54};
    public final int[] numberRowThree = new int[]{56, 215, 35, 45};
    public final int[] numberRowFour = new int[]{57, 61, -51, 247};
    public final int[] numberRowFive = new int[]{48, 127, -20003, 8};
    /**
     * controlRowOne through underscoreRow make up the set used by addLayerThree and setLayerThree
     * at position 2.
     */
    public final int[] controlRowOne = new int[]{9, -10002, -10004, -10001};
    public final int[] controlRowTwo = new int[]{-37, -38, -10005, -36};
    public final int[] arrowRow = new int[]{8593, 8594, 8595, 8592};
    public final int[] bracketRow = new int[]{'[', ']', '}', '{'};
    public final int[] accentPairOne = new int[]{-10, -9};
    public final int[] accentPairTwo = new int[]{-17, -18};
    public final int[] currencyRow = new int[]{163, 165, 8361, 8364};
    public final int[] parenthesisRow = new int[]{40, 42, 41, 126};
    public final int[] angleRow = new int[]{60, 92, 62, 47};
    public final int[] underscoreRow = new int[]{95, -56, -52, 96};
    /**
     * controlRowThree, the reserved rows and accentRowOne make up the set used by addLayerFour and
     * setLayerFour at position 3. Its reserved rows are filled with -73.
     */
    public final int[] controlRowThree = new int[]{-10005, -10002, -10003, -10001};
    public final int[] reservedRowOne = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowTwo = new int[]{-73, -73, -73, -73};
    public final int[] accentRowOne = new int[]{-32, -34, -35, -31};
    public final int[] reservedPairOne = new int[]{-73, -73};
    public final int[] reservedPairTwo = new int[]{-73, -73};
    public final int[] reservedRowThree = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowFour = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowFive = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowSix = new int[]{-73, -73, -73, -73};
    /**
     * controlRowFour and the reserved arrays after it make up the set used by addLayerFive and
     * setLayerFive at position 4. addGroup appends the same values, built as fresh literals.
     */
    public final int[] controlRowFour = new int[]{-10004, -10002, -10003, -10001};
    public final int[] reservedRowSeven = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowEight = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowNine = new int[]{-73, -73, -73, -73};
    public final int[] reservedPairThree = new int[]{-73, -73};
    public final int[] reservedPairFour = new int[]{-73, -73};
    public final int[] reservedRowTen = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowEleven = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowTwelve = new int[]{-73, -73, -73, -73};
    public final int[] reservedRowThirteen = new int[]{-73, -73, -73, -73};
    /**
     * currencyRowOne through symbolRowSeven make up the set that addLayerSeven appends and
     * resetLastGroup writes back at position extraGroupCountA.
     */
    public final int[] currencyRowOne = new int[]{8365, 8366, -10002, -10001};
    public final int[] currencyRowTwo = new int[]{8367, 8368, 8369, 8370};
    public final int[] currencyRowThree = new int[]{8371, 8372, 8373, 8374};
    public final int[] currencyRowFour = new int[]{8375, 8376, 8377, 8378};
    public final int[] currencyPairOne = new int[]{8379, 8380};
    public final int[] currencyPairTwo = new int[]{8381, 8382};
    public final int[] symbolRowFour = new int[]{8383, 8413, 8453, 8467};
    public final int[] symbolRowFive = new int[]{8470, 8471, 8480, 8482};
    public final int[] symbolRowSix = new int[]{8486, 8494, 8498, 8525};
    public final int[] symbolRowSeven = new int[]{8526, 8531, 8532, -62};
    /**
     * The emoji arrays make up the set that addLayerSix appends and setLastSixLayer writes back at
     * position extraGroupCountB.
     */
    public final int[] emojiRowOne = new int[]{128512, -10002, 128514, -10001};
    public final int[] emojiRowTwo = new int[]{128562, 128516, 128517, 128518};
    public final int[] emojiRowThree = new int[]{128521, 128522, 128523, 128524};
    public final int[] emojiRowFour = new int[]{128525, 128527, 128530, 128531};
    public final int[] emojiPairOne = new int[]{128532, 128534};
    public final int[] emojiPairTwo = new int[]{128536, 128538};
    public final int[] emojiRowFive = new int[]{128540, 128541, 128542, 128544};
    public final int[] emojiRowSix = new int[]{128545, 128546, 128547, 128548};
    public final int[] emojiRowSeven = new int[]{-200, 128549, 128077, 128078};
    public final int[] emojiRowEight = new int[]{128064, 128075, 128076, 9829};
    /**
     * These are 1-based group positions, used by setLastSixLayer (B) and resetLastGroup (A). They
     * start at 5 and 6 and change when addLayerSix or addLayerSeven records the size right after
     * appending. removeGroup shifts them down past a removed group, or sets 0 if it removes theirs.
     */
    public int extraGroupCountB = 5;
    public int extraGroupCountA = 6;
    /**
     * Each list holds one row per group, so its size is the group count. Every method here adds,
     * sets, removes or clears in all ten lists together, which keeps their sizes equal and keeps
     * one index meaning the same group in every list.
     */
    public final ArrayList<int[]> rowsOne = new ArrayList();
    public final ArrayList<int[]> rowsTwo = new ArrayList();
    public final ArrayList<int[]> rowsThree = new ArrayList();
    public final ArrayList<int[]> rowsFour = new ArrayList();
    public final ArrayList<int[]> rowsFive = new ArrayList();
    public final ArrayList<int[]> rowsSix = new ArrayList();
    public final ArrayList<int[]> rowsSeven = new ArrayList();
    public final ArrayList<int[]> rowsEight = new ArrayList();
    public final ArrayList<int[]> rowsNine = new ArrayList();
    public final ArrayList<int[]> rowsTen = new ArrayList();

    /**
     * Overwrites group extraGroupCountA with fresh clones of the addLayerSeven set. The group
     * count must be at least extraGroupCountA. If removeGroup has set it to 0, set receives -1 and
     * ArrayList throws IndexOutOfBoundsException.
     */
    public final void resetLastGroup() {
        this.rowsOne.set(this.extraGroupCountA - 1, (int[])this.currencyRowOne.clone());
        this.rowsTwo.set(this.extraGroupCountA - 1, (int[])this.currencyRowTwo.clone());
        this.rowsThree.set(this.extraGroupCountA - 1, (int[])this.currencyRowThree.clone());
        this.rowsFour.set(this.extraGroupCountA - 1, (int[])this.currencyRowFour.clone());
        this.rowsFive.set(this.extraGroupCountA - 1, (int[])this.currencyPairOne.clone());
        this.rowsTen.set(this.extraGroupCountA - 1, (int[])this.currencyPairTwo.clone());
        this.rowsNine.set(this.extraGroupCountA - 1, (int[])this.symbolRowFour.clone());
        this.rowsEight.set(this.extraGroupCountA - 1, (int[])this.symbolRowFive.clone());
        this.rowsSeven.set(this.extraGroupCountA - 1, (int[])this.symbolRowSix.clone());
        this.rowsSix.set(this.extraGroupCountA - 1, (int[])this.symbolRowSeven.clone());
    }

    /**
     * Appends a group with the same contents as addLayerFive and returns the new size, which is
     * the 1-based index of the new group. For example, after addLayerOne to addLayerFive the lists
     * hold five groups, so addGroup returns 6.
     */
    public final int addGroup() {
        this.rowsOne.add(new int[]{-10004, -10002, -10003, -10001});
        this.rowsTwo.add(new int[]{-73, -73, -73, -73});
        this.rowsThree.add(new int[]{-73, -73, -73, -73});
        this.rowsFour.add(new int[]{-73, -73, -73, -73});
        this.rowsFive.add(new int[]{-73, -73});
        this.rowsTen.add(new int[]{-73, -73});
        this.rowsNine.add(new int[]{-73, -73, -73, -73});
        this.rowsEight.add(new int[]{-73, -73, -73, -73});
        this.rowsSeven.add(new int[]{-73, -73, -73, -73});
        this.rowsSix.add(new int[]{-73, -73, -73, -73});
        return this.rowsOne.size();
    }

    /**
     * Every getter takes a 1-based group index and subtracts one. Index 0, or one above the group
     * count, makes ArrayList throw IndexOutOfBoundsException. The returned array is the stored
     * one, so writes to it change the layout.
     */
    public final int[] getRowThree(int index) {
        return (int[])this.rowsThree.get(index - 1);
    }

    /**
     * Reads rowsOne, the list that addLayer methods fill from the first row of each set.
     */
    public final int[] getRowTwo(int index) {
        return (int[])this.rowsOne.get(index - 1);
    }

    public final int[] getRowFour(int index) {
        return (int[])this.rowsFour.get(index - 1);
    }

    /**
     * Reads rowsTwo, which holds the second row of each set.
     */
    public final int[] getRowOne(int index) {
        return (int[])this.rowsTwo.get(index - 1);
    }

    public final int[] getRowFive(int index) {
        return (int[])this.rowsFive.get(index - 1);
    }

    public final int[] getRowEight(int index) {
        return (int[])this.rowsEight.get(index - 1);
    }

    /**
     * Reads rowsSix, which receives the eighth row of each set, such as latinRowEight.
     */
    public final int[] getRowSeven(int index) {
        return (int[])this.rowsSix.get(index - 1);
    }

    public final int[] getRowNine(int index) {
        return (int[])this.rowsNine.get(index - 1);
    }

    /**
     * Reads rowsSeven, which receives the seventh row of each set, such as latinRowSeven.
     */
    public final int[] getRowSix(int index) {
        return (int[])this.rowsSeven.get(index - 1);
    }

    /**
     * Reads rowsTen, which holds the second two-element pair of each group.
     */
    public final int[] getRowTen(int index) {
        return (int[])this.rowsTen.get(index - 1);
    }

    /**
     * Appends the Latin set as a new last group. Calling addLayerOne to addLayerFive in order on
     * empty lists puts their sets at positions 0 to 4, which are the fixed positions that
     * setLayerOne to setLayerFive later overwrite.
     */
    public final void addLayerOne() {
        this.rowsOne.add((int[])this.latinRowOne.clone());
        this.rowsTwo.add((int[])this.latinRowTwo.clone());
        this.rowsThree.add((int[])this.latinRowThree.clone());
        this.rowsFour.add((int[])this.latinRowFour.clone());
        this.rowsFive.add((int[])this.punctuationPairOne.clone());
        this.rowsTen.add((int[])this.whitespacePairOne.clone());
        this.rowsNine.add((int[])this.latinRowFive.clone());
        this.rowsEight.add((int[])this.latinRowSix.clone());
        this.rowsSeven.add((int[])this.latinRowSeven.clone());
        this.rowsSix.add((int[])this.latinRowEight.clone());
    }

    public final void addLayerTwo() {
        this.rowsOne.add((int[])this.numberRowOne.clone());
        this.rowsTwo.add((int[])this.symbolRowOne.clone());
        this.rowsThree.add((int[])this.symbolRowTwo.clone());
        this.rowsFour.add((int[])this.symbolRowThree.clone());
        this.rowsFive.add((int[])this.punctuationPairTwo.clone());
        this.rowsTen.add((int[])this.whitespacePairTwo.clone());
        this.rowsNine.add((int[])this.numberRowTwo.clone());
        this.rowsEight.add((int[])this.numberRowThree.clone());
        this.rowsSeven.add((int[])this.numberRowFour.clone());
        this.rowsSix.add((int[])this.numberRowFive.clone());
    }

    public final void addLayerThree() {
        this.rowsOne.add((int[])this.controlRowOne.clone());
        this.rowsTwo.add((int[])this.controlRowTwo.clone());
        this.rowsThree.add((int[])this.arrowRow.clone());
        this.rowsFour.add((int[])this.bracketRow.clone());
        this.rowsFive.add((int[])this.accentPairOne.clone());
        this.rowsTen.add((int[])this.accentPairTwo.clone());
        this.rowsNine.add((int[])this.currencyRow.clone());
        this.rowsEight.add((int[])this.parenthesisRow.clone());
        this.rowsSeven.add((int[])this.angleRow.clone());
        this.rowsSix.add((int[])this.underscoreRow.clone());
    }

    public final void addLayerFour() {
        this.rowsOne.add((int[])this.controlRowThree.clone());
        this.rowsTwo.add((int[])this.reservedRowOne.clone());
        this.rowsThree.add((int[])this.reservedRowTwo.clone());
        this.rowsFour.add((int[])this.accentRowOne.clone());
        this.rowsFive.add((int[])this.reservedPairOne.clone());
        this.rowsTen.add((int[])this.reservedPairTwo.clone());
        this.rowsNine.add((int[])this.reservedRowThree.clone());
        this.rowsEight.add((int[])this.reservedRowFour.clone());
        this.rowsSeven.add((int[])this.reservedRowFive.clone());
        this.rowsSix.add((int[])this.reservedRowSix.clone());
    }

    public final void addLayerFive() {
        this.rowsOne.add((int[])this.controlRowFour.clone());
        this.rowsTwo.add((int[])this.reservedRowSeven.clone());
        this.rowsThree.add((int[])this.reservedRowEight.clone());
        this.rowsFour.add((int[])this.reservedRowNine.clone());
        this.rowsFive.add((int[])this.reservedPairThree.clone());
        this.rowsTen.add((int[])this.reservedPairFour.clone());
        this.rowsNine.add((int[])this.reservedRowTen.clone());
        this.rowsEight.add((int[])this.reservedRowEleven.clone());
        this.rowsSeven.add((int[])this.reservedRowTwelve.clone());
        this.rowsSix.add((int[])this.reservedRowThirteen.clone());
    }

    /**
     * Appends the emoji set and records the new size in extraGroupCountB, so setLastSixLayer later
     * rewrites this group. For example, with five groups already present, rowsOne grows to 6 and
     * extraGroupCountB becomes 6.
     */
    public final int addLayerSix() {
        this.rowsOne.add((int[])this.emojiRowOne.clone());
        this.rowsTwo.add((int[])this.emojiRowTwo.clone());
        this.rowsThree.add((int[])this.emojiRowThree.clone());
        this.rowsFour.add((int[])this.emojiRowFour.clone());
        this.rowsFive.add((int[])this.emojiPairOne.clone());
        this.rowsTen.add((int[])this.emojiPairTwo.clone());
        this.rowsNine.add((int[])this.emojiRowFive.clone());
        this.rowsEight.add((int[])this.emojiRowSix.clone());
        this.rowsSeven.add((int[])this.emojiRowSeven.clone());
        this.rowsSix.add((int[])this.emojiRowEight.clone());
        this.extraGroupCountB = this.rowsOne.size();
        return this.extraGroupCountB;
    }

    /**
     * Appends the addLayerSeven set and records the new size in extraGroupCountA for
     * resetLastGroup. For example, after five layers and addLayerSix, rowsOne grows to 7 and
     * extraGroupCountA becomes 7.
     */
    public final int addLayerSeven() {
        this.rowsOne.add((int[])this.currencyRowOne.clone());
        this.rowsTwo.add((int[])this.currencyRowTwo.clone());
        this.rowsThree.add((int[])this.currencyRowThree.clone());
        this.rowsFour.add((int[])this.currencyRowFour.clone());
        this.rowsFive.add((int[])this.currencyPairOne.clone());
        this.rowsTen.add((int[])this.currencyPairTwo.clone());
        this.rowsNine.add((int[])this.symbolRowFour.clone());
        this.rowsEight.add((int[])this.symbolRowFive.clone());
        this.rowsSeven.add((int[])this.symbolRowSix.clone());
        this.rowsSix.add((int[])this.symbolRowSeven.clone());
        this.extraGroupCountA = this.rowsOne.size();
        return this.extraGroupCountA;
    }

    // Groups 1 to 5 are built in and cannot be removed.
    public final boolean removeGroup(int index) {
        // Returns false without changing anything for any 1-based index below 6, including zero
        // and negative values.
        if (index < 6) {
            return false;
        }
        // rowsOne is removed from first. An index above the group count therefore throws
        // IndexOutOfBoundsException before any list shrinks.
        this.rowsOne.remove(index - 1);
        this.rowsTwo.remove(index - 1);
        this.rowsThree.remove(index - 1);
        this.rowsFour.remove(index - 1);
        this.rowsFive.remove(index - 1);
        this.rowsSix.remove(index - 1);
        this.rowsSeven.remove(index - 1);
        this.rowsEight.remove(index - 1);
        this.rowsNine.remove(index - 1);
        this.rowsTen.remove(index - 1);
        // Both recorded positions must follow the removal, or they would point one group too far.
        // For example, with eight groups, A = 7 and B = 6, removing 6 sets B to 0 and moves A down
        // to 6.
        this.extraGroupCountA = shiftAfterRemove(this.extraGroupCountA, index);
        this.extraGroupCountB = shiftAfterRemove(this.extraGroupCountB, index);
        return true;
    }

    /**
     * Maps a 1-based position to its value after group removed is deleted. A position above
     * removed moves down by one, a position below stays, and the removed position itself becomes
     * 0. A position of 0 stays 0, because removeGroup only passes removed values of 6 or more.
     */
    private static int shiftAfterRemove(int position, int removed) {
        if (position == removed) {
            return 0;
        }
        return position > removed ? position - 1 : position;
    }

    /**
     * Empties all ten lists but leaves extraGroupCountA and extraGroupCountB unchanged. Until
     * addLayerSix or addLayerSeven records new positions, setLastSixLayer and resetLastGroup index
     * by the old values.
     */
    public final void clearAll() {
        this.rowsOne.clear();
        this.rowsTwo.clear();
        this.rowsThree.clear();
        this.rowsFour.clear();
        this.rowsFive.clear();
        this.rowsSix.clear();
        this.rowsSeven.clear();
        this.rowsEight.clear();
        this.rowsNine.clear();
        this.rowsTen.clear();
    }

    /**
     * Overwrites group extraGroupCountB with fresh clones of the emoji set. The group must already
     * exist. At the default of 5 this rewrites position 4, the slot setLayerFive also writes.
     */
    public final void setLastSixLayer() {
        this.rowsOne.set(this.extraGroupCountB - 1, (int[])this.emojiRowOne.clone());
        this.rowsTwo.set(this.extraGroupCountB - 1, (int[])this.emojiRowTwo.clone());
        this.rowsThree.set(this.extraGroupCountB - 1, (int[])this.emojiRowThree.clone());
        this.rowsFour.set(this.extraGroupCountB - 1, (int[])this.emojiRowFour.clone());
        this.rowsFive.set(this.extraGroupCountB - 1, (int[])this.emojiPairOne.clone());
        this.rowsTen.set(this.extraGroupCountB - 1, (int[])this.emojiPairTwo.clone());
        this.rowsNine.set(this.extraGroupCountB - 1, (int[])this.emojiRowFive.clone());
        this.rowsEight.set(this.extraGroupCountB - 1, (int[])this.emojiRowSix.clone());
        this.rowsSeven.set(this.extraGroupCountB - 1, (int[])this.emojiRowSeven.clone());
        this.rowsSix.set(this.extraGroupCountB - 1, (int[])this.emojiRowEight.clone());
    }

    /**
     * Restores position 0 with fresh Latin clones, replacing any edits made through the getters.
     * It needs at least one group. On empty lists, set throws IndexOutOfBoundsException.
     */
    public final void setLayerOne() {
        this.rowsOne.set(0, (int[])this.latinRowOne.clone());
        this.rowsTwo.set(0, (int[])this.latinRowTwo.clone());
        this.rowsThree.set(0, (int[])this.latinRowThree.clone());
        this.rowsFour.set(0, (int[])this.latinRowFour.clone());
        this.rowsFive.set(0, (int[])this.punctuationPairOne.clone());
        this.rowsTen.set(0, (int[])this.whitespacePairOne.clone());
        this.rowsNine.set(0, (int[])this.latinRowFive.clone());
        this.rowsEight.set(0, (int[])this.latinRowSix.clone());
        this.rowsSeven.set(0, (int[])this.latinRowSeven.clone());
        this.rowsSix.set(0, (int[])this.latinRowEight.clone());
    }

    /**
     * Restores position 1 with the addLayerTwo set and needs at least two groups.
     */
    public final void setLayerTwo() {
        this.rowsOne.set(1, (int[])this.numberRowOne.clone());
        this.rowsTwo.set(1, (int[])this.symbolRowOne.clone());
        this.rowsThree.set(1, (int[])this.symbolRowTwo.clone());
        this.rowsFour.set(1, (int[])this.symbolRowThree.clone());
        this.rowsFive.set(1, (int[])this.punctuationPairTwo.clone());
        this.rowsTen.set(1, (int[])this.whitespacePairTwo.clone());
        this.rowsNine.set(1, (int[])this.numberRowTwo.clone());
        this.rowsEight.set(1, (int[])this.numberRowThree.clone());
        this.rowsSeven.set(1, (int[])this.numberRowFour.clone());
        this.rowsSix.set(1, (int[])this.numberRowFive.clone());
    }

    /**
     * Restores position 2 with the addLayerThree set and needs at least three groups.
     */
    public final void setLayerThree() {
        this.rowsOne.set(2, (int[])this.controlRowOne.clone());
        this.rowsTwo.set(2, (int[])this.controlRowTwo.clone());
        this.rowsThree.set(2, (int[])this.arrowRow.clone());
        this.rowsFour.set(2, (int[])this.bracketRow.clone());
        this.rowsFive.set(2, (int[])this.accentPairOne.clone());
        this.rowsTen.set(2, (int[])this.accentPairTwo.clone());
        this.rowsNine.set(2, (int[])this.currencyRow.clone());
        this.rowsEight.set(2, (int[])this.parenthesisRow.clone());
        this.rowsSeven.set(2, (int[])this.angleRow.clone());
        this.rowsSix.set(2, (int[])this.underscoreRow.clone());
    }

    /**
     * Restores position 3 with the addLayerFour set and needs at least four groups.
     */
    public final void setLayerFour() {
        this.rowsOne.set(3, (int[])this.controlRowThree.clone());
        this.rowsTwo.set(3, (int[])this.reservedRowOne.clone());
        this.rowsThree.set(3, (int[])this.reservedRowTwo.clone());
        this.rowsFour.set(3, (int[])this.accentRowOne.clone());
        this.rowsFive.set(3, (int[])this.reservedPairOne.clone());
        this.rowsTen.set(3, (int[])this.reservedPairTwo.clone());
        this.rowsNine.set(3, (int[])this.reservedRowThree.clone());
        this.rowsEight.set(3, (int[])this.reservedRowFour.clone());
        this.rowsSeven.set(3, (int[])this.reservedRowFive.clone());
        this.rowsSix.set(3, (int[])this.reservedRowSix.clone());
    }

    /**
     * Restores position 4 with the addLayerFive set and needs at least five groups. removeGroup
     * never deletes this position, because it refuses indexes below 6.
     */
    public final void setLayerFive() {
        this.rowsOne.set(4, (int[])this.controlRowFour.clone());
        this.rowsTwo.set(4, (int[])this.reservedRowSeven.clone());
        this.rowsThree.set(4, (int[])this.reservedRowEight.clone());
        this.rowsFour.set(4, (int[])this.reservedRowNine.clone());
        this.rowsFive.set(4, (int[])this.reservedPairThree.clone());
        this.rowsTen.set(4, (int[])this.reservedPairFour.clone());
        this.rowsNine.set(4, (int[])this.reservedRowTen.clone());
        this.rowsEight.set(4, (int[])this.reservedRowEleven.clone());
        this.rowsSeven.set(4, (int[])this.reservedRowTwelve.clone());
        this.rowsSix.set(4, (int[])this.reservedRowThirteen.clone());
    }
}
