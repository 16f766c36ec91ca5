// Stand-in for a downloadable-font entry (renamed).
package fonts;

public class FontInfo {
    public int size;
    public boolean cached;
}
