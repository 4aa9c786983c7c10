/*
 * Builds a fixed 17-key numeric keypad and gives one key code to each of seventeen section views.
 * The constructor fills a KeyCodes table with one row per key, and each row holds a single level.
 * setKeyboardView then looks up the sections, wires each one to the keyboard's action listener and
 * overlay, and applies level 1. setKeysForLevel reads the sections array, so it can only run after
 * setKeyboardView has filled it.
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

public class NumPanelKeyView extends RelativeLayout {
	
    public BaseKeyboard keyboardView;
    /**
     * Matches the 17 rows built in the constructor and the 17 section ids looked up in
     * setKeyboardView; row i feeds sections[i].
     */
    public final int sectionCount = 17;
    
    public final KeyCodes layout;
	public KeyViewSectionView[] sections = null;
 
	public NumPanelKeyView(Context context, AttributeSet attrs) {
		super(context, attrs);
        layout = new KeyCodes();
        Arrays.asList(new ArrayList[17]);
        layout.keyRows = new ArrayList<List<int[]>>(17);
        
        for (int i = 0; i < 17; i++) {
            layout.keyRows.add(new ArrayList<int[]>());
        }
        
        // Rows follow keypad reading order: a blank key, slash and star, then 7-8-9, 4-5-6, 1-2-3,
        // zero, decimal, minus, plus and enter. Each constant is cloned so the table owns its
        // arrays, and a change to a row doesn't reach the shared KeyCodes constants.
        layout.keyRows.get(0).add(KeyCodes.NO_KEY.clone());
        layout.keyRows.get(1).add(KeyCodes.SLASH.clone());
        layout.keyRows.get(2).add(KeyCodes.STAR.clone());
        layout.keyRows.get(3).add(KeyCodes.SEVEN.clone());
        layout.keyRows.get(4).add(KeyCodes.EIGHT.clone());
        layout.keyRows.get(5).add(KeyCodes.NINE.clone());
        layout.keyRows.get(6).add(KeyCodes.FOUR.clone());
        layout.keyRows.get(7).add(KeyCodes.FIVE.clone());
        layout.keyRows.get(8).add(KeyCodes.SIX.clone());
        layout.keyRows.get(9).add(KeyCodes.ONE.clone());
        layout.keyRows.get(10).add(KeyCodes.TWO.clone());
        layout.keyRows.get(11).add(KeyCodes.THREE.clone());
        layout.keyRows.get(12).add(KeyCodes.ZERO.clone());
        layout.keyRows.get(13).add(KeyCodes.DECIMAL.clone());
        layout.keyRows.get(14).add(KeyCodes.MINUS.clone());
        layout.keyRows.get(15).add(KeyCodes.PLUS.clone());
        layout.keyRows.get(16).add(KeyCodes.KEYPAD_ENTER.clone());
	}

    /**
     * Every row holds one array, so this returns 1 and level 1 is the only level setKeysForLevel
     * accepts; the null branch also gives 1.
     */
    public int getLevelCount() {
        if (this.layout == null) {
            return 1;
        }
        return this.layout.keyRows.get(0).size();
    }
    
    public void setKeyboardView(BaseKeyboard keyboardView) {
        this.keyboardView = keyboardView;
        
        sections = new KeyViewSectionView[sectionCount];
        
        sections[0] = (KeyViewSectionView)findViewById(R.id.section1);
        sections[1] = (KeyViewSectionView)findViewById(R.id.section2);
        sections[2] = (KeyViewSectionView)findViewById(R.id.section3);
        sections[3] = (KeyViewSectionView)findViewById(R.id.section4);
        sections[4] = (KeyViewSectionView)findViewById(R.id.section5);
        sections[5] = (KeyViewSectionView)findViewById(R.id.section6);
        sections[6] = (KeyViewSectionView)findViewById(R.id.section7);
        sections[7] = (KeyViewSectionView)findViewById(R.id.section8);
        sections[8] = (KeyViewSectionView)findViewById(R.id.section9);
        sections[9] = (KeyViewSectionView)findViewById(R.id.section10);
        sections[10] = (KeyViewSectionView)findViewById(R.id.section11);
        sections[11] = (KeyViewSectionView)findViewById(R.id.section12);
        sections[12] = (KeyViewSectionView)findViewById(R.id.section13);
        sections[13] = (KeyViewSectionView)findViewById(R.id.section14);
        sections[14] = (KeyViewSectionView)findViewById(R.id.section15);
        sections[15] = (KeyViewSectionView)findViewById(R.id.section16);
        sections[16] = (KeyViewSectionView)findViewById(R.id.section17);

        // Keys are applied here and again after each section is set up with the keyboard's
        // listener and overlay, and then clearViews is called on every section.
        setKeysForLevel(1);
        
        for (int i = 0; i < sections.length; i++) {
            sections[i].setupWithSlide(this.keyboardView.getActionListener(), this.keyboardView.getOverlayView(), this.keyboardView, false);
            sections[i].setPopupParentView(this);
        }
        
        setKeysForLevel(1);
        
        if (sections!=null) {
            for (TabletSectionView section : sections) {
                if (section != null) section.clearViews();
            }
        }
    }
	
    /**
     * Level is 1-based: level 1 reads index 0 of each row, and any level above getLevelCount()
     * makes get throw IndexOutOfBoundsException. Codes are set on every section before any section
     * is given the level count, with -1 passed as the second argument.
     */
    public void setKeysForLevel(int level) {
        for (int i = 0; i < sections.length; i++) {
            sections[i].setKeyCodes(11, i, layout.keyRows.get(i).get(level - 1));
        }
        for (int j = 0; j < sections.length; j++) {
            sections[j].setNumLevels(getLevelCount(), -1);
        }
    }
}
