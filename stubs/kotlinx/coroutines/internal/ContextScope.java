// Stand-in for kotlinx.coroutines' ContextScope: a scope over a context.
package kotlinx.coroutines.internal;

public class ContextScope {
    public final Object coroutineContext;

    public ContextScope(Object coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
