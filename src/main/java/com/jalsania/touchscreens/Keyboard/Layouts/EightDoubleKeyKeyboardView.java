/*
 * Runs an eight-section keyboard whose keys come from one AlternateKeyPage holding eight parallel
 * row lists, A to H, one per section, where entry n - 1 of every list is level n. initKeys
 * restores the page from the save file or builds defaults, createSections binds the sections and
 * selects level 1, and setKeysForLevel copies one entry from each list into its section.
 * refreshKeys writes the page back to the same path initKeys reads, and isLevelAvailable removes
 * one level from all eight lists together so they stay the same length.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.keyboard.ui.SectionedKeyboardView;

import app.symbols.AlternateKeyPage;
import app.symbols.SavedKeysInputStream;

public class EightDoubleKeyKeyboardView extends SectionedKeyboardView {
    /**
     * Shared by every method here; it is null until initKeys or createDefaultLayout runs, which is
     * why the level getters test it.
     */
    public AlternateKeyPage keyPage;

    public EightDoubleKeyKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void createDefaultLayout() {
        // A new page is filled by loadRows alone; an existing page has all eight lists emptied
        // first so its old rows are dropped before loadRows runs.
        if (keyPage == null) {
            keyPage = new AlternateKeyPage();
        } else {
            keyPage.pageRowsA.clear();
            keyPage.pageRowsB.clear();
            keyPage.pageRowsC.clear();
            keyPage.pageRowsD.clear();
            keyPage.pageRowsE.clear();
            keyPage.pageRowsF.clear();
            keyPage.pageRowsG.clear();
            keyPage.pageRowsH.clear();
        }
        this.keyPage.loadRows();
        // Both special levels, and both stored counts, take the row count of list A, so they end
        // up equal: with 6 rows each is 6, the last level. The counts are saved with the page and
        // read back by initKeys.
        this.specialLevelA = (this.keyPage.pageColumnCount = this.keyPage.pageRowsA.size());
        this.specialLevelB = (this.keyPage.pageRowCount = this.keyPage.pageRowsA.size());
    }

    @Override
    public final void applyLevel(int NewKeyboardLevel) {
        // When the two special levels are equal, as createDefaultLayout leaves them, this branch
        // takes the match and the specialLevelB branch is not reached.
        if (NewKeyboardLevel == this.specialLevelA) {
            this.specialLevelA = (this.keyPage.pageColumnCount = this.keyPage.pageRowsA.size());
            return;
        }

        if (NewKeyboardLevel == this.specialLevelB) {
            this.specialLevelB = (this.keyPage.pageRowCount = this.keyPage.pageRowsA.size());
            return;
        }

        // Level 1 reloads the rows; every other level changes nothing here.
        switch (NewKeyboardLevel) {
            case 1:
                this.keyPage.loadRows();
                break;
        }
    }

    @Override
    public final void updatePadding() {
    }

    @Override
    public final int getInitialLevel() {
        // With no page yet the initial level is -1; otherwise it is the row count, the same value
        // createDefaultLayout gives the special levels.
        return (this.keyPage == null) ? -1 : this.keyPage.pageRowsA.size();
    }

    @Override
    public int getLevelCount() {
        // Falls back to 5 before a page exists, otherwise the number of levels in list A.
        return (this.keyPage == null) ? 5 : this.keyPage.pageRowsA.size();
    }

    @Override
    public final void createSections() {
        // Array slot n is bound to view id section(n + 1) and later receives list n (A to H) in
        // setKeysForLevel.
        this.sections = new SectionView[8];
        this.sections[0] = findViewById(R.id.section1);
        this.sections[1] = findViewById(R.id.section2);
        this.sections[2] = findViewById(R.id.section3);
        this.sections[3] = findViewById(R.id.section4);
        this.sections[4] = findViewById(R.id.section5);
        this.sections[5] = findViewById(R.id.section6);
        this.sections[6] = findViewById(R.id.section7);
        this.sections[7] = findViewById(R.id.section8);
        // Set before loadCustomLayout() runs so the call sees this layout's key.
        this.saveFolder = "saved_eight_double_key_keyboards";
        loadCustomLayout();
        // Level 1 is selected after the custom layout loads, and each section is wired to the
        // listener and overlay only after that.
        setKeyboardLevel(1);
        for (int i = 0; i < this.sections.length; i++) {
            this.sections[i].setupWithSlide(this.actionListener, this.overlayView, this, getIsCustomizing());
        }
    }

    @Override
    public final void initKeys() {
        // The layout has one level and no digits: number, phone and date fields open on it.
        setLevelAsNumericLevel(1);
        String saveFileNamePath = getSaveFileNamePath();
        try {
            // Any failure to open or read the file, including a missing file or an object of the
            // wrong class, is printed and skipped, leaving keyPage as it was.
            try (FileInputStream fileInputStream = new FileInputStream(saveFileNamePath)) {
                ObjectInputStream objectInputStream = new SavedKeysInputStream(fileInputStream);
                this.keyPage = (AlternateKeyPage) objectInputStream.readObject();
                objectInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults are built only when nothing was loaded; a loaded page brings back the special
        // levels stored in its two counts.
        if (this.keyPage == null) {
            this.keyPage = new AlternateKeyPage();
            createDefaultLayout();
            return;
        }

        this.specialLevelB = this.keyPage.pageRowCount;
        this.specialLevelA = this.keyPage.pageColumnCount;
    }

    @Override
    public final boolean isLevelAvailable(int levelToDelete) {
        // Deletes the given level when allowed: only levels 6 and above can go, and level n is
        // entry n - 1, so deleting level 6 removes entry 5 from each of the eight lists. Levels 1
        // to 5, or a null page, give false.
        if (this.keyPage != null && levelToDelete >= 6) {
            levelToDelete--;
            this.keyPage.pageRowsA.remove(levelToDelete);
            this.keyPage.pageRowsB.remove(levelToDelete);
            this.keyPage.pageRowsC.remove(levelToDelete);
            this.keyPage.pageRowsD.remove(levelToDelete);
            this.keyPage.pageRowsE.remove(levelToDelete);
            this.keyPage.pageRowsF.remove(levelToDelete);
            this.keyPage.pageRowsG.remove(levelToDelete);
            this.keyPage.pageRowsH.remove(levelToDelete);

            return true;
        }
        return false;
    }

    @Override
    public final void refreshKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        try {
            // Serializes the whole page to the path initKeys reads; errors are printed and not
            // rethrown.
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveFileNamePath)) {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(this.keyPage);
                objectOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int i) {
        // Level i is 1-based, so level 1 reads entry 0 of each list, and section n takes list n.
        this.sections[0].setKeyCodes(8, 0, (int[]) this.keyPage.pageRowsA.get(i - 1));
        this.sections[1].setKeyCodes(8, 1, (int[]) this.keyPage.pageRowsB.get(i - 1));
        this.sections[2].setKeyCodes(8, 2, (int[]) this.keyPage.pageRowsC.get(i - 1));
        this.sections[3].setKeyCodes(8, 3, (int[]) this.keyPage.pageRowsD.get(i - 1));
        this.sections[4].setKeyCodes(8, 4, (int[]) this.keyPage.pageRowsE.get(i - 1));
        this.sections[5].setKeyCodes(8, 5, (int[]) this.keyPage.pageRowsF.get(i - 1));
        this.sections[6].setKeyCodes(8, 6, (int[]) this.keyPage.pageRowsG.get(i - 1));
        this.sections[7].setKeyCodes(8, 7, (int[]) this.keyPage.pageRowsH.get(i - 1));

        // Every section is told the current level count and emoji level after its keys change.
        for (int j = 0; j < this.sections.length; j++) {
            this.sections[j].setNumLevels(getLevelCount(), getEmojiLevel());
        }
    }
}
