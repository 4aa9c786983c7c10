/*
 * Turns taps on the keyboard customization screen into actions, picked by the action code given at
 * construction. Codes 0 to 5 reset the keyboard, clear a level, save as, delete a save, add a
 * level or remove a level, and any other code opens CustomKeysActivity. Most actions only open a
 * confirmation or input dialog. That dialog's buttons hand off to CancelClickListener,
 * DialogClickListener or RemoveLevelListener, and each gets this listener so it can reach the
 * activity and its keyboard. Only adding a level and opening the key editor act at once.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jalsania.touchscreens.CustomizeActivity;
import com.jalsania.touchscreens.Keyboard.Customize.CustomKeysActivity;
import com.jalsania.touchscreens.R;

import app.keyboard.ui.KeyboardLayoutStore;
import app.common.CancelClickListener;

public final class CustomizeClickListener implements View.OnClickListener {

  /**
   * Fixed per instance, so each button needs its own listener; an unknown code goes to the default
   * branch rather than being ignored.
   */
  public final int action;
  public final CustomizeActivity activity;

  public CustomizeClickListener(CustomizeActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch(action) {
      case 0:
        showResetPrompt();
        break;
      case 1:
        showClearLevelPrompt();
        break;
      case 2:
        showSaveAsPrompt();
        break;
      case 3:
        showDeleteSavePrompt();
        break;
      case 4:
        addLevel();
        break;
      case 5:
        showRemoveLevelPrompt();
        break;
      default:
        Context context = activity;
        Context appContext = context.getApplicationContext();
        // The intent is started from the activity context, so startActivity needs no new-task
        // flag.
        Intent startIntent = new Intent(appContext, CustomKeysActivity.class);
        context.startActivity(startIntent);
        break;
    }
  }

  private void showResetPrompt() {
    AlertDialog.Builder confirmReset = new AlertDialog.Builder(activity);
    confirmReset.setMessage("Are you sure you want to reset to defaults?  All custom changes will be lost and you cannot undo this.");
    confirmReset.setTitle("Reset Customized Keyboard");

    confirmReset.setNegativeButton("Cancel", null);
    // Only the positive button gets a listener, built with code 1; Cancel passes null, so the
    // dialog simply closes.
    confirmReset.setPositiveButton("Reset", new CancelClickListener(1, this));

    confirmReset.show();
  }

  private void showClearLevelPrompt(){
    // The level is read once here, so the message names the level that was current when the prompt
    // opened.
    int currentLevel = activity.keyboard.getCurrentLevel();
    AlertDialog.Builder confirmReset = new AlertDialog.Builder(activity);
    String message = "Are you sure you want to reset level " + currentLevel + 
            " to defaults? All custom changes will be lost and you cannot undo this.";
    confirmReset.setMessage(message);
    confirmReset.setTitle("Reset Customized Level");

    confirmReset.setNegativeButton("Cancel", null);
    confirmReset.setPositiveButton("Reset", new CancelClickListener(2, this));

    confirmReset.show();
  }

  private void showSaveAsPrompt() {

    LayoutInflater inflater = LayoutInflater.from(activity);
    // Inflated with a null parent because the dialog builder attaches the view through setView.
    View promptView = inflater.inflate(R.layout.prompt_for_value, null);

    AlertDialog.Builder promptBuilder = new AlertDialog.Builder(activity);
    promptBuilder.setView(promptView);

    final EditText userInput = (EditText) promptView.findViewById(R.id.userInput);
    // The field is prefilled with a name from the keyboard store, so pressing OK at once saves
    // under that suggestion.
    String suggestedFileName = activity.keyboard.getUniqueSaveName();
    userInput.setText(suggestedFileName);

    // set dialog buttons
    promptBuilder
        .setCancelable(false)
        .setPositiveButton("OK",
            new DialogClickListener(this, userInput, 0))
        .setNegativeButton("Cancel", new CancelClickListener(3, this));

    // create alert dialog
    AlertDialog alertDialog = promptBuilder.create();

    // show it
    alertDialog.show();
  }

  private void showDeleteSavePrompt() {

    // The extension is stripped for display, and DialogClickListener mode 1 appends FILE_EXTENSION
    // again before deleting, so the name maps back to the same file.
    String savedFileName = KeyboardLayoutStore.stripExtension(activity.keyboard.saveFileName);

    AlertDialog.Builder confirmDelete = new AlertDialog.Builder(activity);
    confirmDelete.setMessage("Are you sure you want to delete saved keyboard " + savedFileName + "?");
    confirmDelete.setTitle("Delete Saved Keyboard");

    confirmDelete.setNegativeButton("Cancel", null);
    confirmDelete.setPositiveButton("Delete",
        new DialogClickListener(this, savedFileName, 1));

    confirmDelete.show();
  }

  private void addLevel() {
    int newLevel = activity.keyboard.getInitialLevel();
    // Switch to the new level only when one was added
    if (newLevel > 0) {
      activity.keyboard.setKeyboardLevel(newLevel);
      // Refreshes the level spinner after the switch so its entries include the new level.
      activity.populateLevelSpinner();
    }
  }

  private void showRemoveLevelPrompt(){
    // The level is captured now and passed to RemoveLevelListener, so confirming acts on the level
    // named in the message even if the current level changes while the dialog is open.
    int currentLevel = activity.keyboard.getCurrentLevel();
    AlertDialog.Builder confirmRemoval = new AlertDialog.Builder(activity);
    confirmRemoval.setMessage("Are you sure you want to remove level " + currentLevel + "?");
    confirmRemoval.setTitle("Remove Level");

    confirmRemoval.setNegativeButton("Cancel", null);
    confirmRemoval.setPositiveButton("Remove", new RemoveLevelListener(this, currentLevel));

    confirmRemoval.show();
  }
}
