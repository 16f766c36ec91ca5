package app.liveness;

import android.graphics.Point;

/**
 * Two corner points; both stay null until assigned.
 */
public final class PointPair {
    public Point topLeft;
    public Point bottomRight;
}
