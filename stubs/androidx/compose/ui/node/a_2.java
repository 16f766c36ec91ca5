// Stand-in for androidx.compose's LayoutNode (obfuscated a_2): k is its depth in the tree, D() tells
// whether it is attached.
package androidx.compose.ui.node;

public class a_2 {
    public int k;
    public boolean attached;

    /** isAttached. */
    public boolean D() {
        return attached;
    }
}
