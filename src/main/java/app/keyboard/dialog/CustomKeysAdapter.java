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
 * Grid of key codes to choose from: the user's custom keys, emoji, the function keys, more
 * symbols, or the keyboard levels. Each cell shows the key's label.
 */
public final class CustomKeysAdapter extends BaseAdapter {

    /** Grid of emoji. */
    public static final int MODE_EMOJI = 0;
    /** Grid of the function keys F1 to F12 (codes -101 to -112). */
    public static final int MODE_FUNCTION_KEYS = 1;
    /** Grid of arrows and mathematical symbols. */
    public static final int MODE_SYMBOLS = 3;

    public final Context context;
    public final int[] codes;

    /** The custom keys the user has added. */
    public CustomKeysAdapter(Context context) {
        this.context = context;
        this.codes = ValueRegistry.getInstance(context).getKeyIds();
    }

    public CustomKeysAdapter(Context context, int mode) {
        this.context = context;
        switch (mode) {
            case MODE_EMOJI:
                codes = range(0x1F600, 0x1F64F);
                break;
            case MODE_FUNCTION_KEYS:
                codes = new int[12];
                for (int i = 0; i < 12; i++) {
                    codes[i] = -101 - i;
                }
                break;
            case MODE_SYMBOLS:
                codes = range(0x2190, 0x22FF);
                break;
            default:
                codes = new int[0];
                break;
        }
    }

    /**
     * The level picker: one slot per level, code -10001 - i for level i + 1, and 9786 for the emoji
     * level (1-based; 0 or less marks none), as KeyCodeAdapter numbers its level slots.
     */
    public CustomKeysAdapter(Context context, int levelCount, int emojiLevel) {
        this.context = context;
        this.codes = new int[levelCount];
        for (int i = 0; i < levelCount; i++) {
            codes[i] = i == emojiLevel - 1 ? 9786 : -10001 - i;
        }
    }

    private static int[] range(int first, int last) {
        int[] result = new int[last - first + 1];
        for (int i = 0; i < result.length; i++) {
            result[i] = first + i;
        }
        return result;
    }

    public int getCodeAt(int position) {
        return position >= 0 && position < codes.length ? codes[position] : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setText(ParcelKeyUtils.getKeyLabel(codes[position], 0, false));
        return textView;
    }

    @Override
    public Object getItem(int position) {
        return codes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return codes.length;
    }
}
