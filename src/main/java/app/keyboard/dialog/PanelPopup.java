package app.keyboard.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.keyboard.ui.BaseKeyboard;
import com.jalsania.touchscreens.Keyboard.Layouts.ArrowPanelKeyView;
import com.jalsania.touchscreens.Keyboard.Layouts.NumPanelKeyView;
import com.jalsania.touchscreens.R;

/**
 * Popup panel that displays a secondary keyboard layout (arrow keys
 * for type 0, numpad otherwise) over the keyboard.
 */
public final class PanelPopup extends BottomPanelPopup {

    public final int panelType;

    public PanelPopup(Context context, int panelType) {
        // Uses the no-argument constructor, because KeyPopup(Context) would run createPopup while
        // panelType still reads 0, which always inflates the arrow panel.
        super();
        // The panel type is set before the popup is built, since building reads it
        this.panelType = panelType;
        createPopup(context);
        setupViews(context);
        setupListeners();
    }

    @Override
    public final void inflatePanel(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (panelType) {
            case 0:
                contentView = (ArrowPanelKeyView) inflater.inflate(R.layout.panel_arrow_view_full, null);
                break;
            default:
                contentView = (NumPanelKeyView) inflater.inflate(R.layout.panel_number_view_full, null);
                break;
        }
    }

    @Override
    public final void bindKeyboard(app.keyboard.ui.BaseKeyboard keyboard2) {
        // The cast matches the view inflatePanel chose, since both switch on the same final
        // panelType. Any type other than 0 means the numpad view.
        switch (panelType) {
            case 0:
                ((ArrowPanelKeyView) contentView).setKeyboardView(keyboard2);
                break;
            default:
                ((NumPanelKeyView) contentView).setKeyboardView(keyboard2);
                break;
        }
    }

}
