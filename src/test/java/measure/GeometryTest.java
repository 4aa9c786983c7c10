package measure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    @Test
    public void distanceIsEuclidean() {
        assertEquals(5f, new TouchPoint(1, 2).distanceTo(new TouchPoint(4, 6)), 1e-5f);
    }

    @Test
    public void sectionChangeStepLandsThirtyUnitsAhead() {
        // TouchListener: stored (100, 200), finger at (100, 240): step normalizes to (0, 1), scales to
        // (0, 30) and is added to the finger, landing at (100, 270).
        TouchPoint point = new TouchPoint(100, 240);
        TouchPoint delta = new TouchPoint(point);
        delta.x -= 100;
        delta.y -= 200;
        TouchPoint predicted = delta.normalize();
        predicted.scale(30f);
        predicted.add(point);
        assertEquals(100f, predicted.x, 1e-4f);
        assertEquals(270f, predicted.y, 1e-4f);
        assertEquals(0f, delta.x, 0f);
        assertEquals(40f, delta.y, 0f);
    }

    @Test
    public void perpendicularIsAUnitVectorAtARightAngle() {
        TouchPoint vector = new TouchPoint(0, 50);
        TouchPoint side = vector.perpendicular();
        assertEquals(1f, (float) Math.hypot(side.x, side.y), 1e-5f);
        assertEquals(0f, side.x * vector.x + side.y * vector.y, 1e-4f);
    }

    @Test
    public void circleHoldsPointsUpToItsEdge() {
        CircleShape circle = new CircleShape(10, 10, 5);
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
        assertFalse(below.contains(new TouchPoint(0, 101)));
        // The start angle belongs to the wedge, the end angle to the next one.
        assertTrue(below.contains(new TouchPoint(10, 10)));
        assertFalse(below.contains(new TouchPoint(-10, 10)));
    }

    @Test
    public void arcAcrossZeroDegreesWrapsAround() {
        ArcShape right = new ArcShape(0, 0, 100, 315, 405);
        assertTrue(right.contains(new TouchPoint(50, 0)));
        assertTrue(right.contains(new TouchPoint(50, 20)));
        assertTrue(right.contains(new TouchPoint(50, -20)));
        assertFalse(right.contains(new TouchPoint(-50, 0)));
        ArcShape negativeStart = new ArcShape(0, 0, 100, -45, 45);
        assertTrue(negativeStart.contains(new TouchPoint(50, -20)));
    }

    @Test
    public void removedPointsLeaveWhenCompacted() {
        TouchPointList list = new TouchPointList(0);
        TouchPoint[] points = new TouchPoint[6];
        for (int i = 0; i < points.length; i++) {
            points[i] = new TouchPoint(i, i);
            list.add(points[i]);
        }
        list.remove(points[4]);
        list.remove(points[1]);
        assertNull(list.get(1));
        assertEquals(6, list.points.length);
        list.compact();
        assertArrayEquals(new TouchPoint[] {points[0], points[2], points[3], points[5]}, list.points);
    }

    @Test
    public void emptySlotsAreCountedUntilCompacted() {
        TouchPointList list = new TouchPointList(10);
        assertEquals(10, list.points.length);
        list.points[3] = new TouchPoint(1, 1);
        list.compact();
        assertEquals(1, list.points.length);
        list.clear();
        assertEquals(0, list.points.length);
    }

    @Test
    public void pointListSurvivesASaveToFile() throws Exception {
        TouchPointList list = new TouchPointList(0);
        list.add(new TouchPoint(3, 4));
        list.add(new CircleShape(1, 2, 7));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        TouchPointList read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (TouchPointList) in.readObject();
        }
        assertEquals(2, read.points.length);
        assertEquals(4f, read.get(0).y, 0f);
        assertEquals(7f, ((CircleShape) read.get(1)).radius, 0f);
    }
}
