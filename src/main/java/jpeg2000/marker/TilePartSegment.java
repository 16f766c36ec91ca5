/*
 * Holds the fields of an SOT tile-part header and prints them one per line after a heading with
 * the segment length, ending in a blank line; the print order differs from the field order.
 */
package jpeg2000.marker;

public final class TilePartSegment {
    public int length;
    public int tileIndex;
    public int tilePartIndex;
    public int numTileParts;
    public int tilePartLength;

    @Override
    public String toString() {
        String str = "";
        str += "\n --- SOT (" + length + " bytes)" + " ---\n";
        str += "Tile index         : " + tileIndex + "\n";
        str += "Tile-part length   : " + tilePartLength + " bytes\n";
        str += "Tile-part index    : " + tilePartIndex + "\n";
        str += "Num. of tile-parts : " + numTileParts + "\n";
        str += "\n";
        return str;
    }
}
