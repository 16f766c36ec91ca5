// Stand-in for Google Pay's payment-data callback binder (renamed): kind 1 completes the source.
package wallet;

import android.os.Binder;

import tasks.TaskSource;

public class PaymentDataCallback extends Binder {
    public final int kind;
    public final TaskSource completionSource;

    public PaymentDataCallback(int kind, TaskSource completionSource) {
        this.kind = kind;
        this.completionSource = completionSource;
    }
}
