package app.keyboard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.keyboard.keys.ParcelKeyUtils;
import app.metadata.ValueRegistry;

/**
 * Custom adapter for key code selection grids.
 * Manages the display of key codes in popup dialogs.
 */
public final class KeyCodeAdapter extends BaseAdapter {
    public final Context context;
    public final ValueRegistry keyStore;
    public final int[] codes;

    /**
     * A hiddenOnLongClickCount of -1 gives only the supported codes. Otherwise it must be
     * non-negative, and getSupportedCodes must hold at least 168 entries.
     */
    public KeyCodeAdapter(Context context, int hiddenOnLongClickCount, int hiddenOnClickIndex) {
        this.context = context;
        this.keyStore = ValueRegistry.getInstance(context);
        if (-1 == hiddenOnLongClickCount) {
            codes = ParcelKeyUtils.getSupportedCodes();
        } else {
            int[] supportedCodes = ParcelKeyUtils.getSupportedCodes();
            int[] customCodes = this.keyStore.getKeyIds();
            // Example: a count of 5 with 3 custom codes gives 168 + 10 + 3 + 2700 = 2881 slots,
            // and the loops below fill the array exactly.
            this.codes = new int[168 + hiddenOnLongClickCount * 2 + customCodes.length + 2700];
            //Zero-based index of the slot shown as 9786
            int hiddenOnClickIndex2 = hiddenOnClickIndex - 1;

            //First add the first 168 pre-supported key codes
            int pos = 0;
            for (int i = 0; i < 168; i++) {
                codes[pos++] = supportedCodes[i];
            }

            //Then add the short-click and long-click slot codes
            int[] hiddenOnClickCodes = new int[hiddenOnLongClickCount];
            int[] hiddenOnLongClickCodes = new int[hiddenOnLongClickCount];
            for (int i = 0; i < hiddenOnLongClickCount; i++) {
                // At the chosen slot the long-click entry keeps the default 0. An index of 0 or
                // below matches no slot.
                if (i == hiddenOnClickIndex2) {
                    hiddenOnClickCodes[i] = 9786;
                } else {
                    // Slot i gets -10001 - i and -20001 - i; for example, slot 2 gives -10003 and
                    // -20003.
                    hiddenOnClickCodes[i] = -10001 - i;
                    hiddenOnLongClickCodes[i] = -20001 - i;
                }
            }

            for (int code : hiddenOnClickCodes) {
                codes[pos++] = code;
            }
            for (int code : hiddenOnLongClickCodes) {
                codes[pos++] = code;
            }

            //Then add any custom key codes
            for (int code : customCodes) {
                codes[pos++] = code;
            }

            //Finally add codes 248 - 2947
            for (int i = 248; i < 2948; i++) {
                codes[pos++] = i;
            }
        }
    }

    // Gets the KeyCode for the given index
    public final int getCodeAt(int position) {
        // Negative positions give 0.
        int code = 0;
        if (position >= 0 && position < codes.length) {
            code = codes[position];
        }
        return code;
    }


    //  sets the text for each item of the GridView dynamically
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call; convertView is never reused.
        int keyCode = codes[position];
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);

        String keyLabel = ParcelKeyUtils.getKeyLabel(keyCode, 0, false);
        textView.setText(keyLabel);

        return textView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return this.codes.length;
    }
}
