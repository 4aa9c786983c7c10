/*
 * Sextant keyboard view whose 15 sections take their key codes from a serializable KeyboardLayout.
 * For each of 15 rows, that layout holds a list with one int array per level. initKeys reads the
 * layout from the save file, or else builds the defaults: five layers plus currency and emoji
 * levels, whose numbers are kept in symbolsLevel and emojiLevel. refreshKeys writes the layout
 * back, and setKeysForLevel pushes one level's arrays into the sections. getInitialLevel appends a
 * level to every row and isLevelAvailable deletes one, so all rows stay the same length and a
 * 1-based level number indexes each of them alike.
 */
package app.keyboard.layout2;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.jalsania.touchscreens.Keyboard.Layouts.SextantKeyboardView;
import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.symbols.KeyboardLayout;
import app.symbols.SavedKeysInputStream;

/**
 * Sextant keyboard with 15 sections whose key codes are stored per level.
 */
public abstract class LevelKeyboardView extends SextantKeyboardView {

    /** Levels below this number cannot be removed. */
    private static final int MAGIC_LAYER_COUNT = 6;

    /** Key codes of the 15 sections, one entry per level. */
    public KeyboardLayout keyData;

    public LevelKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void createDefaultLayout() {

        // A fresh layout is created when none exists; an existing one has its rows cleared, so the
        // loads below do not stack on old levels.
        if (keyData == null) {
            keyData = new KeyboardLayout();
        } else {
            keyData.clearAllRows();
        }

        // This load order gives the level numbers 1 to 5 that applyLevel's switch uses.
        keyData.loadLowercaseLayer();
        keyData.loadDigitLayer();
        keyData.loadArrowLayer();
        keyData.loadFunctionLayer();
        keyData.loadModifierLayer();
        // The currency and emoji loaders return the level numbers they fill; storing them lets
        // applyLevel and isLevelAvailable recognize those levels.
        symbolsLevel = keyData.loadCurrencyKeys();
        emojiLevel = keyData.loadEmojiKeys();
        return;
    }

    @Override
    public void applyLevel(int level) {
        // Symbols and emoji are checked before the switch, so if either number is 1 to 5 that
        // level is reloaded by its own loader, not the layer loader; each reload also refreshes
        // the stored number.
        if (level == symbolsLevel) {
            symbolsLevel = keyData.loadCurrencyKeys();
            return;
        }

        if (level == emojiLevel) {
            emojiLevel = keyData.loadEmojiKeys();
            return;
        }

        // A level outside 1 to 5 that is neither symbols nor emoji falls through and changes
        // nothing.
        switch (level) {
            case 1:
                keyData.loadLowercaseLayer();
                break;
            case 2:
                keyData.loadDigitLayer();
                break;
            case 3:
                keyData.loadArrowLayer();
                break;
            case 4:
                keyData.loadFunctionLayer();
                break;
            case 5:
                keyData.loadModifierLayer();
                break;
        }
    }

    @Override
    public final void updatePadding() {}

    @Override
    public void prepareSavedLayouts() {
        // Same folder as setSaveKeyName; it is set before loadCustomLayout runs.
        saveFolder = "saved_hjd4_keyboards";
        loadCustomLayout();
    }

    @Override
    public void setSaveKeyName() {
        saveFolder = "saved_hjd4_keyboards";
    }

    /**
     * Appends one level to all 15 rows and returns the new count, which is also the 1-based number
     * of the added level: with 7 levels it returns 8. With no layout loaded it returns -1 and adds
     * nothing.
     */
    @Override
    public final int getInitialLevel() {
        // check if layout data was set first
        if (keyData == null) return -1;
        // add a new level to each section


        keyData.keyRow1.add(new int[] {-73, -73, -73});
        // Arrays hold 3 or 4 codes per row, except rows 11 and 15, which get two distinct codes
        // instead of repeated -73.
        keyData.keyRow2.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow3.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow4.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow5.add(new int[] {-73, -73, -73});
        keyData.keyRow6.add(new int[] {-73, -73, -73});
        keyData.keyRow7.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow8.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow9.add(new int[] {-73, -73, -73, -73});
        keyData.keyRow10.add(new int[] {-73, -73, -73});
        keyData.keyRow11.add(new int[] {-10001, -10002});
        keyData.keyRow12.add(new int[] {-73, -73, -73});
        keyData.keyRow13.add(new int[] {-73, -73, -73});
        keyData.keyRow14.add(new int[] {-73, -73, -73});
        keyData.keyRow15.add(new int[] {-10004, -10003});

        // Row 1's size stands for every row, since each add and remove here touches all 15.
        return keyData.keyRow1.size();
    }

