/*
 * Builds a symbol-keyboard table made of fifteen parallel lists of int arrays, one list per key
 * position, where the same index across all fifteen lists forms one layer. The load methods each
 * append one layer by cloning a fixed group of fifteen row templates, so the index a layer gets
 * depends only on how many layers were appended before it. loadEmojiKeys and loadCurrencyKeys
 * record the list size after appending in the inherited emojiCount and symbolCount fields. The
 * loadReservedLayer methods use set to overwrite an existing layer with fresh clones, either at
 * fixed indices 0 to 5 or at the index taken from those counts. Every method touches all fifteen
 * lists once, which keeps their sizes equal.
 */
package app.symbols;

import java.util.ArrayList;

/**
 * Holds no state of its own beyond the fifteen list aliases and the row templates. All mutation
 * goes into lists owned by the superclass, plus the two inherited counters emojiCount and
 * symbolCount.
 */
public final class SymbolMap extends KeyboardLayout
{
  // The template methods below name the inherited keyRow lists letterCoordinates.
  private final ArrayList<int[]> letterCoordinates1 = keyRow1;
  /**
   * Each alias is a second reference to the same ArrayList as its keyRow field, not a copy, so
   * adds and sets made through these names change the inherited lists. The reference is captured
   * when this class's field initializers run, after the superclass constructor has finished. A
   * keyRow field reassigned later would not be seen through its alias.
   */
  private final ArrayList<int[]> letterCoordinates2 = keyRow2;
  private final ArrayList<int[]> letterCoordinates3 = keyRow3;
  private final ArrayList<int[]> letterCoordinates4 = keyRow4;
  private final ArrayList<int[]> letterCoordinates5 = keyRow5;
  private final ArrayList<int[]> letterCoordinates6 = keyRow6;
  private final ArrayList<int[]> letterCoordinates7 = keyRow7;
  private final ArrayList<int[]> letterCoordinates8 = keyRow8;
  private final ArrayList<int[]> letterCoordinates9 = keyRow9;
  private final ArrayList<int[]> letterCoordinates10 = keyRow10;
  private final ArrayList<int[]> letterCoordinates11 = keyRow11;
  private final ArrayList<int[]> letterCoordinates12 = keyRow12;
  private final ArrayList<int[]> letterCoordinates13 = keyRow13;
  private final ArrayList<int[]> letterCoordinates14 = keyRow14;
  /**
   * The number in each alias name picks the key position. Entry n of every row group is always
   * written to letterCoordinatesN, for example row001, row016 and row031 all go to list 1.
   */
  private final ArrayList<int[]> letterCoordinates15 = keyRow15;

  /**
   * The named negative constants share the int value space with character code points in the rows
   * below. The rows also hold bare negatives such as -2, -9999, -9998, -10001, -10002, -62 and
   * -200 that have no name here.
   */
  public static final int LETTER_NUL = -74;
  public static final int LETTER_OPEN = -10;
  public static final int LETTER_CLOSE = -9;
  public static final int LETTER_BQUOTES = -17;
  public static final int LETTER_CQUOTES = -18;
  /**
   * These positive constants are ordinary int values placed next to char literals in the rows. A
   * char literal widens to int, so both forms sit in the same int arrays and compare as plain
   * numbers.
   */
  public static final int LETTER_EURO = 8364;
  public static final int LETTER_PROD = 8719;
  public static final int LETTER_LEFT = 8592;
  public static final int LETTER_RIGHT = 8594;
  public static final int LETTER_UP = 8593;
  public static final int LETTER_DOWN = 8595;
  public static final int LETTER_BULLET = 9642;

  /**
   * Rows come in eight consecutive groups of fifteen: 001-015, 016-030, 031-045, 046-060, 061-075,
   * 076-090, 091-105 and 106-120. In every group the eleventh and fifteenth rows have two entries
   * and the rest have four. Lists 11 and 15 therefore only ever receive two-element arrays, and
   * reading index 2 or 3 from them would go past the end.
   */
  public final int [] row001 = {'a', 'f', 'n', LETTER_NUL};
  public final int [] row002 = {'b', 'h', 'o', 'g'};
  public final int [] row003 = {'c', 'j', 'p', 'i'};
  public final int [] row004 = {'d', 'l', 'q', 'k'};
  public final int [] row005 = {'e', LETTER_NUL, 'r', 'm'};
  public final int [] row006 = {'s', 'x', '(', LETTER_NUL};
  public final int [] row007 = {'t', 'z', ')', 'y'};
  public final int [] row008 = {'u', '!', -2, '?'};
  public final int [] row009 = {'v', ':', 0x27, '"'};
  public final int [] row010 = {'w', LETTER_NUL, '-', ';'};
  /**
   * Row011 is the two-entry row of the first group and lands in list 11.
   */
  public final int [] row011 = {LETTER_OPEN, LETTER_CLOSE};
  public final int [] row012 = {'\\', '@', LETTER_NUL, '/'};
  /**
   * Rows 013, 028, 043, 058, 073 and 088 hold identical values, so list 13 looks the same in every
   * layer except the currency and emoji ones.
   */
  public final int [] row013 = {' ', '.', LETTER_NUL, ','};
  /**
   * Rows 044, 059, 074 and 089 repeat row014's values. Row029 differs only in its second slot,
   * which holds '|' instead of 127.
   */
  public final int [] row014 = {'\r', 127, LETTER_NUL, '\b'};
  public final int [] row015 = {LETTER_BQUOTES, LETTER_CQUOTES};

