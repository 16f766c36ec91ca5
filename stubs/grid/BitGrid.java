// Stand-in for ZXing's BitMatrix (renamed grid.BitGrid): a width x height grid of bits, (x, y) addressed.
package grid;

public class BitGrid {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void flip(int x, int y) {
        bits[y * width + x] ^= true;
    }
}
