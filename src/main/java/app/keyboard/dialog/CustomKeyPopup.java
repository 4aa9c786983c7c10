/*
 * Shared mutable state of the custom-key popup, read and changed by its click, long-click and
 * removal listeners.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.metadata.ValueRegistry;

/**
 * State of the popup for choosing, adding and removing custom key codes.
 */
public final class CustomKeyPopup {

    public Context context;
    public CustomKeyListener callback;
    /**
     * Passed to KeyCodeAdapter as the one-based slot index shown with the special code.
     */
    public int defaultValue;
    public boolean isDialogMode;
    /**
     * Slot count for KeyCodeAdapter; -1 gives only the supported codes.
     */
    public int keyCount;
    /**
     * Set by KeyLongClickListener when a removal dialog opens, and cleared by
     * RemoveKeyConfirmListener.
     */
    public boolean isLongPressed;
    public EditText codeInput;
    public EditText textInput;
    public KeyCodeAdapter adapter;
    public GridView keyGrid;
    public ValueRegistry keyStore;
    public View rootView;
    public PopupWindow popupWindow;

    /**
     * Builds a new adapter so codes are read again from the registry, then swaps it into the grid.
     */
    public final void refreshAdapter() {
        adapter = new KeyCodeAdapter(rootView.getContext(),keyCount,defaultValue);
        keyGrid.setAdapter(adapter);
    }
}
