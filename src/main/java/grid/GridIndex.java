package grid;

/**
 * A position on a grid of code-blocks or precincts: column x, row y, printed as "(x,y)".
 */
public final class GridIndex {
    public final int x;
    public final int y;

    public GridIndex(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
