// Stand-in for an obfuscated androidx.lifecycle model (k_2): b holds its state-keeping part (an
// e_2) once its caller has made it.
package androidx.lifecycle;

public class k_2 {
    public Object b;
}
