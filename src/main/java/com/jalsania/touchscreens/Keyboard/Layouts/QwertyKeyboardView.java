/*
 * Holds the key codes of an eleven-section keyboard as eleven parallel lists inside keyboardData,
 * where list element i is the key array shown on level i+1 of one section. initKeys reads these
 * lists from a serialized file or builds them with createDefaultLayout, refreshKeys writes them
 * back, and setKeysForLevel pushes one level's arrays into the section views built by
 * createSections. applyLevel restores a level's rows from template rows, getInitialLevel appends a
 * placeholder level, and isLevelAvailable removes one; each of these touches all eleven lists at
 * the same index so they stay the same length. symbolsLevel and emojiLevel are mirrored in
 * keyboardData's rowCount and columnCount so they survive a save and load.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import prefs.KeyboardPrefs;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.SymbolKeyLayout;
import app.symbols.SavedKeysInputStream;

/**
 * Keyboard implementation for Qwerty keyboards
 * @see SectionedKeyboardView
 */
public class QwertyKeyboardView extends SectionedKeyboardView {

    /**
     * Eleven parallel lists, one per section, plus template rows and the stored symbols and emoji
     * level numbers; this whole object is what initKeys reads and refreshKeys writes.
     */
    public SymbolKeyLayout keyboardData;