  /**
   * Second group, rows 016 to 030. It is appended by loadDigitLayer and rewritten at index 1 by
   * loadReservedLayer3.
   */
  public final int [] row016 = {'1', '6', '+', LETTER_NUL};
  public final int [] row017 = {'2', '8', '-', '7'};
  /**
   * Non-ASCII symbols here are char escapes that widen to int, the same as the plain character
   * literals.
   */
  public final int [] row018 = {'3', '0', '\u00d7', '9'};
  public final int [] row019 = {'4', '%', '\u00f7', '#'};
  public final int [] row020 = {'5', LETTER_NUL, '=', '&'};
  public final int [] row021 = {'$', LETTER_EURO, '\u00a3', LETTER_NUL};
  public final int [] row022 = {'\u00a5', '*', '~', '\u20a9'};
  /**
   * The four arrow constants appear in up, right, down, left order, so slot 0 gets LETTER_UP and
   * slot 3 gets LETTER_LEFT.
   */
  public final int [] row023 = {LETTER_UP, LETTER_RIGHT, LETTER_DOWN, LETTER_LEFT};
  public final int [] row024 = {'[', '}', ']', '{'};
  public final int [] row025 = {LETTER_NUL, LETTER_NUL, '>', '<'};
  public final int [] row026 = {'\u2022', '\u25cf'};
  public final int [] row027 = {0x60, '^', LETTER_NUL, LETTER_BULLET};
  public final int [] row028 = {' ', '.', LETTER_NUL, ','};
  public final int [] row029 = {'\r', '|', LETTER_NUL, '\b'};
  public final int [] row030 = {'\u00bb', '\u00ab'};

  /**
   * Third group, rows 031 to 045, used by loadArrowLayer and by loadReservedLayer4 at index 2.
   * Only rows 031 to 035 carry characters; rows 036 to 042 are all LETTER_NUL.
   */
  public final int [] row031 = {'\u25cb', '\u25a0', '\u00a4', LETTER_NUL};
  public final int [] row032 = {'\u25a1', '\u00b0', '\u2661', '\u00ab'};
  public final int [] row033 = {'\u2664', '\u25cb', '\u2667', '\u00bb'};
  public final int [] row034 = {'\u2662', '\u25cf', LETTER_BULLET, '\u00a1'};
  public final int [] row035 = {'\u2606', '\u00bf', LETTER_NUL, LETTER_NUL};
  /**
   * Rows 036 to 040 and 042 hold LETTER_NUL in every slot.
   */
  public final int [] row036 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row037 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row038 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row039 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row040 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row041 = {LETTER_NUL, LETTER_NUL};
  public final int [] row042 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row043 = {' ', '.', LETTER_NUL, ','};
  public final int [] row044 = {'\r', 127, LETTER_NUL, '\b'};

  /**
   * Row045 belongs to the third group despite the blank line above it. It is the fifteenth row
   * loaded by loadArrowLayer and loadReservedLayer4. The fourth group, used by loadFunctionLayer
   * and loadReservedLayer5, starts at row046.
   */
  public final int [] row045 = {LETTER_NUL, LETTER_NUL};
  /**
   * Rows 046 to 057 are filled with LETTER_NUL only. In this group only rows 058, 059 and the
   * first slot of row060 differ from that.
   */
  public final int [] row046 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row047 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row048 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row049 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row050 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row051 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row052 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row053 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row054 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row055 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row056 = {LETTER_NUL, LETTER_NUL};
  public final int [] row057 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row058 = {' ', '.', LETTER_NUL, ','};
  public final int [] row059 = {'\r', 127, LETTER_NUL, '\b'};

  /**
   * Row060 closes the fourth group and goes to list 15. Its first entry, -9999, also opens row075.
   */
  public final int [] row060 = {-9999, LETTER_NUL};
  /**
   * Fifth group, rows 061 to 075, used by loadModifierLayer and by loadReservedLayer6 at index 4.
   * Rows 061 to 072 are all LETTER_NUL.
   */
  public final int [] row061 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row062 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row063 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row064 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row065 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row066 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row067 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row068 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row069 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row070 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row071 = {LETTER_NUL, LETTER_NUL};
  public final int [] row072 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row073 = {' ', '.', LETTER_NUL, ','};
  public final int [] row074 = {'\r', 127, LETTER_NUL, '\b'};

  /**
   * Row075 is the fifteenth row of the fifth group, even though it appears after the blank line.
   */
  public final int [] row075 = {-9999, -9998};
  /**
   * Sixth group, rows 076 to 090, used by loadSpacerLayer and by loadReservedLayer7 at index 5.
   * Its first twelve rows are all LETTER_NUL.
   */
  public final int [] row076 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row077 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row078 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row079 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row080 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row081 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row082 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row083 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row084 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row085 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row086 = {LETTER_NUL, LETTER_NUL};
  public final int [] row087 = {LETTER_NUL, LETTER_NUL, LETTER_NUL, LETTER_NUL};
  public final int [] row088 = {' ', '.', LETTER_NUL, ','};
  public final int [] row089 = {'\r', 127, LETTER_NUL, '\b'};

  /**
   * Row090 is the last row of the sixth group and goes to list 15. Its second entry matches
   * row075's second entry, -9998.
   */
  public final int [] row090 = {LETTER_NUL, -9998};

