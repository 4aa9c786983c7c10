/*
 * Sets up a keyboard layout made of eight empty lists of int arrays, plus 48 constant code arrays
 * held as static fields. The constructor builds the lists and sets the two counters. It does not
 * copy any of the static arrays into the lists. Static fields are not part of Java serialization,
 * so a serialized instance carries only rowIndex, maxRows and rowLists.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class EmojiKeyLayout implements Serializable {

  public EmojiKeyLayout(){
    Arrays.asList(new ArrayList[8]);
    // columnIndex runs from 1 to 8 inclusive, so the loop below adds exactly eight lists, at
    // positions 0 to 7 of rowLists.
    int columnIndex = 1;
    // rowIndex starts at 5 and is public and non-final, so any holder of the object can change it.
    // maxRows is final, so every instance keeps -1.
    rowIndex = 5;
    maxRows = -1;
    // The initial capacity of 8 equals the number of lists added, so the backing array does not
    // need to grow while the loop fills it.
    rowLists = new ArrayList(8);
    // One empty list for each of the 8 columns
    while(columnIndex <= 8){
      ArrayList eraseereMachen;
      // Each column gets its own new list object, so adding to one column never shows up in
      // another.
      eraseereMachen = new ArrayList();
      rowLists.add(eraseereMachen);
      columnIndex += 1;
    }
  }

  public int rowIndex;

  public final int maxRows;
  public final ArrayList<ArrayList<int[]>> rowLists;

  /**
   * Each array holds eight entries, or four where every entry is -74. public static final fixes
   * only the reference: any code can still write to the elements, and every instance sees that
   * write. emojiCodes08 and emojiCodes16 hold the same values, as do emojiCodes19, emojiCodes27
   * and emojiCodes35. Each is still a separate array, so writing to one leaves its equals
   * unchanged.
   */
  public static final int[] emojiCodes01 = {65,64,68,-74,66,38,67,-74};
  public static final int[] emojiCodes02 = {69,47,104,95,102,92,103,45};
  public static final int[] emojiCodes03 = {73,40,76,58,74,41,75,59};
  public static final int[] emojiCodes04 = {77,33,80,39,78,63,79,34};
  public static final int[] emojiCodes05 = {81,-56,84,-76,82,-52,83,-84};
  public static final int[] emojiCodes06 = {85,-92,88,-89,86,-74,87,-73};
  public static final int[] emojiCodes07 = {89,-63,-2,-93,44,9786,90,-39};
  public static final int[] emojiCodes08 = {32,-10001,13,-10004,46,-10002,8,-10003};
  public static final int[] emojiCodes09 = {49,64,215,46,50,35,36,164};
  public static final int[] emojiCodes10 = {51,47,43,-74,52,92,247,-74};
  public static final int[] emojiCodes11 = {53,91,61,125,54,93,45,123};
  public static final int[] emojiCodes12 = {55,40,48,62,56,41,57,60};
  public static final int[] emojiCodes13 = {58,42,63,-74,59,-74,33,-74};
  public static final int[] emojiCodes14 = {37,65,8805,68,61,66,8804,67};
  public static final int[] emojiCodes15 = {-90,-63,-2,-90,44,-74,-62,-39};
  public static final int[] emojiCodes16 = {32,-10001,13,-10004,46,-10002,8,-10003};
  /**
   * Code that reads a fixed position past index 3 must check the length first, since four-entry
   * arrays such as this one sit between the eight-entry ones.
   */
  public static final int[] emojiCodes17 = {-74,-74,-74,-74};
  public static final int[] emojiCodes18 = {-74,-74,-74,-74};
  public static final int[] emojiCodes19 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] emojiCodes20 = {-74,-74,-74,-74};
  public static final int[] emojiCodes21 = {-74,-74,-74,-74};
  public static final int[] emojiCodes22 = {-74,-74,-74,-74};
  public static final int[] emojiCodes23 = {-74,-74,-74,-74};
  public static final int[] emojiCodes24 = {-74,-74,-74,-74};
  public static final int[] emojiCodes25 = {-74,-74,-74,-74};
  public static final int[] emojiCodes26 = {-74,-74,-74,-74};
  public static final int[] emojiCodes27 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] emojiCodes28 = {-74,-74,-74,-74};
  public static final int[] emojiCodes29 = {-74,-74,-74,-74};
  public static final int[] emojiCodes30 = {-74,-74,-74,-74};
  public static final int[] emojiCodes31 = {-74,-74,-74,-74};
  public static final int[] emojiCodes32 = {-74,-74,-74,-74};
  public static final int[] emojiCodes33 = {128075,129313,128512,9200,128554,8986,128534,128523};
  public static final int[] emojiCodes34 = {128536,128176,128514,128144,128555,128587,128536,128588};
  public static final int[] emojiCodes35 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] emojiCodes36 = {128144,9728,128516,9729,128560,9742,128540,9748};
  public static final int[] emojiCodes37 = {128587,9749,128517,9917,128561,9918,128541,9925};
  public static final int[] emojiCodes38 = {128588,9962,128518,9970,9989,128540,128542,128538};
  public static final int[] emojiCodes39 = {129313,9978,128521,-74,128563,-74,128544,-74};
  public static final int[] emojiCodes40 = {9200,8986,128522,128523,128565,128567,128545,128546};
  public static final int[] emojiCodes41 = {-74,-74,-74,-74};
  public static final int[] emojiCodes42 = {-74,-74,-74,-74};
  public static final int[] emojiCodes43 = {-74,-74,-74,-74};
  public static final int[] emojiCodes44 = {-74,-74,-74,-74};
  public static final int[] emojiCodes45 = {-74,-74,-74,-74};
  public static final int[] emojiCodes46 = {-74,-74,-74,-74};
  public static final int[] emojiCodes47 = {-74,-74,-74,-74};
  public static final int[] emojiCodes48 = {-74,-74,-74,-74};

}
