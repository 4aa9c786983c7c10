package app.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalsania.touchscreens.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The word database the suggestions come from: words_english holds the words with their frequency, and
 * settings row 0 records which word list was loaded.
 */
public class DictionaryHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dictionary.db";
    public static final int DATABASE_VERSION = 1;
    /** The frequency every word of the unranked list starts with. */
    public static final int DEFAULT_WORD_FREQUENCY = 135;
    public static final String WORDS_VERSION = "1.0";

    public DictionaryHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words_english (word TEXT, frequency INTEGER, original_frequency INTEGER)");
        db.execSQL("CREATE TABLE settings (id INTEGER PRIMARY KEY, words_version TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTables(db);
        onCreate(db);
    }

    /**
     * Empties the dictionary. The tables are dropped and made anew in the open database, so a connection
     * another part of the app holds stays valid and sees the empty tables.
     */
    public void reset(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        dropTables(db);
        onCreate(db);
    }

    /**
     * Loads the unranked English word list (res/raw, one word a line, blank lines skipped): every word gets
     * the default frequency, all in one transaction, and settings row 0 records the list's version.
     */
    public void populate(Context context) {
        SQLiteDatabase db = getWritableDatabase();
        InputStream in = context.getResources().openRawResource(R.raw.unranked_english_words);
        db.beginTransaction();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("word", line);
                values.put("frequency", DEFAULT_WORD_FREQUENCY);
                values.put("original_frequency", DEFAULT_WORD_FREQUENCY);
                db.insert("words_english", null, values);
            }
            ContentValues version = new ContentValues();
            version.put("id", 0);
            version.put("words_version", WORDS_VERSION);
            db.replace("settings", null, version);
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // The list could not be read: nothing of it is kept.
        } finally {
            db.endTransaction();
        }
    }

    private static void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS words_english");
        db.execSQL("DROP TABLE IF EXISTS settings");
    }
}
