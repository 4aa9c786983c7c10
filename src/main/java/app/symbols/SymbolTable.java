/*
 * Stores six static layers of int arrays, 40 per layer and indexed by key, and builds for each
 * instance a table of 40 rows in which row N gathers copies of key N's arrays. loadLeftBlock
 * appends each key's layer 5 array to its row and stores the new row length in rowCountA;
 * loadRightBlock does the same with layer 4 and rowCountB. resetFirstRow then overwrites slot 0 of
 * every row with layer 0, so it needs a prior load. getSymbol reads any slot by key index and
 * 1-based position. Layers 1 to 3 are reached only through the static fields and their aliases.
 */
package app.symbols;

/**
 * Only rows and the two counts belong to an instance, so only they go into the serialized form.
 * The static layer arrays are not written, and a read-back instance holds whatever copies its rows
 * had when it was saved.
 */
public final class SymbolTable implements java.io.Serializable {
    // The value Java computed before it was declared, so files saved by earlier builds still load.
    private static final long serialVersionUID = 7664241072566014897L;

    // Symbol variants of each of the 40 keys, one block of 40 arrays per layer
    public final static int[] layer0Key0 = {9, 81, 49};
    /**
     * In layer 0 most arrays hold three values, but key 20 holds four, keys 31 and 32 hold four
     * and key 30 holds six. Layers 2 and 3 give key 26 a single value, so code reading these
     * arrays must go by each array's own length rather than assume three.
     */
    public final static int[] layer0Key1 = {-5, 87, 50};
    public final static int[] layer0Key2 = {127, 69, 51};
    public final static int[] layer0Key3 = {-10, 82, 52};
    public final static int[] layer0Key4 = {-9, 84, 53};
    public final static int[] layer0Key5 = {-75, 89, 54};
    public final static int[] layer0Key6 = {43, 85, 55};
    public final static int[] layer0Key7 = {45, 73, 56};
    public final static int[] layer0Key8 = {247, 79, 57};
    public final static int[] layer0Key9 = {61, 80, 48};
    /**
     * Keys 10, 22 and 23 and keys 34 to 39 hold identical values in all six layers, so a change
     * meant for every layer has to be repeated in each block.
     */
    public final static int[] layer0Key10 = {-74, 8, -74};
    /**
     * Key 11 differs from those fixed slots: its middle value is -15 here, while layers 1 to 5 use
     * -3.
     */
    public final static int[] layer0Key11 = {-74, -15, -74};
    public final static int[] layer0Key12 = {-2, 65, 33};
    public final static int[] layer0Key13 = {8361, 83, 64};
    public final static int[] layer0Key14 = {165, 68, 35};
    public final static int[] layer0Key15 = {8364, 70, 36};
    public final static int[] layer0Key16 = {163, 71, 37};
    public final static int[] layer0Key17 = {-74, 72, 94};
    public final static int[] layer0Key18 = {-74, 74, 38};
    public final static int[] layer0Key19 = {-38, 75, 42};
    public final static int[] layer0Key20 = {60, 62, 76, 40};
    public final static int[] layer0Key21 = {59, 58, 41};
    public final static int[] layer0Key22 = {-74, 13, -74};
    public final static int[] layer0Key23 = {-74, -84, -74};
    public final static int[] layer0Key24 = {-52, 90, 8};
    public final static int[] layer0Key25 = {-56, 88, 127};
    public final static int[] layer0Key26 = {-76, 67, -74};
    public final static int[] layer0Key27 = {39, 86, 13};
    public final static int[] layer0Key28 = {34, 66, -3};
    /**
     * In each of layers 0 to 3, keys 29 to 32 end with -10001, -10002, -10003 and -10004
     * respectively, always in the last position whatever the array length.
     */
    public final static int[] layer0Key29 = {-74, 78, -10001};
    public final static int[] layer0Key30 = {8593, 8594, 8595, 8592, 77, -10002};
    /**
     * Keys 31 and 32 hold the same four values in every layer from 0 to 3.
     */
    public final static int[] layer0Key31 = {-7, -8, 44, -10003};
    public final static int[] layer0Key32 = {91, 93, 46, -10004};
    public final static int[] layer0Key33 = {92, 47, 63};
    public final static int[] layer0Key34 = {-74, -52, -74};
    public final static int[] layer0Key35 = {-74, -56, -74};
    public final static int[] layer0Key36 = {-74, 32, -74};
    public final static int[] layer0Key37 = {-74, 32, -74};
    public final static int[] layer0Key38 = {-74, -58, -74};
    public final static int[] layer0Key39 = {-74, -54, -74};
    /**
     * For keys 0 to 9, each layer 1 array is the layer 0 array rotated left by one, so {9, 81, 49}
     * becomes {81, 49, 9}. Layers 2 and 3 continue the shift by dropping the first value and
     * appending a new one, giving {49, 9, 8413} and then {9, 8413, 113}.
     */
    public final static int[] layer1Key0 = {81, 49, 9};
    public final static int[] layer1Key1 = {87, 50, -5};
    public final static int[] layer1Key2 = {69, 51, 127};
    public final static int[] layer1Key3 = {82, 52, -10};
    public final static int[] layer1Key4 = {84, 53, -9};
    public final static int[] layer1Key5 = {89, 54, -75};
    public final static int[] layer1Key6 = {85, 55, 43};
    public final static int[] layer1Key7 = {73, 56, 45};
    public final static int[] layer1Key8 = {79, 57, 247};
    public final static int[] layer1Key9 = {80, 48, 61};
    public final static int[] layer1Key10 = {-74, 8, -74};
    public final static int[] layer1Key11 = {-74, -3, -74};
    /**
     * The same left rotation from layer 0 holds for keys 12 to 16, 19, 21, 24, 25, 27, 28 and 33.
     */
    public final static int[] layer1Key12 = {65, 33, -2};
    public final static int[] layer1Key13 = {83, 64, 8361};
    public final static int[] layer1Key14 = {68, 35, 165};
    public final static int[] layer1Key15 = {70, 36, 8364};
    public final static int[] layer1Key16 = {71, 37, 163};
    /**
     * Keys 17 and 18 break the rotation: the leading -74 of layer 0 is dropped and -51 is appended
     * in its place.
     */
    public final static int[] layer1Key17 = {72, 94, -51};
    public final static int[] layer1Key18 = {74, 38, -51};
    public final static int[] layer1Key19 = {75, 42, -38};
    /**
     * Key 20 keeps 60 and 62 as its first two values in layers 0 to 3 and varies only the later
     * slots; here the last two of layer 0 are swapped.
     */
    public final static int[] layer1Key20 = {60, 62, 40, 76};
    public final static int[] layer1Key21 = {58, 41, 59};
    public final static int[] layer1Key22 = {-74, 13, -74};
    public final static int[] layer1Key23 = {-74, -84, -74};
    public final static int[] layer1Key24 = {90, 8, -52};
    public final static int[] layer1Key25 = {88, 127, -56};
    public final static int[] layer1Key26 = {67, -76, -74};
    public final static int[] layer1Key27 = {86, 13, 39};
    public final static int[] layer1Key28 = {66, -3, 34};
    public final static int[] layer1Key29 = {78, -74, -10001};
    /**
     * Key 30 shares its first four values across layers 0 to 3. Only the fifth slot differs: 77 in
     * layer 0, 215 here, then -74 in layers 2 and 3.
     */
    public final static int[] layer1Key30 = {8593, 8594, 8595, 8592, 215, -10002};
    public final static int[] layer1Key31 = {-7, -8, 44, -10003};
    public final static int[] layer1Key32 = {91, 93, 46, -10004};
    public final static int[] layer1Key33 = {47, 63, 92};
    public final static int[] layer1Key34 = {-74, -52, -74};
    public final static int[] layer1Key35 = {-74, -56, -74};
    public final static int[] layer1Key36 = {-74, 32, -74};
    public final static int[] layer1Key37 = {-74, 32, -74};
    public final static int[] layer1Key38 = {-74, -58, -74};
    public final static int[] layer1Key39 = {-74, -54, -74};
    public final static int[] layer2Key0 = {49, 9, 8413};
    public final static int[] layer2Key1 = {50, -5, 176};
    public final static int[] layer2Key2 = {51, 127, 9675};
    public final static int[] layer2Key3 = {52, -10, 9679};
    public final static int[] layer2Key4 = {53, -9, 9633};
    public final static int[] layer2Key5 = {54, -75, 9632};
    public final static int[] layer2Key6 = {55, 43, 9828};
    public final static int[] layer2Key7 = {56, 45, 9825};
    public final static int[] layer2Key8 = {57, 247, 9826};
    public final static int[] layer2Key9 = {48, 61, 9831};
    public final static int[] layer2Key10 = {-74, 8, -74};
    public final static int[] layer2Key11 = {-74, -3, -74};
    /**
     * From layer 1 to layer 3, the shift-and-append step also holds for keys 12 to 19, 21 and 33.
     * For example, key 12 runs {65, 33, -2}, then {33, -2, 9734}, then {-2, 9734, 97}.
     */
    public final static int[] layer2Key12 = {33, -2, 9734};
    public final static int[] layer2Key13 = {64, 8361, 8373};
    public final static int[] layer2Key14 = {35, 165, 161};
    public final static int[] layer2Key15 = {36, 8364, 8226};
    public final static int[] layer2Key16 = {37, 163, 171};
    public final static int[] layer2Key17 = {94, -51, 187};
    public final static int[] layer2Key18 = {38, -51, 191};
    public final static int[] layer2Key19 = {42, -38, 8494};
    /**
     * Key 20 moves 8486 from the last slot here one place left in layer 3 and appends 108, the
     * same shift seen in the three-value keys.
     */
    public final static int[] layer2Key20 = {60, 62, 8471, 8486};
    public final static int[] layer2Key21 = {41, 59, 9643};
    public final static int[] layer2Key22 = {-74, 13, -74};
    public final static int[] layer2Key23 = {-74, -84, -74};
    /**
     * Keys 24 and 25 follow the shift through all four first layers: key 24 runs {-52, 90, 8},
     * {90, 8, -52}, {8, -52, -100}, {-52, -100, 122}.
     */
    public final static int[] layer2Key24 = {8, -52, -100};
    public final static int[] layer2Key25 = {127, -56, -74};
    /**
     * With a single value, key 26 in layers 2 and 3 can be read only at position 0. Any index of 1
     * or more throws ArrayIndexOutOfBoundsException.
     */
    public final static int[] layer2Key26 = {-76};
    /**
     * In layers 2 and 3, key 27 repeats key 22's values and key 28 repeats those key 11 holds from
     * layer 1 on, so the shift stops for these two keys.
     */
    public final static int[] layer2Key27 = {-74, 13, -74};
    public final static int[] layer2Key28 = {-74, -3, -74};
    public final static int[] layer2Key29 = {-33, -74, -10001};
    public final static int[] layer2Key30 = {8593, 8594, 8595, 8592, -74, -10002};
    public final static int[] layer2Key31 = {-7, -8, 44, -10003};
    public final static int[] layer2Key32 = {91, 93, 46, -10004};
    public final static int[] layer2Key33 = {63, 92, 47};
    public final static int[] layer2Key34 = {-74, -52, -74};
    public final static int[] layer2Key35 = {-74, -56, -74};
    public final static int[] layer2Key36 = {-74, 32, -74};
    public final static int[] layer2Key37 = {-74, 32, -74};
    public final static int[] layer2Key38 = {-74, -58, -74};
    public final static int[] layer2Key39 = {-74, -54, -74};
    /**
     * Three shifts of a three-value array bring the layer 0 first value back to the front. So for
     * keys 0 to 9 this layer starts as layer 0 does, with 9 for key 0 and -5 for key 1.
     */
    public final static int[] layer3Key0 = {9, 8413, 113};
    public final static int[] layer3Key1 = {-5, 176, 119};
    public final static int[] layer3Key2 = {127, 9675, 101};
    public final static int[] layer3Key3 = {-10, 9679, 114};
    public final static int[] layer3Key4 = {-9, 9633, 116};
    public final static int[] layer3Key5 = {-75, 9632, 121};
    public final static int[] layer3Key6 = {43, 9828, 117};
    public final static int[] layer3Key7 = {45, 9825, 105};
    public final static int[] layer3Key8 = {247, 9826, 111};
    public final static int[] layer3Key9 = {61, 9831, 112};
    public final static int[] layer3Key10 = {-74, 8, -74};
    public final static int[] layer3Key11 = {-74, -3, -74};
    public final static int[] layer3Key12 = {-2, 9734, 97};
    public final static int[] layer3Key13 = {8361, 8373, 115};
    public final static int[] layer3Key14 = {165, 161, 100};
    public final static int[] layer3Key15 = {8364, 8226, 102};
    public final static int[] layer3Key16 = {163, 171, 103};
    public final static int[] layer3Key17 = {-51, 187, 104};
    public final static int[] layer3Key18 = {-51, 191, 106};
    public final static int[] layer3Key19 = {-38, 8494, 107};
    public final static int[] layer3Key20 = {60, 62, 8486, 108};
    public final static int[] layer3Key21 = {59, 9643, 58};
    public final static int[] layer3Key22 = {-74, 13, -74};
    public final static int[] layer3Key23 = {-74, -84, -74};
    public final static int[] layer3Key24 = {-52, -100, 122};
    public final static int[] layer3Key25 = {-56, -74, 120};
    public final static int[] layer3Key26 = {-76};
    public final static int[] layer3Key27 = {-74, 13, -74};
    public final static int[] layer3Key28 = {-74, -3, -74};
    public final static int[] layer3Key29 = {-33, -74, -10001};
    public final static int[] layer3Key30 = {8593, 8594, 8595, 8592, -74, -10002};
    public final static int[] layer3Key31 = {-7, -8, 44, -10003};
    public final static int[] layer3Key32 = {91, 93, 46, -10004};
    public final static int[] layer3Key33 = {92, 47, 63};
    public final static int[] layer3Key34 = {-74, -52, -74};
    public final static int[] layer3Key35 = {-74, -56, -74};
    public final static int[] layer3Key36 = {-74, 32, -74};
    public final static int[] layer3Key37 = {-74, 32, -74};
    public final static int[] layer3Key38 = {-74, -58, -74};
    public final static int[] layer3Key39 = {-74, -54, -74};
    /**
     * Layer 4 is the one loadRightBlock copies. Keys 13, 17, 21, 27 and 31 start with -74 and end
     * with -10006, -10005, -10001, -10002 and -10003 respectively, and these five arrays are
     * identical in layer 5.
     */
    public final static int[] layer4Key0 = {9675, 8365, 128512};
    public final static int[] layer4Key1 = {9826, 8366, 128514};
    public final static int[] layer4Key2 = {191, 8367, 128562};
    public final static int[] layer4Key3 = {8486, 8368, 128516};
    public final static int[] layer4Key4 = {176, 8369, 128517};
    public final static int[] layer4Key5 = {9831, 8370, 128518};
    public final static int[] layer4Key6 = {8494, 8371, 128521};
    public final static int[] layer4Key7 = {8498, 8372, 128522};
    public final static int[] layer4Key8 = {163, 8413, 128523};
    public final static int[] layer4Key9 = {92, 9734, 128524};
    public final static int[] layer4Key10 = {-74, 8, -74};
    public final static int[] layer4Key11 = {-74, -3, -74};
    public final static int[] layer4Key12 = {-51, 8375, 128525};
    public final static int[] layer4Key13 = {-74, 44, -10006};
    public final static int[] layer4Key14 = {9679, 8376, 128527};
    public final static int[] layer4Key15 = {8226, 8377, 128530};
    public final static int[] layer4Key16 = {-74, 8378, 128531};
    public final static int[] layer4Key17 = {-74, 46, -10005};
    public final static int[] layer4Key18 = {9633, 8379, 128532};
    public final static int[] layer4Key19 = {164, 8380, 128534};
    public final static int[] layer4Key20 = {58, 8381, 128536};
    public final static int[] layer4Key21 = {-74, 32, -10001};
    public final static int[] layer4Key22 = {-74, 13, -74};
    public final static int[] layer4Key23 = {-74, -84, -74};
    public final static int[] layer4Key24 = {9632, 8382, 128538};
    public final static int[] layer4Key25 = {171, 8383, 128540};
    public final static int[] layer4Key26 = {59, 8413, 128541};
    public final static int[] layer4Key27 = {-74, -2, -10002};
    public final static int[] layer4Key28 = {9828, 8453, 128542};
    public final static int[] layer4Key29 = {187, 8467, 128562};
    public final static int[] layer4Key30 = {8470, 127, 128544};
    public final static int[] layer4Key31 = {-74, 8, -10003};
    public final static int[] layer4Key32 = {9825, 8471, 128545};
    public final static int[] layer4Key33 = {161, 8480, 128546};
    public final static int[] layer4Key34 = {-74, -52, -74};
    public final static int[] layer4Key35 = {-74, -56, -74};
    public final static int[] layer4Key36 = {-74, 32, -74};
    public final static int[] layer4Key37 = {-74, 32, -74};
    public final static int[] layer4Key38 = {-74, -58, -74};
    public final static int[] layer4Key39 = {-74, -54, -74};
    /**
     * Layer 5 is the one loadLeftBlock copies. For keys 0 to 7, for example, each array here is
     * layer 4's shifted left by one with a new value appended, so {9675, 8365, 128512} becomes
     * {8365, 128512, 128548}.
     */
    public final static int[] layer5Key0 = {8365, 128512, 128548};
    public final static int[] layer5Key1 = {8366, 128514, 128549};
    public final static int[] layer5Key2 = {8367, 128562, 128552};
    public final static int[] layer5Key3 = {8368, 128516, 128553};
    public final static int[] layer5Key4 = {8369, 128517, 128554};
    public final static int[] layer5Key5 = {8370, 128518, 128555};
    public final static int[] layer5Key6 = {8371, 128521, 128557};
    public final static int[] layer5Key7 = {8372, 128522, 128560};
    /**
     * Key 8 departs from that shift: only 8413 carries over from layer 4, moved from the middle to
     * the front.
     */
    public final static int[] layer5Key8 = {8413, 128561, 128563};
    public final static int[] layer5Key9 = {9734, 128524, 128565};
    public final static int[] layer5Key10 = {-74, 8, -74};
    public final static int[] layer5Key11 = {-74, -3, -74};
    public final static int[] layer5Key12 = {8375, 128525, 128567};
    public final static int[] layer5Key13 = {-74, 44, -10006};
    public final static int[] layer5Key14 = {8376, 128527, 128568};
    public final static int[] layer5Key15 = {8377, 128530, 128569};
    public final static int[] layer5Key16 = {8378, 128531, 128571};
    public final static int[] layer5Key17 = {-74, 46, -10005};
    public final static int[] layer5Key18 = {8379, 128532, 128572};
    public final static int[] layer5Key19 = {8380, 128534, 128064};
    public final static int[] layer5Key20 = {8381, 128536, 128075};
    public final static int[] layer5Key21 = {-74, 32, -10001};
    public final static int[] layer5Key22 = {-74, 13, -74};
    public final static int[] layer5Key23 = {-74, -84, -74};
    public final static int[] layer5Key24 = {8382, 128538, 128076};
    public final static int[] layer5Key25 = {8383, 128540, 128077};
    public final static int[] layer5Key26 = {8413, 128541, 128078};
    public final static int[] layer5Key27 = {-74, -2, -10002};
    public final static int[] layer5Key28 = {8453, 128542, 128079};
    public final static int[] layer5Key29 = {8467, 128562, 128663};
    /**
     * Key 30 also departs from the shift: 128544 moves from layer 4's last slot to the front,
     * while 127 stays in the middle.
     */
    public final static int[] layer5Key30 = {128544, 127, 128169};
    public final static int[] layer5Key31 = {-74, 8, -10003};
    /**
     * Keys 32 and 33 end with -74 only in this layer; every other layer gives them a different
     * last value.
     */
    public final static int[] layer5Key32 = {8471, 128545, -74};
    public final static int[] layer5Key33 = {8480, 128546, -74};
    public final static int[] layer5Key34 = {-74, -52, -74};
    public final static int[] layer5Key35 = {-74, -56, -74};
    public final static int[] layer5Key36 = {-74, 32, -74};
    public final static int[] layer5Key37 = {-74, 32, -74};
    public final static int[] layer5Key38 = {-74, -58, -74};
    public final static int[] layer5Key39 = {-74, -54, -74};

