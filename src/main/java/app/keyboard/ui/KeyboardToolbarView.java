/*
 * Adds toolbar behavior to the emoji and symbol keyboard. onStartInput picks a starting level and
 * shift or caps state from the editor's input type, then attaches a KeyActionListener with its own
 * action number to each toolbar button the layout contains. onMouseButtonClicked reads shared
 * preferences. With "enable_windows_server" on, it opens or closes a MousePadPopup, either as a
 * bottom popup or as a split view with the keyboard at 70% width and the pad in the remaining 30%;
 * with it off, it sends the user to a system settings screen. mouseSplitPopup is non-null while a
 * pad is open, and onDetachedFromWindow closes it.
 */
package app.keyboard.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jalsania.touchscreens.R;

import analytics.tasks.Dispatcher;
import app.keyboard.accessibility.AccessibilityConstants;
import app.keyboard.dialog.MousePadPopup;
import prefs.KeyboardPrefs;

public abstract class KeyboardToolbarView extends EmojiSymbolKeyboard {

    /**
     * Looked up again on every onStartInput; its visibility follows the developer-mode and server
     * preferences.
     */
    public Button mouseButton;
    public ImageButton settingsButton;
    /**
     * Non-null exactly while a pad is open here; onMouseButtonClicked uses that to choose between
     * closing and opening.
     */
    public MousePadPopup mouseSplitPopup;

    public Dispatcher overlayHelper;
    public boolean mouseModeActive;


    public KeyboardToolbarView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    // Restores the keyboard to the full screen width
    public final void fillScreenWidth() {
      // Keeps the current height so only the width changes, undoing the 70% shrink applied by
      // showMouseSplitView.
      int h = getHeight();
      DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
      int w = metrics.widthPixels;
      ViewGroup.LayoutParams params = getLayoutParams();
      params.width = w;
      params.height = h;
      setLayoutParams(params);
    }


    /**
     * Does nothing here and is not final, so a subclass may override it.
     */
    public void setTapMode(boolean on) {}

    /**
     * The two bars alternate: hiding the candidate bar shows the settings button bar, and the
     * reverse. Either may be missing from the layout, hence the null checks.
     */
    public final void setToolbarsHidden(boolean hidden) {
      LinearLayout candidateBar = findViewById(R.id.candidateToolBar);
      LinearLayout settingsButtonBar = findViewById(R.id.settingsButtonBar);
      if (candidateBar != null) {
        candidateBar.setVisibility(hidden ? GONE : VISIBLE);
      }
      if (settingsButtonBar != null) {
        settingsButtonBar.setVisibility(hidden ? VISIBLE : GONE);
      }
    }

    /**
     * Last ordinary level seen by toggleLevel; emoji and symbol levels are never stored, and 0 or
     * less means none is recorded.
     */
    public int previousLevel2;
    public final void toggleLevel(int level) {

      // switch back to the previously used level when the selected level is already shown,
      // otherwise remember the current level and switch to the selected one
      if (getCurrentLevel() == level) {
        if (previousLevel2 > 0) {
          setKeyboardLevel(previousLevel2);
          return;
        }
      }

      // Example: on level 1, pressing emoji stores 1 and switches to emoji; if emoji is then
      // current, a second press finds it equal to the request and returns to 1.
      if (getCurrentLevel() != emojiLevel && getCurrentLevel() != symbolsLevel) {
        previousLevel2 = getCurrentLevel();
      }

      // The symbols level is reached through the picker rather than by a direct level switch.
      if (level == symbolsLevel) {
        showSymbolPicker();
      } else {
        setKeyboardLevel(level);
      }
    }

    public final void showMouseSplitView() {
      // Shrink keyboard and anchor mouse pad flush at bottom right
      int h = getHeight(); // Use current height
      DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
      // Keyboard and pad split the screen 70/30. On a 1080 px wide screen the keyboard gets 756 px
      // and the pad 324 px.
      int newWidth = (int)(metrics.widthPixels * 0.70);
      ViewGroup.LayoutParams params = getLayoutParams();
      params.width = newWidth;
      params.height = h;
      setLayoutParams(params);

      // A new popup every call, so the caller must close any open one first; onMouseButtonClicked
      // does this by returning early when one exists.
      mouseSplitPopup = new MousePadPopup(getContext());
      mouseSplitPopup.anchorView = this;
      Context context = getContext();
      mouseSplitPopup.keyboardView = this;
      mouseSplitPopup.bindKeyboard(this);

      View keyboardView = mouseSplitPopup.keyboardView;
      // keyboardView was just set to this view, so this is the keyboard's current height. Portrait
      // example: 600 px gives a 270 px pad.
      int keyboardHeight = keyboardView.getHeight();
      int popupWidth = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.3);
      // In portrait the mouse pad only takes part of the keyboard height
      int popupHeight = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
        ? (int)(keyboardHeight * 0.45F)
        : keyboardHeight;
      mouseSplitPopup.popupWindow.setHeight(popupHeight);
      mouseSplitPopup.popupWindow.setWidth(popupWidth);
      // Zero offsets pin the pad to the bottom-right corner of the window.
      mouseSplitPopup.popupWindow.showAtLocation(keyboardView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    public final void onMouseButtonClicked() {
      SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
      // A never-stored flag reads as true, so the mouse pad path is the default.
      boolean isServerEnabled = prefs.getBoolean("enable_windows_server", true);

      if (isServerEnabled) {
        boolean useSplitView = prefs.getBoolean("mouse_split_view", false);
        // A second press closes the open pad. The width is restored only in split mode, because
        // only that mode shrinks the keyboard.
        if (mouseSplitPopup != null) {
          mouseSplitPopup.popupWindow.dismiss();
          mouseSplitPopup = null;
          if (useSplitView) {
            fillScreenWidth();
          }
          return;
        }

        if (useSplitView) {
          showMouseSplitView();
        } else {
          // Full width first, in case an earlier split view left the keyboard narrow.
          fillScreenWidth();
          mouseSplitPopup = new MousePadPopup(getContext());
          mouseSplitPopup.anchorView = this;
          mouseSplitPopup.showAtBottom(getContext(), this);
        }
      } else {
        // Open Accessibility Settings or Permission Settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Check overlay permission first
          if (!Settings.canDrawOverlays(getContext())) {
            // Permission missing, send to settings
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getContext().getPackageName()));
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity handles the overlay screen, the exception is swallowed and the code
            // falls through to accessibility settings.
            try {
              getContext().startActivity(intent);
              return;
            } catch (ActivityNotFoundException e) { }
          }
        }

