// Stand-in for kotlinx.coroutines' ContextScope (obfuscated internal.e_2): a scope over a context.
package kotlinx.coroutines.internal;

public class e_2 {
    public final Object context;

    public e_2(Object context) {
        this.context = context;
    }
}
