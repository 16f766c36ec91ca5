// Stand-in for Play services' internal base of binder proxies (obfuscated v7.a_2 in the commit),
// under the project name the OCR code casts to: requests start with the interface token, and a
// transaction reads the remote's exception from the reply before handing the reply back.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** Sends request (then recycled) with code and returns the reply, which the caller recycles. */
    public Parcel transact(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    /** Sends request with code, checks the reply for the remote's exception and drops it. */
    public void transactVoid(Parcel request, int code) throws RemoteException {
        transact(request, code).recycle();
    }
}
