/*
 * Abstract key view that adds an editing mode on top of KeyLabelView2. While customizing is set,
 * drawText draws the key whose keyCode argument equals editingKey as a white box with a blue
 * underscore, and showCustomKeysDialog opens a CustomKeyPopup with this view as its callback.
 * Through the CustomKeyListener methods, setEditedKeyCode writes a new code into keyCodes at index
 * editingKey and marks the parent keyboard's layout store as unsaved, and clearEditingKey ends the
 * edit and resets the keyboard. Outside editing, drawText chooses a paint from a marker in the
 * label text.
 */
package app.keyboard.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jalsania.touchscreens.R;

import app.keyboard.dialog.CustomKeyListener;
import app.keyboard.dialog.CustomKeyPopup;
import app.keyboard.dialog.CustomKeyPopupClickListener;
import app.keyboard.dialog.KeyLongClickListener;
import app.keyboard.layout.TouchListener;
import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.KeyboardLayoutStore;
import app.metadata.ValueRegistry;
import app.listeners.PopupDismissListener;
import itemclick.CustomKeyItemClickListener;

public abstract class CustomizableKeyView extends KeyLabelView2 implements CustomKeyListener {

    /**
     * showCustomKeysDialog copies this into the popup's keyCount, and copies currentLevel into its
     * defaultValue.
     */
    public int numLevels;
    /**
     * setEditedKeyCode uses this as an index into keyCodes, and drawText compares it with the
     * keyCode it is given. clearEditingKey sets it to -1.
     */
    public int editingKey;
    public boolean customizing;
    public int currentLevel;

    public CustomizableKeyView(Context context) {
        super(context);
    }

    public CustomizableKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getIsCustomizing() {
        return customizing;
    }
    public void setIsCustomizing(boolean arg) {
        customizing = arg;
    }

    public int getEditingKey() {
        return editingKey;
    }
    public void setEditingKey(int arg) {
        editingKey = arg;
    }

    @Override
    public final void clearEditingKey() {
        // -1 matches no key, so the edit box disappears on the redraw that invalidate requests.
        // The keyboard is reset only in customizing mode and only when a parent keyboard is
        // attached.
        editingKey = -1;
        invalidate();
        if (getIsCustomizing()) {
            BaseKeyboard keyboard = parentKeyboard;
            if (keyboard != null) {
                keyboard.onKeyboardReset();
            }
        }
    }

    @Override
    public final void setEditedKeyCode(int keyCode) {
        // editingKey must be a valid index into keyCodes here. The -1 left by clearEditingKey
        // would throw ArrayIndexOutOfBoundsException.
        keyCodes[editingKey] = keyCode;

        if (getIsCustomizing()) {
            BaseKeyboard keyboard = parentKeyboard;
            // The unsaved flag is raised only when the parent keyboard also implements
            // KeyboardLayoutStore. Otherwise the new code is stored without it.
            KeyboardLayoutStore store = (keyboard instanceof KeyboardLayoutStore) ? (KeyboardLayoutStore) keyboard : null;
            if (store != null) {
                store.setHasUnsavedChanges(true);
            }
        }
    }

    public int getNumLevels() {
        return numLevels;
    }

    @Override
    public void drawText(Canvas canvas, String text, float x, float y, Paint paint, int keyCode) {
        String string = text;
        Paint paint2 = paint;
        // matches must match the whole string, so only a label that is exactly a comma or a period
        // is raised by 10 px. A label such as "a," is not raised.
        if (string.matches(",") || string.matches("\\.")) {
            y -= 10.0f;
        }

        // The box is 100 px wide and runs from 50 px above the baseline to 25 px below it. paint
        // and paint2 are the same object the caller passed in, so its colour is saved and
        // restored.
        if (customizing && keyCode == editingKey) {
            int color = paint.getColor();
            paint2.setColor(Color.WHITE);
            int i = 50;
            canvas.drawRect((x - i), (y - i), (x + i), (y + 25), paint);
            paint2.setColor(Color.BLUE);
            canvas.drawText("_", x, y, paint);
            paint2.setColor(color);
        } else if (string.contains("[*UB*]")) {
            canvas.drawText(string.replace("[*UB*]", ""), x, y, boldPaint);
        } else if (string.contains("[*U*]")) {
            canvas.drawText(string.replace("[*U*]", ""), x, y, hintPaint);
        } else if (string.contains("[*I*]")) {
            canvas.drawText(string.replace("[*I*]", ""), x, y, subPaint);
        } else if (string.contains("[*HL*]")) {
            canvas.drawText(string.replace("[*HL*]", ""), x, y, iconPaint);
        } else {
            canvas.drawText(string, x, y, paint);
        }
    }

