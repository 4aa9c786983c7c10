/*
 * A popup that lets the user pick a key from a grid, configured by gridType. setupViews picks the
 * adapter, and each adapter gets its own KeyGridClickListener action code. createPopup adjusts the
 * window's focus and touch behaviour for some types. showWithScale centres the window at a size
 * set by the type. The two-argument constructor must run the build steps itself, in order: create,
 * then views, then listeners.
 */
package app.keyboard.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import app.actions.KeyGridClickListener;
import com.jalsania.touchscreens.R;

/**
 * Key-choosing popup whose grid content and window behaviour
 * depend on its grid type.
 */
public final class GridKeyPopup extends KeyPopup {

    /**
     * Values 0 to 5 select grid content. Any value outside them falls back to the default grid and
     * default window.
     */
    private static final int GRID_CUSTOM_KEYS = 1;
    private static final int GRID_CUSTOM_KEYS_GROUP = 2;
    private static final int GRID_DEFAULT = 3;
    private static final int GRID_SYMBOLS = 0;
    private static final int GRID_SYMBOLS_SHIFT = 4;
    private static final int GRID_UNICODE_TOP = 5;
    /**
     * Final, and read by every build step, so it cannot change after construction.
     */
    public final int gridType;

    @Override
    public void setupViews(Context context) {
        switch (gridType) {
            // Each grid uses the same R.id.gridKeyView and differs only in adapter and mode, plus
            // the listener action: 1 for symbols, 2 for custom keys, 3 for the custom group, 7 for
            // shifted symbols and 8 for the unicode grid.
            case GRID_SYMBOLS: {
                GridView grid = (GridView) contentView.findViewById(R.id.gridKeyView);
                SymbolGridAdapter adapter = new SymbolGridAdapter(context, 0);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new KeyGridClickListener(this, adapter, 1));
                return;
            }
            case GRID_CUSTOM_KEYS: {
                GridView grid2 = (GridView) contentView.findViewById(R.id.gridKeyView);
                CustomKeysAdapter adapter2 = new CustomKeysAdapter(context, 0);
                grid2.setAdapter(adapter2);
                grid2.setOnItemClickListener(new KeyGridClickListener(this, adapter2, 2));
                return;
            }
            case GRID_CUSTOM_KEYS_GROUP: {
                GridView grid3 = (GridView) contentView.findViewById(R.id.gridKeyView);
                CustomKeysAdapter adapter3 = new CustomKeysAdapter(context, 1);
                grid3.setAdapter(adapter3);
                grid3.setOnItemClickListener(new KeyGridClickListener(this, adapter3, 3));
                return;
            }
            // The base grid is a KeyCodeAdapter with 5 slots and action 4.
            case GRID_DEFAULT:
                super.setupViews(context);
                return;
            case GRID_SYMBOLS_SHIFT: {
                GridView grid4 = (GridView) contentView.findViewById(R.id.gridKeyView);
                SymbolGridAdapter adapter4 = new SymbolGridAdapter(context, 1);
                grid4.setAdapter(adapter4);
                grid4.setOnItemClickListener(new KeyGridClickListener(this, adapter4, 7));
                return;
            }
            case GRID_UNICODE_TOP: {
                GridView grid5 = (GridView) contentView.findViewById(R.id.gridKeyView);
                CustomKeysAdapter adapter5 = new CustomKeysAdapter(context, 3);
                grid5.setAdapter(adapter5);
                grid5.setOnItemClickListener(new KeyGridClickListener(this,adapter5,8));
                return;
            }
            default:
                super.setupViews(context);
                return;
        }
    }

    @Override
    public void createPopup(Context context) {
        switch (gridType) {
            // Only the default and shifted-symbol windows are made focusable.
            case GRID_DEFAULT:
                super.createPopup(context);
                popupWindow.setFocusable(true);
                return;
            // The shifted-symbol window repeats the base background and input mode, but turns off
            // outside touch, so touches outside it are not delivered to it.
            case GRID_SYMBOLS_SHIFT:
                super.createPopup(context);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(false);
                // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, the same value the base sets.
                popupWindow.setInputMethodMode(2);
                return;
            default:
                super.createPopup(context);
                return;
        }
    }

    public void showWithScale(Context context, View parentView) {
        switch (gridType) {
            // On 1080x1920 this gives 540x1056 at x 270, y 432.
            case GRID_CUSTOM_KEYS_GROUP:
                showScaled(context, parentView, 0.5f, 0.55f);
                return;
            default:
                showScaled(context, parentView, 0.75f, 0.75f);
                return;
        }
    }

    /**
     * Builds nothing. The base no-arg constructor is empty, so contentView and popupWindow stay
     * null until createPopup is called.
     */
    public GridKeyPopup() {
        super();
        this.gridType = GRID_DEFAULT;
    }

    public GridKeyPopup(Context context, int gridType) {
        super();
        // The grid type is set before the popup is built, since building reads it
        this.gridType = gridType;
        // Without these calls no window exists, since the no-arg base constructor does not build
        // one.
        createPopup(context);
        setupViews(context);
        setupListeners();
    }
}
