// Stand-in for kotlinx.coroutines' SupervisorJob implementation (obfuscated a2_2), with its parent.
package kotlinx.coroutines;

public class a2_2 {
    public final Object parent;

    public a2_2(Object parent) {
        this.parent = parent;
    }
}
