/*
 * Checks that ValueRegistry keeps its custom key texts in its file and reads them back. The
 * registry is a singleton held in the static instance field. Clearing that field makes getInstance
 * build a new registry from the file. The After hook clears it too, so no registry carries over
 * from one test to the next.
 */
package app.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueRegistryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        ValueRegistry.instance = null;
    }

    /** A fresh registry reads user_defined_keys.dat again, as after a restart. */
    private ValueRegistry reload() {
        ValueRegistry.instance = null;
        return ValueRegistry.getInstance(context);
    }

    @Test
    public void customKeysSurviveAReloadFromTheirFile() {
        ValueRegistry registry = ValueRegistry.getInstance(context);
        int hello = registry.addKey("hello");
        int world = registry.addKey("world");

        ValueRegistry reloaded = reload();
        assertEquals("hello", reloaded.getKeyById(hello));
        assertEquals("world", reloaded.getKeyById(world));
        // Ids are handed out from 1000000 upward in the order keys are added, and getKeyIds lists
        // them in that order.
        assertArrayEquals(new int[] {1000000, 1000001}, reloaded.getKeyIds());
    }

    @Test
    public void addingKnownTextGivesItsIdAndRemovalIsSaved() {
        ValueRegistry registry = ValueRegistry.getInstance(context);
        int first = registry.addKey("hello");
        registry.addKey("world");
        // Adding a text that is already stored returns its existing id rather than a new one.
        assertEquals(first, registry.addKey("hello"));

        registry.removeKey(first);
        // After the first key is removed, reloading shows that only "world" remains, so the
        // removal was written to the file and not only kept in memory.
        ValueRegistry reloaded = reload();
        int[] ids = reloaded.getKeyIds();
        assertEquals(1, ids.length);
        assertEquals("world", reloaded.getKeyById(ids[0]));
    }
}
