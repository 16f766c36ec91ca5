// Stand-in for a GMS service binder proxy (renamed).
package service;

import android.os.IBinder;

public class ServiceProxy extends binder.BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
