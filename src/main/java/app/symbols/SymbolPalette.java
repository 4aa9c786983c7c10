/*
 * Keeps six parallel lists of int arrays, codesA to codesF, which both load methods extend by one
 * eight-value array per list, so the lists grow in step. After appending, each load method copies
 * the length of codesA into its own count field and returns it. clearRows empties the lists but
 * leaves the counts alone. Subclasses supply the three pass methods.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class SymbolPalette implements Serializable {

    /**
     * These counts start at 5 and 6 and change only when a load method runs. Before any load, or
     * after clearRows, they need not match the list lengths.
     */
    public int firstRowCount = 5;
    public int secondRowCount = 6;

    public final ArrayList<int[]> codesA = new ArrayList();
    public final ArrayList<int[]> codesB = new ArrayList();
    public final ArrayList<int[]> codesC = new ArrayList();
    public final ArrayList<int[]> codesD = new ArrayList();
    public final ArrayList<int[]> codesE = new ArrayList();
    public final ArrayList<int[]> codesF = new ArrayList();

    public abstract void applyFirstPass();
    public abstract void applySecondPass();
    public abstract void applyThirdPass();

    public final int loadEmojiRows() {

        codesA.add(new int[] {0x1f600,0x1f602,0x1f632,0x1f604,0x1f605,0x1f606,0x1f609,0x1f60a});
        codesB.add(new int[] {0x1f60b,0x1f60c,0x1f60d,0x1f60f,0x1f612,0x1f613,0x1f614,0x1f616});
        codesC.add(new int[] {0x1f618,0x1f61a,0x1f61c,0x1f61d,0x1f61e,0x1f620,0x1f621,0x1f622});
        codesD.add(new int[] {0x1f623,-10001,-10002,0x1f628,0x1f629,0x1f62a,0x1f62b,0x1f62d});
        codesE.add(new int[] {0x1f630,0x1f631,0x1f632,0x1f633,0x1f635,0x1f637,0x1f625,0x1f624});
        codesF.add(new int[] {0x1f440,0x1f44b,0x1f44c,0x1f44d,0x1f44e,0x1f44f,-200,0x2665});

        // Both loaders append to the same lists, so call order matters: on a fresh instance this
        // stores 1, but it stores 2 if loadCurrencyRows ran first.
        firstRowCount = codesA.size();

        return firstRowCount;
    }

    public final int loadCurrencyRows() {

        codesA.add(new int[] {0x20ad,0x20ae,0x20af,0x20b0,0x20b1,0x20b2,0x20b3,0x20b4});
        codesB.add(new int[] {0x20b5,0x20b6,0x20b7,0x20b8,0x20b9,0x20ba,0x20bb,0x20bc});
        codesC.add(new int[] {0x20bd,0x20be,0x20bf,0x20dd,0x2105,0x2113,0x2116,0x2117});
        codesD.add(new int[] {0x2120,-10001,-10002,0x2122,0x2126,0x212E,0x2132,0x214D});
        codesE.add(new int[] {0x214E,0x2153,0x2154,0x2155,0x2156,0x2157,0x2158,0x2159});
        codesF.add(new int[] {0x215A,0x215B,0x215C,0x215D,0x215E,0x215F,-62,0x2184});

        secondRowCount = codesA.size();

        return secondRowCount;
    }

    public final void clearRows() {

        codesA.clear();
        codesB.clear();
        codesC.clear();
        codesD.clear();
        codesE.clear();
        codesF.clear();
    }
}
