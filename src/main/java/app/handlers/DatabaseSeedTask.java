package app.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalsania.touchscreens.MainActivity;
import com.jalsania.touchscreens.R;

import app.dictionary.DictionaryHelper;
import measure.KeyboardState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;

public final class DatabaseSeedTask implements Runnable {

    public final int mode;
	public final MainActivity activity;

	public DatabaseSeedTask(MainActivity activity, int mode) {
        this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void run() {
        switch(mode) {
            case 0:
                seedDb();
                break;
            case 1:
                receiveIp();
                break;
            default:
                transmitOrientation();
                break;
        }
    }

    private void seedDb() {
        MainActivity activity = this.activity;
        DictionaryHelper helper = new DictionaryHelper(activity);

        // Check the words version and return if the database is good as is
        String version = "0.0.0";
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            // readable because we're not updating anything
            String version_query = "select * from settings where id=0";
            Cursor cursor = db.rawQuery(version_query, null);
            try {
                cursor.moveToFirst();
                if (!cursor.isAfterLast()) {
                    version = cursor.getString(cursor.getColumnIndex("words_version"));
                }
            } finally {
                cursor.close();
            }
        } catch (SQLException ex){
            // Ignore; the version keeps its default value
        } finally {
            db.close();
        }

        // Version 1.0 means the word list was loaded before; the words are
        // only kept if the table is not empty.
        if(version.contentEquals("1.0")) {

            // Must also check the word count to make sure the database is intact
            int wordCount = -1;
            try {
                // readable because we're not updating anything
                db = helper.getReadableDatabase();
                wordCount = (int) DatabaseUtils.queryNumEntries(db, "words_english");
                db.close();
            } catch (SQLException ex){
                // Ignore; a failed count is treated as an empty table
            }
            if(wordCount >= 1) {
                return;
            }
        }

        // Start fresh before inserting our words
        helper.reset(activity);

        // Read in the unranked English word list
        Resources resources = activity.getResources();
        InputStream words = resources.openRawResource(R.raw.unranked_english_words);
        ArrayList<String> corpusOfWords = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(words, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    corpusOfWords.add(line);
                }
            }
        } catch (IOException e) {
        } finally {
            try {
                words.close();
            } catch (IOException e) {
            }
        }

        int DEFAULT_WORD_FREQUENCY = 135;

        // Insert each word with default frequency
        db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (String word : corpusOfWords) {
                values = new ContentValues();
                values.put("word", word);
                values.put("frequency", DEFAULT_WORD_FREQUENCY);
                values.put("original_frequency", DEFAULT_WORD_FREQUENCY);
                db.insert("words_english", null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Record the new word version
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", 0);
        values.put("words_version", "1.0");
        db.replace("settings", null, values);
        db.close();
    }

    private void receiveIp() {
        MainActivity activity = this.activity;
        Context appContext = activity.getApplicationContext();
        try {
             DatagramSocket socket = new DatagramSocket(7475);
             socket.setBroadcast(true);
             while (true) {
                 byte[] data = new byte[1024];
                 DatagramPacket packet = new DatagramPacket(data, data.length);
                 socket.receive(packet);
                 String received = (new String(packet.getData())).trim();
                 Log.i("HK", "Packet received; data: " + received);
                 // The first packet containing a dot is taken as the address
                 if (received.contains(".")) {
                     KeyboardState.serverAddress = received;
                     break;
                 }
             }
             // Free the port, so discovery can run again (a new start screen, the switch turned on again)
             socket.close();
        } catch(IOException ex){
             Log.i("HK", "Nope" + ex.getMessage());
        }
    }

    private void transmitOrientation() {
        MainActivity parent = this.activity;
        Context appContext = parent.getApplicationContext();
        KeyboardState.startServer(appContext);
    }
}