    /**
     * loadLeftBlock sets this to the length of row 0, replacing the starting 5 on the first load.
     * Both loaders append to the same rows, so the stored value depends on call order: left then
     * right gives rowCountA 1 and rowCountB 2.
     */
    public int rowCountA;
    /**
     * loadRightBlock sets this the same way; resetFirstRow changes neither count.
     */
    public int rowCountB;
    /**
     * Row N belongs to key N for N from 0 to 39 and gains one slot per load call, with slot order
     * matching call order. The 40 only presizes the list, which stays empty until the constructor
     * fills it.
     */
    public final java.util.ArrayList<java.util.ArrayList<int[]>> rows = new java.util.ArrayList<>(40);

    /**
     * Every new table starts with 40 empty rows, so getSymbol and resetFirstRow throw
     * IndexOutOfBoundsException until a load method has run.
     */
    public SymbolTable() {

        java.util.Arrays.asList(new java.util.ArrayList[40]);

        // These are the same defaults as SymbolPalette's firstRowCount and secondRowCount; they do
        // not describe the empty rows until a load overwrites them.
        rowCountA = 5;
        rowCountB = 6;

        // Exactly 40 rows must exist because each loader and resetFirstRow address rows 0 to 39
        // directly. With fewer, they would throw partway and leave the earlier rows already
        // changed.
        for (int index = 0; index < 40; index++) {

            // Rows are added in key order, which is what lets rows.get(N) stand for key N in every
            // other method.
            rows.add(new java.util.ArrayList());
        }

    }

