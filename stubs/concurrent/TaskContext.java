// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (renamed).
package concurrent;

public class TaskContext {
    public Object value;
    public boolean set;

    public boolean set(Object value) {
        if (set) {
            return false;
        }
        this.value = value;
        set = true;
        return true;
    }
}
