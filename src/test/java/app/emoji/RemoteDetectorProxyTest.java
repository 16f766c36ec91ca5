package app.emoji;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteDetectorProxyTest {

    @Test
    public void requestCarriesTheTokenAndTheReplyComesBack() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("detector");
                reply.writeNoException();
                reply.writeInt(code * 100 + data.readInt());
                return true;
            }
        };
        RemoteDetectorProxy proxy = new RemoteDetectorProxy(remote, "detector", 0);
        Parcel request = proxy.obtainRequest();
        request.writeInt(7);
        Parcel reply = proxy.transact(request, 1);
        assertEquals(107, reply.readInt());
        reply.recycle();
    }
}
