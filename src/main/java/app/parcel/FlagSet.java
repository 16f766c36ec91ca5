/*
 * Pairs a boolean with an int array for parceling, comparing the array element by element.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class FlagSet extends ParcelBase {
    public static final Parcelable.Creator<FlagSet> CREATOR = new app.parcel3.TypedParcelCreator(29);
    public boolean active;
    public int[] values;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FlagSet) {
            FlagSet that = (FlagSet)other;
            return NullSafeEquals.equal(this.active, that.active) && Arrays.equals(this.values, that.values);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Example: active true and values null give (31 + 1231) * 31 + 0 = 39122, since
        // Boolean.hashCode(true) is 1231 and a null array hashes to 0.
        Object[] hashValues = new Object[]{this.active, Arrays.hashCode(this.values)};
        return Arrays.hashCode(hashValues);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The boolean travels as an int under field 1, 1 for true and 0 for false.
        parcel.writeInt(this.active ? 1 : 0);
        ParcelWriter.writeIntArray(parcel, 2, this.values);
        ParcelWriter.finishHeader(parcel, header);
    }
}
