/*
 * Holds header data in public fields: one MainHeader and eight raw Hashtables, each named for a
 * kind of header data, with no methods of its own.
 */
package jpeg2000.marker;

import java.util.Hashtable;

public final class HeaderTable implements Cloneable {
    public Hashtable comments;
    public MainHeader mainHeader;
    public Hashtable componentHeaders;
    public Hashtable progressionOrders;
    public Hashtable quantSegments;
    public Hashtable codingStyles;
    public Hashtable roiSegments;
    public Hashtable tileHeaders;
    public Hashtable tilePartSegments;
}
