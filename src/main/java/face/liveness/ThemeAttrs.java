/*
 * Holds two constant attribute id arrays: sectorAttrs with two entries and strokeAttrs with one.
 */
package face.liveness;

public abstract class ThemeAttrs {

    public static final int[] sectorAttrs = new int[]{2130969082, 2130969083};
    public static final int[] strokeAttrs = new int[]{2130969084};
}
