/*
 * Adds saving and loading of keyboard layouts kept as files in a folder under the app's external
 * files directory. The constructor sets the inherited key state and the default file names.
 * loadCustomLayout picks a saved layout named in preferences or falls back to loadLayout.
 * Subclasses supply createDefaultLayout and applyLevel. Saved names are listed without extensions,
 * and getUniqueSaveName picks one that is not yet taken.
 */
package app.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

import prefs.KeyboardPrefs;

public abstract class KeyboardLayoutStore extends KeyboardToolbarView {
    public final String DEFAULT_NAME;
    public final String FILE_EXTENSION;
    public boolean customizing;
    public boolean hasUnsavedChanges;
    public String saveFileName;
    public String saveFolder;

    public KeyboardLayoutStore(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inherited keyboard state starts unshifted, at level 1 of 2, with no key pressed.
        shiftActive = false;
        currentLevel = 1;
        levelCount = 2;
        capsLock = false;
        pressedKeyIndex = -1;
        keyHeld = false;
        initKeys();
        showKeyPreview = true;
        rowCount = 4;
        scrollOffset = 0;
        repeatActive = false;
        keysPerRow = 5;
        maxKeysPerRow = 6;
        keyGap = 1;
        longPressed = false;
        this.customizing = false;
        // saveFileName starts as DEFAULT_NAME without FILE_EXTENSION; loadSavedLayout later stores
        // names with the extension.
        this.DEFAULT_NAME = "default_keyboard";
        this.saveFileName = "default_keyboard";
        this.FILE_EXTENSION = ".dat";
        this.saveFolder = "saved_keyboards";
        this.hasUnsavedChanges = false;
    }

    public static String stripExtension(String str) {
        // Cuts at the last dot only, so "a.b.dat" becomes "a.b". Null and dot-free names are
        // returned unchanged.
        if (str == null || !str.contains(".")) {
            return str;
        }
        return str.substring(0, str.lastIndexOf('.'));
    }

    public final String[] getSavedKeyboardNames() {
        File saveLocation = new File(getContext().getExternalFilesDir(null) + File.separator
            + this.saveFolder);
        // The folder is created if it is missing, and a null listing yields an empty array.
        if (!saveLocation.exists()) {
            saveLocation.mkdir();
        }
        File[] filesFound = saveLocation.listFiles();
        if (filesFound == null) {
            return new String[0];
        }
        String[] names = new String[filesFound.length];
        for (int i = 0; i < filesFound.length; i++) {
            names[i] = stripExtension(filesFound[i].getName());
        }
        return names;
    }

    public final void loadCustomLayout() {
        String layoutName = KeyboardPrefs.getPreferences(getContext()).getString("custom_layout",
            "default");
        // The value "default", or a name with no matching file, falls back to loadLayout with the
        // current saveFileName. matches takes a regex, but "default" has no special characters, so
        // it acts as equality.
        if (layoutName.matches("default")
            || !new File(getSaveRootPath(), layoutName + this.FILE_EXTENSION).exists()) {
            loadLayout();
        } else {
            loadSavedLayout(layoutName);
        }
    }

    public final void loadSavedLayout(String fileName) {
        // saveFileName keeps the extension so that getSaveFileNamePath points at the file. If that
        // file is missing, the subclass default layout is built and shown instead.
        this.saveFileName = fileName + this.FILE_EXTENSION;
        if (!new File(getSaveRootPath(), this.saveFileName).exists()) {
            createDefaultLayout();
            setKeysForLevel(currentLevel);
            return;
        }
        loadLayout();
    }

    public boolean getHasUnsavedChanged() {
        return this.hasUnsavedChanges;
    }

    public boolean getIsCustomizing() {
        return this.customizing;
    }

    public String getSaveFileNamePath() {
        return getContext().getExternalFilesDir(null) + File.separator + this.saveFolder
            + File.separator + this.saveFileName;
    }

    public String getSaveRootPath() {
        return getContext().getExternalFilesDir(null) + File.separator
            + this.saveFolder;
    }

    // Returns the first "Custom Save N" (N from 1) not already taken by a saved keyboard.
    public String getUniqueSaveName() {
        String[] usedNames = getSavedKeyboardNames();
        // count always runs one ahead of the number in countName, and the scan restarts after each
        // change, so list order does not matter. For example, existing saves "Custom Save 1" and
        // "Custom Save 2" lead through 1, then 2, then 3.
        int count = 2;
        String countName = "Custom Save 1";
        search:
        while (true) {
            for (int i = 0; i < usedNames.length; i++) {
                // The comparison is an exact string match against each saved name.
                if (countName.equals(usedNames[i])) {
                    countName = "Custom Save " + count;
                    count++;
                    continue search;
                }
            }
            return countName;
        }
    }

    public void setHasUnsavedChanges(boolean changed) {
        this.hasUnsavedChanges = changed;
    }

    public void setIsCustomizing(boolean customizing) {
        this.customizing = customizing;
    }

    public void setSaveFolderName(String name) {
        this.saveFolder = name;
    }

    /**
     * Runs when a requested saved file is missing; it must build the keys, because setKeysForLevel
     * shows the current level right after.
     */
    public abstract void createDefaultLayout();

    public abstract void applyLevel(int index);

    /**
     * Reads the layout file at getSaveFileNamePath() (defaults when there is none) and shows it at
     * the current level, or at level 1 when the loaded layout has fewer levels.
     */
    public void loadLayout() {
        initKeys();
        if (currentLevel > getLevelCount()) {
            currentLevel = 1;
        }
        setKeysForLevel(currentLevel);
    }
}
