/*
 * A panel of 13 section views, each showing a single editing or arrow key. The constructor fills
 * keyLayouts.keyRows with 13 lists, one per section, each holding one key array, so there is
 * exactly one level. setKeyboardView must run after the layout's children exist, because it looks
 * up the section views by id. It then puts the level-1 keys on them and connects each one to the
 * keyboard's action listener and overlay. setKeysForLevel assumes every section was found, since
 * it calls each one directly.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalsania.touchscreens.Keyboard.Sections.KeyPopup.KeyViewSectionView;
import com.jalsania.touchscreens.Keyboard.Sections.TabletSectionView;
import com.jalsania.touchscreens.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyboard.ui.BaseKeyboard;

import app.symbols.KeyCodes;

public class ArrowPanelKeyView extends RelativeLayout {
    public BaseKeyboard keyboardView;
    /**
     * Sets the size of keyRows and of sections; both are indexed by the same section number.
     */
    public final int sectionCount = 13;


    public KeyViewSectionView sections[] = null;
    public final KeyCodes keyLayouts;

    public ArrowPanelKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        keyLayouts = new KeyCodes();
        List<List<int[]>> keys
                = Arrays.asList(new ArrayList[sectionCount]);
        // One empty list per section is created first so the numbered get(i++) calls below can add
        // to it.
        keyLayouts.keyRows = new ArrayList<>(sectionCount);
        for ( int i = 0; i < sectionCount; i++) {
            keyLayouts.keyRows.add(new ArrayList<>());
        }
        int i = 0;
        // Row i becomes section i's key, so the order of these lines fixes which key appears in
        // which section; clone keeps each stored array separate from the KeyCodes constant.
        keyLayouts.keyRows.get(i++).add(KeyCodes.BACKSPACE.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.ENTER.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.SHIFT.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.DELETE.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.TAB.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.ESCAPE.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.ARROWS_HORIZONTAL.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.HOME.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.END.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.UP.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.LEFT.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.DOWN.clone());
        keyLayouts.keyRows.get(i++).add(KeyCodes.RIGHT.clone());

    }

    /**
     * Returns how many levels the first section holds; with one key per row this is 1.
     */
    public int getLevelCount() {
        if (keyLayouts == null)
            return 1;

        return keyLayouts.keyRows.get(0).size();
    }

    public void setKeyboardView(BaseKeyboard keyboardView) {
        this.keyboardView = keyboardView;
        sections = new KeyViewSectionView[sectionCount];

        sections[0] = findViewById(R.id.section1);
        sections[1] = findViewById(R.id.section2);
        sections[2] = findViewById(R.id.section3);
        sections[3] = findViewById(R.id.section4);
        sections[4] = findViewById(R.id.section5);
        sections[5] = findViewById(R.id.section6);
        sections[6] = findViewById(R.id.section7);
        sections[7] = findViewById(R.id.section8);
        sections[8] = findViewById(R.id.section9);
        sections[9] = findViewById(R.id.section10);
        sections[10] = findViewById(R.id.section11);
        sections[11] = findViewById(R.id.section12);
        sections[12] = findViewById(R.id.section13);

        // Keys are set before the sections are set up with the keyboard's listener and overlay,
        // and again afterwards.
        setKeysForLevel(1);
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(
                    this.keyboardView.getActionListener(),
                    this.keyboardView.getOverlayView(),this.keyboardView,false);

            // Each section gets this panel as the parent for its popups.
            sections[i].setPopupParentView(this);
        }
        setKeysForLevel(1);
        if(sections!=null){
            for(TabletSectionView view:sections){
                if(view!=null)
                view.clearViews();
            }
        }
    }

    public void setKeysForLevel(int level) {

        for (int i = 0; i < sections.length; i++) {
            // Level n reads entry n - 1 of each section's list; since each list holds one entry,
            // only level 1 is valid and level 2 would throw IndexOutOfBoundsException.
            sections[i].setKeyCodes(11, i, keyLayouts.keyRows.get(i).get(level - 1));
        }

        for (int i = 0; i < sections.length; i++) {
            // Passes -1 as the second argument, where ButterflyKeyboardView passes its emoji
            // level.
            sections[i].setNumLevels(getLevelCount(), -1);
        }
    }
}
