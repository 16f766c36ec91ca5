// Stand-in for androidx.fragment's BackStackRecord, the FragmentTransaction a FragmentManager hands
// out. Besides the FragmentTransaction names it has the short names the app calls:
// b(fragment, tag) = add without a container, d() = addToBackStack(null),
// h(container, fragment, tag, 1) = add, i(container, fragment) = replace,
// k(allowStateLoss) = commit; field r = reordering allowed.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    boolean committed;
    /** Reordering allowed. */
    public boolean r;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds with the given op command (1 add, 2 replace). */
    public final void h(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null && fragment.tag != null && !tag.equals(fragment.tag)) {
            throw new IllegalStateException("Can't change tag of fragment " + fragment);
        }
        if (tag != null) {
            fragment.tag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerViewId;
        }
        ops.add(new Op(opcmd, fragment));
    }

    public final void b(Fragment fragment, String tag) {
        h(0, fragment, tag, OP_ADD);
    }

    public final void d() {
        addToBackStack = true;
    }

    public final void i(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        h(containerViewId, fragment, null, OP_REPLACE);
    }

    public final int k(boolean allowStateLoss) {
        return manager.commit(this, false);
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        i(containerViewId, fragment);
        return this;
    }

    @Override
    public int commitAllowingStateLoss() {
        return k(true);
    }
}
