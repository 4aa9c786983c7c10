/*
 * Keeps eight parallel lists of int arrays, one per column, together with a column counter and 48
 * constant four-entry code arrays. The constructor creates the lists empty and sets columnCount to
 * 5, and callers fill the lists. removeColumnEntry treats the lists as aligned by position. It
 * deletes the same index from all eight, so entries at equal positions stay matched as long as
 * callers keep the lists the same length.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

public final class KeyRowStack implements Serializable {
  public final ArrayList<int[]> columnOne;
  public final ArrayList<int[]> columnTwo;
  public final ArrayList<int[]> columnThree;
  public final ArrayList<int[]> columnFour;
  public final ArrayList<int[]> columnFive;
  public final ArrayList<int[]> columnSix;
  public final ArrayList<int[]> columnSeven;
  public final ArrayList<int[]> columnEight;

  /**
   * Set to 5 by the constructor. No method in this class reads or changes it afterwards.
   */
  public int columnCount;

  /**
   * All 48 arrays hold four entries. keyCodes08, keyCodes16, keyCodes24 and keyCodes32 are equal.
   * Every eighth array (08, 16, 24, 32, 40, 48) has 13 at index 1 and 8 at index 3. public static
   * final fixes only the references, so a write to an element is shared by all instances.
   */
  public static final int[] keyCodes01 = {97,102,109,101};
  public static final int[] keyCodes02 = {98,104,110,103};
  public static final int[] keyCodes03 = {99,106,111,105};
  public static final int[] keyCodes04 = {100,108,112,107};
  public static final int[] keyCodes05 = {113,117,121,116};
  public static final int[] keyCodes06 = {114,119,122,118};
  public static final int[] keyCodes07 = {115,-2,44,120};
  public static final int[] keyCodes08 = {32,13,46,8};
  public static final int[] keyCodes09 = {49,45,215,43};
  public static final int[] keyCodes10 = {50,54,247,53};
  public static final int[] keyCodes11 = {51,56,61,55};
  public static final int[] keyCodes12 = {52,48,37,57};
  public static final int[] keyCodes13 = {36,34,40,38};
  public static final int[] keyCodes14 = {35,58,41,47};
  public static final int[] keyCodes15 = {64,33,44,63};
  public static final int[] keyCodes16 = {32,13,46,8};
  public static final int[] keyCodes17 = {-74,-74,-74,-74};
  public static final int[] keyCodes18 = {-74,-74,-74,-74};
  public static final int[] keyCodes19 = {-74,-74,-74,-74};
  public static final int[] keyCodes20 = {-74,-74,-74,-74};
  public static final int[] keyCodes21 = {-202,-89,-90,-204};
  public static final int[] keyCodes22 = {-74,-63,-64,-74};
  public static final int[] keyCodes23 = {-74,127,44,-74};
  public static final int[] keyCodes24 = {32,13,46,8};
  public static final int[] keyCodes25 = {-74,-74,-74,-74};
  public static final int[] keyCodes26 = {-74,-74,-74,-74};
  public static final int[] keyCodes27 = {-74,-74,-74,-74};
  public static final int[] keyCodes28 = {-74,-74,-74,-74};
  public static final int[] keyCodes29 = {-74,-74,-74,-74};
  public static final int[] keyCodes30 = {-74,-74,-74,-74};
  public static final int[] keyCodes31 = {-74,127,44,-74};
  public static final int[] keyCodes32 = {32,13,46,8};
  public static final int[] keyCodes33 = {128512,128514,128562,128516};
  public static final int[] keyCodes34 = {128517,128518,128521,128522};
  public static final int[] keyCodes35 = {128536,128538,128540,128541};
  public static final int[] keyCodes36 = {128075,128544,128545,128546};
  public static final int[] keyCodes37 = {128523,128524,128527,128530};
  public static final int[] keyCodes38 = {128531,128534,128542,128547};
  public static final int[] keyCodes39 = {128077,127,128078,128548};
  public static final int[] keyCodes40 = {9829,13,128076,8};
  public static final int[] keyCodes41 = {-73,-73,-73,-73};
  public static final int[] keyCodes42 = {-73,-73,-73,-73};
  public static final int[] keyCodes43 = {-73,-73,-73,-73};
  public static final int[] keyCodes44 = {-73,-73,-73,-73};
  public static final int[] keyCodes45 = {-73,-73,-73,-73};
  public static final int[] keyCodes46 = {-73,-73,-73,-73};
  public static final int[] keyCodes47 = {-73,127,-73,-73};
  public static final int[] keyCodes48 = {-73,13,-73,8};

  public KeyRowStack() {
    columnCount = 5;
    columnOne = new ArrayList();
    columnTwo = new ArrayList();
    columnThree = new ArrayList();
    columnFour = new ArrayList();
    columnFive = new ArrayList();
    columnSix = new ArrayList();
    columnSeven = new ArrayList();
    columnEight = new ArrayList();
  }

  public final boolean removeColumnEntry(int indexTwo) {
        // Removes the entry at position indexTwo - 1 from every column; below 6 nothing is removed
        if(indexTwo >= 6){
          // The argument counts from 1. For example, indexTwo 7 removes index 6, the seventh
          // entry, and later entries shift down by one, while indexTwo 5 returns false and leaves
          // every list untouched. Because the value is a primitive int, ArrayList.remove(int) by
          // position is chosen, not remove(Object).
          int reduceByOne = (indexTwo - 1);
          // If a column holds fewer than indexTwo entries, remove throws IndexOutOfBoundsException
          // at that column. The columns handled before it in this sequence have already lost their
          // entry, and the method returns neither true nor false.
          columnOne.remove(reduceByOne);
          columnTwo.remove(reduceByOne);
          columnThree.remove(reduceByOne);
          columnFour.remove(reduceByOne);
          columnFive.remove(reduceByOne);
          columnSix.remove(reduceByOne);
          columnSeven.remove(reduceByOne);
          columnEight.remove(reduceByOne);
          // Reached only after all eight removals succeeded.
          return true;
        }
        return false;
    }
}
