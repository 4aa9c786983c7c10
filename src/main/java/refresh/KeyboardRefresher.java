package refresh;

import android.inputmethodservice.InputMethodService;

/** Shows the keyboard again after reloadKeyboard hid it and set the rebuilt view. */
public final class KeyboardRefresher {

    private KeyboardRefresher() {}

    public static void refresh(InputMethodService service) {
        service.requestShowSelf(0);
    }
}
