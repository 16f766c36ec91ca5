// Stand-in for androidx.appcompat's ActionMode: a contextual mode of the action bar; its Callback is
// told, through onDestroyActionMode, when the mode ends.
package androidx.appcompat.view;

public abstract class ActionMode {
    public interface Callback {
        void onDestroyActionMode(ActionMode mode);
    }

    public abstract void finish();
}
