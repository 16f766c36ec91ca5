// Stand-in for an obfuscated androidx.recyclerview holder (h0_2): carries one value, a.
package androidx.recyclerview.widget;

public class h0_2 {
    public Object a;
}
