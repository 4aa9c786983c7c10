package app.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.keyboard.dialog.CustomKeysAdapter;
import app.keyboard.dialog.KeyCodeAdapter;
import app.keyboard.dialog.KeyPopup;
import app.keyboard.dialog.SymbolGridAdapter;
import app.keyboard.popup.KeyEventListener;
import app.keyboard.ui.BaseKeyboard;

/**
 * A click in a key popup's grid. The action tells which adapter fills the grid and what the pick does:
 * 1 currency symbols, 7 other symbols (SymbolGridAdapter), 2, 3 and 8 CustomKeysAdapter codes, 4 KeyCodeAdapter
 * codes: the key is typed through the popup's keyboard, then the popup closes. 5 (KeyCodeAdapter) and
 * 6 (CustomKeysAdapter) are the level picker: the picked level goes to the keyboard's onLevelSelected.
 */
public final class KeyGridClickListener implements AdapterView.OnItemClickListener {
    public final KeyPopup popup;
    public final BaseAdapter adapter;
    public final int action;

    public KeyGridClickListener(KeyPopup popup, BaseAdapter adapter, int action) {
        this.popup = popup;
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int code;
        switch (action) {
            case 1:
                code = SymbolGridAdapter.currencySymbols[position];
                break;
            case 7:
                code = SymbolGridAdapter.symbolCodes[position];
                break;
            case 4:
            case 5:
                code = ((KeyCodeAdapter) adapter).getCodeAt(position);
                break;
            default:
                code = ((CustomKeysAdapter) adapter).codes[position];
                break;
        }
        if (action == 5 || action == 6) {
            popup.keyHandler.onLevelSelected(code);
        } else {
            KeyEventListener listener = ((BaseKeyboard) popup.keyHandler).getActionListener();
            if (listener != null) {
                listener.onKeyPress(code);
            }
        }
        popup.popupWindow.dismiss();
    }
}
