// Stand-in for Kotlin's CombinedContext: the elements of a coroutine context, in order added.
package coroutine;

import java.util.ArrayList;
import java.util.List;

public final class CombinedContext implements ExecutionContext {
    public final List<Object> elements;

    public CombinedContext(List<Object> elements) {
        this.elements = elements;
    }

    /** This context plus one more element. */
    public CombinedContext t(Object element) {
        List<Object> more = new ArrayList<>(elements);
        more.add(element);
        return new CombinedContext(more);
    }
}
