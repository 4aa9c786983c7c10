package measure;

import java.io.Serializable;

/**
 * A point, or a vector, in view pixels. Keyboards save their points to files, so it is Serializable.
 */
public class TouchPoint implements Serializable {
    private static final long serialVersionUID = 1L;

    public float x;
    public float y;

    public TouchPoint() {
    }

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public TouchPoint(TouchPoint other) {
        this(other.x, other.y);
    }

    /** Euclidean distance to the other point (not squared). */
    public float distanceTo(TouchPoint other) {
        return (float) Math.hypot(x - other.x, y - other.y);
    }

    /** A new vector of length 1 in the same direction; the zero vector stays zero. */
    public TouchPoint normalize() {
        float length = (float) Math.hypot(x, y);
        if (length == 0) {
            return new TouchPoint(0, 0);
        }
        return new TouchPoint(x / length, y / length);
    }

    /** A new vector of length 1 at a right angle to this one (turned from +x towards +y). */
    public TouchPoint perpendicular() {
        return new TouchPoint(-y, x).normalize();
    }

    /** Multiplies this vector in place. */
    public void scale(float factor) {
        x *= factor;
        y *= factor;
    }

    /** Adds the other vector to this one in place. */
    public void add(TouchPoint other) {
        x += other.x;
        y += other.y;
    }
}
