/*
 * Sets up a nine-column layout: the constructor creates nine empty lists in rowLists, sets
 * rowIndex to 5 and maxRows to -1. Beside them sit 54 constant code arrays held as static fields.
 * The constructor does not copy any of those arrays into the lists. Static fields are not part of
 * Java serialization, so a serialized instance carries only rowIndex, maxRows and rowLists.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class WideEmojiKeyLayout implements Serializable {

  public WideEmojiKeyLayout(){
    Arrays.asList(new ArrayList[9]);
    // idxOfColumn counts 1 through 9 inclusive, giving nine lists at positions 0 to 8. Changing
    // this bound changes the column count with no other check.
    int idxOfColumn = 1;
    rowIndex = 5;
    maxRows = -1;
    // Capacity 9 equals the number of lists added, so the backing array does not grow while the
    // loop fills it.
    rowLists = new ArrayList(9);
    // One empty list for each of the 9 columns
    while(idxOfColumn <= 9){
      ArrayList inches;
      // A new list per column keeps the columns independent of one another.
      inches = new ArrayList();
      rowLists.add(inches);
      idxOfColumn += 1;
    }
  }

  /**
   * Public and mutable, starting at 5. maxRows below is final and stays -1.
   */
  public int rowIndex;

  public final int maxRows;
  public final ArrayList<ArrayList<int[]>> rowLists;

  /**
   * Each array holds eight entries, or four where every entry is -74. Taken as six runs of nine
   * (01–09, 10–18 and so on), the third array of each of the first five runs repeats one sequence,
   * and so does the ninth. wideCodes03, 12, 21, 30 and 39 are equal, as are wideCodes09, 18, 27,
   * 36 and 45. They are still separate arrays, and final fixes only the reference. A write to one
   * element is therefore seen by every instance, but not by its equal twins.
   */
  public static final int[] wideCodes01 = {65,27,102,-74,109,38,101,9};
  public static final int[] wideCodes02 = {66,47,104,95,110,92,103,45};
  public static final int[] wideCodes03 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] wideCodes04 = {99,40,106,58,111,41,105,59};
  public static final int[] wideCodes05 = {100,33,108,39,112,63,107,34};
  public static final int[] wideCodes06 = {113,-89,117,-74,121,-39,116,-74};
  public static final int[] wideCodes07 = {114,-74,119,-74,122,-33,118,-74};
  public static final int[] wideCodes08 = {115,64,-2,-74,44,9786,120,-74};
  public static final int[] wideCodes09 = {32,-74,-74,13,46,-74,8,-74};
  public static final int[] wideCodes10 = {49,35,247,-74,53,-74,36,-74};
  public static final int[] wideCodes11 = {50,47,45,-74,54,-74,215,46};
  public static final int[] wideCodes12 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] wideCodes13 = {51,40,61,125,55,41,43,123};
  public static final int[] wideCodes14 = {52,91,48,62,56,93,57,60};
  public static final int[] wideCodes15 = {164,-89,63,-74,-39,-74,33,-74};
  public static final int[] wideCodes16 = {-62,-74,95,-74,-33,-74,124,-74};
  public static final int[] wideCodes17 = {-90,64,58,-74,44,-74,59,-74};
  public static final int[] wideCodes18 = {32,-74,-74,13,46,-74,8,-74};
  public static final int[] wideCodes19 = {-74,-74,-74,-74};
  public static final int[] wideCodes20 = {-74,-74,-74,-74};
  public static final int[] wideCodes21 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] wideCodes22 = {-74,-74,-74,-74};
  public static final int[] wideCodes23 = {-74,-74,-74,-74};
  public static final int[] wideCodes24 = {-74,-74,-74,-74};
  public static final int[] wideCodes25 = {-74,-74,-74,-74};
  public static final int[] wideCodes26 = {-74,-74,-74,-74};
  public static final int[] wideCodes27 = {32,-74,-74,13,46,-74,8,-74};
  public static final int[] wideCodes28 = {-74,-74,-74,-74};
  public static final int[] wideCodes29 = {-74,-74,-74,-74};
  public static final int[] wideCodes30 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] wideCodes31 = {-74,-74,-74,-74};
  public static final int[] wideCodes32 = {-74,-74,-74,-74};
  public static final int[] wideCodes33 = {-74,-74,-74,-74};
  public static final int[] wideCodes34 = {-74,-74,-74,-74};
  public static final int[] wideCodes35 = {-74,-74,-74,-74};
  public static final int[] wideCodes36 = {32,-74,-74,13,46,-74,8,-74};
  public static final int[] wideCodes37 = {128075,129313,128512,9200,128554,8986,128534,128523};
  public static final int[] wideCodes38 = {128536,128176,128514,128144,128555,128587,128536,128588};
  public static final int[] wideCodes39 = {-10001,-9997,-10004,-74,-10002,-74,-10003,-74};
  public static final int[] wideCodes40 = {128144,9728,128516,9729,128560,9742,128540,9748};
  public static final int[] wideCodes41 = {128587,9749,128517,9917,128561,9918,128541,9925};
  public static final int[] wideCodes42 = {128588,9962,128518,9970,9989,128540,128542,128538};
  public static final int[] wideCodes43 = {129313,9978,128521,-74,128563,-74,128544,-74};
  public static final int[] wideCodes44 = {9200,8986,128522,128523,128565,128567,128545,128546};
  public static final int[] wideCodes45 = {32,-74,-74,13,46,-74,8,-74};
  public static final int[] wideCodes46 = {-74,-74,-74,-74};
  public static final int[] wideCodes47 = {-74,-74,-74,-74};
  public static final int[] wideCodes48 = {-74,-74,-74,-74};
  public static final int[] wideCodes49 = {-74,-74,-74,-74};
  public static final int[] wideCodes50 = {-74,-74,-74,-74};
  public static final int[] wideCodes51 = {-74,-74,-74,-74};
  public static final int[] wideCodes52 = {-74,-74,-74,-74};
  public static final int[] wideCodes53 = {-74,-74,-74,-74};
  public static final int[] wideCodes54 = {-74,-74,-74,-74};

}
