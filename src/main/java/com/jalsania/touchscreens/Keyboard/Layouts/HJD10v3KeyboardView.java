package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ToggleButton;

import app.keyboard.layout2.ModeToggleListener;
import app.keyboard.popup.CustomizableKeyView;
import app.keyboard.popup.DynamicTouchSquareBase;
import app.keyboard.popup.TouchHighlightView;

import com.jalsania.touchscreens.R;
import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import app.symbols.SavedKeysInputStream;
import java.io.ObjectOutputStream;

import prefs.KeyboardPrefs;

import measure.TouchPoint;
import measure.TouchPointList;

/**
 * A variant of HJD10v2KeyboardView with its own portrait layout and
 * toggles for tap, drag and custom mode. The saved key positions are
 * kept in separate files for fixed and custom mode.
 */

public class HJD10v3KeyboardView extends HJD10v2KeyboardView
{
    // Tap mode toggle
    public ToggleButton tapToggle;

    // Drag mode toggle
    public ToggleButton dragToggle;

    // Custom fixed/custom mode toggle
    public ToggleButton customToggle;

    /**
     *
     * @param context The context
     * @param attrs The attribute set
     */
    public HJD10v3KeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Assigned after super() so this view keeps its layout files in its own folder, replacing
        // any value the parent constructor set.
        saveFolder = "saved_hjd10v3_keyboards";
    }

    /**
     * Add the square views and turn tap mode back on if the Tap toggle
     * is checked.
     */
    @Override
    public final void addSquareViews()
    {
        // The parent adds the square views first, so setTapMode can show them and move them to the
        // key positions.
        super.addSquareViews();

        // Tap mode is restored only when the Tap toggle exists and is checked.
        if (tapToggle != null && tapToggle.isChecked())
            setTapMode(true);
    }

    /**
     * Bind the views tagged in the keyboard layout XML and set up the
     * listeners.
     */
    @Override
    public final void bindViews()
    {
        // Each toggle gets its own listener index: 0 for Tap, 1 for Drag, 2 for Custom. Any toggle
        // missing from the layout XML is skipped.
        tapToggle = (ToggleButton) this.findViewById(R.id.toggleButtonTap);
        if (tapToggle != null)
            tapToggle.setOnCheckedChangeListener(new ModeToggleListener(this, 0));
        dragToggle = (ToggleButton) this.findViewById(R.id.toggleButtonDrag);
        if (dragToggle != null)
            dragToggle.setOnCheckedChangeListener(new ModeToggleListener(this, 1));
        customToggle = (ToggleButton) this.findViewById(R.id.toggleButtonCustom);
        if (customToggle != null)
        {
            // Set the toggle to the preference value
            SharedPreferences sharedPreferences = KeyboardPrefs.getPreferences(getContext());
            // Any stored value other than "style_10_finger_fixed" counts as custom mode, including
            // unknown values.
            String mode = sharedPreferences.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            if (mode.contentEquals("style_10_finger_fixed"))
                customToggle.setChecked(false);
            else
                customToggle.setChecked(true);
            // Attached after setChecked, so setting the initial state from preferences does not
            // reach the listener.
            customToggle.setOnCheckedChangeListener(new ModeToggleListener(this, 2));
        }
        super.bindViews();
    }

    /**
     * Reset the keyboard's state. Deletes the saved layout file and
     * turns off the Drag toggle if drag mode is on.
     */

    @Override
    public final void resetState()
    {
        // Delete the saved file
        File root = getContext().getExternalFilesDir(null);
        // The file name depends on the current mode, so only that mode's file is deleted and the
        // other mode's file is kept. A missing file is not an error here.
        String path = saveFolder + File.separator + getSavedPositionFileName();
        File f = new File(root, path);
        f.delete();

        super.resetState();

        // Unchecking the Drag toggle goes through its listener. Nothing happens when drag mode is
        // already off.
        if (dragMode && dragToggle != null)
            dragToggle.setChecked(false);
    }

    /**
     * Load the layout during startup. This layout is different
     * between portrait and landscape orientations. In landscape
     * orientation the saved layout is restored if it can be read.
     */
    @Override
    public final void initDefaultLayout()
    {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Show the reset button unless the keyboard is being customized
            if (resetButton != null && !getIsCustomizing())
                resetButton.setVisibility(View.VISIBLE);

            // Whether we are in fixed or custom mode
            SharedPreferences sharedPreferences = KeyboardPrefs.getPreferences(getContext());
            String mode = sharedPreferences.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");

            // Use the default positions unless we are in "Custom" mode and not customizing
            if (mode.contentEquals("style_10_finger_fixed") || getIsCustomizing())
            {
                layoutCustomKeys();
                setInstructionsVisible(false);
            }
            else
                super.initDefaultLayout();

            // In landscape the three toggles are used without null checks, so the landscape layout
            // must contain them. While customizing, the method returns here and skips both the
            // saved-file restore and the Tap re-check below.
            if (getIsCustomizing())
            {
                tapToggle.setVisibility(View.INVISIBLE);
                dragToggle.setVisibility(View.INVISIBLE);
                customToggle.setVisibility(View.INVISIBLE);
                return;
            }
            else
            {
                customToggle.setVisibility(View.VISIBLE);

                // The drag toggle is hidden in custom mode
                if (mode.contentEquals("style_10_finger_custom"))
                    dragToggle.setVisibility(View.INVISIBLE);
                else
                    dragToggle.setVisibility(View.VISIBLE);

                // Restore the saved layout if it can be read, otherwise keep the current layout
                String path = getContext().getExternalFilesDir(null) + File.separator + saveFolder + File.separator +
                        getSavedPositionFileName();
                // Stays true only if the file opens and deserializes. A missing file, a read error
                // or a wrong class all leave the current layout unchanged.
                boolean restored = true;
                try
                {
                    FileInputStream in = new FileInputStream(path);
                    try
                    {
                        ObjectInputStream objectInputStream = new SavedKeysInputStream(in);
                        touchPoints = (TouchPointList) objectInputStream.readObject();
                        objectInputStream.close();
                    } finally
                    {
                        in.close();
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                    restored = false;
                }

                if (restored)
                {
                    if (mode.contentEquals("style_10_finger_custom"))
                    {
                        // Custom restore: point i belongs to key i, so the list needs at least
                        // keyViews.length entries. The squares are wired to this view, given the
                        // saved origin and hidden.
                        for (int i = 0; i < keyViews.length; ++i)
                        {
                            TouchPoint tp = touchPoints.get(i);
                            DynamicTouchSquareBase squareBase = squareViews[i];
                            squareBase.gestureListener = this;
                            squareBase.anchorView = this;
                            squareBase.setOnCircleViewActionListener(this);
                            squareViews[i].touchX = tp.x;
                            squareViews[i].touchY = tp.y;
                            squareViews[i].setTouchPoint(tp);
                            squareViews[i].setVisibility(View.INVISIBLE);
                            keyViews[i].setTouchPoint(tp);
                            // Key views are added here only in custom mode. Fixed mode just moves
                            // the views that are already placed.
                            this.addView(keyViews[i]);
                        }
                        // Set to 10 once the loop has added the restored keys.
                        sectionAddCount = 10;

                        setInstructionsVisible(false);
                        dragToggle.setVisibility(VISIBLE);
                        onKeyboardReset();
                        // addSquareViews also turns tap mode back on when the Tap toggle is
                        // checked.
                        addSquareViews();
                    } else
                    {
                        // Fixed mode only moves the existing keys and squares to the saved points.
                        for (int i = 0; i < keyViews.length; ++i)
                        {
                            TouchPoint tp = touchPoints.get(i);
                            squareViews[i].setTouchPoint(tp);
                            keyViews[i].setTouchPoint(tp);
                            keyViews[i].invalidate();
                        }
                    }
                }
            }

            // Also runs when no file was read or the mode is fixed.
            if(tapToggle.isChecked())
                setTapMode(true);
        }
        else
        {
            // Orientation is portrait mode
            if (keyViews.length > 6)
            {
                // Keys 4 and 5 are the left and right side keys in portrait. The length check only
                // makes sure both indices exist.
                keyViews[4].setWideStylye(true);
                keyViews[5].setWideStylye(true);
            }

            layoutKeys();

            // Hide the instruction messages
            setInstructionsVisible(false);

            // Colors
            if (keyViews.length > 9)
            {
                // Checkerboard colouring: the top row alternates 1,2,1,2, the lower row 2,1,2,1,
                // and the side keys get colours 3 and 4.
                keyViews[0].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection1));
                keyViews[1].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection2));
                keyViews[2].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection1));
                keyViews[3].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection2));
                keyViews[4].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection3));
                keyViews[5].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection4));
                keyViews[6].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection2));
                keyViews[7].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection1));
                keyViews[8].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection2));
                keyViews[9].setBackgroundColor(this.getResources().getColor(R.color.colorKeyboardSection1));
            }
        }
    }

    /**
     * Rearrange the key sections; only done in landscape orientation.
     */
    @Override
    public final void rearrangeSections()
    {
        // Portrait keeps the fixed positions from layoutKeys, so nothing is rearranged there.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
           super.rearrangeSections();
    }

    /**
     * Layout the keys for the portrait orientation according to the
     * screen width and height.
     */
    public final void layoutKeys()
    {
        // Screen size
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int maxWidth = dm.widthPixels;

        int screenHeight;
        // The keyboard band is 40% of the screen height, or 58% while customizing, which moves the
        // keys higher up the screen.
        if (!getIsCustomizing())
            screenHeight = (int) (dm.heightPixels * 0.40f);
        else
            screenHeight = (int) (dm.heightPixels * 0.58f);
        // Adding 0.499999 before truncating rounds to the nearest pixel for positive values.
        int centerX = (int) (dm.widthPixels * 0.5f + 0.499999f);
        int xDiff = (int) (maxWidth * 0.01f);
        int yDiff = (int) (screenHeight * 0.01f);
        // topY is the middle of the band: heightPixels - screenHeight/2. Example on 1080x1920
        // without customizing: screenHeight 768, topY 1536, centerX 540, xDiff 10, yDiff 7.
        float topY = dm.heightPixels - (screenHeight - screenHeight * 0.5f);
        int radius = TouchHighlightView.computeTouchRadius(getContext());
        int widthGap = 2 * radius;
        // Example: 1080 * 0.11 + 0.499999 = 119.3, truncated to 119, then doubled to 238 at the
        // next step.
        int spacerWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.11f + 0.499999);
        // Only applies if this is called in landscape, where the spacer is based on the height
        // instead.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            spacerWidth = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.09f + 0.499999);
        }
        spacerWidth *= 2;
        // With radius 60 (widthGap 120) on 1080x1920, the x values are 330, 470, 610 and 750 for
        // keys 0-3 and 6-9, mirrored around 540. Keys 4 and 5 sit at 282 and 798. The y values are
        // 1402 for the top row, 1529 for keys 6-9 and 1656 for the side keys.
        for (int i = 0; i < keyViews.length; ++i)
        {
            // The switch has no default, so any key past index 9 would be placed at (0, 0).
            TouchPoint touchPoint = new TouchPoint(0.0f, 0.0f);
            switch (i)
            {
                case 0:
                    touchPoint.x = centerX - (radius + widthGap + 3 * xDiff);
                    touchPoint.y = topY - (widthGap + 2 * yDiff);
                    break;

                case 1:
                    touchPoint.x = centerX - (radius + xDiff);
                    touchPoint.y = topY - (widthGap + 2 * yDiff);
                    break;

                case 2:
                    touchPoint.x = centerX + radius + xDiff;
                    touchPoint.y = topY - (widthGap + 2 * yDiff);
                    break;

                case 3:
                    touchPoint.x = centerX + 3 * xDiff + radius + widthGap;
                    touchPoint.y = topY - (widthGap + 2 * yDiff);
                    break;

                case 4:
                    touchPoint.x = centerX - (spacerWidth + 2 * xDiff);
                    touchPoint.y = topY + widthGap;
                    break;

                case 5:
                    touchPoint.x = centerX + spacerWidth + 2 * xDiff;
                    touchPoint.y = topY + widthGap;
                    break;

                case 6:
                    touchPoint.x = centerX - (radius + widthGap + 3 * xDiff);
                    touchPoint.y = topY - yDiff;
                    break;

                case 7:
                    touchPoint.x = centerX - (radius + xDiff);
                    touchPoint.y = topY - yDiff;
                    break;

                case 8:
                    touchPoint.x = centerX + radius + xDiff;
                    touchPoint.y = topY - yDiff;
                    break;

                case 9:
                    touchPoint.x = centerX + 3 * xDiff + radius + widthGap;
                    touchPoint.y = topY - yDiff;
                    break;
            }

            placeNewSection(touchPoint, i);
        }
    }

    /**
     * Save the current layout so we can restore it next time.
     * There is one file for fixed mode and one for custom
     * mode.
     */
    public final void saveLayout()
    {
        // Save the current layout so we can restore it at startup
        String root = String.valueOf(getContext().getExternalFilesDir(null));
        // mkdir creates only the last folder level. If it fails, the failure shows up as a write
        // exception below.
        File rootDir = new File(root + File.separator + saveFolder);
        if (!rootDir.exists())
            rootDir.mkdir();
        String path = root + File.separator + saveFolder + File.separator + getSavedPositionFileName();

        try
        {
            FileOutputStream out = new FileOutputStream(path);
            try
            {
                ObjectOutputStream objectOutput = new ObjectOutputStream(out);
                // The list must be serializable. Errors are only printed, and the caller is not told
                // whether the save worked.
                objectOutput.writeObject(touchPoints);
                objectOutput.close();
            } finally
            {
                out.close();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Return the appropriate file name for the saved positions depending
     * on whether we are in custom mode or fixed mode.
     *
     * @return File name for the saved layout.
     */
    public String getSavedPositionFileName()
    {
        String name;

        // Path to saved file; depends on whether this is fixed or custom mode
        SharedPreferences sharedPreferences = KeyboardPrefs.getPreferences(getContext());
        String mode = sharedPreferences.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
        // Unknown mode values map to the custom file, matching bindViews.
        if (mode.contentEquals("style_10_finger_fixed"))
            name = "layout_fixed.dat";
        else
            name = "layout_custom.dat";
        return name;
    }

    /**
     * Invalidate the keys when the keyboard has been reset.
     */
    @Override
    public final void onKeyboardReset()
    {
        for (int i = 0; i < keyViews.length; ++i)
        {
            keyViews[i].invalidate();
            // Squares are redrawn only while they can be seen: in tap mode or while customizing.
            if(tapMode || getIsCustomizing())
                squareViews[i].invalidate();
        }
    }

    /**
     * After the parent update, redraw the tap zones if the Tap toggle
     * is checked.
     */
    @Override
    public final void onModifierChanged()
    {
        super.onModifierChanged();

        // Squares are drawn only in tap mode, so there is nothing to redraw otherwise.
        if (tapToggle == null || tapToggle.isChecked() == false)
            return;

        // Invalidate the square views so the state change will be
        // reflected visually.
        for (DynamicTouchSquareView view : squareViews)
            view.invalidate();
    }

    /**
     * Set the custom mode enabled/disabled.
     *
     * @param enable True to enable custom mode, false for fixed mode.
     */
    public void setCustomModeEnabled(boolean enable)
    {
        SharedPreferences preferences = KeyboardPrefs.getPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        if (enable)
            editor.putString("flow_key_10_finger_keyboard_style", "style_10_finger_custom");
        else
            editor.putString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
        // The new mode is stored before resetState, so the reset deletes the saved file of the
        // mode being switched to.
        editor.commit();
        resetState();
    }

    /**
     * Set the drag mode enabled/disabled. The layout is saved when drag
     * mode is turned off.
     *
     * @param drag True to enable drag mode.
     */
    public void setDragModeEnabled(boolean drag)
    {
        if (drag)
        {
            // Prepare keys for dragging
            for (int i = 0; i < keyViews.length; ++i)
            {
                keyViews[i].showIcon = true;
                keyViews[i].invalidate();

                // Clear the touch state of the drag views
                squareViews[i].stopRepeat();
                squareViews[i].selectedIndex = -1;
                squareViews[i].hasMoved = Boolean.FALSE;

                // Show touch circles
                squareViews[i].touchShown = true;
                squareViews[i].invalidate();
            }
        }
        else
        {
            // Leave drag mode
            for (int i = 0; i < keyViews.length; ++i)
            {
                keyViews[i].showIcon = false;
                keyViews[i].invalidate();

                // Hide touch circles
                squareViews[i].clearTouch();
            }

            // dragMode still holds the old value here, so the layout is saved only when drag mode
            // was actually on. Assigning dragMode earlier would skip the save.
            if(dragMode)
                saveLayout();
        }
        dragMode = drag;
    }

    /**
     * Set the keys for the given level. In portrait mode the
     * portrait layout is used, otherwise the parent's layout.
     *
     * @param level The level to set.
     */
    @Override
    public void setKeysForLevel(int level)
    {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            setKeysForLevelPortrait(level);
        else
            super.setKeysForLevel(level);
    }

    /**
     * Set the key values for the given level in portrait mode.
     *
     * @param level The level to set.
     */
    public void setKeysForLevelPortrait(int level)
    {
        // Layout by level

        // Portrait	0 TL, 1 TML, 2 TMR, 3 TR, 4 L, 5 R, 6 BL, 7 BML, 8 BMR, 9 BR
        keyViews[0].configure(8, 0, keyboardLayout.getRowTwo(level));
        // Key view order differs from the row numbers. Keep this table the same as the one in
        // setPopupKeysForLevel.
        keyViews[1].configure(8, 1, keyboardLayout.getRowFour(level));
        keyViews[2].configure(8, 2, keyboardLayout.getRowOne(level));
        keyViews[3].configure(8, 3, keyboardLayout.getRowThree(level));
        keyViews[4].configure(1, 4, keyboardLayout.getRowFive(level));
        keyViews[5].configure(1, 5, keyboardLayout.getRowTen(level));
        keyViews[6].configure(8, 6, keyboardLayout.getRowEight(level));
        keyViews[7].configure(8, 7, keyboardLayout.getRowSix(level));
        keyViews[8].configure(8, 8, keyboardLayout.getRowNine(level));
        keyViews[9].configure(8, 9, keyboardLayout.getRowSeven(level));

        // Popup characters for long press
        setPopupKeysForLevel(level);

        // Assign number of levels
        for (int i = 0; i < keyViews.length; ++i)
        {
            CustomizableKeyView keyView = keyViews[i];
            int levelCount = getLevelCount();
            getEmojiLevel();
            keyView.numLevels = levelCount;
            // Each square gets the same level count as its key.
            CustomizableKeyView squareView = squareViews[i];
            int squareLevelCount = getLevelCount();
            getEmojiLevel();
            squareView.numLevels = squareLevelCount;
        }
        onKeyboardReset();
    }

    /**
     * Configure popup characters for the given level's key set.
     *
     * @param level The level to configure.
     */
    @Override
    public void setPopupKeysForLevel(int level)
    {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            super.setPopupKeysForLevel(level);
        else
        {
            // Popup characters for the key tops
            squareViews[0].configure(8, 0, keyboardLayout.getRowTwo(level));
            // Same key-to-row table as setKeysForLevelPortrait.
            squareViews[1].configure(8, 1, keyboardLayout.getRowFour(level));
            squareViews[2].configure(8, 2, keyboardLayout.getRowOne(level));
            squareViews[3].configure(8, 3, keyboardLayout.getRowThree(level));
            squareViews[4].configure(1, 4, keyboardLayout.getRowFive(level));
            squareViews[5].configure(1, 5, keyboardLayout.getRowTen(level));
            squareViews[6].configure(8, 6, keyboardLayout.getRowEight(level));
            squareViews[7].configure(8, 7, keyboardLayout.getRowSix(level));
            squareViews[8].configure(8, 8, keyboardLayout.getRowNine(level));
            squareViews[9].configure(8, 9, keyboardLayout.getRowSeven(level));
        }
    }

    /**
     * Enable or disable the drawing of the touch surface.
     *
     * @param tap True to turn on tap mode.
     */
    @Override
    public void setTapMode(boolean tap)
    {
        if (tap)
        {
            // Show the tap zones at the key positions
            for (int i = 0; i < keyViews.length; ++i)
            {
                // touchScale is static and shared by every DynamicTouchSquareView: 0.09 in tap mode,
                // 0.16 otherwise.
                DynamicTouchSquareView.touchScale = 0.09f;
                TouchPoint tp = keyViews[i].getTouchPoint();
                squareViews[i].setVisibility(View.VISIBLE);
                squareViews[i].setTouchPoint(tp);
                // Each zone takes its position and direction from its key's current touch point.
                squareViews[i].updateDirection(tp);
                squareViews[i].invalidate();
            }
        }

        else
        {
            // Hide the tap zones
            for (int i = 0; i < keyViews.length; ++i)
            {
                DynamicTouchSquareView.touchScale = 0.16f;

                // Reset the finger positions
                squareViews[i].touchX = -1.0f;
                squareViews[i].touchY = -1.0f;
                squareViews[i].lastTouch = null;
                squareViews[i].anchorView = null;

                // Clears any press left over, so hidden zones do not stay pressed.
                squareViews[i].hasMoved = Boolean.FALSE;
                squareViews[i].invalidate();
                squareViews[i].setVisibility(View.INVISIBLE);
            }
        }
        tapMode = tap;

        // Turn off drag
        if (dragMode && dragToggle != null)
            dragToggle.setChecked(false);
    }

    /**
     * Refresh the layout. In landscape orientation the layout is also
     * saved when custom mode is on.
     */
    @Override
    public final void refreshLayout()
    {
        super.refreshLayout();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Save the layout if we are in custom mode
            SharedPreferences sharedPreferences = KeyboardPrefs.getPreferences(getContext());
            String mode = sharedPreferences.getString("flow_key_10_finger_keyboard_style", "style_10_finger_fixed");
            // Only custom mode is saved on refresh. Fixed mode is saved when drag mode ends.
            if (mode.contentEquals("style_10_finger_custom"))
                saveLayout();

        }

        // Shown on every refresh, including in custom mode, where initDefaultLayout hides it.
        dragToggle.setVisibility(VISIBLE);
    }

    /**
     * Layout the keys. Landscape orientation uses the parent's
     * layout, portrait orientation uses layoutKeys.
     */
    @Override
    public final void layoutCustomKeys()
    {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            super.layoutCustomKeys();
        else
            layoutKeys();
    }
}
