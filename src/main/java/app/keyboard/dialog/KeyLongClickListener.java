/*
 * Opens a confirmation dialog when a key in a custom-key grid is long-pressed. The code under the
 * press is read from the owner's adapter, and its label comes from ParcelKeyUtils. The Remove
 * button gets a RemoveKeyConfirmListener that removes the key through the same owner. Mode 0 works
 * with the custom-keys activity, and any other mode with a CustomKeyPopup.
 */
package app.keyboard.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.common.CancelClickListener;
import app.keyboard.keys.ParcelKeyUtils;
import com.jalsania.touchscreens.Keyboard.Customize.CustomKeysActivity;

/**
 * Asks for confirmation before removing a long-pressed custom key.
 */
public final class KeyLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Also decides how owner is cast here and in RemoveKeyConfirmListener, so mode and owner type
     * must match or a ClassCastException follows.
     */
    public final int mode;
    public final Object owner;

    // mode 0: CustomKeysActivity
    // other modes: CustomKeyPopup
    public KeyLongClickListener(int action, Object context) {
        this.mode = action;
        this.owner = context;
    }

    /**
     * Both branches return false, which reports the long click as not consumed.
     */
    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int pos, long id) {
        int keyCode;
        String keyLabel;

        switch (mode) {
            case 0: {
                CustomKeysActivity activity = (CustomKeysActivity) owner;
                CustomKeysAdapter adapter = activity.adapter;

                // An out-of-range position falls back to code 0 instead of throwing, matching
                // KeyCodeAdapter.getCodeAt.
                if (pos < 0 || pos >= adapter.codes.length) {
                    keyCode = 0;
                } else {
                    keyCode = adapter.codes[pos];
                }
                keyLabel = ParcelKeyUtils.getKeyLabel(keyCode, 0, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want to remove custom key " + keyLabel + "?");
                builder.setTitle("Remove Key");
                builder.setNegativeButton("Cancel", null);
                // The remover is given this listener, not the activity, and reaches the activity
                // through owner.
                builder.setPositiveButton("Remove", new RemoveKeyConfirmListener(this, keyCode, keyLabel, 0));
                builder.show();
                return false;
            }
            default: {
                CustomKeyPopup popup = (CustomKeyPopup) owner ;

                // Set before the dialog opens. It is cleared on Remove by
                // RemoveKeyConfirmListener, and Cancel gets a CancelClickListener built with this
                // listener.
                popup.isLongPressed = true;
                keyCode = popup.adapter.getCodeAt(pos);
                keyLabel = ParcelKeyUtils.getKeyLabel(keyCode, 0, false);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(popup.rootView.getContext());
                builder1.setMessage("Are you sure you want to remove custom key " + keyLabel + "?");
                builder1.setTitle("Remove Key");
                builder1.setNegativeButton("Cancel", new CancelClickListener(4, this));
                builder1.setPositiveButton("Remove", new RemoveKeyConfirmListener(this, keyCode, keyLabel, 1));
                builder1.show();
                return false;
            }
        }
    }
}