  /**
   * Seventh group, rows 091 to 105, used by loadCurrencyKeys and by loadReservedLayer8. Values are
   * written as hex int literals or char escapes, and both widen to the same int form.
   */
  public final int [] row091 = {0x20ad, 0x20ae, 0x20af, LETTER_NUL};
  public final int [] row092 = {0x20b0, 0x20b1, 0x20b2, 0x20b3};
  public final int [] row093 = {0x20b4, 0x20b5, 0x20b6, 0x20b7};
  public final int [] row094 = {0x20b8, 0x20b9, 0x20ba, 0x20bb};
  public final int [] row095 = {0x20bc, LETTER_NUL, 0x20bd, 0x20be};
  public final int [] row096 = {0x20bf, '\u20dd', '\u2105', LETTER_NUL};
  public final int [] row097 = {'\u2113', '\u2116', '\u2117', '\u2120'};
  public final int [] row098 = {0x2122, '\u2126', '\u212e', '\u2132'};
  public final int [] row099 = {'\u214d', '\u214e', '\u2153', '\u2154'};
  public final int [] row100 = {'\u2155', LETTER_NUL, '\u2156', '\u2157'};
  /**
   * Row101 holds the same two values as row116 in the emoji group. List 11 therefore gets equal
   * arrays in the currency and emoji layers.
   */
  public final int [] row101 = {-10001, -10002};
  public final int [] row102 = {'\u2158', '\u2159', LETTER_NUL, '\u215a'};
  public final int [] row103 = {'\u215b', '\u215c', LETTER_NUL, '\u215d'};
  public final int [] row104 = {'\u215e', '\u215f', LETTER_NUL, '\u2183'};
  /**
   * Row105 pairs a bare negative, -62, with the named LETTER_PROD constant in list 15's currency
   * slot.
   */
  public final int [] row105 = {-62, LETTER_PROD};

  /**
   * Eighth group, rows 106 to 120, used by loadEmojiKeys and by loadReservedLayer1. Most values
   * are above 0xFFFF, so they fit in these int arrays but could not be written as single char
   * literals.
   */
  public final int [] row106 = {0x1F600, 0x1F602, 0x1F632, LETTER_NUL};
  public final int [] row107 = {0x1F604, 0x1F605, 0x1F606, 0x1F609};
  public final int [] row108 = {0x1F60A, 0x1F60B, 0x1F60C, 0x1F60D};
  public final int [] row109 = {0x1F60F, 0x1F612, 0x1F613, 0x1F614};
  public final int [] row110 = {0x1F616, LETTER_NUL, 0x1F618, 0x1F61A};
  public final int [] row111 = {0x1F61C, 0x1F61D, 0x1F61E, LETTER_NUL};
  public final int [] row112 = {0x1F620, 0x1F621, 0x1F622, 0x1F623};
  public final int [] row113 = {0x1F624, 0x1F625, 0x1F628, 0x1F629};
  public final int [] row114 = {0x1F62A, 0x1F62B, 0x1F62D, 0x1F630};
  public final int [] row115 = {0x1F631, LETTER_NUL, 0x1F632, 0x1F633};
  public final int [] row116 = {-10001, -10002};
  /**
   * 0x2665 is below 0xFFFF but is still written as a hex int, like its neighbours.
   */
  public final int [] row117 = {0x1F635, 0x1F637, LETTER_NUL, 0x2665};
  public final int [] row118 = {0x1F440, 0x1F44B, LETTER_NUL, 0x1F44C};
  /**
   * The bare -200 sits among code points in row119, which goes to list 14.
   */
  public final int [] row119 = {0x1F44F, -200, LETTER_NUL, 0x1F697};
  public final int [] row120 = {0x1F44D, 0x1F44E};

  /**
   * Appends rows 001 to 015 as one new layer at the current end of each list. On empty lists it
   * lands at index 0, the index loadReservedLayer2 later rewrites. Called after other layers, it
   * lands further along, and loadReservedLayer2 would then overwrite a different layer.
   */
  @Override
  public final void loadLowercaseLayer()
  {
    // Cloning gives the list its own array, so later writes to a stored layer leave the public
    // row001 template unchanged. That lets the reserved methods restore the original values from
    // the template.
    final int [] alphabet1 = row001.clone();
    letterCoordinates1.add(alphabet1);

    final int [] alphabet2 = row002.clone();
    letterCoordinates2.add(alphabet2);

    final int [] alphabet3 = row003.clone();
    letterCoordinates3.add(alphabet3);

    final int [] alphabet4 = row004.clone();
    letterCoordinates4.add(alphabet4);

    final int [] alphabet5 = row005.clone();
    letterCoordinates5.add(alphabet5);

    final int [] alphabet6 = row006.clone();
    letterCoordinates6.add(alphabet6);

    final int [] alphabet7 = row007.clone();
    letterCoordinates7.add(alphabet7);

    final int [] alphabet8 = row008.clone();
    letterCoordinates8.add(alphabet8);

    final int [] alphabet9 = row009.clone();
    letterCoordinates9.add(alphabet9);

    final int [] alphabet10 = row010.clone();
    letterCoordinates10.add(alphabet10);

    final int [] alphabet11 = row011.clone();
    letterCoordinates11.add(alphabet11);

    final int [] alphabet12 = row012.clone();
    letterCoordinates12.add(alphabet12);

    final int [] alphabet13 = row013.clone();
    letterCoordinates13.add(alphabet13);

    final int [] alphabet14 = row014.clone();
    letterCoordinates14.add(alphabet14);

    final int [] alphabet15 = row015.clone();
    // After this add all fifteen lists have grown by exactly one, so they keep equal sizes.
    letterCoordinates15.add(alphabet15);
  }