    // charIndex is 1-based
    public final int[] getSymbol(int index, int charIndex) {

        // Returns the stored array itself, not a copy, so changes the caller makes persist in the
        // row. After loadLeftBlock then loadRightBlock, getSymbol(0, 1) gives the copy of
        // layer5Key0, {8365, 128512, 128548}, and getSymbol(0, 2) the copy of layer4Key0. After
        // resetFirstRow, position 1 holds the layer 0 copy instead. A charIndex of 0 or past the
        // row length, or an index outside 0 to 39, throws IndexOutOfBoundsException.
        return (int[]) ((java.util.ArrayList) rows.get(index)).get(charIndex - 1);
    }

    /**
     * Stores clones, so arrays in a row can be edited without touching the static tables or other
     * instances. Each call adds another slot to every row: calling it twice on a fresh table
     * leaves two equal copies side by side and returns 2.
     */
    public final int loadLeftBlock() {

        ((java.util.ArrayList) rows.get(0)).add(layer5Key0.clone());
        ((java.util.ArrayList) rows.get(1)).add(layer5Key1.clone());
        ((java.util.ArrayList) rows.get(2)).add(layer5Key2.clone());
        ((java.util.ArrayList) rows.get(3)).add(layer5Key3.clone());
        ((java.util.ArrayList) rows.get(4)).add(layer5Key4.clone());
        ((java.util.ArrayList) rows.get(5)).add(layer5Key5.clone());
        ((java.util.ArrayList) rows.get(6)).add(layer5Key6.clone());
        ((java.util.ArrayList) rows.get(7)).add(layer5Key7.clone());
        ((java.util.ArrayList) rows.get(8)).add(layer5Key8.clone());
        ((java.util.ArrayList) rows.get(9)).add(layer5Key9.clone());
        ((java.util.ArrayList) rows.get(10)).add(layer5Key10.clone());
        ((java.util.ArrayList) rows.get(11)).add(layer5Key11.clone());
        ((java.util.ArrayList) rows.get(12)).add(layer5Key12.clone());
        ((java.util.ArrayList) rows.get(13)).add(layer5Key13.clone());
        ((java.util.ArrayList) rows.get(14)).add(layer5Key14.clone());
        ((java.util.ArrayList) rows.get(15)).add(layer5Key15.clone());
        ((java.util.ArrayList) rows.get(16)).add(layer5Key16.clone());
        ((java.util.ArrayList) rows.get(17)).add(layer5Key17.clone());
        ((java.util.ArrayList) rows.get(18)).add(layer5Key18.clone());
        ((java.util.ArrayList) rows.get(19)).add(layer5Key19.clone());
        ((java.util.ArrayList) rows.get(20)).add(layer5Key20.clone());
        ((java.util.ArrayList) rows.get(21)).add(layer5Key21.clone());
        ((java.util.ArrayList) rows.get(22)).add(layer5Key22.clone());
        ((java.util.ArrayList) rows.get(23)).add(layer5Key23.clone());
        ((java.util.ArrayList) rows.get(24)).add(layer5Key24.clone());
        ((java.util.ArrayList) rows.get(25)).add(layer5Key25.clone());
        ((java.util.ArrayList) rows.get(26)).add(layer5Key26.clone());
        ((java.util.ArrayList) rows.get(27)).add(layer5Key27.clone());
        ((java.util.ArrayList) rows.get(28)).add(layer5Key28.clone());
        ((java.util.ArrayList) rows.get(29)).add(layer5Key29.clone());
        ((java.util.ArrayList) rows.get(30)).add(layer5Key30.clone());
        ((java.util.ArrayList) rows.get(31)).add(layer5Key31.clone());
        ((java.util.ArrayList) rows.get(32)).add(layer5Key32.clone());
        ((java.util.ArrayList) rows.get(33)).add(layer5Key33.clone());
        ((java.util.ArrayList) rows.get(34)).add(layer5Key34.clone());
        ((java.util.ArrayList) rows.get(35)).add(layer5Key35.clone());
        ((java.util.ArrayList) rows.get(36)).add(layer5Key36.clone());
        ((java.util.ArrayList) rows.get(37)).add(layer5Key37.clone());
        ((java.util.ArrayList) rows.get(38)).add(layer5Key38.clone());
        ((java.util.ArrayList) rows.get(39)).add(layer5Key39.clone());

        // Row 0's length stands for every row, since this call has just added one array to each of
        // them.
        rowCountA = ((java.util.ArrayList) rows.get(0)).size();

        return rowCountA;
    }

