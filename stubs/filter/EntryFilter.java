// Stand-in for a renamed predicate interface (filter.EntryFilter).
package filter;

public interface EntryFilter {
    boolean accepts(Object value);
}