  /**
   * Appends rows 016 to 030 as one new layer. If it runs directly after loadLowercaseLayer on
   * empty lists, row016 ends up at index 1 of list 1, the index loadReservedLayer3 rewrites.
   */
  @Override
  public final void loadDigitLayer()
  {
    final int [] digit1 = row016.clone();
    letterCoordinates1.add(digit1);

    final int [] digit2 = row017.clone();
    letterCoordinates2.add(digit2);

    final int [] digit3 = row018.clone();
    letterCoordinates3.add(digit3);

    final int [] digit4 = row019.clone();
    letterCoordinates4.add(digit4);

    final int [] digit5 = row020.clone();
    letterCoordinates5.add(digit5);

    final int [] digit6 = row021.clone();
    letterCoordinates6.add(digit6);

    final int [] digit7 = row022.clone();
    letterCoordinates7.add(digit7);

    final int [] digit8 = row023.clone();
    letterCoordinates8.add(digit8);

    final int [] digit9 = row024.clone();
    letterCoordinates9.add(digit9);

    final int [] digit10 = row025.clone();
    letterCoordinates10.add(digit10);

    final int [] digit11 = row026.clone();
    letterCoordinates11.add(digit11);

    final int [] digit12 = row027.clone();
    letterCoordinates12.add(digit12);

    final int [] digit13 = row028.clone();
    letterCoordinates13.add(digit13);

    final int [] digit14 = row029.clone();
    letterCoordinates14.add(digit14);

    final int [] digit15 = row030.clone();
    // List 15 receives the two-entry row030 here.
    letterCoordinates15.add(digit15);
  }

  /**
   * Appends the third group, rows 031 to 045. Row045 is the fifteenth array, so list 15 gets a
   * two-entry all-LETTER_NUL layer here.
   */
  @Override
  public final void loadArrowLayer()
  {
    final int [] arrow1 = row031.clone();
    letterCoordinates1.add(arrow1);

    final int [] arrow2 = row032.clone();
    letterCoordinates2.add(arrow2);

    final int [] arrow3 = row033.clone();
    letterCoordinates3.add(arrow3);

    final int [] arrow4 = row034.clone();
    letterCoordinates4.add(arrow4);

    final int [] arrow5 = row035.clone();
    letterCoordinates5.add(arrow5);

    final int [] arrow6 = row036.clone();
    letterCoordinates6.add(arrow6);

    final int [] arrow7 = row037.clone();
    letterCoordinates7.add(arrow7);

    final int [] arrow8 = row038.clone();
    letterCoordinates8.add(arrow8);

    final int [] arrow9 = row039.clone();
    letterCoordinates9.add(arrow9);

    final int [] arrow10 = row040.clone();
    letterCoordinates10.add(arrow10);

    final int [] arrow11 = row041.clone();
    letterCoordinates11.add(arrow11);

    final int [] arrow12 = row042.clone();
    letterCoordinates12.add(arrow12);

    final int [] arrow13 = row043.clone();
    letterCoordinates13.add(arrow13);

    final int [] arrow14 = row044.clone();
    letterCoordinates14.add(arrow14);

    final int [] arrow15 = row045.clone();
    // After this add, each list is one entry longer than before the call.
    letterCoordinates15.add(arrow15);
  }

  /**
   * Appends the fourth group, rows 046 to 060. In the order lowercase, digit, arrow, function on
   * empty lists, this layer sits at index 3, where loadReservedLayer5 writes.
   */
  @Override
  public final void loadFunctionLayer()
  {
    final int [] function1 = row046.clone();
    letterCoordinates1.add(function1);

    final int [] function2 = row047.clone();
    letterCoordinates2.add(function2);

    final int [] function3 = row048.clone();
    letterCoordinates3.add(function3);

    final int [] function4 = row049.clone();
    letterCoordinates4.add(function4);

    final int [] function5 = row050.clone();
    letterCoordinates5.add(function5);

    final int [] function6 = row051.clone();
    letterCoordinates6.add(function6);

    final int [] function7 = row052.clone();
    letterCoordinates7.add(function7);

    final int [] function8 = row053.clone();
    letterCoordinates8.add(function8);

    final int [] function9 = row054.clone();
    letterCoordinates9.add(function9);

    final int [] function10 = row055.clone();
    letterCoordinates10.add(function10);

    final int [] function11 = row056.clone();
    letterCoordinates11.add(function11);

    final int [] function12 = row057.clone();
    letterCoordinates12.add(function12);

    final int [] function13 = row058.clone();
    letterCoordinates13.add(function13);

    final int [] function14 = row059.clone();
    letterCoordinates14.add(function14);

    // Row060 was declared after a blank line but is the fifteenth row of this layer.
    final int [] function15 = row060.clone();
    letterCoordinates15.add(function15);
  }

