/*
 * Checks KeyRowStack.removeColumnEntry on all eight columns, each filled with seven one-element
 * levels tagged 1 to 7.
 */
package app.symbols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyRowStackTest {

    @Test
    public void removeColumnEntryDropsThatLevelFromEveryColumnAndKeepsTheFirstFive() {
        KeyRowStack stack = new KeyRowStack();
        List<ArrayList<int[]>> columns = List.of(stack.columnOne, stack.columnTwo, stack.columnThree,
                stack.columnFour, stack.columnFive, stack.columnSix, stack.columnSeven, stack.columnEight);
        for (ArrayList<int[]> column : columns) {
            for (int level = 1; level <= 7; level++) {
                column.add(new int[] {level});
            }
        }
        // The argument counts levels from 1. Level 5 is one of the first five levels kept, so the
        // call returns false. Level 6 sits at index 5 and is removed, so the level tagged 7 moves
        // down into index 5 and every column ends with six entries.
        assertFalse(stack.removeColumnEntry(5));
        assertTrue(stack.removeColumnEntry(6));
        for (ArrayList<int[]> column : columns) {
            assertEquals(6, column.size());
            assertArrayEquals(new int[] {7}, column.get(5));
        }
    }
}