        // Open Accessibility Settings
        int flags = AccessibilityConstants.flags;
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        getContext().startActivity(intent);
      }
    }

    public void onStartInput(EditorInfo attribute, boolean restarting) {
      if (attribute != null) {
        // TYPE_MASK_CLASS isolates the input class; classes not listed leave the level unchanged.
        // Example: TEXT with CAP_SENTENCES goes to level 1 with shift on.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
          case InputType.TYPE_CLASS_NUMBER:
          case InputType.TYPE_CLASS_DATETIME:
            // Numbers and dates default to the numeric level.
            setKeysForLevel(numericLevel);
            break;

          case InputType.TYPE_CLASS_PHONE:
            // Phone numbers also default to the numeric level.
            setKeysForLevel(numericLevel);
            break;

          case InputType.TYPE_CLASS_TEXT:
            // This is general text editing. We default to the first level
            // with shift and caps lock off.
            setKeysForLevel(1);
            setShift(false);
            setCapsLock(false);

            // Apply the capitalization requested by the field.
            if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0) {
              setShift(true);
            }
            if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0) {
              setShift(true);
            }
            if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0) {
              setCapsLock(true);
            }
            break;
        }
      }

      // Runs after the input-type flags so the toggle state matches them. Caps lock is checked
      // first, so it wins when both are set.
      if (capsLocked) {
        capsToggleEnabled = true;
        setKeyboardShiftCapsToggle(-1000);
      } else if (shifted) {
        shiftToggleEnabled = true;
        setKeyboardShiftCapsToggle(-3);
      }

      // Popups left over from the previous editor are closed before the buttons are rebound.
      dismissPopups();

      settingsButton = findViewById(R.id.btnSettings);

      if (settingsButton != null) {
        // The number passed selects the button's action. The cast requires this view to be a
        // KeyboardLayoutStore at runtime.
        settingsButton.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 0));
      }

      ImageButton voiceButton = findViewById(R.id.btnVoiceTyping);
      if (voiceButton != null) {
        voiceButton.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 1));
      }

      Button b = findViewById(R.id.btnEmojis);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 2));
      }

      b = findViewById(R.id.btnSymbols);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 3));
      }

      b = findViewById(R.id.btnCustomize);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 4));
      }

      mouseButton = findViewById(R.id.btnMouse);
      if (mouseButton != null) {
        SharedPreferences prefs = KeyboardPrefs.getPreferences(getContext());
        boolean devMode = prefs.getBoolean("developer_mode", false);
        boolean isServerEnabled = prefs.getBoolean("enable_windows_server", true);

        // The button shows if either preference is on, but its listener is attached even when it
        // is hidden.
        if (devMode | isServerEnabled) {
           mouseButton.setVisibility(VISIBLE);
        } else {
           mouseButton.setVisibility(GONE);
        }
        mouseButton.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 5));
      }


      b = findViewById(R.id.btnLevels);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 6));
      }

      b = findViewById(R.id.btnShowToolButtons);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 7));
      }

      b = findViewById(R.id.btnTapMode);
      if (b != null) {
        b.setOnClickListener(new KeyActionListener((KeyboardLayoutStore) this, 8));
      }
    }

    @Override
    public final void onLevelSelected(int levelIndex) {
        // The picker hands the level key code (-10001 - i, or 9786 for emoji); the input method
        // switches the level when the code reaches it.
        actionListener.onKeyPress(levelIndex);
    }

    @Override
    public final void onDetachedFromWindow() {
      // The pad is a separate window anchored to this view, so it is dismissed here rather than
      // left open after the keyboard goes away.
      super.onDetachedFromWindow();
      if (mouseSplitPopup != null) {
        mouseSplitPopup.popupWindow.dismiss();
        mouseSplitPopup = null;
      }
    }

    @Override
    public final void onKeyboardEvent() {

    }
}
