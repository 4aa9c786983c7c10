/*
 * Supplies five key layers with wider middle rows by overriding the inherited layer loaders,
 * writing into the fifteen keyRow lists inherited from KeyboardLayout. Each override appends one
 * int[] to every one of those lists, so a layer's index is the number of arrays already present
 * when it runs, and call order decides which index each layer gets. In all five layers, rows 1, 5,
 * 6, 10, 12, 13 and 14 take three codes, rows 2, 3, 4, 7, 8 and 9 take six against four in the
 * base class, and rows 11 and 15 take one against two. loadEmojiKeys and loadCurrencyKeys are
 * inherited unchanged, so loading them alongside these layers puts arrays of different lengths in
 * one row list, and readers must go by each array's own length.
 */
package app.symbols;

public final class ExtendedKeyboardLayout extends KeyboardLayout {
    
    /**
     * Rows 13 and 14 hold the same codes as in loadDigitLayer, and -39 occurs twice here: at index
     * 3 of row 8 and as row 15's only code.
     */
    @Override
    public final void loadLowercaseLayer() {
        keyRow1.add(new int[] { 97, 98, 110 });
        keyRow2.add(new int[] { 99, 100, 101, 113, 112, 111 });
        keyRow3.add(new int[] { 102, 103, 104, 116, 115, 114 });
        keyRow4.add(new int[] { 105, 106, 107, 119, 118, 117 });
        keyRow5.add(new int[] { 109, 120, 108 });
        keyRow6.add(new int[] { 121, -10002, -10003 });
        keyRow7.add(new int[] { 122, 40, 41, 38, -18, -17 });
        keyRow8.add(new int[] { 8592, 8593, -4, -39, 8595, 8594 });
        keyRow9.add(new int[] { 58, 59, 39, 63, -9, -10 });
        keyRow10.add(new int[] { 34, 45, 33 });
        keyRow11.add(new int[] { -30 });
        keyRow12.add(new int[] { 15, 64, -15 });
        keyRow13.add(new int[] { 32, 46, 44 });
        keyRow14.add(new int[] { 127, 13, 8 });
        keyRow15.add(new int[] { -39 });
    }

    /**
     * Row 6 keeps -10003 at index 2 as loadLowercaseLayer does but has -10001 at index 0, and row
     * 15's only code is -38 where that layer has -39.
     */
    @Override
    public final void loadDigitLayer() {
        keyRow1.add(new int[] { 49, 42, 43 });
        keyRow2.add(new int[] { 50, 51, 52, 247, 215, 45 });
        keyRow3.add(new int[] { 53, 54, 55, 163, 8364, 36 });
        keyRow4.add(new int[] { 56, 57, 48, 9786, 8361, 165 });
        keyRow5.add(new int[] { 35, -51, 37 });
        keyRow6.add(new int[] { -10001, 58, -10003 });
        keyRow7.add(new int[] { 124, 40, 41, -31, -18, -17 });
        keyRow8.add(new int[] { 91, 93, -4, -36, -34, -32 });
        keyRow9.add(new int[] { 123, 125, 60, -37, -9, -10 });
        keyRow10.add(new int[] { 62, 92, 47 });
        keyRow11.add(new int[] { -35 });
        keyRow12.add(new int[] { -27, -28, 64 });
        keyRow13.add(new int[] { 32, 46, 44 });
        keyRow14.add(new int[] { 127, 13, 8 });
        keyRow15.add(new int[] { -38 });
    }

    /**
     * Row 1 matches the base class's arrow row 1. -73 fills every place except rows 1, 6 and 11,
     * index 5 of row 3, both ends of row 7 and index 2 of row 8.
     */
    @Override
    public final void loadArrowLayer() {
        keyRow1.add(new int[] { 27, -52, -56 });
        keyRow2.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73, -73, -33 });
        keyRow4.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { -10001, -10002, 9 });
        keyRow7.add(new int[] { -7, -73, -73, -73, -73, -8 });
        keyRow8.add(new int[] { -73, -73, -4, -73, -73, -73 });
        keyRow9.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow10.add(new int[] { -73, -73, -73 });
        keyRow11.add(new int[] { -10004 });
        keyRow12.add(new int[] { -73, -73, -73 });
        keyRow13.add(new int[] { -73, -73, -73 });
        keyRow14.add(new int[] { -73, -73, -73 });
        keyRow15.add(new int[] { -73 });
    }

    /**
     * Differs from loadModifierLayer only in row 11, with -10005 here and -10004 there. Rows 6 and
     * 15 carry the same codes in both layers.
     */
    @Override
    public final void loadFunctionLayer() {
        keyRow1.add(new int[] { -73, -73, -73 });
        keyRow2.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow4.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { -10001, -10002, -73 });
        keyRow7.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow8.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow9.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow10.add(new int[] { -73, -73, -73 });
        keyRow11.add(new int[] { -10005 });
        keyRow12.add(new int[] { -73, -73, -73 });
        keyRow13.add(new int[] { -73, -73, -73 });
        keyRow14.add(new int[] { -73, -73, -73 });
        keyRow15.add(new int[] { -10003 });
    }

    /**
     * Loaders only append, so running this after loadFunctionLayer without clearAllRows keeps both
     * layers in the lists at adjacent indexes.
     */
    @Override
    public final void loadModifierLayer() {
        keyRow1.add(new int[] { -73, -73, -73 });
        keyRow2.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow3.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow4.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow5.add(new int[] { -73, -73, -73 });
        keyRow6.add(new int[] { -10001, -10002, -73 });
        keyRow7.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow8.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow9.add(new int[] { -73, -73, -73, -73, -73, -73 });
        keyRow10.add(new int[] { -73, -73, -73 });
        keyRow11.add(new int[] { -10004 });
        keyRow12.add(new int[] { -73, -73, -73 });
        keyRow13.add(new int[] { -73, -73, -73 });
        keyRow14.add(new int[] { -73, -73, -73 });
        keyRow15.add(new int[] { -10003 });
    }
    
}
