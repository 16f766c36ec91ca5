// Stand-in for androidx.lifecycle's LiveData (lifecycle-livedata-core, an AAR): holds a value and
// hands each new value, on the main thread, to observers whose owner is at least started; an owner's
// observers are dropped when it is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Wrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            consider(this);
        }
    }

    private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = -1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveData() {
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Wrapper existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        Wrapper wrapper = observers.remove(observer);
        if (wrapper != null && wrapper.owner != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        data = value;
        version++;
        for (Wrapper wrapper : new java.util.ArrayList<>(observers.values())) {
            consider(wrapper);
        }
    }

    protected void postValue(T value) {
        mainHandler.post(() -> setValue(value));
    }

    @SuppressWarnings("unchecked")
    private void consider(Wrapper wrapper) {
        if (!wrapper.active() || wrapper.lastVersion >= version || observers.get(wrapper.observer) != wrapper) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }
}
