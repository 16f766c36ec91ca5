package app.liveness;

import android.graphics.Point;

/**
 * An oval given by its half-axes and its centre; both stay null until assigned.
 */
public final class PointPair {
    public Point axes;
    public Point center;
}
