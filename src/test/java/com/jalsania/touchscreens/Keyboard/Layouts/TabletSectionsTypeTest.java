package com.jalsania.touchscreens.Keyboard.Layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;
import com.jalsania.touchscreens.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.keyboard.popup.KeyPopupView;
import app.keyboard.ui.SectionKeyboard;
import prefs.KeyboardPrefs;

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
     * With slide between sections on, the keyboard routes the fingers: one finger on Q and one on
     * P, Q lifted first, then P. Each key is typed once, when its own finger lifts.
     */
    @Test
    public void twoFingersSlidingBetweenSectionsEachTypeTheirOwnKeyOnTheirOwnLift() {
        KeyboardPrefs.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("slide_between_sections", true).commit();
        KeyboardLayoutsTest.Keys keys = new KeyboardLayoutsTest.Keys();
        SectionKeyboard keyboard = shown(R.layout.keyboard_tablet_qwerty, keys);
        SectionView q = keyboard.sections[0], p = keyboard.sections[9];
        int[] k = new int[2], qAt = new int[2], pAt = new int[2];
        keyboard.getLocationInWindow(k);
        q.getLocationInWindow(qAt);
        p.getLocationInWindow(pAt);
        float[] at = {qAt[0] - k[0] + q.getWidth() / 2f, qAt[1] - k[1] + q.getHeight() / 2f,
                pAt[0] - k[0] + p.getWidth() / 2f, pAt[1] - k[1] + p.getHeight() / 2f};
        long down = SystemClock.uptimeMillis();

        keyboard.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_DOWN, 0, 1, at));
        keyboard.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 2, at));
        shadowOf(Looper.getMainLooper()).idle();
        q.touchView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        p.touchView.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        keyboard.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_UP, 0, 2, at));
        assertEquals(List.of(q.keyCodes[1]), keys.pressed);

        keyboard.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_UP, 1, 1, at));
        assertEquals(List.of(q.keyCodes[1], p.keyCodes[1]), keys.pressed);
    }

    /**
     * Three fingers resting on the hardware keyboard's touch manager block typing. A cancel ends
     * all three, so the next single finger no longer blocks it.
     */
    @Test
    @Config(qualifiers = "land")
    public void aCancelledThreeFingerRestNoLongerBlocksTheNextTouch() {
        View manager = KeyboardLayoutsTest.inflate(R.layout.keyboard_hardware_revised_view,
                new KeyboardLayoutsTest.Keys()).findViewById(R.id.touch_manager);
        float[] at = {100, 100, 200, 100, 300, 100};
        long down = SystemClock.uptimeMillis();

        manager.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_DOWN, 0, 1, at));
        manager.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 2, at));
        assertTrue(manager.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 3, at)));
        manager.dispatchTouchEvent(fingers(down, MotionEvent.ACTION_CANCEL, 0, 3, at));

        assertFalse(manager.dispatchTouchEvent(fingers(down + 100, MotionEvent.ACTION_DOWN, 0, 1, at)));
    }

    /** An event of count fingers with ids from first up, each at its (x, y) pair in at. */
    private static MotionEvent fingers(long down, int action, int first, int count, float[] at) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = first + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[2 * (first + i)];
            coords[i].y = at[2 * (first + i) + 1];
        }
        return MotionEvent.obtain(down, down + 50, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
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