    /**
     * The slot this fills is the next free one, so the position getSymbol must ask for depends on
     * how many loads came before. Calling it alone on a fresh table makes layer 4 sit at position
     * 1.
     */
    public final int loadRightBlock() {

        ((java.util.ArrayList) rows.get(0)).add(layer4Key0.clone());
        ((java.util.ArrayList) rows.get(1)).add(layer4Key1.clone());
        ((java.util.ArrayList) rows.get(2)).add(layer4Key2.clone());
        ((java.util.ArrayList) rows.get(3)).add(layer4Key3.clone());
        ((java.util.ArrayList) rows.get(4)).add(layer4Key4.clone());
        ((java.util.ArrayList) rows.get(5)).add(layer4Key5.clone());
        ((java.util.ArrayList) rows.get(6)).add(layer4Key6.clone());
        ((java.util.ArrayList) rows.get(7)).add(layer4Key7.clone());
        ((java.util.ArrayList) rows.get(8)).add(layer4Key8.clone());
        ((java.util.ArrayList) rows.get(9)).add(layer4Key9.clone());
        ((java.util.ArrayList) rows.get(10)).add(layer4Key10.clone());
        ((java.util.ArrayList) rows.get(11)).add(layer4Key11.clone());
        ((java.util.ArrayList) rows.get(12)).add(layer4Key12.clone());
        ((java.util.ArrayList) rows.get(13)).add(layer4Key13.clone());
        ((java.util.ArrayList) rows.get(14)).add(layer4Key14.clone());
        ((java.util.ArrayList) rows.get(15)).add(layer4Key15.clone());
        ((java.util.ArrayList) rows.get(16)).add(layer4Key16.clone());
        ((java.util.ArrayList) rows.get(17)).add(layer4Key17.clone());
        ((java.util.ArrayList) rows.get(18)).add(layer4Key18.clone());
        ((java.util.ArrayList) rows.get(19)).add(layer4Key19.clone());
        ((java.util.ArrayList) rows.get(20)).add(layer4Key20.clone());
        ((java.util.ArrayList) rows.get(21)).add(layer4Key21.clone());
        ((java.util.ArrayList) rows.get(22)).add(layer4Key22.clone());
        ((java.util.ArrayList) rows.get(23)).add(layer4Key23.clone());
        ((java.util.ArrayList) rows.get(24)).add(layer4Key24.clone());
        ((java.util.ArrayList) rows.get(25)).add(layer4Key25.clone());
        ((java.util.ArrayList) rows.get(26)).add(layer4Key26.clone());
        ((java.util.ArrayList) rows.get(27)).add(layer4Key27.clone());
        ((java.util.ArrayList) rows.get(28)).add(layer4Key28.clone());
        ((java.util.ArrayList) rows.get(29)).add(layer4Key29.clone());
        ((java.util.ArrayList) rows.get(30)).add(layer4Key30.clone());
        ((java.util.ArrayList) rows.get(31)).add(layer4Key31.clone());
        ((java.util.ArrayList) rows.get(32)).add(layer4Key32.clone());
        ((java.util.ArrayList) rows.get(33)).add(layer4Key33.clone());
        ((java.util.ArrayList) rows.get(34)).add(layer4Key34.clone());
        ((java.util.ArrayList) rows.get(35)).add(layer4Key35.clone());
        ((java.util.ArrayList) rows.get(36)).add(layer4Key36.clone());
        ((java.util.ArrayList) rows.get(37)).add(layer4Key37.clone());
        ((java.util.ArrayList) rows.get(38)).add(layer4Key38.clone());
        ((java.util.ArrayList) rows.get(39)).add(layer4Key39.clone());

        // On a fresh table after one loadLeftBlock this is 2; called alone it is 1.
        rowCountB = ((java.util.ArrayList) rows.get(0)).size();

        return rowCountB;
    }

