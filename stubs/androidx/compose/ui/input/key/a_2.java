// Stand-in for an obfuscated androidx.compose key helper (a_2): a(int) checks a key; every int is a
// valid key here.
package androidx.compose.ui.input.key;

public final class a_2 {
    private a_2() {
    }

    public static void a(int key) {
    }
}
