/*
 * Handles the three buttons on the custom-keys screen, chosen by action. Action 0 closes the
 * activity. Action 1 adds a key from a typed numeric code, stores it, and saves it to file. Any
 * other action adds a key from typed plain text through the key store. After a key is added the
 * activity rebuilds its list. When a field is empty, that field gets focus and the soft keyboard
 * is requested for it.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.metadata.ValueRegistry;
import com.jalsania.touchscreens.Keyboard.Customize.CustomKeysActivity;

public final class CustomKeyClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 finish, 1 numeric-code entry, anything else plain-text
     * entry.
     */
    public final int action;
    public final CustomKeysActivity activity;

    public CustomKeyClickListener(CustomKeysActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Returns at once, so the activity's key list is left untouched.
                activity.finish();
                return;
            case 1: {
                CustomKeysActivity activ = activity;
                String inputText = activ.asciiCodeInput.getText().toString();

                // matches("") is true only for an empty string, so any text, even a space, goes on
                // to parsing.
                if (!inputText.matches("")) {
                    int enteredAsciiCode;
                    try {
                        enteredAsciiCode = Integer.parseInt(inputText);
                    } catch (NumberFormatException e) {
                        // Non-numeric text, or a number outside the int range such as
                        // "99999999999", is ignored silently and the field keeps its text. A
                        // signed value such as "-5" parses and is added.
                        return;
                    }

                    ValueRegistry ks = activ.keyStore;
                    CustomKeyStore customKeyStore = (CustomKeyStore) ks.store;
                    // customKeys is a HashSet, so entering a code that is already stored, for
                    // example "65" twice, leaves the set unchanged.
                    customKeyStore.customKeys.add(enteredAsciiCode);

                    //Write the updated keys to storage
                    ks.saveToFile((Context) ks.context);

                    // The list is rebuilt only after the file is written, and the field is then
                    // cleared for the next entry.
                    activ.initAdapter();
                    activ.asciiCodeInput.setText("");
                } else {
                    //Put focus on ascii input and open keyboard
                    activ.asciiCodeInput.requestFocus();

                    InputMethodManager imm = (InputMethodManager) activ.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(activ.asciiCodeInput, 1);
                }
                return;
            }
            // Plain text is turned into a key by the store's addKey, which the popup version shows
            // returning the new code.
            default: {
                CustomKeysActivity activ2 = activity;
                String inputText2 = activ2.keyboardCodeInput.getText().toString();

                if (!inputText2.matches("")) {
                    activ2.keyStore.addKey(inputText2);
                    activ2.initAdapter();
                    // Selecting the text, rather than clearing it, lets the next typed entry
                    // replace it.
                    activ2.keyboardCodeInput.selectAll();
                } else {
                    //Put focus on plain-text input and open keyboard
                    activ2.keyboardCodeInput.requestFocus();

                    InputMethodManager imm2 = (InputMethodManager) activ2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.showSoftInput(activ2.keyboardCodeInput, 1);
                }
            }
        }

    }

}
