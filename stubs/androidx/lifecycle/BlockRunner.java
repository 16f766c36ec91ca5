// Stand-in for androidx.lifecycle's BlockRunner: runs a block for its live data in a scope, keeping
// it alive timeoutInMs after the last observer leaves, and calls onDone after.
package androidx.lifecycle;

public class BlockRunner {
    public final CoroutineLiveData liveData;
    public final Object block;
    public final long timeoutInMs;
    public final Object scope;
    public final Object onDone;

    public BlockRunner(CoroutineLiveData liveData, Object block, long timeoutInMs, Object scope, Object onDone) {
        this.liveData = liveData;
        this.block = block;
        this.timeoutInMs = timeoutInMs;
        this.scope = scope;
        this.onDone = onDone;
    }
}
