/*
 * Feeds the same three inherited passes as PrimaryKeyLayout, appending one eight-entry array to
 * each of codesA to codesF per call. The first-pass codesD and codesE arrays and the second-pass
 * codesF array match PrimaryKeyLayout's exactly. Every other array reorders or replaces entries.
 */
package app.symbols;

public final class SecondaryKeyLayout extends SymbolPalette {
	
	@Override
    public final void applyFirstPass() {
        this.codesA.add(new int[]{97,98,99,107,114,113,112,106});
    	this.codesB.add(new int[]{100,101,102,109,117,116,115,108});
    	this.codesC.add(new int[]{103,104,105,111,120,119,118,110});
    	this.codesD.add(new int[]{-15, 9,-10002,-10003, 45, -18,-17, 15});
    	this.codesE.add(new int[]{59, 39, 34,-4, 64, 32, 44, 58});
    	this.codesF.add(new int[]{63,121,122,127, 33, 46, 13, 8});
    }
    @Override
    public final void applySecondPass() {
        this.codesA.add(new int[]{49,50,51,45,125,123,-51,43});
    	this.codesB.add(new int[]{52,53,54,247,91,62,60, 215});
    	this.codesC.add(new int[]{55,56,57,48, 41,40, 93, 61});
    	this.codesD.add(new int[]{163,-10001,-7,-10003,-8,8361, 165, 8364});
    	this.codesE.add(new int[]{-10,92, 47,-4, -39, 32, 44, -9});
    	this.codesF.add(new int[]{42,38,36, 35, 37, 46, 13, 8});
    }
    @Override
    public final void applyThirdPass() {
        // Third-pass codesF is entirely -73, and -73 also fills seven of codesE's entries and half
        // of codesC's.
        this.codesA.add(new int[]{-52,-36,-37,-74,-31,-32,  27, -56});
    	this.codesB.add(new int[]{-38,8593,-73,8594,-39,8595,-34,8592});
    	this.codesC.add(new int[]{-27,-28,-30, -73, -73, -73, -73, -35});
    	this.codesD.add(new int[]{9,  -10001, -10002, 9786, -73, -73, -73, -5});
    	this.codesE.add(new int[]{-73,-73,-73,-4, -73, -73, -73, -73});
    	this.codesF.add(new int[]{-73,-73,-73,-73, -73, -73, -73, -73});
    }

}
