package app.keyboard.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.jalsania.touchscreens.Keyboard.Sections.SectionView;

import measure.TouchPoint;

/**
 * A finger put down on a section opens the key popup centred on it; sliding towards a key
 * highlights it, and lifting the finger has the section type that key's code.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPopupViewTest {

    /** Eight keys on the ring, clockwise from the top-left. */
    private static final int[] CODES = {'q', 'w', 'e', 'd', 'c', 'x', 'z', 'a'};
    /** Unit direction of each of the eight slots (screen y grows downwards). */
    private static final float[][] DIRECTIONS = {
            {-0.7f, -0.7f}, {0, -1}, {0.7f, -0.7f}, {1, 0}, {0.7f, 0.7f}, {0, 1}, {-0.7f, 0.7f}, {-1, 0}};
    private static final TouchPoint DOWN = new TouchPoint(200, 300);

    /** Key codes the section hands on as typed (onKeyPress) and as highlighted (onKeyDown). */
    private final List<Integer> added = new ArrayList<>();
    private final List<Integer> highlighted = new ArrayList<>();
    private SectionView section;
    private KeyPopupView popup;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        section = new SectionView(context, null);
        section.sectionListener = new KeyEventListener() {
            @Override public void onKeyDown(int code) { highlighted.add(code); }
            @Override public void onKeyPress(int code) { added.add(code); }
            @Override public void onKeyUp(int keyCode) { }
            @Override public void onRelease() { }
            @Override public void onCancel() { }
            @Override public void onKeyRepeat(int keyCode) { }
            @Override public void onShow() { }
            @Override public void onLevel(int level) { }
            @Override public void onStart() { }
            @Override public void onScale(float scale) { }
            @Override public void onReset() { }
            @Override public void onTouchAt(TouchPoint t) { }
            @Override public void onEnd() { }
        };
        popup = new KeyPopupView(context);
        popup.anchorView = section;
        popup.setOnCircleViewActionListener(section);
    }

    /** Puts the finger down and lays the keys out round it, as the popup's first frame does. */
    private void touchDown(int[] codes) {
        section.keyCodes = codes;
        popup.setKeyCodes(codes);
        popup.setTouchPoint(DOWN);
        popup.computeKeyPositions(popup.touchX, popup.touchY, (int) popup.gesturePx, codes.length);
    }

    private TouchPoint towards(int slot, float distance) {
        return new TouchPoint(DOWN.x + DIRECTIONS[slot][0] * distance, DOWN.y + DIRECTIONS[slot][1] * distance);
    }

    @Test
    public void swipeInEachDirectionTypesThatDirectionsKeyOnRelease() {
        for (int slot = 0; slot < CODES.length; slot++) {
            added.clear();
            highlighted.clear();
            touchDown(CODES);
            TouchPoint end = towards(slot, popup.gesturePx);

            popup.updateDirection(end);
            assertEquals("highlighted while the finger is down", List.of(CODES[slot]), highlighted);
            assertTrue("nothing is typed before the release", added.isEmpty());

            popup.onTouchMove(end);
            popup.reset();
            assertEquals("typed on release", List.of(CODES[slot]), added);
        }
    }

    @Test
    public void tapInsideTheDeadZoneSelectsNothing() {
        touchDown(CODES);
        TouchPoint tap = towards(3, 0.2f * popup.deadzonePx);

        popup.updateDirection(tap);
        popup.onTouchMove(tap);

        assertEquals(-1, popup.selectedIndex);
        assertTrue(added.isEmpty());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void heldBackspaceAndArrowRepeatUntilTheFingerMovesOn() {
        // Four keys sit on the diagonals, clockwise from the top-left.
        int[] codes = {'a', 8, 8594, 'b'};
        touchDown(codes);

        popup.updateDirection(towards(2, popup.gesturePx));   // backspace, top-right
        idle(popup.initialDelay + 2L * popup.repeatDelay);
        assertEquals(List.of(8, 8, 8), added);

        added.clear();
        popup.updateDirection(towards(0, popup.gesturePx));   // a letter stops the repeat
        idle(2000);
        assertTrue(added.isEmpty());

        popup.reset();
        touchDown(codes);
        popup.updateDirection(towards(4, popup.gesturePx));   // right arrow, bottom-right
        idle(popup.initialDelay);
        assertEquals(List.of(8594), added);
        popup.reset();
    }
}
