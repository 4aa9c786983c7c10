/*
 * Builds key layers as fifteen parallel row lists: every loader appends one int[] to each list, so
 * entry i across all fifteen rows forms layer i. A layer's index is the number of arrays already
 * present when its loader runs, which makes call order part of the contract, and clearAllRows
 * empties every list so indexes restart at 0. loadEmojiKeys and loadCurrencyKeys also store the
 * new list size in emojiCount and symbolCount. Every method except clearAllRows is non-final, so a
 * subclass can replace layers while reusing the lists and counters.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

public class KeyboardLayout implements Serializable {

    /**
     * Stays 5 until loadEmojiKeys runs; after that it holds the list size, which is one more than
     * that layer's index. Example: after clearAllRows and the five layer loaders, loadEmojiKeys
     * leaves six arrays per list and sets this to 6, with its layer at index 5.
     */
    public int emojiCount = 5;
    /**
     * Works the same way for loadCurrencyKeys: it starts at 6, and if that call follows the five
     * layer loaders and loadEmojiKeys it becomes 7, with the added layer at index 6.
     */
    public int symbolCount = 6;
    /**
     * Each list holds one int[] per loaded layer. Every loader here uses 3 codes in rows 1, 5, 6,
     * 10, 12, 13 and 14, 4 codes in rows 2, 3, 4, 7, 8 and 9, and 2 in rows 11 and 15. All fifteen
     * lists must get one entry per layer, or index i stops naming the same layer in every row.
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
    
    /**
     * Row 13 holds the same codes here and in loadDigitLayer, while row 14 holds the same three
     * codes in a different order (13, 127, 8 here; 127, 13, 8 there).
     */
    public void loadLowercaseLayer() {
        keyRow1.add(new int[] { 97, 98, 107 });
        keyRow2.add(new int[] { 99, 100, 109, 108 });
        keyRow3.add(new int[] { 101, 102, 111, 110 });
        keyRow4.add(new int[] { 103, 104, 113, 112 });
        keyRow5.add(new int[] { 106, 114, 105 });
        keyRow6.add(new int[] { 115, 41, 40 });
        keyRow7.add(new int[] { 116, 117, 59, 58 });
        keyRow8.add(new int[] { 118, 119, -4, 63 });
        keyRow9.add(new int[] { 120, 121, 34, 39 });
        keyRow10.add(new int[] { 122, 33, 9786 });
        keyRow11.add(new int[] { -10002, -10003 });
        keyRow12.add(new int[] { 15, 64, -15 });
        keyRow13.add(new int[] { 32, 46, 44 });
        keyRow14.add(new int[] { 13, 127, 8 });
        keyRow15.add(new int[] { 45, -39 }); 
    }
    /**
     * -4 sits at index 2 of row 8 in this layer, as in loadLowercaseLayer and loadArrowLayer, so
     * that place keeps one code across the three layers.
     */
    public void loadDigitLayer() {
        keyRow1.add(new int[] { 49, 50, 35 });
        keyRow2.add(new int[] { 51, 52, 45, 43 });
        keyRow3.add(new int[] { 53, 54, 247, 215 });
        keyRow4.add(new int[] { 55, 56, 37, 61 });
        keyRow5.add(new int[] { 48, 58, 57 });
        keyRow6.add(new int[] { 36, 8364, 163 });
        keyRow7.add(new int[] { 165, 42, 124, 8361 });
        keyRow8.add(new int[] { 47, 95, -4, 92 });
        keyRow9.add(new int[] { 40, 41, 93, 91 });
        keyRow10.add(new int[] { -51, 62, 60 });
        keyRow11.add(new int[] { -10001, -10003 });
        keyRow12.add(new int[] { 125, 38, 123 });
        keyRow13.add(new int[] { 32, 46, 44 });
        keyRow14.add(new int[] { 127, 13, 8 });
        keyRow15.add(new int[] { -10, -9 });
    }
    /**
     * Row 11 holds -10001 and -10002, the same pair as row 11 in loadFunctionLayer,
     * loadModifierLayer, loadEmojiKeys and loadCurrencyKeys; the lowercase and digit layers
     * instead pair -10003 with -10002 or -10001.
     */
    public void loadArrowLayer() {
        keyRow1.add(new int[] { 27, -52, -56 });
        keyRow2.add(new int[] { -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73 });
        keyRow4.add(new int[] { -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { 9, -35, -73 });
        keyRow7.add(new int[] { 8592, 8593, 8595, 8594 });
        keyRow8.add(new int[] { -73, -73, -4, -39 });
        keyRow9.add(new int[] { -73, -73, -10005, -10004 });
        keyRow10.add(new int[] { -36, -38, -37 });
        keyRow11.add(new int[] { -10001, -10002 });
        keyRow12.add(new int[] { -28, -30, -27 });
        keyRow13.add(new int[] { 32, 46, 44 });
        keyRow14.add(new int[] { -32, -34, -31 });
        keyRow15.add(new int[] { -18, -17 });
    }
    /**
     * Identical to loadModifierLayer except for the first code of row 15, -10005 here and -10004
     * there.
     */
    public void loadFunctionLayer() {
        keyRow1.add(new int[] { -73, -73, -73 });
        keyRow2.add(new int[] { -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73 });
        keyRow4.add(new int[] { -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { -73, -73, -73 });
        keyRow7.add(new int[] { -73, -73, -73, -73 });
        keyRow8.add(new int[] { -73, -73, -73, -73 });
        keyRow9.add(new int[] { -73, -73, -73, -73 });
        keyRow10.add(new int[] { -73, -73, -73 });
        keyRow11.add(new int[] { -10001, -10002 });
        keyRow12.add(new int[] { -73, -73, -73 });
        keyRow13.add(new int[] { -73, -73, -73 });
        keyRow14.add(new int[] { -73, -73, -73 });
        keyRow15.add(new int[] { -10005, -10003 });
    }
    public void loadModifierLayer() {
        keyRow1.add(new int[] { -73, -73, -73 });
        keyRow2.add(new int[] { -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73 });
        keyRow4.add(new int[] { -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { -73, -73, -73 });
        keyRow7.add(new int[] { -73, -73, -73, -73 });
        keyRow8.add(new int[] { -73, -73, -73, -73 });
        keyRow9.add(new int[] { -73, -73, -73, -73 });
        keyRow10.add(new int[] { -73, -73, -73 });
        keyRow11.add(new int[] { -10001, -10002 });
        keyRow12.add(new int[] { -73, -73, -73 });
        keyRow13.add(new int[] { -73, -73, -73 });
        keyRow14.add(new int[] { -73, -73, -73 });
        keyRow15.add(new int[] { -10004, -10003 });
    }
    public void loadSpacerLayer() {
        
    }
    /**
     * 128562 appears twice in this layer, in row 1 and row 10.
     */
    public int loadEmojiKeys() {
        keyRow1.add(new int[] { 128512, 128514, 128562 });
        keyRow2.add(new int[] { 128516, 128517, 128518, 128521 });
        keyRow3.add(new int[] { 128522, 128523, 128524, 128525 });
        keyRow4.add(new int[] { 128527, 128530, 128531, 128532 });
        keyRow5.add(new int[] { 128534, 128536, 128538 });
        keyRow6.add(new int[] { 128540, 128541, 128542 });
        keyRow7.add(new int[] { 128544, 128545, 128546, 128547 });
        keyRow8.add(new int[] { 128548, 128549, 128552, 128553 });
        keyRow9.add(new int[] { 128554, 128555, 128557, 128560 });
        keyRow10.add(new int[] { 128561, 128562, 128563 });
        keyRow11.add(new int[] { -10001, -10002 });
        keyRow12.add(new int[] { 128565, 128567, 128568 });
        keyRow13.add(new int[] { 128569, 128571, 128572 });
        keyRow14.add(new int[] { 128064, 128075, 128076 });
        keyRow15.add(new int[] { -200, 128077 }); 
        
        // The size is read after all fifteen appends, so the result counts this layer too; on
        // empty lists it is 1. Only keyRow1 is measured, and that equals every row's size only
        // while each loader appends to all fifteen lists.
        return emojiCount = keyRow1.size();
    }
    public int loadCurrencyKeys() {
        keyRow1.add(new int[] { 8365, 8366, 8367 });
        keyRow2.add(new int[] { 8368, 8369, 8370, 8371 });
        keyRow3.add(new int[] { 8372, 8373, 8374, 8375 });
        keyRow4.add(new int[] { 8376, 8377, 8378, 8379 });
        keyRow5.add(new int[] { 8380, 8381, 8382 });
        keyRow6.add(new int[] { 8383, 8413, 8453 });
        keyRow7.add(new int[] { 8467, 8470, 8471, 8480 });
        keyRow8.add(new int[] { 8482, 8486, 8494, 8498 });
        keyRow9.add(new int[] { 8525, 8526, 8531, 8532 });
        keyRow10.add(new int[] { 8533, 8534, 8535 });
        keyRow11.add(new int[] { -10001, -10002 });
        keyRow12.add(new int[] { 8536, 8537, 8538 });
        keyRow13.add(new int[] { 8539, 8540, 8541 });
        keyRow14.add(new int[] { 8542, 8543, 8579 });
        keyRow15.add(new int[] { -62, 8580 }); 
        
        // Measured after appending, as in loadEmojiKeys, so two calls in a row on empty lists
        // return 1 and then 2.
        return symbolCount = keyRow1.size();
    }
    
    /**
     * Leaves emojiCount and symbolCount alone; they keep their last values until loadEmojiKeys or
     * loadCurrencyKeys runs again.
     */
    public final void clearAllRows() {
        keyRow1.clear();
        keyRow2.clear();
        keyRow3.clear();
        keyRow4.clear();
        keyRow5.clear();
        keyRow6.clear();
        keyRow7.clear();
        keyRow8.clear();
        keyRow9.clear();
        keyRow10.clear();
        keyRow11.clear();
        keyRow12.clear();
        keyRow13.clear();
        keyRow14.clear();
        keyRow15.clear();
    }
    
    public void loadReservedLayer1() {
    }
    public void loadReservedLayer2() {
    }
    public void loadReservedLayer3() {
    }
    public void loadReservedLayer4() {
    }
    public void loadReservedLayer5() {
    }
    public void loadReservedLayer6() {
    }
    public void loadReservedLayer7() {
    }
    public void loadReservedLayer8() {
    }
    
}
