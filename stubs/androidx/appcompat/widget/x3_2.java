// Stand-in for androidx.appcompat's Toolbar.OnMenuItemClickListener (obfuscated x3_2).
package androidx.appcompat.widget;

public interface x3_2 {
}
