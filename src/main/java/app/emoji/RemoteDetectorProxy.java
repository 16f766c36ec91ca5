package app.emoji;

import android.os.IBinder;

/**
 * Binder proxy that only passes the binder, descriptor and i on to its base.
 */
public final class RemoteDetectorProxy extends v7.a_2 {

    public RemoteDetectorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
