// Stand-in for androidx.fragment's special-effects operation (obfuscated j1_2): a() completes it.
package androidx.fragment.app;

public abstract class j1_2 {
    public abstract void a();
}
