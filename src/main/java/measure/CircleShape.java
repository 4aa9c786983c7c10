package measure;

/** A circle round the point (x, y), as stored in a TouchPointList for hit tests and drawing. */
public class CircleShape extends TouchPoint {
    private static final long serialVersionUID = 1L;

    public float radius;

    public CircleShape(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }

    /** True when the point lies inside the circle or on its edge. */
    public boolean contains(TouchPoint point) {
        return distanceTo(point) <= radius;
    }
}
