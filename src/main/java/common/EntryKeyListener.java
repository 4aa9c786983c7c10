package common;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the start screen's test field. It leaves every key to the field (returns false), so the
 * field shows what the keyboard types.
 */
public final class EntryKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object owner;

    public EntryKeyListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return false;
    }
}
