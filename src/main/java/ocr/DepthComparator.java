package ocr;

import androidx.compose.ui.node.a_2;

import java.util.Comparator;

/** Orders layout nodes by depth (k), then by identity hash, so distinct nodes never compare equal. */
public final class DepthComparator implements Comparator<Object> {
    public final int kind;

    public DepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        int byDepth = Integer.compare(((a_2) first).k, ((a_2) second).k);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
