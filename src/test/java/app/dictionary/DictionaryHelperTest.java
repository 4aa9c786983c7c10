/*
 * Checks that DictionaryHelper.populate fills words_english from the unranked_english_words raw
 * resource and records a words version in settings. It also checks that reset empties both tables
 * so that seeding again does not double the rows. Each test opens a new helper and closes it
 * afterwards. The expected word count is computed from the resource itself rather than fixed in
 * the test.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.jalsania.touchscreens.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DictionaryHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DictionaryHelper helper;

    @Before
    public void open() {
        helper = new DictionaryHelper(context);
    }

    @After
    public void close() {
        helper.close();
    }

    private long wordCount() {
        // Counts rows through a readable database taken from the same helper that populated it.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "words_english");
    }

    /**
     * Each non-empty line of the resource counts as one word, and populate is expected to store
     * exactly one row per such line.
     */
    private int listedWords() throws Exception {
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.unranked_english_words), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void populateLoadsEveryListedWordAndRecordsTheVersion() throws Exception {
        // Before populate runs, the table must exist but be empty.
        assertEquals(0, wordCount());
        helper.populate(context);
        int listed = listedWords();
        // Without this check, a resource that could not be read would give 0 on both sides of the
        // next assertion and still pass.
        assertTrue("a few thousand words", listed > 2000);
        assertEquals(listed, wordCount());
        SQLiteDatabase db = helper.getReadableDatabase();
        // Every seeded word has 135 as both its frequency and its original_frequency, so this
        // count must equal the number of listed words.
        assertEquals(listed, DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM words_english WHERE frequency = ? AND original_frequency = ?",
                new String[] {"135", "135"}));
        // The settings row with id 0 holds "1.0" as words_version after seeding.
        assertEquals("1.0", DatabaseUtils.stringForQuery(db,
                "SELECT words_version FROM settings WHERE id = ?", new String[] {"0"}));
    }

    @Test
    public void resetEmptiesSoAReseedHoldsEachWordOnce() throws Exception {
        helper.populate(context);
        helper.reset(context);
        assertEquals(0, wordCount());
        // reset clears the settings table as well as the words.
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "settings"));
        helper.populate(context);
        // If reset left rows behind, seeding again would give twice the listed count.
        assertEquals(listedWords(), wordCount());
    }
}
