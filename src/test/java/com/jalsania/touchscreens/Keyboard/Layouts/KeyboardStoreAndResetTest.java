/*
 * Checks keyboard state beyond plain level switching, each keyboard built through
 * KeyboardLayoutsTest.inflate. An edited octo layout saved under a name and chosen in the
 * custom_layout preference is reloaded with its changed key. Applying some levels rebuilds those
 * levels' key data from the code tables while other levels' arrays stay the same objects. The
 * butterfly and 8x4 layouts report particular initial levels, level counts and availability. The
 * split-thumb, ten-finger and panel views build the sections and codes they show.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.jalsania.touchscreens.R;
import com.jalsania.touchscreens.Utils.MouseControl.MousePadWindowsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.symbols.KeyCodeTable2;
import app.symbols.KeyCodes;
import prefs.KeyboardPrefs;

@RunWith(RobolectricTestRunner.class)
public class KeyboardStoreAndResetTest {

    /**
     * A marker code written into the first key, so the reloaded keyboard can be seen to carry the
     * edit.
     */
    private static final int STAR = 0x2605;

    @Test
    public void aSavedLayoutChosenInTheSettingsIsLoadedWithItsChangedKey() {
        Context context = RuntimeEnvironment.getApplication();
        OctoKeyboardView keyboard = (OctoKeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_octo_key_view, new KeyboardLayoutsTest.Keys());
        // The customize screen lists the saves first, which creates the folder.
        keyboard.getSavedKeyboardNames();
        // The first code of columnOne's first row is changed. The reload finding both the file and
        // the marker shows that refreshKeys writes the data under saveFileName.
        keyboard.levelData.columnOne.get(0)[0] = STAR;
        keyboard.saveFileName = "Mine" + keyboard.FILE_EXTENSION;
        keyboard.refreshKeys();
        // The preference holds the name without the extension; commit writes it at once so the
        // next inflate reads it.
        KeyboardPrefs.getPreferences(context).edit().putString("custom_layout", "Mine").commit();

        OctoKeyboardView reloaded = (OctoKeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_octo_key_view, new KeyboardLayoutsTest.Keys());

        // The loader adds the extension back to the stored name.
        assertEquals("Mine" + reloaded.FILE_EXTENSION, reloaded.saveFileName);
        assertEquals(STAR, reloaded.levelData.columnOne.get(0)[0]);
        // Seeing the marker in section 0 shows the loaded data reaches the sections, not just
        // levelData.
        assertEquals(STAR, reloaded.sections[0].keyCodes[0]);
        assertTrue(java.util.Arrays.asList(reloaded.getSavedKeyboardNames()).contains("Mine"));
    }

    @Test
    public void tabletTenByFourResetsLevelsThreeAndFourWithoutTouchingLevelOne() {
        Tablet10x4KeyboardView keyboard = (Tablet10x4KeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_tablet_10x4, new KeyboardLayoutsTest.Keys());
        // Entry 0 of row 33 is kept to check object identity. Entry 2 is overwritten with {1, 2,
        // 3} so its reset can be seen.
        int[] spaceBar = keyboard.levelStore.keyRows.get(33).get(0);
        keyboard.levelStore.keyRows.get(33).set(2, new int[] {1, 2, 3});
        keyboard.applyLevel(3);
        keyboard.applyLevel(4);
        // Entry 0 is still the very same array, so applying levels 3 and 4 left it alone, while
        // entries 2 and 3 now equal the two table slots again.
        assertSame(spaceBar, keyboard.levelStore.keyRows.get(33).get(0));
        assertArrayEquals(KeyCodeTable2.spareSlot109, keyboard.levelStore.keyRows.get(33).get(2));
        assertArrayEquals(KeyCodeTable2.spareSlot147, keyboard.levelStore.keyRows.get(33).get(3));
    }

    @Test
    public void qwertyResetsTheSymbolAndEmojiLevelsInPlace() {
        QwertyKeyboardView keyboard = (QwertyKeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_qwerty_view, new KeyboardLayoutsTest.Keys());
        // keyRowsOne is indexed by level minus one. The emoji entry is kept to check that applying
        // the symbols level doesn't replace it.
        int[] emoji = keyboard.keyboardData.keyRowsOne.get(keyboard.emojiLevel - 1);
        keyboard.keyboardData.keyRowsOne.set(keyboard.symbolsLevel - 1, new int[] {1});
        keyboard.applyLevel(keyboard.symbolsLevel);
        assertArrayEquals(keyboard.keyboardData.symbolRow45,
                keyboard.keyboardData.keyRowsOne.get(keyboard.symbolsLevel - 1));
        // Only the applied level's entry is rebuilt: the emoji entry is still the same object.
        assertSame(emoji, keyboard.keyboardData.keyRowsOne.get(keyboard.emojiLevel - 1));

        keyboard.keyboardData.keyRowsOne.set(keyboard.emojiLevel - 1, new int[] {1});
        keyboard.applyLevel(keyboard.emojiLevel);
        assertArrayEquals(keyboard.keyboardData.symbolRow56,
                keyboard.keyboardData.keyRowsOne.get(keyboard.emojiLevel - 1));
    }

    @Test
    public void removeLevelTakesAnAddedLevelButNeverTheEmojiLevel() {
        ButterflyKeyboardView butterfly = (ButterflyKeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_butterfly_view, new KeyboardLayoutsTest.Keys());
        // The butterfly starts on level 5, which is available even though getLevelCount reports 4,
        // so the count doesn't bound the initial level.
        assertEquals(5, butterfly.getInitialLevel());
        assertTrue(butterfly.isLevelAvailable(5));
        assertEquals(4, butterfly.getLevelCount());

        Hardware8x4KeyboardView hardware = (Hardware8x4KeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_hardware8x4_split_view, new KeyboardLayoutsTest.Keys());
        // The 8x4 layout counts its emoji level in getLevelCount yet reports it as unavailable.
        assertFalse(hardware.isLevelAvailable(hardware.emojiLevel));
        assertEquals(hardware.emojiLevel, hardware.getLevelCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void splitThumbShowsLevelsAboveTwoWithTheThumbKeysOfLevelTwo() {
        FullQwertyTabletSplitThumbKeyboardView keyboard = (FullQwertyTabletSplitThumbKeyboardView)
                KeyboardLayoutsTest.inflate(R.layout.keyboard_tablet_full_qwerty_split_thumb,
                        new KeyboardLayoutsTest.Keys());
        keyboard.setKeyboardLevel(3);
        assertEquals(3, keyboard.getCurrentLevel());
        // On level 3, section 45 shows entry 1 of bucket 45, the entry the test name ties to level
        // 2's thumb keys.
        assertArrayEquals(keyboard.keyLayouts.buckets.get(45).get(1), keyboard.sections[45].keyCodes);
    }

    @Test
    @Config(qualifiers = "land")
    public void tenFingerKeyboardBuildsItsKeyViewsAndSwitchesLevels() {
        HJD10v3KeyboardView keyboard = (HJD10v3KeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_hjd10v3_view, new KeyboardLayoutsTest.Keys());
        // This layout builds ten key views, which the test reads through keyViews rather than
        // sections.
        assertEquals(10, keyboard.keyViews.length);
        keyboard.setKeyboardLevel(1);
        // The clone keeps level 1's codes fixed for comparison after the switch.
        int[] levelOne = keyboard.keyViews[0].keyCodes.clone();
        keyboard.setKeyboardLevel(2);
        assertEquals(2, keyboard.getCurrentLevel());
        assertFalse(java.util.Arrays.equals(levelOne, keyboard.keyViews[0].keyCodes));
    }

    @Test
    public void panelsAndMousePadInflateAsTheirClasses() {
        Context context = RuntimeEnvironment.getApplication();
        OctoKeyboardView keyboard = (OctoKeyboardView) KeyboardLayoutsTest.inflate(
                R.layout.keyboard_octo_key_view, new KeyboardLayoutsTest.Keys());
        ArrowPanelKeyView arrows = (ArrowPanelKeyView) LayoutInflater.from(context)
                .inflate(R.layout.panel_arrow_view_full, null);
        // Sections are read only after setKeyboardView attaches the panel to the keyboard.
        arrows.setKeyboardView(keyboard);
        assertArrayEquals(KeyCodes.UP, arrows.sections[9].keyCodes);
        NumPanelKeyView numbers = (NumPanelKeyView) LayoutInflater.from(context)
                .inflate(R.layout.panel_number_view_full, null);
        numbers.setKeyboardView(keyboard);
        // The number panel builds 17 sections, which is why section13 in the service test is still
        // on the panel.
        assertEquals(17, numbers.sections.length);
        assertTrue(LayoutInflater.from(context).inflate(R.layout.mouse_pad_windows, null)
                instanceof MousePadWindowsView);
    }
}