    /**
     * getContext() must be an Activity, because it is cast to find the root view used to place the
     * popup.
     */
    public final void showCustomKeysDialog() {
        Context context = getContext();
        int numLevels = this.numLevels;
        int currentLevel = this.currentLevel;
        CustomKeyPopup customKeyPopup = new CustomKeyPopup();
        customKeyPopup.context = context;
        customKeyPopup.keyCount = numLevels;
        customKeyPopup.defaultValue = currentLevel;
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.activity_custom_keys, null);
        customKeyPopup.rootView = inflate;
        // The window starts at wrap-content size (-2) and is resized to 90% of the screen before
        // it is shown.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
        customKeyPopup.popupWindow = popupWindow;
        // Focusable, so the two EditText fields can receive keyboard input.
        popupWindow.setFocusable(true);
        customKeyPopup.keyStore = ValueRegistry.getInstance(context);
        customKeyPopup.keyGrid = (GridView) inflate.findViewById(R.id.gridCustomKeysView);
        // Runs only after keyStore and keyGrid have been assigned.
        customKeyPopup.refreshAdapter();
        customKeyPopup.keyGrid.setOnItemClickListener(new CustomKeyItemClickListener(2, customKeyPopup));
        customKeyPopup.keyGrid.setOnItemLongClickListener(new KeyLongClickListener(1, customKeyPopup));
        customKeyPopup.codeInput = (EditText) inflate.findViewById(R.id.edtAsciiCode);
        customKeyPopup.textInput = (EditText) inflate.findViewById(R.id.edtKeyboardCode);
        ((Button) inflate.findViewById(R.id.btnClose)).setOnClickListener(new CustomKeyPopupClickListener(customKeyPopup, 0));
        ((Button) inflate.findViewById(R.id.btnAsciiKey)).setOnClickListener(new CustomKeyPopupClickListener(customKeyPopup, 1));
        ((Button) inflate.findViewById(R.id.btnKeyboardKey)).setOnClickListener(new CustomKeyPopupClickListener(customKeyPopup, 2));
        inflate.setOnTouchListener(new TouchListener(10, customKeyPopup));
        popupWindow.setOnDismissListener(new PopupDismissListener(2, customKeyPopup));
        // Registers this view as the popup's CustomKeyListener.
        customKeyPopup.callback = this;
        Activity activity = (Activity) getContext();
        customKeyPopup.isDialogMode = true;
        customKeyPopup.isLongPressed = false;
        View rootView = activity.findViewById(16908290).getRootView();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int popupWidth = (int) (((float) screenWidth) * 0.9f);
        int screenHeight = displayMetrics.heightPixels;
        int popupHeight = (int) (((float) screenHeight) * 0.9f);
        popupWindow.setHeight(popupHeight);
        popupWindow.setWidth(popupWidth);
        // The offsets centre the popup. On a 1080 x 2340 screen the popup is 972 x 2106, placed at
        // x = 108 * 0.5 + 0.5 = 54 and y = 234 * 0.5 + 0.5 = 117 after truncation.
        popupWindow.showAtLocation(rootView, 0, (int) ((((float) (screenWidth - popupWidth)) * 0.5f) + 0.5f), (int) ((((float) (screenHeight - popupHeight)) * 0.5f) + 0.5f));
    }
}