  /**
   * Appends the fifth group, rows 061 to 075. It reaches index 4, the target of
   * loadReservedLayer6, only when exactly four layers were appended before it.
   */
  @Override
  public final void loadModifierLayer()
  {
    final int [] modifier1 = row061.clone();
    letterCoordinates1.add(modifier1);

    final int [] modifier2 = row062.clone();
    letterCoordinates2.add(modifier2);

    final int [] modifier3 = row063.clone();
    letterCoordinates3.add(modifier3);

    final int [] modifier4 = row064.clone();
    letterCoordinates4.add(modifier4);

    final int [] modifier5 = row065.clone();
    letterCoordinates5.add(modifier5);

    final int [] modifier6 = row066.clone();
    letterCoordinates6.add(modifier6);

    final int [] modifier7 = row067.clone();
    letterCoordinates7.add(modifier7);

    final int [] modifier8 = row068.clone();
    letterCoordinates8.add(modifier8);

    final int [] modifier9 = row069.clone();
    letterCoordinates9.add(modifier9);

    final int [] modifier10 = row070.clone();
    letterCoordinates10.add(modifier10);

    final int [] modifier11 = row071.clone();
    letterCoordinates11.add(modifier11);

    final int [] modifier12 = row072.clone();
    letterCoordinates12.add(modifier12);

    final int [] modifier13 = row073.clone();
    letterCoordinates13.add(modifier13);

    final int [] modifier14 = row074.clone();
    letterCoordinates14.add(modifier14);

    // Row075 supplies list 15's two entries for this layer.
    final int [] modifier15 = row075.clone();
    letterCoordinates15.add(modifier15);
  }

  /**
   * Appends the sixth group, rows 076 to 090. It lands at index 5, the index loadReservedLayer7
   * rewrites, only if five layers precede it.
   */
  @Override
  public final void loadSpacerLayer()
  {
    final int [] spacer1 = row076.clone();
    letterCoordinates1.add(spacer1);

    final int [] spacer2 = row077.clone();
    letterCoordinates2.add(spacer2);

    final int [] spacer3 = row078.clone();
    letterCoordinates3.add(spacer3);

    final int [] spacer4 = row079.clone();
    letterCoordinates4.add(spacer4);

    final int [] spacer5 = row080.clone();
    letterCoordinates5.add(spacer5);

    final int [] spacer6 = row081.clone();
    letterCoordinates6.add(spacer6);

    final int [] spacer7 = row082.clone();
    letterCoordinates7.add(spacer7);

    final int [] spacer8 = row083.clone();
    letterCoordinates8.add(spacer8);

    final int [] spacer9 = row084.clone();
    letterCoordinates9.add(spacer9);

    final int [] spacer10 = row085.clone();
    letterCoordinates10.add(spacer10);

    final int [] spacer11 = row086.clone();
    letterCoordinates11.add(spacer11);

    final int [] spacer12 = row087.clone();
    letterCoordinates12.add(spacer12);

    final int [] spacer13 = row088.clone();
    letterCoordinates13.add(spacer13);

    final int [] spacer14 = row089.clone();
    letterCoordinates14.add(spacer14);

    // Row090 completes the layer. All fifteen lists again share one size.
    final int [] spacer15 = row090.clone();
    letterCoordinates15.add(spacer15);
  }

  /**
   * Appends the emoji group, rows 106 to 120, as a new layer and returns the new list size. That
   * size minus one is the index where this layer now sits.
   */
  @Override
  public final int loadEmojiKeys()
  {
    final int [] emoji1 = row106.clone();
    letterCoordinates1.add(emoji1);

    final int [] emoji2 = row107.clone();
    letterCoordinates2.add(emoji2);

    final int [] emoji3 = row108.clone();
    letterCoordinates3.add(emoji3);

    final int [] emoji4 = row109.clone();
    letterCoordinates4.add(emoji4);

    final int [] emoji5 = row110.clone();
    letterCoordinates5.add(emoji5);

    final int [] emoji6 = row111.clone();
    letterCoordinates6.add(emoji6);

    final int [] emoji7 = row112.clone();
    letterCoordinates7.add(emoji7);

    final int [] emoji8 = row113.clone();
    letterCoordinates8.add(emoji8);

    final int [] emoji9 = row114.clone();
    letterCoordinates9.add(emoji9);

    final int [] emoji10 = row115.clone();
    letterCoordinates10.add(emoji10);

    final int [] emoji11 = row116.clone();
    letterCoordinates11.add(emoji11);

    final int [] emoji12 = row117.clone();
    letterCoordinates12.add(emoji12);

    final int [] emoji13 = row118.clone();
    letterCoordinates13.add(emoji13);

    final int [] emoji14 = row119.clone();
    letterCoordinates14.add(emoji14);

    final int [] emoji15 = row120.clone();
    letterCoordinates15.add(emoji15);

    // Because every list grows in step, list 1's size speaks for all fifteen. For example, with
    // six layers already loaded, the emoji layer goes to index 6, the size becomes 7, emojiCount
    // becomes 7, and loadReservedLayer1 later writes at index 6. The assignment stores the value
    // in the inherited field and also returns it.
    return emojiCount = letterCoordinates1.size();
  }