    public QwertyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSamsungStyleLevels(true);
    }

    /**
     * Creates the default array of key codes
     */
    @Override
    public final void createDefaultLayout() {
        // A fresh object is created only when none exists; otherwise every list is emptied so the
        // adds below rebuild levels from index 0 instead of stacking after old or custom levels,
        // which would shift the level numbers computed below.
        if (keyboardData == null)
            keyboardData = new SymbolKeyLayout();
        else {
            keyboardData.keyRowsOne.clear();
            keyboardData.keyRowsTwo.clear();
            keyboardData.keyRowsThree.clear();
            keyboardData.keyRowsFour.clear();
            keyboardData.keyRowsFive.clear();
            keyboardData.keyRowsSix.clear();
            keyboardData.keyRowsSeven.clear();
            keyboardData.keyRowsEight.clear();
            keyboardData.keyRowsNine.clear();
            keyboardData.keyRowsTen.clear();
            keyboardData.keyRowsEleven.clear();
        }

        // These run before the appends below, so the symbols and emoji rows land after whatever
        // rows they add; applyLevel rebuilds levels 1 to 4 at indices 0 to 3.
        keyboardData.loadFirstKeyRows();
        keyboardData.loadSecondKeyRows();
        keyboardData.loadThirdKeyRows();
        keyboardData.loadFourthKeyRows();

        // Each list gets a copy of its template, so customizing a shown row never changes the
        // template that applyLevel restores from.
        keyboardData.keyRowsOne.add(keyboardData.symbolRow45.clone());
        keyboardData.keyRowsTwo.add(keyboardData.symbolRow46.clone());
        keyboardData.keyRowsThree.add(keyboardData.symbolRow47.clone());
        keyboardData.keyRowsFour.add(keyboardData.symbolRow48.clone());
        keyboardData.keyRowsFive.add(keyboardData.symbolRow49.clone());
        keyboardData.keyRowsSix.add(keyboardData.symbolRow50.clone());
        keyboardData.keyRowsSeven.add(keyboardData.symbolRow51.clone());
        keyboardData.keyRowsEight.add(keyboardData.symbolRow52.clone());
        keyboardData.keyRowsNine.add(keyboardData.symbolRow53.clone());
        keyboardData.keyRowsTen.add(keyboardData.symbolRow54.clone());
        keyboardData.keyRowsEleven.add(keyboardData.symbolRow55.clone());
        // Levels are numbered from 1, so the row just appended at index size-1 is level size; for
        // example, if the load calls left four rows per list, the symbols row sits at index 4 and
        // symbolsLevel and rowCount become 5. Storing it in keyboardData lets initKeys restore it
        // after a load.
        symbolsLevel = keyboardData.rowCount = keyboardData.keyRowsOne.size();

        keyboardData.keyRowsOne.add(keyboardData.symbolRow56.clone());
        keyboardData.keyRowsTwo.add(keyboardData.symbolRow57.clone());
        keyboardData.keyRowsThree.add(keyboardData.symbolRow58.clone());
        keyboardData.keyRowsFour.add(keyboardData.symbolRow59.clone());
        keyboardData.keyRowsFive.add(keyboardData.symbolRow60.clone());
        keyboardData.keyRowsSix.add(keyboardData.symbolRow61.clone());
        keyboardData.keyRowsSeven.add(keyboardData.symbolRow62.clone());
        keyboardData.keyRowsEight.add(keyboardData.symbolRow63.clone());
        keyboardData.keyRowsNine.add(keyboardData.symbolRow64.clone());
        keyboardData.keyRowsTen.add(keyboardData.symbolRow65.clone());
        keyboardData.keyRowsEleven.add(keyboardData.symbolRow66.clone());
        // Exactly one row per list is appended after the symbols level is computed, so emojiLevel
        // and columnCount always equal symbolsLevel plus 1; with the example above, 6.
        emojiLevel = keyboardData.columnCount = keyboardData.keyRowsOne.size();
    }

    /**
     * Modifies the rows in the data array so that it contains the keys for the desired level
     * @param level Level to switch to
     */
    @Override
    public final void applyLevel(int level) {
        // The symbols and emoji checks run before the numbered cases, so those two levels are
        // always restored from their own templates; each writes at its stored count minus 1, the
        // index createDefaultLayout placed that row at.
        if (level == symbolsLevel) {
            keyboardData.keyRowsOne.set(keyboardData.rowCount - 1, keyboardData.symbolRow45.clone());
            keyboardData.keyRowsTwo.set(keyboardData.rowCount - 1, keyboardData.symbolRow46.clone());
            keyboardData.keyRowsThree.set(keyboardData.rowCount - 1, keyboardData.symbolRow47.clone());
            keyboardData.keyRowsFour.set(keyboardData.rowCount - 1, keyboardData.symbolRow48.clone());
            keyboardData.keyRowsFive.set(keyboardData.rowCount - 1, keyboardData.symbolRow49.clone());
            keyboardData.keyRowsSix.set(keyboardData.rowCount - 1, keyboardData.symbolRow50.clone());
            keyboardData.keyRowsSeven.set(keyboardData.rowCount - 1, keyboardData.symbolRow51.clone());
            keyboardData.keyRowsEight.set(keyboardData.rowCount - 1, keyboardData.symbolRow52.clone());
            keyboardData.keyRowsNine.set(keyboardData.rowCount - 1, keyboardData.symbolRow53.clone());
            keyboardData.keyRowsTen.set(keyboardData.rowCount - 1, keyboardData.symbolRow54.clone());
            keyboardData.keyRowsEleven.set(keyboardData.rowCount - 1, keyboardData.symbolRow55.clone());
        }
        else if (level == emojiLevel) {
            keyboardData.keyRowsOne.set(keyboardData.columnCount - 1, keyboardData.symbolRow56.clone());
            keyboardData.keyRowsTwo.set(keyboardData.columnCount - 1, keyboardData.symbolRow57.clone());
            keyboardData.keyRowsThree.set(keyboardData.columnCount - 1, keyboardData.symbolRow58.clone());
            keyboardData.keyRowsFour.set(keyboardData.columnCount - 1, keyboardData.symbolRow59.clone());
            keyboardData.keyRowsFive.set(keyboardData.columnCount - 1, keyboardData.symbolRow60.clone());
            keyboardData.keyRowsSix.set(keyboardData.columnCount - 1, keyboardData.symbolRow61.clone());
            keyboardData.keyRowsSeven.set(keyboardData.columnCount - 1, keyboardData.symbolRow62.clone());
            keyboardData.keyRowsEight.set(keyboardData.columnCount - 1, keyboardData.symbolRow63.clone());
            keyboardData.keyRowsNine.set(keyboardData.columnCount - 1, keyboardData.symbolRow64.clone());
            keyboardData.keyRowsTen.set(keyboardData.columnCount - 1, keyboardData.symbolRow65.clone());
            keyboardData.keyRowsEleven.set(keyboardData.columnCount - 1, keyboardData.symbolRow66.clone());
        }
        else {
            // Levels 1 to 4 are rebuilt at indices 0 to 3 from template rows 01 to 44, eleven per
            // level in section order; any other level, such as one added by getInitialLevel, is
            // left unchanged by the default case.
            switch (level) {
                case 1: {
                    keyboardData.keyRowsOne.set(0, keyboardData.symbolRow01.clone());
                    keyboardData.keyRowsTwo.set(0, keyboardData.symbolRow02.clone());
                    keyboardData.keyRowsThree.set(0, keyboardData.symbolRow03.clone());
                    keyboardData.keyRowsFour.set(0, keyboardData.symbolRow04.clone());
                    keyboardData.keyRowsFive.set(0, keyboardData.symbolRow05.clone());
                    keyboardData.keyRowsSix.set(0, keyboardData.symbolRow06.clone());
                    keyboardData.keyRowsSeven.set(0, keyboardData.symbolRow07.clone());
                    keyboardData.keyRowsEight.set(0, keyboardData.symbolRow08.clone());
                    keyboardData.keyRowsNine.set(0, keyboardData.symbolRow09.clone());
                    keyboardData.keyRowsTen.set(0, keyboardData.symbolRow10.clone());
                    keyboardData.keyRowsEleven.set(0, keyboardData.symbolRow11.clone());
                    break;
                }
                case 2: {
                    keyboardData.keyRowsOne.set(1, keyboardData.symbolRow12.clone());
                    keyboardData.keyRowsTwo.set(1, keyboardData.symbolRow13.clone());
                    keyboardData.keyRowsThree.set(1, keyboardData.symbolRow14.clone());
                    keyboardData.keyRowsFour.set(1, keyboardData.symbolRow15.clone());
                    keyboardData.keyRowsFive.set(1, keyboardData.symbolRow16.clone());
                    keyboardData.keyRowsSix.set(1, keyboardData.symbolRow17.clone());
                    keyboardData.keyRowsSeven.set(1, keyboardData.symbolRow18.clone());
                    keyboardData.keyRowsEight.set(1, keyboardData.symbolRow19.clone());
                    keyboardData.keyRowsNine.set(1, keyboardData.symbolRow20.clone());
                    keyboardData.keyRowsTen.set(1, keyboardData.symbolRow21.clone());
                    keyboardData.keyRowsEleven.set(1, keyboardData.symbolRow22.clone());
                    break;
                }
                case 3: {
                    keyboardData.keyRowsOne.set(2, keyboardData.symbolRow23.clone());
                    keyboardData.keyRowsTwo.set(2, keyboardData.symbolRow24.clone());
                    keyboardData.keyRowsThree.set(2, keyboardData.symbolRow25.clone());
                    keyboardData.keyRowsFour.set(2, keyboardData.symbolRow26.clone());
                    keyboardData.keyRowsFive.set(2, keyboardData.symbolRow27.clone());
                    keyboardData.keyRowsSix.set(2, keyboardData.symbolRow28.clone());
                    keyboardData.keyRowsSeven.set(2, keyboardData.symbolRow29.clone());
                    keyboardData.keyRowsEight.set(2, keyboardData.symbolRow30.clone());
                    keyboardData.keyRowsNine.set(2, keyboardData.symbolRow31.clone());
                    keyboardData.keyRowsTen.set(2, keyboardData.symbolRow32.clone());
                    keyboardData.keyRowsEleven.set(2, keyboardData.symbolRow33.clone());
                    break;
                }
                case 4: {
                    keyboardData.keyRowsOne.set(3, keyboardData.symbolRow34.clone());
                    keyboardData.keyRowsTwo.set(3, keyboardData.symbolRow35.clone());
                    keyboardData.keyRowsThree.set(3, keyboardData.symbolRow36.clone());
                    keyboardData.keyRowsFour.set(3, keyboardData.symbolRow37.clone());
                    keyboardData.keyRowsFive.set(3, keyboardData.symbolRow38.clone());
                    keyboardData.keyRowsSix.set(3, keyboardData.symbolRow39.clone());
                    keyboardData.keyRowsSeven.set(3, keyboardData.symbolRow40.clone());
                    keyboardData.keyRowsEight.set(3, keyboardData.symbolRow41.clone());
                    keyboardData.keyRowsNine.set(3, keyboardData.symbolRow42.clone());
                    keyboardData.keyRowsTen.set(3, keyboardData.symbolRow43.clone());
                    keyboardData.keyRowsEleven.set(3, keyboardData.symbolRow44.clone());
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Update the padding of the keyboard
     */
    @Override
    public final void updatePadding() {

        // There is nothing to pad until the content view exists.
        if (contentView == null) return;

        // The preference is a dp count stored as a string, read with a default of 26; a stored
        // value that is not an integer makes parseInt throw NumberFormatException.
        int padLeft = Integer.parseInt(KeyboardPrefs.getPreferences(this.getContext()).getString("padding_size", "26"));
        // Density converts dp to pixels with rounding: 26 dp at density 2.0 gives 52.5, truncated
        // to 52 pixels; at density 1.5 it gives 39.5, truncated to 39.
        float pixelDensity = this.getContext().getResources().getDisplayMetrics().density;
        // (int) (dp*density + 0.5)
        int paddingNew = (int) (padLeft*pixelDensity + 0.5f);
        this.getContext().getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        // In landscape the top padding is twice the side padding while customizing and 0
        // otherwise; portrait never gets top padding, and bottom padding is always 0.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int a = 0;
            if (customizing) a = 2;
            contentView.setPadding(paddingNew, paddingNew*a, paddingNew, 0);
        }
        else {
            contentView.setPadding(paddingNew, 0, paddingNew, 0);
        }
    }

    /**
     * Sets the save folder name and loads the saved customizations
     */
    public void prepareSavedLayouts() {
        // Assigned before loadCustomLayout runs, so the load happens with this keyboard's folder
        // name in place.
        saveFolder = "saved_qwerty_keyboards";
        loadCustomLayout();
    }

    /**
     * Initialize each section's haptic style
     */
    public final void setHapticStyles() {
        // The first eight sections follow the pattern 0,1,0,1,1,0,1,0, while the last three, which
        // setKeysForLevel fills through setKeyCodes, get 2, 3 and 2. All eleven slots must already
        // be filled by createSections.
        sections[0].setHapticStyle(0);
        sections[1].setHapticStyle(1);
        sections[2].setHapticStyle(0);
        sections[3].setHapticStyle(1);
        sections[4].setHapticStyle(1);
        sections[5].setHapticStyle(0);
        sections[6].setHapticStyle(1);
        sections[7].setHapticStyle(0);

        sections[8].setHapticStyle(2);

        sections[9].setHapticStyle(3);
        sections[10].setHapticStyle(2);
    }

    /**
     * Appends a new level filled with placeholder keys and returns the level count
     */
    @Override
    public final int getInitialLevel() {
        // One placeholder array is appended to each list so the new level exists for all eleven
        // sections at the same index; arrays hold six, two or one entries, and lists Nine, Five
        // and Seven each carry one distinct code (-10001, -10002, -10003) in place of a -73.
        keyboardData.keyRowsOne.add(new int[] {-73, -73, -73, -73, -73, -73 });
        keyboardData.keyRowsTwo.add(new int[] {-73, -73, -73, -73, -73, -73 });
        keyboardData.keyRowsThree.add(new int[] {-73, -73, -73, -73, -73, -73 });
        keyboardData.keyRowsFour.add(new int[] {-73, -73 });
        keyboardData.keyRowsFive.add(new int[] {-73, -73, -73, -73, -73, -10002});
        keyboardData.keyRowsSix.add(new int[] {-73, -73, -73, -73, -73, -73 });
        keyboardData.keyRowsSeven.add(new int[] {-73, -73, -73, -10003, -73, -73});
        keyboardData.keyRowsEight.add(new int[] {-73, -73 });
        keyboardData.keyRowsNine.add(new int[] {-10001, -73});
        keyboardData.keyRowsTen.add(new int[] {-73});
        keyboardData.keyRowsEleven.add(new int[] {-73, -73});
        // The list size after the append is the new level's number: with six levels, the new
        // arrays sit at index 6 and 7 is returned.
        return keyboardData.keyRowsOne.size();
    }

    @Override
    public int getLevelCount() {
        // List one stands for all eleven, since every add and remove in this class touches each
        // list at once; keyboardData must be set before this is called.
        return keyboardData.keyRowsOne.size();
    }

    /**
     * Creates and prepares the keyboard section views
     * @see SectionedKeyboardView#setKeyboardLevel(int)
     */
    @Override
    public final void createSections() {
        // Slot i holds the view with id section(i+1); the eleven slots match the eleven lists in
        // keyboardData.
        sections = new SectionView[11];
        sections[0] = (SectionView) findViewById(R.id.section1);
        sections[1] = (SectionView) findViewById(R.id.section2);
        sections[2] = (SectionView) findViewById(R.id.section3);
        sections[3] = (SectionView) findViewById(R.id.section4);
        sections[4] = (SectionView) findViewById(R.id.section5);
        sections[5] = (SectionView) findViewById(R.id.section6);
        sections[6] = (SectionView) findViewById(R.id.section7);
        sections[7] = (SectionView) findViewById(R.id.section8);
        sections[8] = (SectionView) findViewById(R.id.section9);
        sections[9] = (SectionView) findViewById(R.id.section10);
        sections[10] = (SectionView) findViewById(R.id.section11);

        // Saved customizations are loaded before level 1 is shown.
        prepareSavedLayouts();

        setKeyboardLevel(1);

        // Each section is wired to the shared action listener, overlay and this keyboard after its
        // level-1 keys are set, with the current customizing flag.
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }

        // Styles are assigned last, once every slot holds a view.
        setHapticStyles();
    }

    /**
     * Loads the saved key arrays, or creates the default ones if none could be read
     */
    @Override
    public void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String fullFilePath = getSaveFileNamePath();
        FileInputStream fileInput = null;
        // Any failure, such as a missing file or a saved object of another type, is printed and
        // swallowed; keyboardData then keeps whatever value it held before.
        try {
            fileInput = new FileInputStream(fullFilePath);
            ObjectInputStream is = new SavedKeysInputStream(fileInput);
            keyboardData = (SymbolKeyLayout) is.readObject();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the file stream even when readObject throws before is.close runs; closing an
            // already closed FileInputStream has no effect.
            closeQuietly(fileInput);
        }
        // Defaults are built only when nothing was loaded now or earlier; the fresh object is
        // non-null, so createDefaultLayout takes its clearing branch on empty lists.
        if (keyboardData == null) {
            keyboardData = new SymbolKeyLayout();
            createDefaultLayout();
        }
        else {
            // A loaded object brings its own level numbers, written into it by createDefaultLayout
            // before it was saved.
            emojiLevel = keyboardData.columnCount;
            symbolsLevel = keyboardData.rowCount;
        }
    }

    /**
     * Removes the key arrays of the given level
     * @param level Level to remove
     * @return False if there is no data or the level is below 6
     */
    @Override
    public final boolean isLevelAvailable(int level) {
        // Despite its name, this removes a level. Levels 1 to 5 and the emoji level are never
        // removed. A level above the level count makes remove throw IndexOutOfBoundsException.
        if (keyboardData == null || level < 6 || level == emojiLevel) return false;
        // The custom key arrays are removed

        keyboardData.keyRowsOne.remove(level-1);
        // The same index is removed from every list so the eleven stay parallel; removing level 7
        // drops index 6, and each higher level moves down by one.
        keyboardData.keyRowsTwo.remove(level-1);
        keyboardData.keyRowsThree.remove(level-1);
        keyboardData.keyRowsFour.remove(level-1);
        keyboardData.keyRowsFive.remove(level-1);
        keyboardData.keyRowsSix.remove(level-1);
        keyboardData.keyRowsSeven.remove(level-1);
        keyboardData.keyRowsEight.remove(level-1);
        keyboardData.keyRowsNine.remove(level-1);
        keyboardData.keyRowsTen.remove(level-1);
        keyboardData.keyRowsEleven.remove(level-1);

        return true;
    }

    /**
     * Saves the key arrays to the save file
     */
    @Override
    public final void refreshKeys() {
        String fullFilePath = getSaveFileNamePath();
        FileOutputStream fos = null;
        try {
            // FileOutputStream replaces the file's content with the whole keyboardData, including
            // its level numbers; errors are printed and not rethrown, so callers get no signal of
            // a failed save.
            fos = new FileOutputStream(fullFilePath);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(keyboardData);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the file stream when an exception skipped os.close.
            closeQuietly(fos);
        }
    }

    /**
     * Closes a stream for use in finally blocks: a null stream is ignored and an IOException is
     * printed instead of thrown.
     */
    private static void closeQuietly(java.io.Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates each section to show the keys for the desired level
     * @param level Level to apply the keys for
     * @see SectionedKeyboardView#setKeyboardLevel(int)
     */
    @Override
    public void setKeysForLevel(int level) {
        // Levels are 1-based, so level n reads index n-1; level 0 or a level above getLevelCount
        // makes get throw IndexOutOfBoundsException. The first eight sections take their array
        // through updateKeys along with their own index.
        sections[0].updateKeys(keyboardData.keyRowsOne.get(level-1), 0);
        sections[1].updateKeys(keyboardData.keyRowsTwo.get(level-1), 1);
        sections[2].updateKeys(keyboardData.keyRowsThree.get(level-1), 2);
        sections[3].updateKeys(keyboardData.keyRowsFour.get(level-1), 3);
        sections[4].updateKeys(keyboardData.keyRowsFive.get(level-1), 4);
        sections[5].updateKeys(keyboardData.keyRowsSix.get(level-1), 5);
        sections[6].updateKeys(keyboardData.keyRowsSeven.get(level-1), 6);
        sections[7].updateKeys(keyboardData.keyRowsEight.get(level-1), 7);
        // The last three sections take their codes through setKeyCodes, with a first argument of 1
        // and their section index.
        sections[8].setKeyCodes(1, 8, keyboardData.keyRowsNine.get(level-1));
        sections[9].setKeyCodes(1, 9, keyboardData.keyRowsTen.get(level-1));
        sections[10].setKeyCodes(1, 10, keyboardData.keyRowsEleven.get(level-1));

        for (int i = 0; i < sections.length; i++) {
            // Every section learns the current level count and emoji level after the keys change,
            // so an added or removed level shows up in each section.
            sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
        }
        // Haptic styles are applied again after each level change.
        setHapticStyles();
    }
}
