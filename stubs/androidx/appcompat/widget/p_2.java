// Stand-in for androidx.appcompat's ActionMenuView.OnMenuItemClickListener (obfuscated p_2).
package androidx.appcompat.widget;

public interface p_2 {
}
