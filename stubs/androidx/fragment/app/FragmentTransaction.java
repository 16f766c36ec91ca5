// Stand-in for androidx.fragment's FragmentTransaction: a list of operations on fragments that its
// FragmentManager runs when the transaction is committed.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract int commitAllowingStateLoss();
}
