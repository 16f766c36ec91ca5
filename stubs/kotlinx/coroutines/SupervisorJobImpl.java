// Stand-in for kotlinx.coroutines' SupervisorJobImpl (what SupervisorJob(parent) makes), with its
// parent.
package kotlinx.coroutines;

public class SupervisorJobImpl {
    public final Object parent;

    public SupervisorJobImpl(Object parent) {
        this.parent = parent;
    }
}
