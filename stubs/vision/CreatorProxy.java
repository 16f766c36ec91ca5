// Stand-in for the binder proxy of the vision text recognizer creator (renamed vision.CreatorProxy):
// call 1 sends the context wrapper and options and reads back the recognizer's binder.
package vision;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.emoji.RemoteDetectorProxy;

import binder.BaseProxy;

import wrapper.WrappedObject;

public class CreatorProxy extends BaseProxy implements RecognizerCreator {
    public CreatorProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    public RemoteDetectorProxy newRecognizer(WrappedObject context, RecognizerOptions options) throws RemoteException {
        Parcel request = obtainRequest();
        ParcelHelper.writeInterface(request, context);
        request.writeInt(1);
        options.writeToParcel(request, 0);
        Parcel reply = transact(request, 1);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null
                : new RemoteDetectorProxy(binder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 0);
    }
}
