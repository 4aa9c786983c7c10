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

/**
 * Ten highlight views and ten popup squares, filled from the same rows with the same index
 * mapping, so highlight i and popup i always show the same keys.
 */
public class HJD10v2KeyboardView extends TouchKeyboardView {
    public VirtualKeyboardLayout keyboardLayout;

    public HJD10v2KeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchHighlights = null;
        this.popupSquares = null;
        this.touchPoints = new TouchPointList(0);
        this.activePointers = new int[10];
        this.touchCount = 0;
        this.selectedIndex = -1;
        this.showSquares = true;
        this.touchLocked = false;
        this.popupVisible = false;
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
        this.specialLevelA = this.keyboardLayout.addLayerSeven();
        this.specialLevelB = this.keyboardLayout.addLayerSix();
    }

    @Override
    public final void applyLevel(int NewKeyboardLevel) {
        // The special levels are tested before the switch. If one of them equals 1-5, the special
        // branch wins. Levels that are neither special nor 1-5 leave the layout unchanged.
        if (NewKeyboardLevel == this.specialLevelA) {
            this.keyboardLayout.resetLastGroup();
        } else if (NewKeyboardLevel == this.specialLevelB) {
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
        // The level count is the size of rowsOne. -1 with no layout.
        return (this.keyboardLayout == null) ? -1 : this.keyboardLayout.rowsOne.size();
    }

    @Override
    public final void createSections() {
        // Touch state is reset before the counters and pointer slots are cleared.
        resetTouchState();
        this.touchCount = 0;
        this.selectedIndex = -1;
        // No pointer from an earlier session carries over.
        for (int i = 0; i < this.activePointers.length; i++) {
            this.activePointers[i] = -1;
        }
        this.touchSquareMap = new SparseArray<>();
        new SparseArray<>();
        this.touchStartMap = new SparseArray<>();
        this.touchMoveMap = new SparseArray<>();
        new LinkedList<>();
        this.touchHighlights = new TouchHighlightView[10];
        this.popupSquares = new DynamicTouchSquareView[10];

        for (int i = 0; i < this.touchHighlights.length; i++) {
            TouchHighlightView icon = new TouchHighlightView(getContext());
            icon.paint = new Paint();
            // initDefaults() runs first, so the assignments below override anything it set.
            icon.initDefaults();
            icon.backgroundColor = -1;
            icon.wideStyle = false;
            icon.touchPoint = new TouchPoint(-1.0F, -1.0F);
            icon.radius2 = 200;
            icon.sectionIndex = -1;
            icon.hapticStyle = 0;
            icon.showIcon = false;
            icon.touchCircle = icon.getResources().getDrawable(com.jalsania.touchscreens.R.drawable.touch_circle, null);
            this.touchHighlights[i] = icon;
            this.touchHighlights[i].setIsCustomizing(getIsCustomizing());
            this.touchHighlights[i].setParentKeyboard(this);
            this.popupSquares[i] = new DynamicTouchSquareView(getContext());
            this.popupSquares[i].setIsCustomizing(getIsCustomizing());
            // static: shared by every square view
            DynamicTouchSquareView.pressScale = 0.16F;
            this.popupSquares[i].setParentKeyboard(this);
        }
        // The default layout is set before the touch listener is attached and saved keyboards are
        // loaded.
        initDefaultLayout();
        setOnTouchListener(new TouchListener(7, this));
        loadSavedKeyboards();
    }

    @Override
    public final void initKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        try {
            FileInputStream fileInputStream = new FileInputStream(saveFileNamePath);
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            this.keyboardLayout = ((VirtualKeyboardLayout) objectInputStream.readObject());
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any read failure is only logged. A null layout then gets the default layers. Otherwise
        // the saved special levels are restored.
        if (this.keyboardLayout == null) {
            this.keyboardLayout = new VirtualKeyboardLayout();
            createDefaultLayout();
        } else {
            this.specialLevelB = this.keyboardLayout.extraGroupCountB;
            this.specialLevelA = this.keyboardLayout.extraGroupCountA;
        }
    }

    @Override
    public final boolean isLevelAvailable(int levelToDelete) {
        // Removal is delegated to the layout. false when no layout exists.
        return (this.keyboardLayout != null) && (this.keyboardLayout.removeGroup(levelToDelete));
    }

    @Override
    public final void refreshKeys() {
        String saveFileNamePath = getSaveFileNamePath();
        try {
            // Overwrites the file initKeys() reads. Errors are only logged.
            FileOutputStream fileOutputStream = new FileOutputStream(saveFileNamePath);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(this.keyboardLayout);
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKeysForLevel(int StateID) {
        // Same mapping as HJD10KeyboardView. Square 0 takes row two, square 1 takes row one, and
        // squares 5-9 take rows ten, nine, eight, six, seven.
        this.touchHighlights[0].setSectionData(8, 0, this.keyboardLayout.getRowTwo(StateID));
        this.touchHighlights[1].setSectionData(8, 1, this.keyboardLayout.getRowOne(StateID));
        this.touchHighlights[2].setSectionData(8, 2, this.keyboardLayout.getRowThree(StateID));
        this.touchHighlights[3].setSectionData(8, 3, this.keyboardLayout.getRowFour(StateID));
        this.touchHighlights[4].setSectionData(6, 4, this.keyboardLayout.getRowFive(StateID));
        this.touchHighlights[5].setSectionData(7, 5, this.keyboardLayout.getRowTen(StateID));
        this.touchHighlights[6].setSectionData(8, 6, this.keyboardLayout.getRowNine(StateID));
        this.touchHighlights[7].setSectionData(8, 7, this.keyboardLayout.getRowEight(StateID));
        this.touchHighlights[8].setSectionData(8, 8, this.keyboardLayout.getRowSix(StateID));
        this.touchHighlights[9].setSectionData(8, 9, this.keyboardLayout.getRowSeven(StateID));
        // Popups are filled before the level counts are set and before onKeyboardReset() runs.
        setPopupKeysForLevel(StateID);

        for (int i = 0; i < this.touchHighlights.length; i++) {
            CustomizableKeyView highlight = this.touchHighlights[i];
            int levelCount = getLevelCount();
            getEmojiLevel();
            highlight.numLevels = levelCount;
            CustomizableKeyView popupSquare = this.popupSquares[i];
            int popupLevelCount = getLevelCount();
            getEmojiLevel();
            popupSquare.numLevels = popupLevelCount;
        }
        onKeyboardReset();
    }

    /**
     * Must keep the same row-to-index mapping and first arguments as setKeysForLevel(). Otherwise
     * a popup would show different keys from its highlight.
     */
    public void setPopupKeysForLevel(int StateID) {
        this.popupSquares[0].setSectionData(8, 0, this.keyboardLayout.getRowTwo(StateID));
        this.popupSquares[1].setSectionData(8, 1, this.keyboardLayout.getRowOne(StateID));
        this.popupSquares[2].setSectionData(8, 2, this.keyboardLayout.getRowThree(StateID));
        this.popupSquares[3].setSectionData(8, 3, this.keyboardLayout.getRowFour(StateID));
        this.popupSquares[4].setSectionData(6, 4, this.keyboardLayout.getRowFive(StateID));
        this.popupSquares[5].setSectionData(7, 5, this.keyboardLayout.getRowTen(StateID));
        this.popupSquares[6].setSectionData(8, 6, this.keyboardLayout.getRowNine(StateID));
        this.popupSquares[7].setSectionData(8, 7, this.keyboardLayout.getRowEight(StateID));
        this.popupSquares[8].setSectionData(8, 8, this.keyboardLayout.getRowSix(StateID));
        this.popupSquares[9].setSectionData(8, 9, this.keyboardLayout.getRowSeven(StateID));
    }
}
