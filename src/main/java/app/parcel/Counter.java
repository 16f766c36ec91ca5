/*
 * Wraps one int count for parceling, with equality and hashing over that value only.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Counter extends ParcelBase {
    public static final Parcelable.Creator<Counter> CREATOR = new TypedParcelCreator(27);
    public int count;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Counter) {
            Counter that = (Counter)other;
            return NullSafeEquals.equal(this.count, that.count);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // count is boxed to Integer, whose hash is the value itself; for count 5 the result is 31
        // * 1 + 5 = 36.
        Object[] values = new Object[]{this.count};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The header for field 1 has to come just before writeInt so the int lands under it.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishHeader(parcel, header);
    }
}
