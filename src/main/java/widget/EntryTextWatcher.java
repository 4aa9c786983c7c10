package widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the start screen's test field. The code gives it no job beyond being attached: typing there only
 * shows what the keyboard types.
 */
public final class EntryTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public EntryTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
