package measure;

/**
 * A pie wedge round the point (x, y): angles in degrees as Canvas.drawArc takes them, clockwise from +x on
 * screen (y points down); the wedge runs from startAngle up to endAngle = startAngle + sweep.
 */
public class ArcShape extends TouchPoint {
    private static final long serialVersionUID = 1L;

    private final float radius;
    private final float startAngle;
    private final float endAngle;

    public ArcShape(float x, float y, float radius, float startAngle, float endAngle) {
        super(x, y);
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    /** True when the point lies within the radius and its angle is in [startAngle, endAngle). */
    public boolean contains(TouchPoint point) {
        if (distanceTo(point) > radius) {
            return false;
        }
        float sweep = endAngle - startAngle;
        if (sweep >= 360) {
            return true;
        }
        double angle = Math.toDegrees(Math.atan2(point.y - y, point.x - x));
        double fromStart = ((angle - startAngle) % 360 + 360) % 360;
        return fromStart < sweep;
    }
}
