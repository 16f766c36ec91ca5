// Stand-in for Google Pay's wallet service proxy (renamed).
package wallet;

import android.os.IBinder;

public class WalletServiceProxy extends binder.BinderProxy {
    public WalletServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.wallet.internal.IOwService");
    }
}
