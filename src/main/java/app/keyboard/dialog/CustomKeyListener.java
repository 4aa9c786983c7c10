package app.keyboard.dialog;

/**
 * The key being edited in the custom-key picker (CustomKeyPopup.callback).
 */
public interface CustomKeyListener {

    /** The picker chose this code for the key being edited. */
    void setEditedKeyCode(int keyCode);

    /** Editing ended: no key is being edited any more. */
    void clearEditingKey();
}