  /**
   * Appends the currency group, rows 091 to 105, and records the resulting list size in
   * symbolCount. Like loadEmojiKeys, this method's index depends on how many layers came before.
   */
  @Override
  public final int loadCurrencyKeys()
  {
    final int [] currency1 = row091.clone();
    letterCoordinates1.add(currency1);

    final int [] currency2 = row092.clone();
    letterCoordinates2.add(currency2);

    final int [] currency3 = row093.clone();
    letterCoordinates3.add(currency3);

    final int [] currency4 = row094.clone();
    letterCoordinates4.add(currency4);

    final int [] currency5 = row095.clone();
    letterCoordinates5.add(currency5);

    final int [] currency6 = row096.clone();
    letterCoordinates6.add(currency6);

    final int [] currency7 = row097.clone();
    letterCoordinates7.add(currency7);

    final int [] currency8 = row098.clone();
    letterCoordinates8.add(currency8);

    final int [] currency9 = row099.clone();
    letterCoordinates9.add(currency9);

    final int [] currency10 = row100.clone();
    letterCoordinates10.add(currency10);

    final int [] currency11 = row101.clone();
    letterCoordinates11.add(currency11);

    final int [] currency12 = row102.clone();
    letterCoordinates12.add(currency12);

    final int [] currency13 = row103.clone();
    letterCoordinates13.add(currency13);

    final int [] currency14 = row104.clone();
    letterCoordinates14.add(currency14);

    final int [] currency15 = row105.clone();
    letterCoordinates15.add(currency15);

    // For example, if six layers and then the emoji layer were loaded first, the currency layer
    // lands at index 7, the size is 8, and symbolCount becomes 8, so loadReservedLayer8 writes at
    // index 7.
    return symbolCount = letterCoordinates1.size();
  }

  /**
   * Overwrites the layer at index emojiCount - 1 with fresh clones of rows 106 to 120. The index
   * stays correct after later appends, because appends never move earlier entries. If emojiCount
   * is zero or larger than a list's size, ArrayList.set throws IndexOutOfBoundsException.
   */
  @Override
  public final void loadReservedLayer1()
  {
    final int [] emoji1 = row106.clone();
    // Replacing the stored array with a new clone undoes any in-place edits made to the previous
    // array at this index.
    letterCoordinates1.set(emojiCount - 1, emoji1);

    final int [] emoji2 = row107.clone();
    letterCoordinates2.set(emojiCount - 1, emoji2);

    final int [] emoji3 = row108.clone();
    letterCoordinates3.set(emojiCount - 1, emoji3);

    final int [] emoji4 = row109.clone();
    letterCoordinates4.set(emojiCount - 1, emoji4);

    final int [] emoji5 = row110.clone();
    letterCoordinates5.set(emojiCount - 1, emoji5);

    final int [] emoji6 = row111.clone();
    letterCoordinates6.set(emojiCount - 1, emoji6);

    final int [] emoji7 = row112.clone();
    letterCoordinates7.set(emojiCount - 1, emoji7);

    final int [] emoji8 = row113.clone();
    letterCoordinates8.set(emojiCount - 1, emoji8);

    final int [] emoji9 = row114.clone();
    letterCoordinates9.set(emojiCount - 1, emoji9);

    final int [] emoji10 = row115.clone();
    letterCoordinates10.set(emojiCount - 1, emoji10);

    final int [] emoji11 = row116.clone();
    letterCoordinates11.set(emojiCount - 1, emoji11);

    final int [] emoji12 = row117.clone();
    letterCoordinates12.set(emojiCount - 1, emoji12);

    final int [] emoji13 = row118.clone();
    letterCoordinates13.set(emojiCount - 1, emoji13);

    final int [] emoji14 = row119.clone();
    letterCoordinates14.set(emojiCount - 1, emoji14);

    final int [] emoji15 = row120.clone();
    letterCoordinates15.set(emojiCount - 1, emoji15);
  }

  /**
   * Rewrites index 0 of every list with fresh copies of rows 001 to 015. It needs at least one
   * layer already present, otherwise set throws IndexOutOfBoundsException, and list size is never
   * changed.
   */
  @Override
  public final void loadReservedLayer2()
  {
    final int [] alphabet1 = row001.clone();
    letterCoordinates1.set(0, alphabet1);

    final int [] alphabet2 = row002.clone();
    letterCoordinates2.set(0, alphabet2);

    final int [] alphabet3 = row003.clone();
    letterCoordinates3.set(0, alphabet3);

    final int [] alphabet4 = row004.clone();
    letterCoordinates4.set(0, alphabet4);

    final int [] alphabet5 = row005.clone();
    letterCoordinates5.set(0, alphabet5);

    final int [] alphabet6 = row006.clone();
    letterCoordinates6.set(0, alphabet6);

    final int [] alphabet7 = row007.clone();
    letterCoordinates7.set(0, alphabet7);

    final int [] alphabet8 = row008.clone();
    letterCoordinates8.set(0, alphabet8);

    final int [] alphabet9 = row009.clone();
    letterCoordinates9.set(0, alphabet9);

    final int [] alphabet10 = row010.clone();
    letterCoordinates10.set(0, alphabet10);

    final int [] alphabet11 = row011.clone();
    letterCoordinates11.set(0, alphabet11);

    final int [] alphabet12 = row012.clone();
    letterCoordinates12.set(0, alphabet12);

    final int [] alphabet13 = row013.clone();
    letterCoordinates13.set(0, alphabet13);

    final int [] alphabet14 = row014.clone();
    letterCoordinates14.set(0, alphabet14);

    final int [] alphabet15 = row015.clone();
    // List 15 receives the two-entry row015, so its index-0 array has length 2 even if something
    // else had been stored there.
    letterCoordinates15.set(0, alphabet15);
  }

