/*
 * Wraps one long timestamp for parceling, with equality and hashing over that value only.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class LongValue extends ParcelBase {
    public static final Parcelable.Creator<LongValue> CREATOR = new IndexedArrayCreator(1);
    public long timestamp;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof LongValue) {
            LongValue that = (LongValue)other;
            return NullSafeEquals.equal(this.timestamp, that.timestamp);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // The long is boxed to Long, whose hash folds the high 32 bits into the low ones;
        // timestamp 1 hashes to 1, so the result is 32.
        Object[] values = new Object[]{this.timestamp};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Unlike the int fields, this header is given 8 and is followed by writeLong rather than
        // writeInt.
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishHeader(parcel, header);
    }
}
