/*
 * Runs one test per row of layouts(). Each row names a layout resource, gives its id and the exact
 * view class it must inflate as, and picks the orientation qualifier to apply first. inflate()
 * wires a keyboard the way the service does, and KeyboardStoreAndResetTest reuses it. The test
 * checks the class, the settings bar, and that every section holds key codes. It then checks that
 * level 2 shows different codes and that going back to level 1 restores the first ones, except for
 * single-level layouts, which must stay on level 1. The split_thumb resource appears twice because
 * it inflates as different classes in portrait and landscape.
 */
package com.jalsania.touchscreens.Keyboard.Layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.popup.KeyEventListener;
import app.keyboard.ui.BaseKeyboard;
import app.keyboard.ui.SectionKeyboard;
import measure.TouchPoint;

/**
 * Every keyboard layout resource inflates as the class the input method casts it to, builds its
 * sections, and shows other key codes after a level switch.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KeyboardLayoutsTest {

    /**
     * The name uses the resource name and orientation, so the two split_thumb rows get distinct
     * test names.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {3}")
    public static Collection<Object[]> layouts() {
        return Arrays.asList(new Object[][] {
            {"keyboard_octo_key_view", R.layout.keyboard_octo_key_view, OctoKeyboardView.class, "port"},
            {"keyboard_sextant_view", R.layout.keyboard_sextant_view, SextantKeyboardView.class, "port"},
            {"keyboard_sextant_circle_view", R.layout.keyboard_sextant_circle_view, SextantCircleKeyboardView.class, "port"},
            {"keyboard_qwerty_view", R.layout.keyboard_qwerty_view, QwertyKeyboardView.class, "port"},
            {"keyboard_abc_qwerty_view", R.layout.keyboard_abc_qwerty_view, ABCQwertyKeyboardView.class, "port"},
            {"keyboard_hjd4_qwerty_view", R.layout.keyboard_hjd4_qwerty_view, HJD4QwertyKeyboardView.class, "port"},
            {"keyboard_hjd6_view", R.layout.keyboard_hjd6_view, HJD6KeyboardView.class, "port"},
            {"keyboard_hjd4_view", R.layout.keyboard_hjd4_view, HJD4KeyboardView.class, "port"},
            {"keyboard_hjd4_v2_view", R.layout.keyboard_hjd4_v2_view, HJD4CrossKeyboardView.class, "port"},
            {"keyboard_hardware_revised_view", R.layout.keyboard_hardware_revised_view, HardwareRevisedKeyboardView.class, "land"},
            {"keyboard_hjd10v4_view", R.layout.keyboard_hjd10v4_view, HardwareRevisedKeyboardView.class, "land"},
            {"keyboard_butterfly_view", R.layout.keyboard_butterfly_view, ButterflyKeyboardView.class, "port"},
            {"keyboard_two_key_view", R.layout.keyboard_two_key_view, TwoKeyKeyboardView.class, "port"},
            {"keyboard_eight_key_view", R.layout.keyboard_eight_key_view, EightDoubleKeyKeyboardView.class, "port"},
            {"keyboard_octo_split_key_view", R.layout.keyboard_octo_split_key_view, OctoSplitKeyboardView.class, "port"},
            {"keyboard_octo_float_key_view", R.layout.keyboard_octo_float_key_view, OctoFloatKeyboardView.class, "port"},
            {"keyboard_hardware8x4_split_view", R.layout.keyboard_hardware8x4_split_view, Hardware8x4KeyboardView.class, "port"},
            {"keyboard_tablet_qwerty", R.layout.keyboard_tablet_qwerty, QwertyTabletKeyboardView.class, "port"},
            {"keyboard_tablet_full_qwerty", R.layout.keyboard_tablet_full_qwerty, FullQwertyTabletKeyboardView.class, "port"},
            {"keyboard_tablet_full_qwerty_split_thumb", R.layout.keyboard_tablet_full_qwerty_split_thumb, QwertyTabletKeyboardView.class, "port"},
            {"keyboard_tablet_full_qwerty_split_thumb", R.layout.keyboard_tablet_full_qwerty_split_thumb, FullQwertyTabletSplitThumbKeyboardView.class, "land"},
            {"keyboard_tablet_10x4", R.layout.keyboard_tablet_10x4, Tablet10x4KeyboardView.class, "port"},
            {"keyboard_8x2_view", R.layout.keyboard_8x2_view, EightByTwoKeyboardView.class, "port"},
        });
    }

    /**
     * The first row column, the name, is only used in the test name, so the constructor doesn't
     * keep it.
     */
    private final int layoutId;
    private final Class<?> viewClass;
    private final String orientation;

    public KeyboardLayoutsTest(String name, int layoutId, Class<?> viewClass, String orientation) {
        this.layoutId = layoutId;
        this.viewClass = viewClass;
        this.orientation = orientation;
    }

    /** Records the key codes the sections send. */
    static final class Keys implements KeyEventListener {
        /**
         * Every onKeyPress is appended in order; the other callbacks do nothing.
         */
        final List<Integer> pressed = new ArrayList<>();
        @Override public void onKeyDown(int index) {}
        @Override public void onKeyUp(int keyCode) {}
        @Override public void onRelease() {}
        @Override public void onCancel() {}
        @Override public void onKeyPress(int keyCode) { pressed.add(keyCode); }
        @Override public void onKeyRepeat(int keyCode) {}
        @Override public void onShow() {}
        @Override public void onLevel(int level) {}
        @Override public void onStart() {}
        @Override public void onScale(float scale) {}
        @Override public void onReset() {}
        @Override public void onTouchAt(TouchPoint t) {}
        @Override public void onEnd() {}
    }

    /** Inflates a keyboard and wires it the way HerbsInputMethodService.onCreateInputView does. */
    static BaseKeyboard inflate(int layoutId, KeyEventListener listener) {
        Context context = RuntimeEnvironment.getApplication();
        // The layout's root element is the keyboard class, so the root is cast directly.
        BaseKeyboard keyboard = (BaseKeyboard) LayoutInflater.from(context).inflate(layoutId, null);
        // The listener, content view and overlay are all set before createSections, in the same
        // order the service uses.
        keyboard.actionListener = listener;
        keyboard.contentView = keyboard.findViewById(R.id.allSections);
        keyboard.overlayView = (FrameLayout) keyboard.findViewById(R.id.layoutOverlay);
        keyboard.createSections();
        return keyboard;
    }

    /**
     * Joins Arrays.toString of each section, e.g. [1, 2][3], into one string so a whole level can
     * be compared with a single equals.
     */
    private static String codesOf(SectionView[] sections) {
        StringBuilder codes = new StringBuilder();
        for (SectionView section : sections) {
            codes.append(Arrays.toString(section.keyCodes));
        }
        return codes.toString();
    }

    @Test
    public void inflatesAsItsClassBuildsSectionsAndSwitchesLevels() {
        // The leading "+" adds the orientation to the current qualifiers instead of replacing them
        // all.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        SectionKeyboard keyboard = (SectionKeyboard) inflate(layoutId, new Keys());
        assertSame(viewClass, keyboard.getClass());
        assertNotNull(keyboard.findViewById(R.id.settingsBar));

        assertNotNull(keyboard.sections);
        for (SectionView section : keyboard.sections) {
            assertNotNull(section);
            assertNotNull(section.keyCodes);
        }
        String levelOne = codesOf(keyboard.sections);

        // For a one-level keyboard, asking for level 2 must leave it on level 1.
        if (keyboard.getLevelCount() == 1) {
            // The double-key keyboard has a single level (AlternateKeyPage.loadRows): nothing to
            // switch to.
            keyboard.setKeyboardLevel(2);
            assertEquals(1, keyboard.getCurrentLevel());
            return;
        }
        keyboard.setKeyboardLevel(2);
        assertEquals(2, keyboard.getCurrentLevel());
        // Only the joined string must differ, so a single changed section is enough.
        assertFalse(levelOne.equals(codesOf(keyboard.sections)));

        keyboard.setKeyboardLevel(1);
        // Exact equality means switching levels restores level 1's codes rather than leaving level
        // 2's behind.
        assertEquals(levelOne, codesOf(keyboard.sections));
    }
}
