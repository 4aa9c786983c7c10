package itemclick;

import android.view.View;
import android.widget.AdapterView;

import app.keyboard.dialog.CustomKeyPopup;

/**
 * A click in the custom-key picker's grid (kind 2): the picked code goes to the key being edited and the
 * picker closes.
 */
public final class CustomKeyItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public CustomKeyItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomKeyPopup popup = (CustomKeyPopup) target;
        popup.callback.setEditedKeyCode(popup.adapter.getCodeAt(position));
        popup.popupWindow.dismiss();
    }
}
