// Stand-in for GMS' SafeParcel writer as the wallet client uses it (renamed): a presence flag,
// then the value (a Bundle, or a request's JSON).
package wallet;

import android.os.Bundle;
import android.os.Parcel;

import payments.PaymentRequest;

public final class WalletParcels {
    private WalletParcels() {
    }

    public static void writeParcelable(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        if (value instanceof Bundle) {
            parcel.writeBundle((Bundle) value);
        } else if (value instanceof PaymentRequest) {
            parcel.writeString(((PaymentRequest) value).json);
        }
    }
}
