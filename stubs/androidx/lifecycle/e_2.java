// Stand-in for an obfuscated androidx.lifecycle block runner (e_2): runs a block for its model in a
// scope, keeping it alive timeoutMillis after the last observer leaves, and calls onDone after.
package androidx.lifecycle;

public class e_2 {
    public final k_2 model;
    public final Object block;
    public final long timeoutMillis;
    public final Object scope;
    public final Object onDone;

    public e_2(k_2 model, Object block, long timeoutMillis, Object scope, Object onDone) {
        this.model = model;
        this.block = block;
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;
        this.onDone = onDone;
    }
}