  /**
   * Rewrites index 1 of every list with copies of rows 016 to 030. The lists need at least two
   * entries, and whatever layer sits at index 1 is replaced regardless of which load method put it
   * there.
   */
  @Override
  public final void loadReservedLayer3()
  {
    final int [] digit1 = row016.clone();
    letterCoordinates1.set(1, digit1);

    final int [] digit2 = row017.clone();
    letterCoordinates2.set(1, digit2);

    final int [] digit3 = row018.clone();
    letterCoordinates3.set(1, digit3);

    final int [] digit4 = row019.clone();
    letterCoordinates4.set(1, digit4);

    final int [] digit5 = row020.clone();
    letterCoordinates5.set(1, digit5);

    final int [] digit6 = row021.clone();
    letterCoordinates6.set(1, digit6);

    final int [] digit7 = row022.clone();
    letterCoordinates7.set(1, digit7);

    final int [] digit8 = row023.clone();
    letterCoordinates8.set(1, digit8);

    final int [] digit9 = row024.clone();
    letterCoordinates9.set(1, digit9);

    final int [] digit10 = row025.clone();
    letterCoordinates10.set(1, digit10);

    final int [] digit11 = row026.clone();
    letterCoordinates11.set(1, digit11);

    final int [] digit12 = row027.clone();
    letterCoordinates12.set(1, digit12);

    final int [] digit13 = row028.clone();
    letterCoordinates13.set(1, digit13);

    final int [] digit14 = row029.clone();
    letterCoordinates14.set(1, digit14);

    final int [] digit15 = row030.clone();
    letterCoordinates15.set(1, digit15);
  }

  /**
   * Rewrites index 2 of every list with copies of the third group, rows 031 to 045. This requires
   * at least three layers per list.
   */
  @Override
  public final void loadReservedLayer4()
  {
    final int [] arrow1 = row031.clone();
    letterCoordinates1.set(2, arrow1);

    final int [] arrow2 = row032.clone();
    letterCoordinates2.set(2, arrow2);

    final int [] arrow3 = row033.clone();
    letterCoordinates3.set(2, arrow3);

    final int [] arrow4 = row034.clone();
    letterCoordinates4.set(2, arrow4);

    final int [] arrow5 = row035.clone();
    letterCoordinates5.set(2, arrow5);

    final int [] arrow6 = row036.clone();
    letterCoordinates6.set(2, arrow6);

    final int [] arrow7 = row037.clone();
    letterCoordinates7.set(2, arrow7);

    final int [] arrow8 = row038.clone();
    letterCoordinates8.set(2, arrow8);

    final int [] arrow9 = row039.clone();
    letterCoordinates9.set(2, arrow9);

    final int [] arrow10 = row040.clone();
    letterCoordinates10.set(2, arrow10);

    final int [] arrow11 = row041.clone();
    letterCoordinates11.set(2, arrow11);

    final int [] arrow12 = row042.clone();
    letterCoordinates12.set(2, arrow12);

    final int [] arrow13 = row043.clone();
    letterCoordinates13.set(2, arrow13);

    final int [] arrow14 = row044.clone();
    letterCoordinates14.set(2, arrow14);

    final int [] arrow15 = row045.clone();
    letterCoordinates15.set(2, arrow15);
  }

  /**
   * Rewrites index 3 of all fifteen lists with fresh copies of rows 046 to 060.
   */
  @Override
  public final void loadReservedLayer5()
  {
    // Index 3 needs at least four entries per list. Since set only replaces, the sizes used by
    // emojiCount and symbolCount stay valid.
    final int [] function1 = row046.clone();
    letterCoordinates1.set(3, function1);

    final int [] function2 = row047.clone();
    letterCoordinates2.set(3, function2);

    final int [] function3 = row048.clone();
    letterCoordinates3.set(3, function3);

    final int [] function4 = row049.clone();
    letterCoordinates4.set(3, function4);

    final int [] function5 = row050.clone();
    letterCoordinates5.set(3, function5);

    final int [] function6 = row051.clone();
    letterCoordinates6.set(3, function6);

    final int [] function7 = row052.clone();
    letterCoordinates7.set(3, function7);

    final int [] function8 = row053.clone();
    letterCoordinates8.set(3, function8);

    final int [] function9 = row054.clone();
    letterCoordinates9.set(3, function9);

    final int [] function10 = row055.clone();
    letterCoordinates10.set(3, function10);

    final int [] function11 = row056.clone();
    letterCoordinates11.set(3, function11);

    final int [] function12 = row057.clone();
    letterCoordinates12.set(3, function12);

    final int [] function13 = row058.clone();
    letterCoordinates13.set(3, function13);

    final int [] function14 = row059.clone();
    letterCoordinates14.set(3, function14);

    // Row060's two values go to list 15 whatever length the replaced array had.
    final int [] function15 = row060.clone();
    letterCoordinates15.set(3, function15);
  }

