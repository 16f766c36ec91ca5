// Stand-in for an androidx.appcompat widget callback interface (obfuscated o1_2) the app implements.
package androidx.appcompat.widget;

public interface o1_2 {
}
