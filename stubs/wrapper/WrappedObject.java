// Stand-in for Play services' ObjectWrapper (renamed wrapper.WrappedObject): an object passed as a binder.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class WrappedObject extends Binder implements IInterface {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
