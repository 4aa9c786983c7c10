/*
 * Base for key-choosing popups. The context constructor builds each instance in a fixed order:
 * createPopup inflates the layout and creates the window, setupViews fills the key grid, and
 * setupListeners attaches touch and dismiss handling. Each step uses fields set by the one before
 * it. Subclasses override these steps, and those that need their own fields set first use the
 * no-arg constructor and call the steps themselves. showScaled sizes and centres the window on the
 * screen.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsania.touchscreens.R;

import app.actions.KeyGridClickListener;
import app.listeners.PopupDismissListener;
import app.keyboard.layout.TouchListener;

/**
 * Base class for keyboard key popup dialogs.
 * Provides common functionality for popup windows including display,
 * positioning, view management, and basic interaction handling.
 */
public abstract class KeyPopup {
    /**
     * Root of the inflated layout. The grid, message and listeners are all found or attached
     * through it.
     */
    public View contentView;
    public PopupWindow popupWindow;
    public KeyboardStateListener keyHandler;
    public TextView messageView;

    /**
     * These calls reach subclass overrides before the subclass's own field assignments have run.
     */
    public KeyPopup(Context context) {
        createPopup(context);
        setupViews(context);
        setupListeners();
    }

    /**
     * With 5 slots and index -1, no slot matches, so the codes are 168 supported, -10001 to
     * -10005, -20001 to -20005, the custom codes, then 248 to 2947. With no custom codes that is
     * 2878 cells.
     */
    public void setupViews(Context context) {
        GridView grid = (GridView) contentView.findViewById(R.id.gridKeyView);
        KeyCodeAdapter adapter = new KeyCodeAdapter(context, 5, -1);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new KeyGridClickListener(this,adapter,4));
    }

    /**
     * The touch listener goes on contentView. A subclass that sets its own touch listener on that
     * view in setupViews would have it replaced here.
     */
    public void setupListeners() {
        contentView.setOnTouchListener(new TouchListener(9, this));
        popupWindow.setOnDismissListener(new PopupDismissListener(1, this));
    }

    /**
     * The window wraps its content. An empty ColorDrawable background together with outside touch
     * lets a tap outside dismiss it, and NOT_NEEDED keeps it from interacting with the soft
     * keyboard.
     */
    public void createPopup(Context context) {
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.choose_key_popup, null);
        messageView = (TextView) contentView.findViewById(R.id.popupText);
        popupWindow = new PopupWindow(contentView, -2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    /**
     * Both views are measured again so the content's measured size reflects the new text.
     */
    public final void setMessage(String str) {
        messageView.setText(str);
        messageView.measure(-2, -2);
        contentView.measure(-2, -2);
    }

    /**
     * Leaves every field null; the caller must run createPopup, setupViews and setupListeners in
     * that order.
     */
    public KeyPopup() {
    }


    /**
     * Sizes are screen fractions. Example on 1080x1920 with 0.75 and 0.75: the popup is 810x1440
     * at x 135, y 240. The +0.5 rounds to nearest.
     */
    public final void showScaled(Context context, View anchor, float widthRatio, float heightRatio) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = (int) (widthRatio * metrics.widthPixels);
        int height = (int) (heightRatio * metrics.heightPixels);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);

        // Gravity 0 makes the offsets count from the top-left corner of the anchor's window.
        popupWindow.showAtLocation(anchor, 0, (int) (((metrics.widthPixels - width) * 0.5f) + 0.5f), (int) (((metrics.heightPixels - height) * 0.5f) + 0.5f));
    }


}
