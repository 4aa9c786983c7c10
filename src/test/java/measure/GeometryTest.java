/*
 * Checks the touch geometry under Robolectric: that TouchPoint's perpendicular has unit length and
 * a right angle, and which points circles and arc wedges contain, with angles in degrees that turn
 * clockwise on screen because y grows downward.
 */
package measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    @Test
    public void perpendicularIsAUnitVectorAtARightAngle() {
        TouchPoint vector = new TouchPoint(0, 50);
        TouchPoint side = vector.perpendicular();
        // Length 1 and a zero dot product with (0, 50) mean a unit vector at a right angle.
        assertEquals(1f, (float) Math.hypot(side.x, side.y), 1e-5f);
        assertEquals(0f, side.x * vector.x + side.y * vector.y, 1e-4f);
    }

    @Test
    public void circleHoldsPointsUpToItsEdge() {
        CircleShape circle = new CircleShape(10, 10, 5);
        // Both points lie exactly 5 from the centre (3, 4, 5 and 5, 0), so the edge counts as
        // inside, and 5.1 away does not.
        assertTrue(circle.contains(new TouchPoint(13, 14)));
        assertTrue(circle.contains(new TouchPoint(15, 10)));
        assertFalse(circle.contains(new TouchPoint(15.1f, 10)));
    }

    @Test
    public void arcHoldsPointsBetweenItsAnglesClockwiseOnScreen() {
        // 45 to 135 degrees: the wedge below the centre, since y points down.
        ArcShape below = new ArcShape(0, 0, 100, 45, 135);
        assertTrue(below.contains(new TouchPoint(0, 50)));
        assertFalse(below.contains(new TouchPoint(0, -50)));
        // (0, 101) is at 90 degrees, inside the angles, but past the radius of 100.
        assertFalse(below.contains(new TouchPoint(0, 101)));
        // The start angle belongs to the wedge, the end angle to the next one.
        assertTrue(below.contains(new TouchPoint(10, 10)));
        // (10, 10) lies exactly at 45 degrees and (-10, 10) exactly at 135 degrees.
        assertFalse(below.contains(new TouchPoint(-10, 10)));
    }

    @Test
    public void arcAcrossZeroDegreesWrapsAround() {
        // An end angle past 360 is accepted: (50, 20) at about 22 degrees and (50, -20) at about
        // 338 degrees are both in, while (-50, 0) at 180 degrees is out.
        ArcShape right = new ArcShape(0, 0, 100, 315, 405);
        assertTrue(right.contains(new TouchPoint(50, 0)));
        assertTrue(right.contains(new TouchPoint(50, 20)));
        assertTrue(right.contains(new TouchPoint(50, -20)));
        assertFalse(right.contains(new TouchPoint(-50, 0)));
        // A start of -45 degrees covers the same wedge as 315 to 405.
        ArcShape negativeStart = new ArcShape(0, 0, 100, -45, 45);
        assertTrue(negativeStart.contains(new TouchPoint(50, -20)));
    }
}