  /**
   * Writes rows 061 to 075 into index 4 of all fifteen lists. This replaces whatever layer index 4
   * held before.
   */
  @Override
  public final void loadReservedLayer6()
  {
    // Index 4 requires five layers per list, or set throws IndexOutOfBoundsException.
    final int [] modifier1 = row061.clone();
    letterCoordinates1.set(4, modifier1);

    final int [] modifier2 = row062.clone();
    letterCoordinates2.set(4, modifier2);

    final int [] modifier3 = row063.clone();
    letterCoordinates3.set(4, modifier3);

    final int [] modifier4 = row064.clone();
    letterCoordinates4.set(4, modifier4);

    final int [] modifier5 = row065.clone();
    letterCoordinates5.set(4, modifier5);

    final int [] modifier6 = row066.clone();
    letterCoordinates6.set(4, modifier6);

    final int [] modifier7 = row067.clone();
    letterCoordinates7.set(4, modifier7);

    final int [] modifier8 = row068.clone();
    letterCoordinates8.set(4, modifier8);

    final int [] modifier9 = row069.clone();
    letterCoordinates9.set(4, modifier9);

    final int [] modifier10 = row070.clone();
    letterCoordinates10.set(4, modifier10);

    final int [] modifier11 = row071.clone();
    letterCoordinates11.set(4, modifier11);

    final int [] modifier12 = row072.clone();
    letterCoordinates12.set(4, modifier12);

    final int [] modifier13 = row073.clone();
    letterCoordinates13.set(4, modifier13);

    final int [] modifier14 = row074.clone();
    letterCoordinates14.set(4, modifier14);

    // Row075 gives list 15 its two-element array at index 4.
    final int [] modifier15 = row075.clone();
    letterCoordinates15.set(4, modifier15);
  }

  /**
   * Writes rows 076 to 090 into index 5 of all fifteen lists. This replaces whatever layer index 5
   * held before.
   */
  @Override
  public final void loadReservedLayer7()
  {
    // Index 5 requires six layers per list, which matches the six append methods run before emoji
    // and currency in the worked counts above.
    final int [] spacer1 = row076.clone();
    letterCoordinates1.set(5, spacer1);

    final int [] spacer2 = row077.clone();
    letterCoordinates2.set(5, spacer2);

    final int [] spacer3 = row078.clone();
    letterCoordinates3.set(5, spacer3);

    final int [] spacer4 = row079.clone();
    letterCoordinates4.set(5, spacer4);

    final int [] spacer5 = row080.clone();
    letterCoordinates5.set(5, spacer5);

    final int [] spacer6 = row081.clone();
    letterCoordinates6.set(5, spacer6);

    final int [] spacer7 = row082.clone();
    letterCoordinates7.set(5, spacer7);

    final int [] spacer8 = row083.clone();
    letterCoordinates8.set(5, spacer8);

    final int [] spacer9 = row084.clone();
    letterCoordinates9.set(5, spacer9);

    final int [] spacer10 = row085.clone();
    letterCoordinates10.set(5, spacer10);

    final int [] spacer11 = row086.clone();
    letterCoordinates11.set(5, spacer11);

    final int [] spacer12 = row087.clone();
    letterCoordinates12.set(5, spacer12);

    final int [] spacer13 = row088.clone();
    letterCoordinates13.set(5, spacer13);

    final int [] spacer14 = row089.clone();
    letterCoordinates14.set(5, spacer14);

    // Row090 is the final write, so all fifteen lists hold the spacer group at index 5 once this
    // returns.
    final int [] spacer15 = row090.clone();
    letterCoordinates15.set(5, spacer15);
  }

  /**
   * Overwrites the layer at index symbolCount - 1 with copies of rows 091 to 105. This is the
   * position loadCurrencyKeys reported when it appended. If symbolCount is zero or exceeds a
   * list's size, set throws IndexOutOfBoundsException.
   */
  @Override
  public final void loadReservedLayer8()
  {
    final int [] currency1 = row091.clone();
    // The same index is used for all fifteen lists, which relies on them having been kept at equal
    // sizes.
    letterCoordinates1.set(symbolCount - 1, currency1);

    final int [] currency2 = row092.clone();
    letterCoordinates2.set(symbolCount - 1, currency2);

    final int [] currency3 = row093.clone();
    letterCoordinates3.set(symbolCount - 1, currency3);

    final int [] currency4 = row094.clone();
    letterCoordinates4.set(symbolCount - 1, currency4);

    final int [] currency5 = row095.clone();
    letterCoordinates5.set(symbolCount - 1, currency5);

    final int [] currency6 = row096.clone();
    letterCoordinates6.set(symbolCount - 1, currency6);

    final int [] currency7 = row097.clone();
    letterCoordinates7.set(symbolCount - 1, currency7);

    final int [] currency8 = row098.clone();
    letterCoordinates8.set(symbolCount - 1, currency8);

    final int [] currency9 = row099.clone();
    letterCoordinates9.set(symbolCount - 1, currency9);

    final int [] currency10 = row100.clone();
    letterCoordinates10.set(symbolCount - 1, currency10);

    final int [] currency11 = row101.clone();
    letterCoordinates11.set(symbolCount - 1, currency11);

    final int [] currency12 = row102.clone();
    letterCoordinates12.set(symbolCount - 1, currency12);

    final int [] currency13 = row103.clone();
    letterCoordinates13.set(symbolCount - 1, currency13);

    final int [] currency14 = row104.clone();
    letterCoordinates14.set(symbolCount - 1, currency14);

    final int [] currency15 = row105.clone();
    // List 15 gets row105's two entries, and no list changes size during this method.
    letterCoordinates15.set(symbolCount - 1, currency15);
  }
}
