package com.jalsania.touchscreens.Keyboard.Layouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.keyboard.popup.KeyPopupView;
import app.keyboard.ui.SectionKeyboard;

@RunWith(RobolectricTestRunner.class)
public class TabletSectionsTypeTest {

    /**
     * The tablet qwerty keys hold a letter in the middle of three slots: their layout's sections
     * are the tablet sections whose popup types the middle slot on a tap, so a tap on Q and then
     * on W types both letters.
     */
    @Test
    public void aTapOnATabletQwertyLetterTypesIt() {
        KeyboardLayoutsTest.Keys keys = new KeyboardLayoutsTest.Keys();
        SectionKeyboard keyboard = shown(R.layout.keyboard_tablet_qwerty, keys);

        tap(keyboard.sections[0]);
        tap(keyboard.sections[1]);

        assertEquals(List.of(keyboard.sections[0].keyCodes[1], keyboard.sections[1].keyCodes[1]), keys.pressed);
    }

    /**
     * In landscape the split-thumb layout's two thumb keys hold space beside the fingerprint: the
     * left key on its left side, the right key on its right side. A tap there types the space.
     */
    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void aTapBesideEachThumbPrintTypesASpace() {
        KeyboardLayoutsTest.Keys keys = new KeyboardLayoutsTest.Keys();
        SectionKeyboard keyboard = shown(R.layout.keyboard_tablet_full_qwerty_split_thumb, keys);

        tapThumb(keyboard.sections[56], 0.1f);
        tapThumb(keyboard.sections[57], 0.9f);

        assertEquals(List.of(32, 32), keys.pressed);
    }

    /**
     * A quick flick on an eight-key section, lifted where the pair of that direction opens, types
     * the pair's key in the flick's direction, as a longer swipe does: 'a' up, 'f' right, 'm'
     * down and 'e' left on the first section (a, Home, \, f, m, -38, e, /).
     */
    @Test
    public void aFlickOnAnEightKeySectionTypesTheKeyInItsDirection() {
        KeyboardLayoutsTest.Keys keys = new KeyboardLayoutsTest.Keys();
        SectionKeyboard keyboard = shown(R.layout.keyboard_eight_key_view, keys);
        SectionView section = keyboard.sections[0];
        float reach = ((KeyPopupView) section.touchView).gesturePx;
        float[][] directions = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};

        for (float[] d : directions) {
            long down = SystemClock.uptimeMillis();
            float x = section.getWidth() / 2f, y = section.getHeight() / 2f;
            section.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            section.touchView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
            section.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP,
                    x + d[0] * reach, y + d[1] * reach, 0));
        }

        assertEquals(List.of((int) 'a', (int) 'f', (int) 'm', (int) 'e'), keys.pressed);
    }

    /** A keyboard inflated, put on screen and started on a text field. */
    private static SectionKeyboard shown(int layoutId, KeyboardLayoutsTest.Keys keys) {
        SectionKeyboard keyboard = (SectionKeyboard) KeyboardLayoutsTest.inflate(layoutId, keys);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(keyboard);
        keyboard.onStartInput(new EditorInfo(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return keyboard;
    }

    /** The thumb key as drawn on screen, then a tap at that fraction of its width. */
    private static void tapThumb(SectionView section, float across) {
        section.keyView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        long down = SystemClock.uptimeMillis();
        float x = section.getWidth() * across, y = section.getHeight() / 2f;
        section.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        section.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down and lifted on a section, the key popup drawn in between as a frame would. */
    private static void tap(SectionView section) {
        long down = SystemClock.uptimeMillis();
        float x = section.getWidth() / 2f, y = section.getHeight() / 2f;
        section.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        section.touchView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        section.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
