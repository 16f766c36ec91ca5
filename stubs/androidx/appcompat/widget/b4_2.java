// Stand-in for an obfuscated class (b4_2) the app fills as a dependency component: a is the
// component itself, b to g (and f_3) the providers its builder sets in turn.
package androidx.appcompat.widget;

public class b4_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f_3;
    public Object g;
}
