/*
 * Holds eight lists of integer key-code rows, labelled A to H, plus a row count and a column
 * count. The constructor sets the counts and creates every list empty. loadRows then appends one
 * fixed code array to each list, so the lists hold rows only after that call.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * AlternateKeyPage is a data model for storing alternate key sequences and arrays.
 */
public final class AlternateKeyPage implements Serializable {

    public int pageRowCount;     // instance variables, not static
    public int pageColumnCount;

    public final ArrayList<int[]> pageRowsA;
    public final ArrayList<int[]> pageRowsB;
    public final ArrayList<int[]> pageRowsC;
    public final ArrayList<int[]> pageRowsD;

    public final ArrayList<int[]> pageRowsE;
    public final ArrayList<int[]> pageRowsF;

    public final ArrayList<int[]> pageRowsG;
    public final ArrayList<int[]> pageRowsH;

    public AlternateKeyPage() {
        // initialize row and column count tracking variables
        pageRowCount = 5;
        pageColumnCount = 6;

        // construct key row lists
        pageRowsA = new ArrayList();
        pageRowsB = new ArrayList();
        pageRowsC = new ArrayList();
        pageRowsD = new ArrayList();

        pageRowsE = new ArrayList();
        pageRowsF = new ArrayList();

        pageRowsG = new ArrayList();
        pageRowsH = new ArrayList();
    }

    /**
     * Each call appends, so calling it twice leaves two identical arrays in every list. The arrays
     * differ in length: E holds 12 codes, H holds 7 and the other six hold 8, so readers must go
     * by each array's own length.
     */
    public void loadRows() {
        pageRowsA.add(new int[]{'a', -10, '\\', 'f', 'm', -38, 'e', '/'});

        pageRowsB.add(new int[]{'b', -9, ')', 'h', 'n', '-', 'g', '('});

        pageRowsC.add(new int[]{'c', '&', '@', 'j', 'o', '|', 'i', '#'});

        pageRowsD.add(new int[]{'d', -39, '\'', 'l', 'p', '"', 'k', -33});

        // includes the arrow keys 8593, 8594, 8595 and 8592
        pageRowsE.add(new int[]{'q', -5, 8593, 't', 8594, 8595,
                8592, 'w', 127, 'S', -7, -8});

        // 0x7f here is the same value as the 127 in list E.
        pageRowsF.add(new int[]{'r', 27, 0x7f, 'v', 'x', -56, 'u', 9});

        pageRowsG.add(new int[]{'.', '?', ':', ',', 'Y', -54, '\b', ';'});

        pageRowsH.add(new int[]{' ', '!', 13, -10002, 13, -2, -3});
    }
}
