// Stand-in for an obfuscated androidx.lifecycle singleton (t1_2): a holds the shared instance, made
// on first use by its caller.
package androidx.lifecycle;

public class t1_2 {
    public static t1_2 a;
}
