// Stand-in for androidx.fragment's FragmentTransaction: a list of add, replace and remove operations
// that its FragmentManager runs when the transaction is committed.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract FragmentTransaction setReorderingAllowed(boolean reorderingAllowed);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    public abstract void commitNow();
}
