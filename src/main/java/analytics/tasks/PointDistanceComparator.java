package analytics.tasks;

import java.util.Comparator;

import measure.TouchPoint;

/**
 * Orders touch points by one coordinate, smallest first: mode 1 by x (left to right), mode 2 by y
 * (top to bottom, so the two lowest points, the thumbs, come last).
 */
public final class PointDistanceComparator implements Comparator<TouchPoint> {
    public final int mode;

    public PointDistanceComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(TouchPoint first, TouchPoint second) {
        if (mode == 1) {
            return Float.compare(first.x, second.x);
        }
        return Float.compare(first.y, second.y);
    }
}
