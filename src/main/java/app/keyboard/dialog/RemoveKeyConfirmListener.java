/*
 * Runs when Remove is confirmed in the dialog opened by KeyLongClickListener. It removes the
 * stored key code and, only if removal succeeds, refreshes the owner's grid and shows a short
 * toast with the key's label. Action 0 works on the custom-keys activity and any other action on a
 * CustomKeyPopup, whose long-press flag is then cleared.
 */
package app.keyboard.dialog;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalsania.touchscreens.Keyboard.Customize.CustomKeysActivity;

public final class RemoveKeyConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Must be a KeyLongClickListener, whose owner type matches action.
     */
    public final AdapterView.OnItemLongClickListener listener;
    public final int keyCode;
    public final String keyLabel;

    public RemoveKeyConfirmListener(AdapterView.OnItemLongClickListener listener,
                                    int keyCode, String keyLabel, int action) {
        this.action = action;
        this.listener = listener;
        this.keyCode = keyCode;
        this.keyLabel = keyLabel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                KeyLongClickListener l = (KeyLongClickListener) listener;
                // removeKey reports success; on false, for example a code already gone, nothing is
                // refreshed and no toast is shown.
                if (((CustomKeysActivity) l.owner).keyStore.removeKey(keyCode)) {
                    ((CustomKeysActivity) l.owner).initAdapter();
                    //Display removed key
                    Toast.makeText(((CustomKeysActivity) l.owner).getApplicationContext(), "Custom code " + keyLabel + " removed.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // The popup's long-press flag is cleared below whether or not removal succeeded.
                KeyLongClickListener l1 = (KeyLongClickListener) listener;
                //Remove a custom key from the key grid
                if (((CustomKeyPopup) l1.owner).keyStore.removeKey(keyCode)) {
                    //Update the GridView to reflect the change
                    ((CustomKeyPopup) l1.owner).refreshAdapter();
                    //Display removed key
                    Toast.makeText(((CustomKeyPopup) l1.owner).rootView.getContext(), "Custom code " + keyLabel + " removed.", Toast.LENGTH_SHORT).show();
                }

                //Reset the long-press flag
                ((CustomKeyPopup) l1.owner).isLongPressed = false;
                return;
            }
        }

    }

}
