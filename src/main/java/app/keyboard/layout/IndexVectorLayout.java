/*
 * Tracks touch points by pointer id and picks the one with the largest or smallest x, scanning the
 * map in ascending key order. The plain getters only read the map. The AndClear variants shrink it
 * to the chosen pointer alone, so later scans see just that point. Subclasses receive a chosen
 * point through onIndexVectorSelected.
 */
package app.keyboard.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import measure.TouchPoint;

import com.jalsania.touchscreens.Keyboard.Layouts.HardwareRevisedKeyboardView;

public abstract class IndexVectorLayout extends LinearLayout {
    public HardwareRevisedKeyboardView keyboardView;
    /**
     * Pointer id to touch point; entries with a null value are skipped by every selector.
     */
    public SparseArray<TouchPoint> vectors;

    public abstract void onIndexVectorSelected(TouchPoint point);

    public IndexVectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the right-most point (largest x). The strict comparison keeps the first in key order on ties, so
     * x values 0.4, 0.9, 0.9 select the first 0.9.
     */
    public TouchPoint getLeftIndexVector() {
        TouchPoint selectedVector = null;
        // Starting at negative infinity lets the first non-null point with a finite x win the
        // first comparison.
        float minPressure = Float.NEGATIVE_INFINITY;
        if (vectors == null || vectors.size() == 0) {
            return null;
        }
        for (int i = 0; i < vectors.size(); i++) {
            int key = vectors.keyAt(i);
            TouchPoint pt = vectors.get(key);
            if (pt != null && pt.x > minPressure) {
                minPressure = pt.x;
                selectedVector = pt;
            }
        }
        return selectedVector;
    }

    /**
     * Returns the left-most point (smallest x). On ties, the first in key order wins.
     */
    public TouchPoint getRightIndexVector() {
        TouchPoint selectedVector = null;
        // Starting at Float.MAX_VALUE makes the first non-null point with a smaller x the initial
        // choice.
        float minPressure = Float.MAX_VALUE;

        if (vectors == null || vectors.size() == 0) {
            return null;
        }
        for (int i = 0; i < vectors.size(); i++) {
            int key = vectors.keyAt(i);
            TouchPoint pt = vectors.get(key);
            if (pt != null && pt.x < minPressure) {
                minPressure = pt.x;
                selectedVector = pt;
            }
        }
        return selectedVector;
    }

    /**
     * Picks the largest x as getLeftIndexVector does, and also records its key so the map can be
     * reduced to it.
     */
    public TouchPoint getLeftIndexVectorAndClear() {
        TouchPoint selectedVector = null;
        float minPressure = Float.NEGATIVE_INFINITY;
        // Stays -1 when every entry is null, so the map ends as a single null entry under key -1.
        int pointerId = -1;

        if (vectors == null || vectors.size() == 0) {
            return null;
        }
        for (int i = 0; i < vectors.size(); i++) {
            int key = vectors.keyAt(i);
            TouchPoint pt = vectors.get(key);
            if (pt != null && pt.x > minPressure) {
                minPressure = pt.x;
                selectedVector = pt;
                pointerId = key;
            }
        }
        // Clearing and re-putting keeps one entry: keys 2 (x 0.3) and 5 (x 0.8) leave only key 5.
        vectors.clear();
        vectors.put(pointerId, selectedVector);

        return selectedVector;
    }

    /**
     * Mirror of getLeftIndexVectorAndClear for the smallest x, with the same -1 key when nothing
     * is chosen.
     */
    public TouchPoint getRightIndexVectorAndClear() {
        TouchPoint selectedVector = null;
        float minPressure = Float.MAX_VALUE;
        int pointerId = -1;

        if (vectors == null || vectors.size() == 0) {
            return null;
        }
        for (int i = 0; i < vectors.size(); i++) {
            int key = vectors.keyAt(i);
            TouchPoint pt = vectors.get(key);
            if (pt != null && pt.x < minPressure) {
                minPressure = pt.x;
                selectedVector = pt;
                pointerId = key;
            }
        }
        vectors.clear();
        vectors.put(pointerId, selectedVector);

        return selectedVector;
    }

    /**
     * Delegates to the left-most-point selection.
     */
    public TouchPoint getIndexVector() {
        return getRightIndexVector();
    }
}
