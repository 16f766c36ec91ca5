// Stand-in for ZXing's PDF417 row-indicator column (renamed): a column on the left or right edge of a box.
package detection;

import androidx.recyclerview.widget.d2_2;

import grid.ControlTask;

public class IndicatorColumn extends ControlTask {
    public BoundingBox box;
    public boolean isLeft;

    /** Drops cells whose row number lies outside the barcode's row count (metadata.f). */
    public void assignRows(d2_2[] cells, d2_2 metadata) {
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null && (cells[i].f < 0 || cells[i].f >= metadata.f)) {
                cells[i] = null;
            }
        }
    }

    /** The cell index of an image row: rows count from the top of this column's edge. */
    public int indexFor(int imageRow) {
        return imageRow - (int) (isLeft ? box.leftStart.y : box.rightStart.y);
    }
}
