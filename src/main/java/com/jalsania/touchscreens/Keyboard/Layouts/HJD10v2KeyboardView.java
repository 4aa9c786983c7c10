/*
 * Runs a ten-section touch keyboard where each section has two views, a TouchHighlightView in
 * keyViews and a DynamicTouchSquareView in squareViews, both fed the same row of a
 * VirtualKeyboardLayout for the current level. Loading, defaults, level switching and saving
 * follow the same path as in HJD10KeyboardView: initKeys reads the saved layout or builds
 * defaults, applyLevel checks symbolsLevel and emojiLevel before levels 1 to 5, and refreshKeys
 * writes the layout back. createSections builds both view arrays, applies the default layout and
 * installs a type 7 TouchListener; setKeysForLevel then fills the highlight views and calls
 * setPopupKeysForLevel for the squares.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import app.keyboard.layout.TouchListener;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;

import measure.TouchPoint;
import measure.TouchPointList;

import com.jalsania.touchscreens.Keyboard.Sections.DynamicTouchSquareView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;

import app.keyboard.ui.TouchKeyboardView;

import app.keyboard.popup.CustomizableKeyView;
import app.keyboard.popup.TouchHighlightView;

import app.symbols.VirtualKeyboardLayout;
import app.symbols.SavedKeysInputStream;

public class HJD10v2KeyboardView extends TouchKeyboardView {
    /**
     * Null until initKeys or createDefaultLayout runs; getInitialLevel and getLevelCount return -1
     * while it is null.
     */
    public VirtualKeyboardLayout keyboardLayout;

    public HJD10v2KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both view arrays stay null until createSections builds them.
        this.keyViews = null;
        this.squareViews = null;
        this.touchPoints = new TouchPointList(0);
        // One state per section; createSections sets all ten to -1.
        this.sectionStates = new int[10];
        this.sectionAddCount = 0;
        this.activeSection = -1;
        this.layoutReady = true;
        this.pendingReset = false;
        this.pendingLayout = false;
    }

    @Override
    public final void createDefaultLayout() {
        if (this.keyboardLayout == null)
            this.keyboardLayout = new VirtualKeyboardLayout();
        else
            this.keyboardLayout.clearAll();
        this.keyboardLayout.addLayerOne();
        this.keyboardLayout.addLayerTwo();
        this.keyboardLayout.addLayerThree();
        this.keyboardLayout.addLayerFour();
        this.keyboardLayout.addLayerFive();
        // After groups one to five, the value from addLayerSeven becomes symbolsLevel and the one
        // from addLayerSix becomes emojiLevel; applyLevel and isLevelAvailable rely on these two.
        this.symbolsLevel = this.keyboardLayout.addLayerSeven();
        this.emojiLevel = this.keyboardLayout.addLayerSix();
    }

    @Override
    public final void applyLevel(int NewKeyboardLevel) {
        // symbolsLevel and emojiLevel are checked before the switch, so they win over any of 1 to
        // 5 they equal; other levels change nothing.
        if (NewKeyboardLevel == this.symbolsLevel) {
            this.keyboardLayout.resetLastGroup();
        } else if (NewKeyboardLevel == this.emojiLevel) {
            this.keyboardLayout.setLastSixLayer();
        } else {
            switch (NewKeyboardLevel) {
                case 1:
                    this.keyboardLayout.setLayerOne();
                    break;
                case 2:
                    this.keyboardLayout.setLayerTwo();
                    break;
                case 3:
                    this.keyboardLayout.setLayerThree();
                    break;
                case 4:
                    this.keyboardLayout.setLayerFour();
                    break;
                case 5:
                    this.keyboardLayout.setLayerFive();
                    break;
            }
        }
    }

    @Override
    public final int getInitialLevel() {
        return (this.keyboardLayout == null) ? -1 : this.keyboardLayout.addGroup();
    }

    @Override
    public int getLevelCount() {
        return (this.keyboardLayout == null) ? -1 : this.keyboardLayout.rowsOne.size();
    }

    @Override
    public final void createSections() {
        // bindViews runs before any state is reset or views are built.
        bindViews();
        this.sectionAddCount = 0;
        this.activeSection = -1;
        // All ten section states start at -1, the same value activeSection is given.
        for (int i = 0; i < this.sectionStates.length; i++) {
            this.sectionStates[i] = -1;
        }
        this.pointerSlots = new SparseArray<>();
        new SparseArray<>();
        this.pointerKeyViews = new SparseArray<>();
        this.pointerSquareViews = new SparseArray<>();
        new LinkedList<>();
        this.keyViews = new TouchHighlightView[10];
        this.squareViews = new DynamicTouchSquareView[10];

        // Index i of keyViews and index i of squareViews belong to the same section, and
        // setKeysForLevel relies on this pairing.
        for (int i = 0; i < this.keyViews.length; i++) {
            TouchHighlightView icon = new TouchHighlightView(getContext());
            icon.sectorPaint = new Paint();
            // initColors() runs first, so the assignments below override anything it set.
            icon.initColors();
            icon.backgroundColor = -1;
            icon.wideStyle = false;
            icon.touchPoint = new TouchPoint(-1.0F, -1.0F);
            icon.radius2 = 200;
            icon.sectionIndex = -1;
            icon.hapticStyle = 0;
            icon.showIcon = false;
            icon.icon = icon.getResources().getDrawable(com.jalsania.touchscreens.R.drawable.touch_circle, null);
            this.keyViews[i] = icon;
            this.keyViews[i].setIsCustomizing(getIsCustomizing());
            this.keyViews[i].setParentKeyboard(this);
            // touchScale is static, so the 0.16 set here also applies to the squares of any other
            // keyboard, and whichever keyboard ran createSections last decides the value for all
            // of them.
            this.squareViews[i] = new DynamicTouchSquareView(getContext());
            this.squareViews[i].setIsCustomizing(getIsCustomizing());
            // static: shared by every square view
            DynamicTouchSquareView.touchScale = 0.16F;
            this.squareViews[i].setParentKeyboard(this);
        }
        // Default positions, then the touch listener, then the saved custom layout are applied in
        // that order.
        initDefaultLayout();
        setOnTouchListener(new TouchListener(7, this));
        loadCustomLayout();
    }

    @Override
    public final void initKeys() {
        // Level 2 holds the digits 0-9: number, phone and date fields open on it.
        setLevelAsNumericLevel(2);
        String saveFileNamePath = getSaveFileNamePath();
        // Both streams close through try-with-resources; any read or cast failure is printed and
        // keyboardLayout keeps its prior value.
        try (FileInputStream fileInputStream = new FileInputStream(saveFileNamePath);
             ObjectInputStream objectInputStream = new SavedKeysInputStream(fileInputStream)) {
            this.keyboardLayout = ((VirtualKeyboardLayout) objectInputStream.readObject());
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults are built only when nothing was loaded; otherwise the two special levels come
        // from the counts stored in the layout.
        if (this.keyboardLayout == null) {
            this.keyboardLayout = new VirtualKeyboardLayout();
            createDefaultLayout();
        } else {
            this.emojiLevel = this.keyboardLayout.extraGroupCountB;
            this.symbolsLevel = this.keyboardLayout.extraGroupCountA;
        }
    }

    @Override
    public final boolean isLevelAvailable(int levelToDelete) {
        // The layout decides whether the level can be removed; on refusal, or with no layout, the
        // special levels stay as they were.
        if ((this.keyboardLayout == null) || !this.keyboardLayout.removeGroup(levelToDelete)) {
            return false;
        }
        // The special levels follow the positions the layout shifted.
        this.emojiLevel = this.keyboardLayout.extraGroupCountB;
        this.symbolsLevel = this.keyboardLayout.extraGroupCountA;
        return true;
    }

    @Override
    public final void refreshKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        // Writes the whole layout to the path initKeys reads; failures are printed, not rethrown.
        try (FileOutputStream fileOutputStream = new FileOutputStream(saveFileNamePath);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            objectOutputStream.writeObject(this.keyboardLayout);
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int StateID) {
        // Same row order as HJD10KeyboardView: view 0 gets row two, view 1 row one, views 2 to 4
        // rows three to five, and views 5 to 9 rows ten down to six; views 4 and 5 get a different
        // first argument from the rest.
        this.keyViews[0].configure(8, 0, this.keyboardLayout.getRowTwo(StateID));
        this.keyViews[1].configure(8, 1, this.keyboardLayout.getRowOne(StateID));
        this.keyViews[2].configure(8, 2, this.keyboardLayout.getRowThree(StateID));
        this.keyViews[3].configure(8, 3, this.keyboardLayout.getRowFour(StateID));
        this.keyViews[4].configure(6, 4, this.keyboardLayout.getRowFive(StateID));
        this.keyViews[5].configure(7, 5, this.keyboardLayout.getRowTen(StateID));
        this.keyViews[6].configure(8, 6, this.keyboardLayout.getRowNine(StateID));
        this.keyViews[7].configure(8, 7, this.keyboardLayout.getRowEight(StateID));
        this.keyViews[8].configure(8, 8, this.keyboardLayout.getRowSix(StateID));
        this.keyViews[9].configure(8, 9, this.keyboardLayout.getRowSeven(StateID));
        // The paired square views get the same rows before any level counts are updated.
        setPopupKeysForLevel(StateID);

        // Both views of each section are given the current level count.
        for (int i = 0; i < this.keyViews.length; i++) {
            CustomizableKeyView highlight = this.keyViews[i];
            int levelCount = getLevelCount();
            getEmojiLevel();
            highlight.numLevels = levelCount;
            CustomizableKeyView popupSquare = this.squareViews[i];
            int popupLevelCount = getLevelCount();
            getEmojiLevel();
            popupSquare.numLevels = popupLevelCount;
        }
        // onKeyboardReset runs once, after all twenty views are updated.
        onKeyboardReset();
    }

    /**
     * Mirrors the mapping used for keyViews, so the square and the highlight view at each index
     * show the same keys when both are set for one level.
     */
    public void setPopupKeysForLevel(int StateID) {
        this.squareViews[0].configure(8, 0, this.keyboardLayout.getRowTwo(StateID));
        this.squareViews[1].configure(8, 1, this.keyboardLayout.getRowOne(StateID));
        this.squareViews[2].configure(8, 2, this.keyboardLayout.getRowThree(StateID));
        this.squareViews[3].configure(8, 3, this.keyboardLayout.getRowFour(StateID));
        this.squareViews[4].configure(6, 4, this.keyboardLayout.getRowFive(StateID));
        this.squareViews[5].configure(7, 5, this.keyboardLayout.getRowTen(StateID));
        this.squareViews[6].configure(8, 6, this.keyboardLayout.getRowNine(StateID));
        this.squareViews[7].configure(8, 7, this.keyboardLayout.getRowEight(StateID));
        this.squareViews[8].configure(8, 8, this.keyboardLayout.getRowSix(StateID));
        this.squareViews[9].configure(8, 9, this.keyboardLayout.getRowSeven(StateID));
    }
}
