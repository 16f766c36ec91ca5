/*
 * Binder proxy that passes its IBinder, descriptor string and int unchanged to BaseProxy.
 */
package app.emoji;

import android.os.IBinder;

public final class RemoteDetectorProxy extends binder.BaseProxy {

    public RemoteDetectorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
