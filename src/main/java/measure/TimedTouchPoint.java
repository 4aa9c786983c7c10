package measure;

/** A touch point with the time (System.currentTimeMillis) it was seen. */
public class TimedTouchPoint {
    public final TouchPoint point;
    public final long time;

    public TimedTouchPoint(TouchPoint point, long time) {
        this.point = point;
        this.time = time;
    }
}
