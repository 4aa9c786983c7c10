/*
 * Handles the custom-key popup's buttons: 0 closes the popup, 1 adds a key from a numeric code,
 * and any other action adds a key from plain text. In dialog mode the new code goes back through
 * callback.setEditedKeyCode and the popup closes. Otherwise the grid is rebuilt and the popup
 * stays open for more entries. An empty field gets focus, and the soft keyboard is requested with
 * SHOW_IMPLICIT.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.metadata.ValueRegistry;

public final class CustomKeyPopupClickListener implements View.OnClickListener{
    public final int action;
    public final CustomKeyPopup popup;

    public CustomKeyPopupClickListener(CustomKeyPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing the window runs whatever dismiss listener was set on popupWindow.
        switch (action) {
            case 0:
                popup.popupWindow.dismiss();
                return;
            case 1: {
                CustomKeyPopup pop = popup;
                String inputText = pop.codeInput.getText().toString();

                //Add new custom key directly by its ASCII code
                if (!inputText.matches("")) {
                    // Unlike the activity version, invalid text such as "abc" or an int overflow
                    // returns focus to the code field so the user can correct it.
                    int enteredAsciiCode;
                    try {
                        enteredAsciiCode = Integer.parseInt(inputText);
                    } catch (NumberFormatException e) {
                        pop.codeInput.requestFocus();
                        return;
                    }

                    ValueRegistry ks = pop.keyStore;
                    CustomKeyStore customKeyStore = (CustomKeyStore) ks.store;
                    // Because customKeys is a HashSet, a code that is already present is not
                    // duplicated. It is still saved and, in dialog mode, still returned.
                    customKeyStore.customKeys.add(enteredAsciiCode);

                    //Write the updated keys to storage
                    ks.saveToFile((Context) ks.context);

                    // In dialog mode the typed code is used directly, even if the store already
                    // held it.
                    if (pop.isDialogMode) {
                        //Directly use code
                        pop.callback.setEditedKeyCode(enteredAsciiCode);
                        pop.popupWindow.dismiss();
                    } else {
                        // Outside dialog mode the grid is rebuilt from the registry and the field
                        // is cleared for the next code.
                        pop.refreshAdapter();
                        pop.codeInput.setText("");
                    }
                } else {
                    //Put focus on ascii input and open keyboard
                    pop.codeInput.requestFocus();

                    InputMethodManager imm = (InputMethodManager) pop.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(pop.codeInput, 1);
                }
                return;
            }
            default: {
                CustomKeyPopup pop2 = popup;
                String inputText2 = pop2.textInput.getText().toString();

                if (!inputText2.matches("")) {
                    // addKey returns the key code assigned to the text, and that code is what
                    // dialog mode hands back.
                    int newKeyCode = pop2.keyStore.addKey(inputText2);
                    if (pop2.isDialogMode) {
                        pop2.callback.setEditedKeyCode(newKeyCode);
                        pop2.popupWindow.dismiss();
                    } else {
                        pop2.refreshAdapter();
                        // The text stays selected so the next entry overwrites it.
                        pop2.textInput.selectAll();
                    }
                } else {
                    pop2.textInput.requestFocus();
                    InputMethodManager imm2 = (InputMethodManager) pop2.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.showSoftInput(pop2.textInput, 1);
                }
            }
        }
    }
}
