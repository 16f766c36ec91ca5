// Stand-in for Google Pay's wallet client (renamed): the request bundle and its service proxy (l()).
package wallet;

import android.os.Bundle;

public abstract class WalletClient extends com.google.android.gms.common.internal.a_2 {
    public Bundle buildRequestBundle() {
        return new Bundle();
    }

    public abstract Object l();
}
