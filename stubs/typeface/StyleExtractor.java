// Stand-in for a font-info accessor (renamed): the size and cached flag of a font entry.
package typeface;

public interface StyleExtractor {
    int getSize(Object font);

    boolean isCached(Object font);
}
