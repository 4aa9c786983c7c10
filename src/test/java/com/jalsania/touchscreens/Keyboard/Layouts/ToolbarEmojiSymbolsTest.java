/*
 * Runs the toolbar's Emoji and Symbols buttons on a list of keyboard layouts, each inflated under
 * its own orientation and started on an empty editor. For every layout, Emoji must reach a level
 * above 1 whose sections hold emoji codes, and a second press must return to level 1. For layouts
 * given a symbols level, Symbols pressed on that level must also return to level 1.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.ui.SectionKeyboard;

@RunWith(RobolectricTestRunner.class)
public class ToolbarEmojiSymbolsTest {

    /**
     * The toolbar's Emoji button shows the layout's own emoji level and, pressed again, goes back;
     * its Symbols button, pressed on the layout's symbols level, goes back to the level before.
     */
    @Test
    public void toolbarEmojiAndSymbolsButtonsReachEachLayoutsOwnLevels() {
        Object[][] layouts = { // layout, orientation, its symbols level (0: it has none)
            {R.layout.keyboard_butterfly_view, "port", 3},
            {R.layout.keyboard_two_key_view, "port", 4},
            {R.layout.keyboard_hardware8x4_split_view, "port", 5},
            {R.layout.keyboard_hardware_revised_view, "land", 5},
            {R.layout.keyboard_tablet_qwerty, "port", 5},
            {R.layout.keyboard_tablet_full_qwerty_split_thumb, "land", 5},
            {R.layout.keyboard_tablet_full_qwerty, "port", 0},
            {R.layout.keyboard_tablet_10x4, "port", 0},
            {R.layout.keyboard_8x2_view, "port", 0},
            {R.layout.keyboard_octo_key_view, "port", 0},
            {R.layout.keyboard_octo_split_key_view, "port", 0},
            {R.layout.keyboard_octo_float_key_view, "port", 0},
        };
        for (Object[] layout : layouts) {
            // The leading + lays the orientation over the current qualifiers instead of replacing
            // them, and nothing resets it between rows, so every row names its orientation.
            RuntimeEnvironment.setQualifiers("+" + layout[1]);
            SectionKeyboard keyboard = (SectionKeyboard) KeyboardLayoutsTest.inflate(
                    (int) layout[0], new KeyboardLayoutsTest.Keys());
            keyboard.onStartInput(new EditorInfo(), false);
            String name = keyboard.getClass().getSimpleName();

            keyboard.findViewById(R.id.btnEmojis).performClick();
            assertTrue(name, keyboard.getCurrentLevel() > 1 && showsEmoji(keyboard.sections));
            keyboard.findViewById(R.id.btnEmojis).performClick();
            assertEquals(name, 1, keyboard.getCurrentLevel());

            int symbols = (int) layout[2];
            if (symbols > 0) {
                // The symbols level is set directly so that only the way back is tested; Emoji has
                // already returned to level 1, so 1 is the level before.
                keyboard.setKeyboardLevel(symbols);
                keyboard.findViewById(R.id.btnSymbols).performClick();
                assertEquals(name, 1, keyboard.getCurrentLevel());
            }
        }
    }

    private static boolean showsEmoji(SectionView[] sections) {
        for (SectionView section : sections) {
            for (int code : section.keyCodes) {
                // Any key code from 0x1F300 up counts as emoji, so one such code in any section is
                // enough; lower codes, negative ones included, never match.
                if (code >= 0x1F300) return true;
            }
        }
        return false;
    }
}
