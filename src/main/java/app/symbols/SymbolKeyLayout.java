/*
 * Builds keyboard pages by copying constant int arrays into eleven lists, one per key row. Each
 * load method appends one array to each of the eleven lists, taking eleven consecutive symbolRow
 * fields (01–11, 12–22, 23–33 or 34–44). An entry's position in every list therefore equals the
 * order in which the load methods were called. For example, loadFirstKeyRows then loadThirdKeyRows
 * puts a copy of symbolRow01 at index 0 and of symbolRow23 at index 1 of keyRowsOne. Nothing here
 * removes entries, so calling a load method twice appends a second copy.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

public class SymbolKeyLayout implements Serializable {

  /**
   * The constructor sets these to 5 and 6. The load methods leave both unchanged, and nothing in
   * the class ties them to the list sizes.
   */
  public int columnCount;
  public int rowCount;

  public SymbolKeyLayout() {
    columnCount = 5;
    rowCount = 6;
    // The lists start empty, and the final fields cannot be reassigned, so every later load
    // appends to these same objects.
    keyRowsOne = new ArrayList();
    keyRowsTwo = new ArrayList();
    keyRowsThree = new ArrayList();
    keyRowsFour = new ArrayList();
    keyRowsFive = new ArrayList();
    keyRowsSix = new ArrayList();
    keyRowsSeven = new ArrayList();
    keyRowsEight = new ArrayList();
    keyRowsNine = new ArrayList();
    keyRowsTen = new ArrayList();
    keyRowsEleven = new ArrayList();
  }


  public void loadFirstKeyRows()
  {
    // The symbolRow fields are instance fields, and their initializers run before the constructor
    // body, so they are already set when any load method runs despite being declared further down.
    // clone gives the list its own array, so writing into a stored row leaves symbolRow01
    // unchanged, and a later load from the same field yields the original values.
    int[] rowOne = symbolRow01.clone();
    this.keyRowsOne.add(rowOne);
    int[] rowTwo = symbolRow02.clone();
    this.keyRowsTwo.add(rowTwo);
    int[] rowThree = symbolRow03.clone();
    this.keyRowsThree.add(rowThree);
    int[] rowFour = symbolRow04.clone();
    this.keyRowsFour.add(rowFour);
    int[] rowFive = symbolRow05.clone();
    this.keyRowsFive.add(rowFive);
    int[] rowSix = symbolRow06.clone();
    this.keyRowsSix.add(rowSix);
    int[] rowSeven = symbolRow07.clone();
    this.keyRowsSeven.add(rowSeven);
    int[] rowEight = symbolRow08.clone();
    this.keyRowsEight.add(rowEight);
    int[] rowNine = symbolRow09.clone();
    this.keyRowsNine.add(rowNine);
    int[] rowTen = symbolRow10.clone();
    this.keyRowsTen.add(rowTen);
    int[] rowEleven = symbolRow11.clone();
    this.keyRowsEleven.add(rowEleven);
  }


  /**
   * Same pattern with symbolRow12 to symbolRow22. After loadFirstKeyRows and then this method,
   * keyRowsOne holds {49,50,51,101,119,113} at index 0 and {49,50,51,247,215,43} at index 1.
   */
  public void loadSecondKeyRows() {
    int[] rowOne = symbolRow12.clone();
    this.keyRowsOne.add(rowOne);
    int[] rowTwo = symbolRow13.clone();
    this.keyRowsTwo.add(rowTwo);
    int[] rowThree = symbolRow14.clone();
    this.keyRowsThree.add(rowThree);
    int[] rowFour = symbolRow15.clone();
    this.keyRowsFour.add(rowFour);
    int[] rowFive = symbolRow16.clone();
    this.keyRowsFive.add(rowFive);
    int[] rowSix = symbolRow17.clone();
    this.keyRowsSix.add(rowSix);
    int[] rowSeven = symbolRow18.clone();
    this.keyRowsSeven.add(rowSeven);
    int[] rowEight = symbolRow19.clone();
    this.keyRowsEight.add(rowEight);
    int[] rowNine = symbolRow20.clone();
    this.keyRowsNine.add(rowNine);
    int[] rowTen = symbolRow21.clone();
    this.keyRowsTen.add(rowTen);
    int[] rowEleven = symbolRow22.clone();
    this.keyRowsEleven.add(rowEleven);
  }

  /**
   * Takes symbolRow23 to symbolRow33. As in the other sets, keyRowsTen gets a one-entry array and
   * keyRowsFour, keyRowsNine and keyRowsEleven get two-entry arrays. Readers of these lists must
   * check each array's length rather than assume six.
   */
  public void loadThirdKeyRows() {
    int[] rowOne = symbolRow23.clone();
    this.keyRowsOne.add(rowOne);
    int[] rowTwo = symbolRow24.clone();
    this.keyRowsTwo.add(rowTwo);
    int[] rowThree = symbolRow25.clone();
    this.keyRowsThree.add(rowThree);
    int[] rowFour = symbolRow26.clone();
    this.keyRowsFour.add(rowFour);
    int[] rowFive = symbolRow27.clone();
    this.keyRowsFive.add(rowFive);
    int[] rowSix = symbolRow28.clone();
    this.keyRowsSix.add(rowSix);
    int[] rowSeven = symbolRow29.clone();
    this.keyRowsSeven.add(rowSeven);
    int[] rowEight = symbolRow30.clone();
    this.keyRowsEight.add(rowEight);
    int[] rowNine = symbolRow31.clone();
    this.keyRowsNine.add(rowNine);
    int[] rowTen = symbolRow32.clone();
    this.keyRowsTen.add(rowTen);
    int[] rowEleven = symbolRow33.clone();
    this.keyRowsEleven.add(rowEleven);
  }

  /**
   * Takes symbolRow34 to symbolRow44. Called after the other three, it makes index 3 of every list
   * hold these copies.
   */
  public void loadFourthKeyRows() {
    int[] rowOne = symbolRow34.clone();
    this.keyRowsOne.add(rowOne);
    int[] rowTwo = symbolRow35.clone();
    this.keyRowsTwo.add(rowTwo);
    int[] rowThree = symbolRow36.clone();
    this.keyRowsThree.add(rowThree);
    int[] rowFour = symbolRow37.clone();
    this.keyRowsFour.add(rowFour);
    int[] rowFive = symbolRow38.clone();
    this.keyRowsFive.add(rowFive);
    int[] rowSix = symbolRow39.clone();
    this.keyRowsSix.add(rowSix);
    int[] rowSeven = symbolRow40.clone();
    this.keyRowsSeven.add(rowSeven);
    int[] rowEight = symbolRow41.clone();
    this.keyRowsEight.add(rowEight);
    int[] rowNine = symbolRow42.clone();
    this.keyRowsNine.add(rowNine);
    int[] rowTen = symbolRow43.clone();
    this.keyRowsTen.add(rowTen);
    int[] rowEleven = symbolRow44.clone();
    this.keyRowsEleven.add(rowEleven);
  }


  // Key Row keyCodes
  public final int[] symbolRow01 = {49,50,51,101,119,113};
  /**
   * These arrays are instance fields, so each object gets its own set and Java serialization
   * writes them out with it. final fixes only the reference, not the elements.
   */
  public final int[] symbolRow02 = {52,53,54,121,116,114};
  public final int[] symbolRow03 = {55,56,57,111,105,117};
  public final int[] symbolRow04 = {48,112};
  public final int[] symbolRow05 = {97,115,100,120,122,15};
  public final int[] symbolRow06 = {102,103,104,98,118,99};
  public final int[] symbolRow07 = {106,107,108,63,109,110};
  public final int[] symbolRow08 = {8};
  public final int[] symbolRow09 = {-10002,44};
  public final int[] symbolRow10 = {32};
  public final int[] symbolRow11 = {46,13};
  /**
   * In each set of eleven, the first three arrays and the fifth to seventh hold six entries. The
   * fourth, ninth and eleventh hold two, and the tenth holds one. The eighth holds one entry in
   * the first set and two in the others. In the first three sets, the first four arrays begin with
   * 49,50,51, 52,53,54, 55,56,57 and 48 respectively.
   */
  public final int[] symbolRow12 = {49,50,51,247,215,43};
  public final int[] symbolRow13 = {52,53,54,95,47,61};
  public final int[] symbolRow14 = {55,56,57,8364,163,165};
  public final int[] symbolRow15 = {48,8361};
  public final int[] symbolRow16 = {33,64,35,39,45,-10003};
  public final int[] symbolRow17 = {36,37,94,59,58,34};
  public final int[] symbolRow18 = {38,42,40,127,63,44};
  public final int[] symbolRow19 = {41,8};
  public final int[] symbolRow20 = {-10001,44};
  public final int[] symbolRow21 = {32};
  public final int[] symbolRow22 = {46,13};
  public final int[] symbolRow23 = {49,50,51,92,126,96};
  public final int[] symbolRow24 = {52,53,54,62,60,124};
  public final int[] symbolRow25 = {55,56,57,91,125,123};
  public final int[] symbolRow26 = {48,93};
  public final int[] symbolRow27 = {176,8226,9675,9642,9734,-10002};
  public final int[] symbolRow28 = {9679,9633,9632,187,171,164};
  public final int[] symbolRow29 = {9828,9825,9826,-10004,191,161};
  public final int[] symbolRow30 = {9831,8};
  public final int[] symbolRow31 = {-10001,44};
  public final int[] symbolRow32 = {32};
  public final int[] symbolRow33 = {46,13};
  public final int[] symbolRow34 = {8592,8593,-7,-8,8595,8594}; // Arrows
  public final int[] symbolRow35 = {-52,-56,127,-34,-32,-31};
  public final int[] symbolRow36 = {-10,-9,-5,-4,-18,-17};
  public final int[] symbolRow37 = {-39,9786};
  public final int[] symbolRow38 = {-73,-73,-73,-73,-73,-10002};
  public final int[] symbolRow39 = {-73,-73,-73,-73,-73,-73};
  public final int[] symbolRow40 = {-73,-73,-73,-10003,-73,-73};
  public final int[] symbolRow41 = {-73,8};
  public final int[] symbolRow42 = {-10001,44};
  public final int[] symbolRow43 = {32};
  public final int[] symbolRow44 = {46,13};
  public final int[] symbolRow45 = {8365,8366,8367,8368,8369,8370};
  public final int[] symbolRow46 = {8371,8372,8373,8374,8375,8376};
  public final int[] symbolRow47 = {8377,8378,8379,8380,8381,8382};
  public final int[] symbolRow48 = {8383,9675};
  public final int[] symbolRow49 = {8453,8467,8470,8471,8480,8482};
  public final int[] symbolRow50 = {8486,8494,8498,8525,8526,8531};
  public final int[] symbolRow51 = {8532,8533,8534,8535,8536,8537};
  public final int[] symbolRow52 = {8538,8539};
  public final int[] symbolRow53 = {-10001,-10002};
  public final int[] symbolRow54 = {8540};
  public final int[] symbolRow55 = {-62,8541};
  public final int[] symbolRow56 = {128512,128514,128562,128516,128517,128518}; // Smileys
  public final int[] symbolRow57 = {128521,128522,128523,128524,128525,128527};
  public final int[] symbolRow58 = {128530,128531,128532,128534,128536,128538};
  public final int[] symbolRow59 = {128540,128541};
  public final int[] symbolRow60 = {128542,128544,128545,128546,128547,128548};
  public final int[] symbolRow61 = {128549,128552,128553,128554,128555,128557};
  public final int[] symbolRow62 = {128560,128561,128562,128563,128565,128567};
  public final int[] symbolRow63 = {128064,128075};
  public final int[] symbolRow64 = {-10001,-10002};
  public final int[] symbolRow65 = {128076,9829}; // Ok & Hearty
  public final int[] symbolRow66 = {-200,128077};


  // Key Row ArrayLists
  public final ArrayList<int[]> keyRowsOne;
  /**
   * The load methods append to all eleven lists at once. As long as only they add entries, every
   * list's size equals the number of load calls made.
   */
  public final ArrayList<int[]> keyRowsTwo;
  public final ArrayList<int[]> keyRowsThree;
  public final ArrayList<int[]> keyRowsFour;
  public final ArrayList<int[]> keyRowsFive;
  public final ArrayList<int[]> keyRowsSix;
  public final ArrayList<int[]> keyRowsSeven;
  public final ArrayList<int[]> keyRowsEight;
  public final ArrayList<int[]> keyRowsNine;
  public final ArrayList<int[]> keyRowsTen;
  public final ArrayList<int[]> keyRowsEleven;
}
