/*
 * Wraps a single int level for parceling, with equality and hashing over that value only.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class IntValue extends ParcelBase {
    public static final Parcelable.Creator<IntValue> CREATOR = new TypedParcelCreator(5);
    public int level;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof IntValue) {
            IntValue that = (IntValue)other;
            return NullSafeEquals.equal(this.level, that.level);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Boxed to Integer, so level 5 hashes to 31 + 5 = 36 and level 0 to 31.
        Object[] values = new Object[]{this.level};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The header for field 1 has to precede writeInt; int fields in this package are given 4
        // in that header.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.level);
        ParcelWriter.finishHeader(parcel, header);
    }
}
