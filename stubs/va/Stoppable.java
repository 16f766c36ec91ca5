// Stand-in for a renamed predicate interface (va.Stoppable): tests one value.
package va;

public interface Stoppable {
    boolean test(Object value);
}
