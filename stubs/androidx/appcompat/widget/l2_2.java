// Stand-in for an androidx.appcompat widget callback interface (obfuscated l2_2) the app implements.
package androidx.appcompat.widget;

public interface l2_2 {
}
