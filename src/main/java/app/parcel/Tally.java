/*
 * Wraps one int total for parceling, with equality and hashing over that value only.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Tally extends ParcelBase {
    public static final Parcelable.Creator<Tally> CREATOR = new IndexedArrayCreator(3);
    public int total;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Tally) {
            Tally that = (Tally)other;
            return NullSafeEquals.equal(this.total, that.total);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.total};
        // Boxed to Integer, so total 7 hashes to 31 + 7 = 38.
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // total is read into a local before any writing, and that same value goes out as field 1
        // right after its header.
        int total = this.total;
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(total);
        ParcelWriter.finishHeader(parcel, header);
    }
}
