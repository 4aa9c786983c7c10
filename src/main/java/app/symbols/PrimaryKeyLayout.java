/*
 * Supplies three passes of fixed codes for the six inherited lists codesA to codesF. Each pass
 * appends one eight-entry array to every list, so the index a pass's array lands at in a list
 * follows the order in which the passes are called. Calling a pass again appends another copy.
 */
package app.symbols;

public final class PrimaryKeyLayout extends SymbolPalette {
    @Override
    public final void applyFirstPass(){
        this.codesA.add(new int[]{97,98,99,100,101,102,103,104});
        this.codesB.add(new int[]{105,106,107,108,109,110,111,112});
        this.codesC.add(new int[]{113,114,115,116,117,118,119,120});
        this.codesD.add(new int[]{-15,9,-10002,-10003,45,-18,-17, 15});
        this.codesE.add(new int[]{59,39,34,-4,64,32,44,58});
        this.codesF.add(new int[]{121,122,13,127,33,46,8,63});
    }
    @Override
    public final void applySecondPass() {
        this.codesA.add(new int[]{48,49,50,51,52,53,54,55});
        this.codesB.add(new int[]{91,62,41,125,93,123,40,60});
        this.codesC.add(new int[]{56,57,43,45,215,247,-4,61});
        this.codesD.add(new int[]{8593,-10001,8594,-10003,8595,-8,8592,-7});
        this.codesE.add(new int[]{-10,92,47,127,32,-39,44,-9});
        this.codesF.add(new int[]{42,38,36,35,37,46,13,8});
    }

    @Override
    public final void applyThirdPass() {
        // The third pass fills codesA and codesD entirely with -73 and uses -73 for three of
        // codesB's eight entries.
        this.codesA.add(new int[]{-73,-73,-73,-73,-73,-73,-73,-73});
        this.codesB.add(new int[]{-36,-37,-38,-39,-73,-73,-4,-73});
        this.codesC.add(new int[]{-27,-28,-30,-31,-32,-33,-34,-35});
        this.codesD.add(new int[]{-73,-73,-73,-73,-73,-73,-73,-73});
        this.codesE.add(new int[]{-10001,-10002,9786,8364,165,-52,163,174});
        this.codesF.add(new int[]{126,96,-51,-56,27,94,124,169});
    }
}
