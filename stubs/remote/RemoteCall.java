// Stand-in for GMS' RemoteCall (renamed): runs a call on a connected client, completing the source.
package remote;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(com.google.android.gms.common.internal.a_2 client, Object taskSource) throws RemoteException;
}
