package measure;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A list of points whose array is always exactly as long as the list: callers read points.length as the
 * count and may sort or write the array in place. Slots may be null (a list made with n empty slots, or a
 * removed point) until compact() drops them.
 */
public class TouchPointList implements Serializable {
    private static final long serialVersionUID = 1L;

    public TouchPoint[] points;

    /** A list of n empty (null) slots. */
    public TouchPointList(int n) {
        points = new TouchPoint[n];
    }

    public TouchPoint get(int index) {
        return points[index];
    }

    /** Appends the point (a circle or arc too) in a new slot at the end. */
    public void add(TouchPoint point) {
        points = Arrays.copyOf(points, points.length + 1);
        points[points.length - 1] = point;
    }

    /** Empties the slot that holds this very object; compact() then drops it. */
    public void remove(TouchPoint point) {
        for (int i = 0; i < points.length; i++) {
            if (points[i] == point) {
                points[i] = null;
                return;
            }
        }
    }

    /** Drops the empty slots, keeping the order of the others. */
    public void compact() {
        int count = 0;
        for (TouchPoint point : points) {
            if (point != null) {
                points[count++] = point;
            }
        }
        points = Arrays.copyOf(points, count);
    }

    public void clear() {
        points = new TouchPoint[0];
    }
}