    @Override
    public final void applyLandscapeHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int orientation = getResources().getConfiguration().orientation;
        // In landscape the view takes 53% of screen height, so 1080 px gives 572. In portrait the height is left unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getLayoutParams().height = (int) (metrics.heightPixels * 0.53F);
        }
    }

    @Override
    public int getLevelCount() {
        // Needs keyData loaded; row 1's size is taken as the level count.
        return keyData.keyRow1.size();
    }

    /**
     * Removes the given 1-based level from all 15 rows and returns true. It refuses levels below
     * 6, levels up to the emoji level, and a missing layout, with false.
     */
    @Override
    public final boolean isLevelAvailable(int level) {
        if (keyData == null) return false;
        // Example: with emojiLevel 7, levels 1 to 7 are refused, while level 8 is accepted and
        // removed as list index 7.
        if (level < MAGIC_LAYER_COUNT || level <= emojiLevel) return false;
        //removing a level is simply removing the key codes from that level
        // adjust level accounting for 0-indexing
        level--;
        // The same index is removed from every row so the rows keep equal lengths.
        keyData.keyRow1.remove(level);
        keyData.keyRow2.remove(level);
        keyData.keyRow3.remove(level);
        keyData.keyRow4.remove(level);
        keyData.keyRow5.remove(level);
        keyData.keyRow6.remove(level);
        keyData.keyRow7.remove(level);
        keyData.keyRow8.remove(level);
        keyData.keyRow9.remove(level);
        keyData.keyRow10.remove(level);
        keyData.keyRow11.remove(level);
        keyData.keyRow12.remove(level);
        keyData.keyRow13.remove(level);
        keyData.keyRow14.remove(level);
        keyData.keyRow15.remove(level);
        return true;
    }

    @Override
    public final void refreshKeys() {
        // Serializes the whole layout, all levels of every row, into the save file, replacing its
        // contents; initKeys reads the same path back.
        String keysFileName = getSaveFileNamePath();
        try (FileOutputStream fileOutputStream = new FileOutputStream(keysFileName)) {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(keyData);
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * level is 1-based, so level 1 reads index 0 of every row.
     */
    @Override
    public void setKeysForLevel(int level) {
        //load the keys of this level into each section
        sections[0].setKeyCodes(2, 0, (int[]) keyData.keyRow1.get(level - 1));
        // Section i always receives row i+1. setKeyCodes sections get an extra leading argument
        // that varies per section, from 2 to 7, and updateKeys sections do not; both calls also
        // pass the section index.
        sections[1].updateKeys((int[]) keyData.keyRow2.get(level -1), 1);
        sections[2].updateKeys((int[]) keyData.keyRow3.get(level -1), 2);
        sections[3].updateKeys((int[]) keyData.keyRow4.get(level -1), 3);
        sections[4].setKeyCodes(3, 4, (int[]) keyData.keyRow5.get(level - 1));
        sections[5].setKeyCodes(2, 5, (int[]) keyData.keyRow6.get(level - 1));
        sections[6].updateKeys((int[]) keyData.keyRow7.get(level -1), 6);
        sections[7].updateKeys((int[]) keyData.keyRow8.get(level -1), 7);
        sections[8].updateKeys((int[]) keyData.keyRow9.get(level -1), 8);
        sections[9].setKeyCodes(3, 9, (int[]) keyData.keyRow10.get(level - 1));
        sections[10].setKeyCodes(6, 10, (int[]) keyData.keyRow11.get(level - 1));
        sections[11].setKeyCodes(5, 11, (int[]) keyData.keyRow12.get(level - 1));
        sections[12].setKeyCodes(5, 12, (int[]) keyData.keyRow13.get(level - 1));
        sections[13].setKeyCodes(5, 13, (int[]) keyData.keyRow14.get(level - 1));
        sections[14].setKeyCodes(7, 14, (int[]) keyData.keyRow15.get(level - 1));
        // After the keys change, every section is given the current level count and emoji level.
        for (int i = 0; i < sections.length; i++) sections[i].setNumLevels(getLevelCount(), getEmojiLevel());
    }

    @Override
    public final void createSections() {
        // Array index equals section number minus one, which is the pairing setKeysForLevel
        // depends on.
        sections = new SectionView[15];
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
        sections[11] = (SectionView) findViewById(R.id.section12);
        sections[12] = (SectionView) findViewById(R.id.section13);
        sections[13] = (SectionView) findViewById(R.id.section14);
        sections[14] = (SectionView) findViewById(R.id.section15);
        // Saved layouts are prepared once all 15 sections are found, before each section is wired
        // to the listener, the overlay and this view.
        prepareSavedLayouts();

        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(actionListener, overlayView, this, getIsCustomizing());
        }
    }

    @Override
    public void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);

        // Reads the layout saved by refreshKeys through SavedKeysInputStream. A missing file, or
        // any read or cast error, is printed and leaves keyData unchanged.
        String keysFileName = getSaveFileNamePath();
        try (FileInputStream fileInputStream = new FileInputStream(keysFileName)) {
            ObjectInputStream objectInputStream = new SavedKeysInputStream(fileInputStream);
            keyData = (KeyboardLayout) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With nothing loaded, defaults are built; because keyData is already non-null,
        // createDefaultLayout clears the new object's rows before loading.
        if (keyData == null) {
            keyData = new KeyboardLayout();
            createDefaultLayout();
        } else {
            // With saved data, the emoji and symbol level numbers come from counts stored in the
            // layout, not from the loaders.
            emojiLevel = keyData.emojiCount;
            symbolsLevel = keyData.symbolCount;
        }
        return;
    }
}
