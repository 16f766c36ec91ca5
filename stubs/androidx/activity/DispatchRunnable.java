// Stand-in for the same obfuscated androidx kind-switch Runnable under its other name
// (androidx.activity.DispatchRunnable); see h_2 for the kinds.
package androidx.activity;

public final class DispatchRunnable extends h_2 {
    public DispatchRunnable(Object target, int kind) {
        super(target, kind);
    }
}
