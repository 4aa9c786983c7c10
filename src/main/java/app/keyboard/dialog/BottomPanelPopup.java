/*
 * Base for popups that show a panel across the bottom of the keyboard. Subclasses build the panel
 * in inflatePanel and attach it to the keyboard in bindKeyboard. createPopup wraps that panel in a
 * PopupWindow. showAtBottom binds the keyboard, sizes the window from the keyboard's current
 * height, and shows it.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.keyboard.layout.TouchListener;
import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.KeyboardToolbarView;
import com.jalsania.touchscreens.R;

public abstract class BottomPanelPopup extends KeyPopup{
    
    /**
     * Set on each showAtBottom call and used as the anchor. It stays null until the first show.
     */
    public BaseKeyboard keyboardView;

    /**
     * A TouchListener of kind 11 goes on the panel's dismissView, replacing the base grid setup.
     * Every layout a subclass inflates must therefore contain R.id.dismissView.
     */
    @Override
    public void setupViews(Context context) {
        ((LinearLayout) contentView.findViewById(R.id.dismissView)).setOnTouchListener(new TouchListener(11, this));
    }

    /**
     * Left empty, so KeyPopup's content touch listener and dismiss listener are never installed on
     * bottom panels.
     */
    @Override
    public void setupListeners() {
    }

    @Override
    public void createPopup(Context context) {
        // The content comes from the subclass rather than the shared choose_key_popup layout, and
        // messageView is not looked up here.
        inflatePanel(context);
        popupWindow = new PopupWindow(contentView, -2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

    public abstract void inflatePanel(Context context);

    public BottomPanelPopup(Context context) {
        super(context);
    }

    // For subclasses that must set their own state before building the popup
    BottomPanelPopup() {
        super();
    }

    public final void showAtBottom(Context context, KeyboardToolbarView parentView) {
        this.keyboardView = parentView;
        bindKeyboard(parentView);
        View centreOverView = keyboardView;
        // getHeight is 0 until the view is laid out. In portrait the panel takes
        // 45% of it; for example, 800 px gives 360.
        int height = centreOverView.getHeight();

        // In landscape the panel keeps the keyboard's full height.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = (int) (height * 0.45f);
        }
        // The width fills the parent, and Gravity.BOTTOM places the window at the bottom of the
        // anchor's window.
        popupWindow.setHeight(height);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(centreOverView, Gravity.BOTTOM, 0, 0);
    }

    public abstract void bindKeyboard(BaseKeyboard keyboardView);

    
}