    /**
     * Replaces slot 0 of every row with a fresh clone of that key's layer 0 array, leaving the
     * other slots, the row lengths and both counts unchanged. Each row must already hold an array,
     * so a load must come first. On an empty table, set(0) throws IndexOutOfBoundsException at row
     * 0 before anything changes. Example: after loadLeftBlock, slot 0 of row 0 goes from {8365,
     * 128512, 128548} to {9, 81, 49}.
     */
    public final void resetFirstRow() {

        ((java.util.ArrayList) rows.get(0)).set(0, layer0Key0.clone());
        ((java.util.ArrayList) rows.get(1)).set(0, layer0Key1.clone());
        ((java.util.ArrayList) rows.get(2)).set(0, layer0Key2.clone());
        ((java.util.ArrayList) rows.get(3)).set(0, layer0Key3.clone());
        ((java.util.ArrayList) rows.get(4)).set(0, layer0Key4.clone());
        ((java.util.ArrayList) rows.get(5)).set(0, layer0Key5.clone());
        ((java.util.ArrayList) rows.get(6)).set(0, layer0Key6.clone());
        ((java.util.ArrayList) rows.get(7)).set(0, layer0Key7.clone());
        ((java.util.ArrayList) rows.get(8)).set(0, layer0Key8.clone());
        ((java.util.ArrayList) rows.get(9)).set(0, layer0Key9.clone());
        ((java.util.ArrayList) rows.get(10)).set(0, layer0Key10.clone());
        ((java.util.ArrayList) rows.get(11)).set(0, layer0Key11.clone());
        ((java.util.ArrayList) rows.get(12)).set(0, layer0Key12.clone());
        ((java.util.ArrayList) rows.get(13)).set(0, layer0Key13.clone());
        ((java.util.ArrayList) rows.get(14)).set(0, layer0Key14.clone());
        ((java.util.ArrayList) rows.get(15)).set(0, layer0Key15.clone());
        ((java.util.ArrayList) rows.get(16)).set(0, layer0Key16.clone());
        ((java.util.ArrayList) rows.get(17)).set(0, layer0Key17.clone());
        ((java.util.ArrayList) rows.get(18)).set(0, layer0Key18.clone());
        ((java.util.ArrayList) rows.get(19)).set(0, layer0Key19.clone());
        ((java.util.ArrayList) rows.get(20)).set(0, layer0Key20.clone());
        ((java.util.ArrayList) rows.get(21)).set(0, layer0Key21.clone());
        ((java.util.ArrayList) rows.get(22)).set(0, layer0Key22.clone());
        ((java.util.ArrayList) rows.get(23)).set(0, layer0Key23.clone());
        ((java.util.ArrayList) rows.get(24)).set(0, layer0Key24.clone());
        ((java.util.ArrayList) rows.get(25)).set(0, layer0Key25.clone());
        ((java.util.ArrayList) rows.get(26)).set(0, layer0Key26.clone());
        ((java.util.ArrayList) rows.get(27)).set(0, layer0Key27.clone());
        ((java.util.ArrayList) rows.get(28)).set(0, layer0Key28.clone());
        ((java.util.ArrayList) rows.get(29)).set(0, layer0Key29.clone());
        ((java.util.ArrayList) rows.get(30)).set(0, layer0Key30.clone());
        ((java.util.ArrayList) rows.get(31)).set(0, layer0Key31.clone());
        ((java.util.ArrayList) rows.get(32)).set(0, layer0Key32.clone());
        ((java.util.ArrayList) rows.get(33)).set(0, layer0Key33.clone());
        ((java.util.ArrayList) rows.get(34)).set(0, layer0Key34.clone());
        ((java.util.ArrayList) rows.get(35)).set(0, layer0Key35.clone());
        ((java.util.ArrayList) rows.get(36)).set(0, layer0Key36.clone());
        ((java.util.ArrayList) rows.get(37)).set(0, layer0Key37.clone());
        ((java.util.ArrayList) rows.get(38)).set(0, layer0Key38.clone());
        ((java.util.ArrayList) rows.get(39)).set(0, layer0Key39.clone());

    }

