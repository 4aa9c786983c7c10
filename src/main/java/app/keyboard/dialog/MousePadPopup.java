/*
 * Bottom panel holding a mouse pad. The pad view comes from inflatePanel, and setupViews wires its
 * close, split-view, mouse-button, left-click-toggle and scroll-pad controls plus its own touch
 * and gesture handling. The stored "mouse_split_view" preference sets the split button's label and
 * decides whether the window accepts outside touches. bindKeyboard hands the keyboard to the pad
 * view each time the panel is shown.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.actions.ResetClickListener;
import prefs.KeyboardPrefs;
import app.handlers.SettingsClickListener;
import app.keyboard.layout.TouchListener;
import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.KeyboardToolbarView;
import app.mouse.LeftClickToggleListener;
import app.mouse.MouseButtonClickListener;
import com.jalsania.touchscreens.R;
import com.jalsania.touchscreens.Utils.MouseControl.MousePadWindowsView;
import com.jalsania.touchscreens.Utils.MouseControl.ScrollPadView;
import speech.GestureHolderOrVoiceTrigger;

public final class MousePadPopup extends BottomPanelPopup {

    public KeyboardToolbarView anchorView;
    /**
     * Assigned during the super constructor's setupViews. It has no initializer, so it is not
     * reset after super() returns.
     */
    public Button splitButton;

    /**
     * The inherited constructor runs this class's createPopup, setupViews and setupListeners.
     */
    public MousePadPopup(Context context) {
        super(context);
    }

    @Override
    public final void setupViews(Context context) {
        Button closeButton = (Button) contentView.findViewById(R.id.btnClose);
        if (closeButton != null) {
          
            closeButton.setOnClickListener(new ResetClickListener(5, this));
        }

        Button btnSplitView = (Button) contentView.findViewById(R.id.btnSplitView);
        this.splitButton = btnSplitView;
        // Read once, when the popup is built; later changes to the preference do not relabel the
        // button.
        boolean isSplitViewEnabled = 
            KeyboardPrefs.getPreferences(context)
                .getBoolean("mouse_split_view", false);

        if (isSplitViewEnabled == true) {
            splitButton.setText("\u25a1");
        } else {
            splitButton.setText("\u25e7");
        }

        if (splitButton != null) {
            splitButton.setOnClickListener(new SettingsClickListener(
                this,
                context,
                2
            ));
        }

        // This cast holds only because inflatePanel inflates mouse_pad_windows as a
        // MousePadWindowsView.
        MousePadWindowsView view = (MousePadWindowsView) contentView;
        TextView mousePos = (TextView) view.findViewById(R.id.textMousePos);
        view.leftMouseButton = (Button) view.findViewById(R.id.btnLeftMouse);

        if (view.leftMouseButton != null) {
            
            view.leftMouseButton.setOnClickListener(new MouseButtonClickListener(view, 0));
        }

        Button rightBtn = (Button) view.findViewById(R.id.btnRightMouse);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new MouseButtonClickListener(view, 1));
        }

        ToggleButton sidebarToggle = (ToggleButton) view.findViewById(R.id.toggleLeftClick);
        if (sidebarToggle != null) {
            sidebarToggle.setOnCheckedChangeListener(new LeftClickToggleListener(0, view));
        }

        ScrollPadView scrollPad = (ScrollPadView) view.findViewById(R.id.scrollPadView);
        if (scrollPad != null) {
            scrollPad.setScrollPadEventListener(view);
        }

        // Pointer tracking and the gesture detector are created here, before the touch listener
        // that uses them is attached.
        view.activePointers = new SparseArray<>();
        view.gestureDetector = new GestureHolderOrVoiceTrigger(view.getContext(), view.gestureListener);
        // Kind 3 is given the pad view itself rather than this popup.
        view.setOnTouchListener(new TouchListener(3, view));
    }

    /**
     * Empty, so KeyPopup's touch listener of kind 9 does not replace the one set on the pad in
     * setupViews.
     */
    @Override
    public final void setupListeners() {}

    @Override
    public final void createPopup(Context context) {
        inflatePanel(context);
        popupWindow = new PopupWindow(contentView, -2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        SharedPreferences prefs = context.getSharedPreferences(KeyboardPrefs.getPrefsName(context), 0);
        boolean isSplitViewEnabled = 
            prefs.getBoolean("mouse_split_view", false);
        // With split view on, outside touch is off, so touches outside the pad do not reach the
        // popup window.
        popupWindow.setOutsideTouchable(!isSplitViewEnabled);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    }

@Override
  public final void inflatePanel(Context context) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = (MousePadWindowsView) inflater
        .inflate(R.layout.mouse_pad_windows, null);
  }

    /**
     * Called by showAtBottom before each show, so the pad always refers to the current keyboard.
     */
    @Override
    public final void bindKeyboard(BaseKeyboard keyboard) {
        ((MousePadWindowsView)contentView).setKeyboardView(keyboard);
    }
    
}
