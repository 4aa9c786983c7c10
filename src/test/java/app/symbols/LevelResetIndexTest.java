/*
 * Checks that the per-level reset methods of SymbolMap and SequenceTable write their level back at
 * that level's own list index. The rows are first filled to a known state, a level is overwritten,
 * and the reset is run. assertSame then shows that an untouched level still holds the very same
 * array.
 */
package app.symbols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The reset methods restore a level at that level's own index and leave the others alone. */
public class LevelResetIndexTest {

    /**
     * Lists all fifteen key rows of the map in order, so one level can be overwritten across the
     * whole map at once.
     */
    private static List<ArrayList<int[]>> rows(SymbolMap map) {
        return List.of(map.keyRow1, map.keyRow2, map.keyRow3, map.keyRow4, map.keyRow5, map.keyRow6,
                map.keyRow7, map.keyRow8, map.keyRow9, map.keyRow10, map.keyRow11, map.keyRow12,
                map.keyRow13, map.keyRow14, map.keyRow15);
    }

    @Test
    public void symbolMapResetsFunctionModifierAndSpacerLevelsAtTheirOwnIndex() {
        SymbolMap map = new SymbolMap();
        // The six load calls give every row at least six levels, so set() at indices 3 to 5 is in
        // range.
        map.loadLowercaseLayer();
        map.loadDigitLayer();
        map.loadArrowLayer();
        map.loadFunctionLayer();
        map.loadModifierLayer();
        map.loadSpacerLayer();
        // Both arrays are indexed by level. The first three entries are unused; indices 3 to 5
        // pair each reserved-layer reset with the row array that keyRow1 should hold afterwards.
        int[][] expected = {null, null, null, map.row046, map.row061, map.row076};
        Runnable[] resets = {null, null, null, map::loadReservedLayer5, map::loadReservedLayer6,
                map::loadReservedLayer7};
        for (int index = 3; index <= 5; index++) {
            // Captured before the overwrite so that assertSame can show the reset never replaced
            // this level.
            int[] arrowKeys = map.keyRow1.get(2);
            for (ArrayList<int[]> row : rows(map)) {
                // Writes the {-1} marker into every row, so a reset aimed at the wrong index would
                // leave the marker in keyRow1 at this index.
                row.set(index, new int[] {-1});
            }
            resets[index].run();
            assertArrayEquals(expected[index], map.keyRow1.get(index));
            // The arrow level (index 2) is left as it was.
            assertSame(arrowKeys, map.keyRow1.get(2));
        }
    }

    @Test
    public void sequenceTableRestoresRowsFortyToSixtyOfLevelsThreeToSix() {
        SequenceTable table = new SequenceTable();
        // Gives each row six levels tagged 0 to 5, so indices 1 to 5 exist before the setters
        // replace some of them.
        for (ArrayList<int[]> row : table.sequences) {
            for (int level = 0; level < 6; level++) {
                row.add(new int[] {level});
            }
        }
        // Index 1 is captured so the setters can be shown to leave it as the same array.
        int[] functionKeys = table.sequences.get(45).get(1);
        // setSlot2 to setSlot5 fill indices 2 to 5. One constant per slot is checked, at rows 45,
        // 45, 60 and 40.
        table.setSlot2();
        table.setSlot3();
        table.setSlot4();
        table.setSlot5();
        assertArrayEquals(SequenceTable.group2Index45, table.sequences.get(45).get(2));
        assertArrayEquals(SequenceTable.group3Index45, table.sequences.get(45).get(3));
        assertArrayEquals(SequenceTable.group4Index60, table.sequences.get(60).get(4));
        assertArrayEquals(SequenceTable.group5Index40, table.sequences.get(40).get(5));
        // Level 2 (index 1) keeps its keys.
        assertSame(functionKeys, table.sequences.get(45).get(1));
    }
}