    // The names the tablet keyboard reads these under.
    public final static int[] level1Section1 = layer0Key0;
    /**
     * Each alias is the same array object as the layer field it names, not a copy, so a write
     * through either name shows through both. Section numbers start at 1 and key numbers at 0, so
     * level1Section1 is layer0Key0 and level1Section40 is layer0Key39. These fields must stay
     * below the layer fields, since naming a static field in an initializer before its declaration
     * is an illegal forward reference.
     */
    public final static int[] level1Section2 = layer0Key1;
    public final static int[] level1Section3 = layer0Key2;
    public final static int[] level1Section4 = layer0Key3;
    public final static int[] level1Section5 = layer0Key4;
    public final static int[] level1Section6 = layer0Key5;
    public final static int[] level1Section7 = layer0Key6;
    public final static int[] level1Section8 = layer0Key7;
    public final static int[] level1Section9 = layer0Key8;
    public final static int[] level1Section10 = layer0Key9;
    public final static int[] level1Section11 = layer0Key10;
    public final static int[] level1Section12 = layer0Key11;
    public final static int[] level1Section13 = layer0Key12;
    public final static int[] level1Section14 = layer0Key13;
    public final static int[] level1Section15 = layer0Key14;
    public final static int[] level1Section16 = layer0Key15;
    public final static int[] level1Section17 = layer0Key16;
    public final static int[] level1Section18 = layer0Key17;
    public final static int[] level1Section19 = layer0Key18;
    public final static int[] level1Section20 = layer0Key19;
    public final static int[] level1Section21 = layer0Key20;
    public final static int[] level1Section22 = layer0Key21;
    public final static int[] level1Section23 = layer0Key22;
    public final static int[] level1Section24 = layer0Key23;
    public final static int[] level1Section25 = layer0Key24;
    public final static int[] level1Section26 = layer0Key25;
    public final static int[] level1Section27 = layer0Key26;
    public final static int[] level1Section28 = layer0Key27;
    public final static int[] level1Section29 = layer0Key28;
    public final static int[] level1Section30 = layer0Key29;
    public final static int[] level1Section31 = layer0Key30;
    public final static int[] level1Section32 = layer0Key31;
    public final static int[] level1Section33 = layer0Key32;
    public final static int[] level1Section34 = layer0Key33;
    public final static int[] level1Section35 = layer0Key34;
    public final static int[] level1Section36 = layer0Key35;
    public final static int[] level1Section37 = layer0Key36;
    public final static int[] level1Section38 = layer0Key37;
    public final static int[] level1Section39 = layer0Key38;
    public final static int[] level1Section40 = layer0Key39;
    /**
     * Here level2 points at layer 1; in general levelK points at layer K-1 for K from 1 to 4.
     */
    public final static int[] level2Section1 = layer1Key0;
    public final static int[] level2Section2 = layer1Key1;
    public final static int[] level2Section3 = layer1Key2;
    public final static int[] level2Section4 = layer1Key3;
    public final static int[] level2Section5 = layer1Key4;
    public final static int[] level2Section6 = layer1Key5;
    public final static int[] level2Section7 = layer1Key6;
    public final static int[] level2Section8 = layer1Key7;
    public final static int[] level2Section9 = layer1Key8;
    public final static int[] level2Section10 = layer1Key9;
    public final static int[] level2Section11 = layer1Key10;
    public final static int[] level2Section12 = layer1Key11;
    public final static int[] level2Section13 = layer1Key12;
    public final static int[] level2Section14 = layer1Key13;
    public final static int[] level2Section15 = layer1Key14;
    public final static int[] level2Section16 = layer1Key15;
    public final static int[] level2Section17 = layer1Key16;
    public final static int[] level2Section18 = layer1Key17;
    public final static int[] level2Section19 = layer1Key18;
    public final static int[] level2Section20 = layer1Key19;
    public final static int[] level2Section21 = layer1Key20;
    public final static int[] level2Section22 = layer1Key21;
    public final static int[] level2Section23 = layer1Key22;
    public final static int[] level2Section24 = layer1Key23;
    public final static int[] level2Section25 = layer1Key24;
    public final static int[] level2Section26 = layer1Key25;
    public final static int[] level2Section27 = layer1Key26;
    public final static int[] level2Section28 = layer1Key27;
    public final static int[] level2Section29 = layer1Key28;
    public final static int[] level2Section30 = layer1Key29;
    public final static int[] level2Section31 = layer1Key30;
    public final static int[] level2Section32 = layer1Key31;
    public final static int[] level2Section33 = layer1Key32;
    public final static int[] level2Section34 = layer1Key33;
    public final static int[] level2Section35 = layer1Key34;
    public final static int[] level2Section36 = layer1Key35;
    public final static int[] level2Section37 = layer1Key36;
    public final static int[] level2Section38 = layer1Key37;
    public final static int[] level2Section39 = layer1Key38;
    public final static int[] level2Section40 = layer1Key39;
    public final static int[] level3Section1 = layer2Key0;
    public final static int[] level3Section2 = layer2Key1;
    public final static int[] level3Section3 = layer2Key2;
    public final static int[] level3Section4 = layer2Key3;
    public final static int[] level3Section5 = layer2Key4;
    public final static int[] level3Section6 = layer2Key5;
    public final static int[] level3Section7 = layer2Key6;
    public final static int[] level3Section8 = layer2Key7;
    public final static int[] level3Section9 = layer2Key8;
    public final static int[] level3Section10 = layer2Key9;
    public final static int[] level3Section11 = layer2Key10;
    public final static int[] level3Section12 = layer2Key11;
    public final static int[] level3Section13 = layer2Key12;
    public final static int[] level3Section14 = layer2Key13;
    public final static int[] level3Section15 = layer2Key14;
    public final static int[] level3Section16 = layer2Key15;
    public final static int[] level3Section17 = layer2Key16;
    public final static int[] level3Section18 = layer2Key17;
    public final static int[] level3Section19 = layer2Key18;
    public final static int[] level3Section20 = layer2Key19;
    public final static int[] level3Section21 = layer2Key20;
    public final static int[] level3Section22 = layer2Key21;
    public final static int[] level3Section23 = layer2Key22;
    public final static int[] level3Section24 = layer2Key23;
    public final static int[] level3Section25 = layer2Key24;
    public final static int[] level3Section26 = layer2Key25;
    public final static int[] level3Section27 = layer2Key26;
    public final static int[] level3Section28 = layer2Key27;
    public final static int[] level3Section29 = layer2Key28;
    public final static int[] level3Section30 = layer2Key29;
    public final static int[] level3Section31 = layer2Key30;
    public final static int[] level3Section32 = layer2Key31;
    public final static int[] level3Section33 = layer2Key32;
    public final static int[] level3Section34 = layer2Key33;
    public final static int[] level3Section35 = layer2Key34;
    public final static int[] level3Section36 = layer2Key35;
    public final static int[] level3Section37 = layer2Key36;
    public final static int[] level3Section38 = layer2Key37;
    public final static int[] level3Section39 = layer2Key38;
    public final static int[] level3Section40 = layer2Key39;
    public final static int[] level4Section1 = layer3Key0;
    public final static int[] level4Section2 = layer3Key1;
    public final static int[] level4Section3 = layer3Key2;
    public final static int[] level4Section4 = layer3Key3;
    public final static int[] level4Section5 = layer3Key4;
    public final static int[] level4Section6 = layer3Key5;
    public final static int[] level4Section7 = layer3Key6;
    public final static int[] level4Section8 = layer3Key7;
    public final static int[] level4Section9 = layer3Key8;
    public final static int[] level4Section10 = layer3Key9;
    public final static int[] level4Section11 = layer3Key10;
    public final static int[] level4Section12 = layer3Key11;
    public final static int[] level4Section13 = layer3Key12;
    public final static int[] level4Section14 = layer3Key13;
    public final static int[] level4Section15 = layer3Key14;
    public final static int[] level4Section16 = layer3Key15;
    public final static int[] level4Section17 = layer3Key16;
    public final static int[] level4Section18 = layer3Key17;
    public final static int[] level4Section19 = layer3Key18;
    public final static int[] level4Section20 = layer3Key19;
    public final static int[] level4Section21 = layer3Key20;
    public final static int[] level4Section22 = layer3Key21;
    public final static int[] level4Section23 = layer3Key22;
    public final static int[] level4Section24 = layer3Key23;
    public final static int[] level4Section25 = layer3Key24;
    public final static int[] level4Section26 = layer3Key25;
    public final static int[] level4Section27 = layer3Key26;
    public final static int[] level4Section28 = layer3Key27;
    public final static int[] level4Section29 = layer3Key28;
    public final static int[] level4Section30 = layer3Key29;
    public final static int[] level4Section31 = layer3Key30;
    public final static int[] level4Section32 = layer3Key31;
    public final static int[] level4Section33 = layer3Key32;
    public final static int[] level4Section34 = layer3Key33;
    public final static int[] level4Section35 = layer3Key34;
    public final static int[] level4Section36 = layer3Key35;
    public final static int[] level4Section37 = layer3Key36;
    public final static int[] level4Section38 = layer3Key37;
    public final static int[] level4Section39 = layer3Key38;
    public final static int[] level4Section40 = layer3Key39;
    /**
     * These aliases point at layer 4, the layer loadRightBlock copies before storing its row
     * length in rowCountB.
     */
    public final static int[] rowCountBLevelSection1 = layer4Key0;
    public final static int[] rowCountBLevelSection2 = layer4Key1;
    public final static int[] rowCountBLevelSection3 = layer4Key2;
    public final static int[] rowCountBLevelSection4 = layer4Key3;
    public final static int[] rowCountBLevelSection5 = layer4Key4;
    public final static int[] rowCountBLevelSection6 = layer4Key5;
    public final static int[] rowCountBLevelSection7 = layer4Key6;
    public final static int[] rowCountBLevelSection8 = layer4Key7;
    public final static int[] rowCountBLevelSection9 = layer4Key8;
    public final static int[] rowCountBLevelSection10 = layer4Key9;
    public final static int[] rowCountBLevelSection11 = layer4Key10;
    public final static int[] rowCountBLevelSection12 = layer4Key11;
    public final static int[] rowCountBLevelSection13 = layer4Key12;
    public final static int[] rowCountBLevelSection14 = layer4Key13;
    public final static int[] rowCountBLevelSection15 = layer4Key14;
    public final static int[] rowCountBLevelSection16 = layer4Key15;
    public final static int[] rowCountBLevelSection17 = layer4Key16;
    public final static int[] rowCountBLevelSection18 = layer4Key17;
    public final static int[] rowCountBLevelSection19 = layer4Key18;
    public final static int[] rowCountBLevelSection20 = layer4Key19;
    public final static int[] rowCountBLevelSection21 = layer4Key20;
    public final static int[] rowCountBLevelSection22 = layer4Key21;
    public final static int[] rowCountBLevelSection23 = layer4Key22;
    public final static int[] rowCountBLevelSection24 = layer4Key23;
    public final static int[] rowCountBLevelSection25 = layer4Key24;
    public final static int[] rowCountBLevelSection26 = layer4Key25;
    public final static int[] rowCountBLevelSection27 = layer4Key26;
    public final static int[] rowCountBLevelSection28 = layer4Key27;
    public final static int[] rowCountBLevelSection29 = layer4Key28;
    public final static int[] rowCountBLevelSection30 = layer4Key29;
    public final static int[] rowCountBLevelSection31 = layer4Key30;
    public final static int[] rowCountBLevelSection32 = layer4Key31;
    public final static int[] rowCountBLevelSection33 = layer4Key32;
    public final static int[] rowCountBLevelSection34 = layer4Key33;
    public final static int[] rowCountBLevelSection35 = layer4Key34;
    public final static int[] rowCountBLevelSection36 = layer4Key35;
    public final static int[] rowCountBLevelSection37 = layer4Key36;
    public final static int[] rowCountBLevelSection38 = layer4Key37;
    public final static int[] rowCountBLevelSection39 = layer4Key38;
    public final static int[] rowCountBLevelSection40 = layer4Key39;
    /**
     * These aliases point at layer 5, the layer loadLeftBlock copies before storing rowCountA, and
     * they end at layer5Key39.
     */
    public final static int[] rowCountALevelSection1 = layer5Key0;
    public final static int[] rowCountALevelSection2 = layer5Key1;
    public final static int[] rowCountALevelSection3 = layer5Key2;
    public final static int[] rowCountALevelSection4 = layer5Key3;
    public final static int[] rowCountALevelSection5 = layer5Key4;
    public final static int[] rowCountALevelSection6 = layer5Key5;
    public final static int[] rowCountALevelSection7 = layer5Key6;
    public final static int[] rowCountALevelSection8 = layer5Key7;
    public final static int[] rowCountALevelSection9 = layer5Key8;
    public final static int[] rowCountALevelSection10 = layer5Key9;
    public final static int[] rowCountALevelSection11 = layer5Key10;
    public final static int[] rowCountALevelSection12 = layer5Key11;
    public final static int[] rowCountALevelSection13 = layer5Key12;
    public final static int[] rowCountALevelSection14 = layer5Key13;
    public final static int[] rowCountALevelSection15 = layer5Key14;
    public final static int[] rowCountALevelSection16 = layer5Key15;
    public final static int[] rowCountALevelSection17 = layer5Key16;
    public final static int[] rowCountALevelSection18 = layer5Key17;
    public final static int[] rowCountALevelSection19 = layer5Key18;
    public final static int[] rowCountALevelSection20 = layer5Key19;
    public final static int[] rowCountALevelSection21 = layer5Key20;
    public final static int[] rowCountALevelSection22 = layer5Key21;
    public final static int[] rowCountALevelSection23 = layer5Key22;
    public final static int[] rowCountALevelSection24 = layer5Key23;
    public final static int[] rowCountALevelSection25 = layer5Key24;
    public final static int[] rowCountALevelSection26 = layer5Key25;
    public final static int[] rowCountALevelSection27 = layer5Key26;
    public final static int[] rowCountALevelSection28 = layer5Key27;
    public final static int[] rowCountALevelSection29 = layer5Key28;
    public final static int[] rowCountALevelSection30 = layer5Key29;
    public final static int[] rowCountALevelSection31 = layer5Key30;
    public final static int[] rowCountALevelSection32 = layer5Key31;
    public final static int[] rowCountALevelSection33 = layer5Key32;
    public final static int[] rowCountALevelSection34 = layer5Key33;
    public final static int[] rowCountALevelSection35 = layer5Key34;
    public final static int[] rowCountALevelSection36 = layer5Key35;
    public final static int[] rowCountALevelSection37 = layer5Key36;
    public final static int[] rowCountALevelSection38 = layer5Key37;
    public final static int[] rowCountALevelSection39 = layer5Key38;
    public final static int[] rowCountALevelSection40 = layer5Key39;
}
