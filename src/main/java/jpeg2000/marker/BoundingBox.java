/*
 * Holds a mutable rectangle (x, y, width, height) tied to a fixed GridIndex, and renders it as
 * comma-separated key=value text, with or without the index.
 */
package jpeg2000.marker;

import grid.GridIndex;

public final class BoundingBox {
    public final GridIndex index;
    public int x;
    public int y;
    public int width;
    public int height;

    public BoundingBox(int index, int z) {
        // The constructor's z goes first and index second when building the GridIndex.
        this.index = new GridIndex(z, index);
    }

    public final String boundsString() {
        return new StringBuffer()
                .append("ulx=").append(this.x)
                .append(",uly=").append(this.y)
                .append(",w=").append(this.width)
                .append(",h=").append(this.height)
                .toString();
    }

    @Override
    public String toString() {
        return new StringBuffer().append(boundsString())
                .append(",idx=").append(this.index)
                .toString();
    }
}
