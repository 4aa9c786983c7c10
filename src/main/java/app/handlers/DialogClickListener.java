/*
 * Handles the positive button of the save-as and delete dialogs that CustomizeClickListener
 * builds. Mode 0 saves under the typed name, and any other mode deletes a saved layout file. The
 * owner must be a CustomizeClickListener. The payload must be the EditText for mode 0 or the
 * stripped save name for other modes, since both are cast without checks.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsania.touchscreens.CustomizeActivity;

import app.keyboard.ui.KeyboardLayoutStore;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final View.OnClickListener owner;
  public final Object payload;

  public DialogClickListener(View.OnClickListener owner, Object payload, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    switch(mode) {
      case 0:
        handleSaveAs();
        break;
      default:
        handleDeleteSave();
        break;
    }
  }

  private void handleSaveAs() {
    CustomizeActivity activity = ((CustomizeClickListener)owner).activity;

    // Only when the current save isn't the default one ...
    KeyboardLayoutStore keyboardStore = activity.keyboard;
    // matches treats DEFAULT_NAME as a regular expression and needs the whole save name to match
    // it.
    if (!keyboardStore.saveFileName.matches(keyboardStore.DEFAULT_NAME)) {
      keyboardStore.refreshKeys();
      activity.markKeyboardCustomized();
    }

    EditText userInput = (EditText) payload;
    String userSpecified = userInput.getText().toString();
    activity.applyKeyboardLayout(userSpecified);
  }

  private void handleDeleteSave() {
    CustomizeClickListener parent = (CustomizeClickListener)owner;
    CustomizeActivity activity = parent.activity;
    KeyboardLayoutStore keyboardStore = activity.keyboard;
    String savedFileName = (String)payload;

    String saveFolder = keyboardStore.getSaveRootPath();
    String fileName = savedFileName + keyboardStore.FILE_EXTENSION;
    File fileOnDisk = new File(saveFolder, fileName);
    boolean success = fileOnDisk.delete();
    // The save name goes back to the default whether or not the delete worked; only the spinner
    // refresh and the toast depend on success.
    keyboardStore.saveFileName = keyboardStore.DEFAULT_NAME;

    if(!success) {
      return;
    }

    activity.populateSaveSpinner();
    // Position 0 is selected after the rebuild, which moves the spinner off the deleted entry.
    activity.saveSpinner.setSelection(0);

    String prompt = "Keyboard " + savedFileName + " deleted.";
    Context appContext = activity.getApplicationContext();
    Toast.makeText(appContext, prompt, Toast.LENGTH_SHORT).show();
  }

}
