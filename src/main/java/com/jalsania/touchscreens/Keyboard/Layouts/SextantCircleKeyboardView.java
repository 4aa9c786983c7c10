/*
 * Reuses the six-section keyboard from SextantKeyboardView with PrimaryKeyLayout data and its own
 * save folder, then swaps each section's key view for a PieKeyView paired with a popup preview.
 * Because the inherited prepareSavedLayouts calls setSaveKeyName, overriding that method here
 * makes loading use this keyboard's folder.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalsania.touchscreens.R;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import app.symbols.PrimaryKeyLayout;
import app.symbols.SavedKeysInputStream;

import app.keyboard.popup.PieKeyView;
import app.keyboard.popup.KeyPreviewPopup;

public class SextantCircleKeyboardView extends SextantKeyboardView {

    public SextantCircleKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the default array of key codes
     */
    @Override
    public final void createDefaultLayout() {
        // Re-running clears the existing rows rather than replacing the object, so the three
        // passes rebuild from empty lists.
        if (sextantData == null)
            sextantData = new PrimaryKeyLayout();
        else
            sextantData.clearRows();

        sextantData.applyFirstPass();
        sextantData.applySecondPass();
        sextantData.applyThirdPass();

        // The symbols and emoji level numbers come from the values these loaders return; the
        // inherited applyLevel updates them the same way.
        symbolsLevel = sextantData.loadCurrencyRows();
        emojiLevel = sextantData.loadEmojiRows();
    }

    @Override
    public final void setSaveKeyName() {
        saveFolder = "saved_sextant_circle_keyboards";
    }

    /**
     * Replaces each section's key view with a {@see PieKeyView} and sets up its popup view
     * @see PieKeyView
     */
    @Override
    public final void createSections() {
        // The superclass first fills and sets up all six sections, so each section's id, row,
        // codes and level count are ready to copy below.
        super.createSections();

        for (int i = 0; i < sections.length; i++) {
            // The old key view is removed before its field is replaced, so a section never holds
            // both views.
            sections[i].removeView(sections[i].keyView);
            sections[i].keyView = new PieKeyView(sections[i].getContext());
            Context context = sections[i].getContext();
            KeyPreviewPopup popup = new KeyPreviewPopup(context);
            // The popup view is hosted in an inflated layout shown by a non-focusable window
            popup.previewContainer = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.section_key_popup, null);
            popup.previewContainer.addView(popup);
            popup.previewPopup = new PopupWindow(popup.previewContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.previewPopup.setFocusable(false);
            // The popup window also opts out of input-method interaction.
            popup.previewPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            sections[i].touchView = popup;
            // Both new views are given the section's parent keyboard, id, row, codes, customizing
            // flag and level count so they match the state the superclass set up.
            sections[i].keyView.setParentKeyboard(sections[i].parentKeyboard);
            sections[i].keyView.configure(sections[i].sectionId, sections[i].keyRow, sections[i].keyCodes);
            sections[i].keyView.setIsCustomizing(sections[i].getIsCustomizing());
            sections[i].keyView.numLevels = sections[i].numLevels;
            sections[i].touchView.setParentKeyboard(sections[i].parentKeyboard);
            sections[i].touchView.configure(sections[i].sectionId, sections[i].keyRow, sections[i].keyCodes);
            sections[i].touchView.setIsCustomizing(sections[i].getIsCustomizing());
            sections[i].touchView.numLevels = sections[i].numLevels;
            // The popup positions against its own section, and the section receives the popup's
            // circle-view actions.
            sections[i].touchView.anchorView = sections[i];
            sections[i].touchView.parentKeyboard = sections[i].parentKeyboard;
            sections[i].touchView.setOnCircleViewActionListener(sections[i]);
            sections[i].addView(sections[i].keyView);
            sections[i].clearViews();
        }
    }

    /**
     * Loads the saved key arrays, or creates the default ones if none could be read
     */
    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String fullFilePath = getSaveFileNamePath();
        // The file stream closes automatically; any read failure is printed, and sextantData keeps
        // its previous value.
        try (FileInputStream fileInput = new FileInputStream(fullFilePath)) {
            ObjectInputStream is = new SavedKeysInputStream(fileInput);
            // A saved object that is not a PrimaryKeyLayout throws ClassCastException here and is
            // handled like a missing file.
            sextantData = (PrimaryKeyLayout) is.readObject();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sextantData == null) {
            sextantData = new PrimaryKeyLayout();
            createDefaultLayout();
        }
        else {
            // Restores the emoji and symbols level numbers that were saved with the data.
            emojiLevel = sextantData.firstRowCount;
            symbolsLevel = sextantData.secondRowCount;
        }
    }
}
