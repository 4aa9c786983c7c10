package app.keyboard.dialog;

/**
 * The keyboard a key popup reports to (KeyPopup.keyHandler).
 */
public interface KeyboardStateListener {

    /** A level was picked in the level picker; the value is the level key code picked. */
    void onLevelSelected(int levelIndex);

    void onKeyboardEvent();
}
