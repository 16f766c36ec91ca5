/*
 * Holds an RGN segment's length, component, ROI style and shift, and prints them as a short report
 * in which only style 0 is named (Implicit) and any other value shows as Unsupported.
 */
package jpeg2000.marker;

public final class RegionSegment {
    public int length;
    public int component;
    public int roiStyle;
    public int shift;

    @Override
    public String toString() {
        String str = "";
        str += "\n --- RGN (" + length + " bytes)" + " ---\n";
        str += " Component : " + component + "\n";
        if (roiStyle == 0) {
            str = str + " ROI style : Implicit\n";
        } else {
            str += " ROI style : Unsupported\n";
        }
        str = str + " ROI shift : " + shift + "\n";
        return str + "\n";
    }
}
