/*
 * Adapter that fills a symbol grid from one of two fixed code tables chosen by mode. Mode 0 uses
 * the currency table and any other mode uses the symbol table. Each cell is a centred text label
 * built from the code by ParcelKeyUtils.getKeyLabel.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.keyboard.keys.ParcelKeyUtils;

/**
 * Adapter for symbol selection grids: currency symbols in mode 0,
 * punctuation and other symbols otherwise.
 */
public final class SymbolGridAdapter extends BaseAdapter {

    /**
     * Public and static, so a click handler can read the code at a clicked position straight from
     * this table.
     */
    public static final int[] currencySymbols = {36, 163, 8364, 165, 8361, 8373, 162, 8352, 3647, 6107, 8365, 8382, 8383, 8353, 8354, 8355, 8357, 8358, 8359, 8362, 8363, 8367, 8370, 8372, 8377, 8374, 8380, 8379, 1423, 1547, 2546, 2547, 2555, 2801, 3065, 3647, 6107, 43064, 65020, 65129, 65284, 65504, 65505, 65509, 65510, 8381};
    public final Context context;
    public final int mode;
    /**
     * Used for every mode except 0.
     */
    public static final int[] symbolCodes = {46, 44, 40, 41, 39, 34, 58, 59, 47, 92, 42, 94, 43, 45, 215, 247, 61, 37, 36, 38, 64, 63, 33, 95, 91, 93, 60, 62, 123, 125, 126, 96, 124, 176, 9675, 9679, 9633, 9632, 9828, 9825, 9826, 9831, 9734, 161, 8226, 171, 187, 191, 8494, 9643};

    public SymbolGridAdapter(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * The count must match the table getView reads, or a position would pass the end of the array.
     */
    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return currencySymbols.length;
            default:
                return symbolCodes.length;
        }
    }

    /**
     * Items and IDs are not used, so code lookups must go through the public tables.
     */
    @Override
    public final Object getItem(int i) {
        switch (mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (mode) {
            case 0:
                return 0L;
            default:
                return 0L;
        }
    }

    /**
     * convertView is ignored and a new TextView is made for every cell. The colour -16777216 is
     * opaque black.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0:
                TextView item = new TextView(context);
                item.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                item.setText(ParcelKeyUtils.getKeyLabel(currencySymbols[i], 0, false));
                item.setGravity(Gravity.CENTER);
                item.setTextSize(18.0f);
                item.setTextColor(-16777216);
                return item;
            default:
                TextView item2 = new TextView(context);
                item2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                item2.setText(ParcelKeyUtils.getKeyLabel(symbolCodes[i], 0, false));
                item2.setGravity(Gravity.CENTER);
                item2.setTextSize(18.0f);
                item2.setTextColor(-16777216);
                return item2;
        }
    }
}
