/*
 * Reacts to selections in the customization screen's two spinners. Mode 0 loads the chosen saved
 * layout. Any other mode switches keyboard levels or, on the spinner's last entry, triggers adding
 * a level. Clearing the selection does nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.jalsania.touchscreens.CustomizeActivity;

import app.keyboard.ui.KeyboardLayoutStore;

public final class KeyboardSpinnerListener implements AdapterView.OnItemSelectedListener {

	public final int mode;
    public final CustomizeActivity activity;
	
	public KeyboardSpinnerListener(CustomizeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch(mode) {
            case 0:
                onSaveSpinner(parent, pos);
                break;
            default:
                onLevelSpinner(parent, pos);
                break;
        }
	}

    @Override
    public void onNothingSelected(AdapterView<?> parent){
    }
	
	private void onSaveSpinner(AdapterView<?> parent, int pos) {
        String selectedItem = (String) parent.getAdapter().getItem(pos);

        // Only when the current save isn't the default one ...
        KeyboardLayoutStore keyboardStore = activity.keyboard;
        // The refresh and the customized mark run only for a non-default save with unsaved
        // changes, before the chosen layout replaces it.
        if (!keyboardStore.saveFileName.matches(keyboardStore.DEFAULT_NAME)) {

            // If the layout has changed ...
            if (activity.keyboard.getHasUnsavedChanged()){
                keyboardStore.refreshKeys();
                activity.markKeyboardCustomized();
            }
        }

        activity.keyboard.loadSavedLayout(selectedItem);
	}

    private void onLevelSpinner(AdapterView<?> parent, int pos) {

        // The last entry is taken as the add-level item: with four entries, positions 0 to 2
        // select levels 1 to 3 and position 3 adds a level.
        final int addLevel = parent.getCount() - 1;

        // detect whether the new level option was selected, or an actual level
        if (pos == addLevel) {
            activity.addLevelButton.callOnClick();
        } else {
            // Levels are numbered from 1
            int selectedLevel = pos + 1;
            activity.keyboard.setKeyboardLevel(selectedLevel);
        }
    }

}
