package app.symbols;

/**
 * LowerPageLayout fills the inherited key rows for four key pages.
 */
public final class LowerPageLayout extends SymbolKeyLayout {

    /**
     * Each load method adds one array to each of the eleven inherited row lists, so one call
     * yields one page. Rows one to three and five to seven take six codes, and rows four, nine and
     * eleven take two. Row ten takes one, and row eight takes one on this page but two on the
     * others.
     */
    @Override
    public void loadFirstKeyRows() {

        // first row -> '1', '2', '3', 'c', 'b', 'a'
        keyRowsOne.add(new int[]{'1', '2', '3', 'c', 'b', 'a'});

        // second row -> '4', '5', '6', 'f', 'e', 'd'
        keyRowsTwo.add(new int[]{'4', '5', '6', 'f', 'e', 'd'});

        // third row -> '7', '8', '9', 'i', 'h', 'g'
        keyRowsThree.add(new int[]{'7', '8', '9', 'i', 'h', 'g'});

        // fourth row -> '0', 'j'
        keyRowsFour.add(new int[]{'0', 'j'});

        // fifth row -> 'k', 'l', 'm', 'u', 't', code 15
        keyRowsFive.add(new int[]{'k', 'l', 'm', 'u', 't', 15});

        // sixth row -> 'n', 'o', 'p', 'x', 'w', 'v'
        keyRowsSix.add(new int[]{'n', 'o', 'p', 'x', 'w', 'v'});

        // seventh row -> 'q', 'r', 's', '?', 'z', 'y'
        keyRowsSeven.add(new int[]{'q', 'r', 's', '?', 'z', 'y'});

        // eighth row -> backspace
        keyRowsEight.add(new int[]{8});

        // ninth row -> code -10002, ','
        keyRowsNine.add(new int[]{-10002, 44});

        // tenth row -> space
        keyRowsTen.add(new int[]{' '});

        // eleventh row -> '.', carriage return
        keyRowsEleven.add(new int[]{'.', 13});
    }

    @Override
    public void loadSecondKeyRows() {

        // Plain ints such as 247 and 215 sit beside char literals because a char widens to its int
        // value, so both forms share one code space.
        keyRowsOne.add(new int[]{'1', '2', '3', 247, 215, '+'});

        keyRowsTwo.add(new int[]{'4', '5', '6', '_', '/', '='});

        keyRowsThree.add(new int[]{'7', '8', '9', 8364, 163, 165});

        keyRowsFour.add(new int[]{'0', 8361});

        // fifth row -> '!', '@', '#', ''', '-', code -10003
        keyRowsFive.add(new int[]{'!', '@', '#', '\'', '-', -10003});

        // sixth row -> '$', '%', '^', ';', ':', '"'
        keyRowsSix.add(new int[]{'$', '%', '^', ';', ':', '"'});

        // seventh row -> '&', '*', '(', DEL, '?', ','
        keyRowsSeven.add(new int[]{'&', '*', '(', 127, '?', ','});

        // eighth row -> ')', backspace
        keyRowsEight.add(new int[]{')', 8});

        // Row nine starts with -10001 here and on pages three and four, but with -10002 on page
        // one. Every page ends it with 44.
        keyRowsNine.add(new int[]{-10001, 44});

        // Rows ten and eleven are the same on all four pages: a lone space, then '.' and 13.
        keyRowsTen.add(new int[]{' '});

        keyRowsEleven.add(new int[]{'.', 13});
    }

    @Override
    public void loadThirdKeyRows() {

        // first row -> '1', '2', '3', '\', '~', '`'
        keyRowsOne.add(new int[]{'1', '2', '3', '\\', '~', '`'});

        // second row -> '4', '5', '6', '>', '<', '|'
        keyRowsTwo.add(new int[]{'4', '5', '6', '>', '<', '|'});

        // third row -> '7', '8', '9', '[', '}', '{'
        keyRowsThree.add(new int[]{'7', '8', '9', '[', '}', '{'});

        // fourth row -> '0', ']'
        keyRowsFour.add(new int[]{'0', ']'});

        // Row five ends in -10002 here and on page four, in -10003 on page two, and in 15 on page
        // one.
        keyRowsFive.add(new int[]{176, 8226, 9675, 9642, 9734, -10002});

        keyRowsSix.add(new int[]{9679, 9633, 9632, 187, 171, 164});

        keyRowsSeven.add(new int[]{9828, 9825, 9826, -10004, 191, 161});

        keyRowsEight.add(new int[]{9831, 8});

        keyRowsNine.add(new int[]{-10001, 44});

        keyRowsTen.add(new int[]{' '});

        keyRowsEleven.add(new int[]{'.', 13});
    }

    @Override
    public void loadFourthKeyRows() {

        // first row -> arrow keys around codes -7 and -8
        keyRowsOne.add(new int[]{8592, 8593, -7, -8, 8595, 8594});

        // Page four mixes negative codes with 127. The -73 that repeats through rows three to
        // eight is the value that fills CompactKeyLayout.BLANK_GROUP.
        keyRowsTwo.add(new int[]{-52, -56, 127, -34, -32, -31});

        keyRowsThree.add(new int[]{-10, -9, -5, -73, -18, -17});

        keyRowsFour.add(new int[]{-39, 9786});

        keyRowsFive.add(new int[]{-73, -73, -73, -73, -73, -10002});

        keyRowsSix.add(new int[]{-73, -73, -73, -73, -73, -73});

        keyRowsSeven.add(new int[]{-73, -73, -73, -10003, -73, -73});

        // eighth row -> code -73, backspace
        keyRowsEight.add(new int[]{-73, 8});

        keyRowsNine.add(new int[]{-10001, 44});

        // tenth row -> space
        keyRowsTen.add(new int[]{' '});

        // eleventh row -> '.', carriage return
        keyRowsEleven.add(new int[]{'.', 13});
    }
}
