/*
 * Abstract callback given a point's x and y along with an i9.t_2 target.
 */
package app.emoji;

public abstract class PointListener {
    public abstract void onPoint(float x, float y, i9.t_2 target);
}
