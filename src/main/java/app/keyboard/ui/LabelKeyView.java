package app.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The link between the level/modifier state of BaseKeyboard and the background layout: holds the
 * key-display settings that KeyboardLayoutStore gives their starting values.
 */
public abstract class LabelKeyView extends BaseKeyboard {
    public boolean shiftActive;
    public boolean capsLock;
    public int pressedKeyIndex;
    public boolean keyHeld;
    public boolean showKeyPreview;
    public int rowCount;
    public int scrollOffset;
    public boolean repeatActive;
    public int keysPerRow;
    public int maxKeysPerRow;
    public int keyGap;
    public boolean longPressed;
    /** Set to 2 by KeyboardLayoutStore's constructor; the layouts keep their emoji level in emojiLevel. */
    public int levelCount;
    /** Row limit a stored layout carries (-1: none). */
    public int maxRows;
    /** EightDoubleKey's and HJD10's added levels: the symbols (A) and emoji (B) levels. */
    public int specialLevelA, specialLevelB;

    public LabelKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
