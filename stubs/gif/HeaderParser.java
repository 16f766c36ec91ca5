// Stand-in for Glide's GifHeaderParser (renamed): the raw data and parsed header it holds.
package gif;

public class HeaderParser {
    public Object rawData;
    public Object header;
}
