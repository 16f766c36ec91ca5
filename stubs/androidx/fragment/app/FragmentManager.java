// Stand-in for androidx.fragment's FragmentManager: holds a FragmentActivity's fragments, runs the
// transactions committed to it (adding, replacing and removing fragments in their containers), keeps
// the back stack and pops it on a back press.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentManager {
    final FragmentActivity host;
    private static final Map<View, Fragment> VIEW_FRAGMENTS = new WeakHashMap<>();
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final ArrayList<BackStackRecord> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStackImmediate();
        }
    };
    private int hostState = Fragment.INITIALIZING;
    private int nextIndex;

    FragmentManager(FragmentActivity host) {
        this.host = host;
        host.getOnBackPressedDispatcher().addCallback(backCallback);
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    /** The fragment whose view is the given view or holds it. */
    public static <F extends Fragment> F findFragment(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Fragment tagged = VIEW_FRAGMENTS.get(v);
            if (tagged != null) {
                @SuppressWarnings("unchecked")
                F fragment = (F) tagged;
                return fragment;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a Fragment set");
    }

    boolean executePendingTransactions() {
        boolean ran = false;
        while (!pending.isEmpty()) {
            BackStackRecord record = pending.remove(0);
            run(record);
            ran = true;
        }
        return ran;
    }

    boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = backStack.remove(backStack.size() - 1);
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            BackStackRecord.Op op = record.ops.get(i);
            removeFragment(op.fragment);
            for (Fragment old : op.removed) {
                addFragment(old);
            }
        }
        backCallback.setEnabled(!backStack.isEmpty());
        return true;
    }

    int commit(BackStackRecord record, boolean now) {
        if (record.committed) {
            throw new IllegalStateException("commit already called");
        }
        record.committed = true;
        int index = record.addToBackStack ? nextIndex++ : -1;
        if (now) {
            run(record);
        } else {
            pending.add(record);
            handler.post(this::executePendingTransactions);
        }
        return index;
    }

    private void run(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            switch (op.cmd) {
                case BackStackRecord.OP_ADD:
                    addFragment(op.fragment);
                    break;
                case BackStackRecord.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.containerId == op.fragment.containerId && old != op.fragment) {
                            op.removed.add(old);
                            removeFragment(old);
                        }
                    }
                    addFragment(op.fragment);
                    break;
                default:
                    break;
            }
        }
        if (record.addToBackStack) {
            backStack.add(record);
            backCallback.setEnabled(true);
        }
    }

    private void addFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.added = true;
        fragment.host = host;
        fragment.fragmentManager = this;
        fragment.moveToState(hostState);
        if (fragment.view != null) {
            VIEW_FRAGMENTS.put(fragment.view, fragment);
        }
    }

    private void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveToState(Fragment.INITIALIZING);
            fragment.added = false;
            fragment.host = null;
            fragment.fragmentManager = null;
        }
    }

    /** Called by the activity as it moves through its lifecycle. */
    void dispatchState(int state) {
        hostState = state;
        if (state >= Fragment.CREATED) {
            executePendingTransactions();
        }
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveToState(state);
        }
    }
}
