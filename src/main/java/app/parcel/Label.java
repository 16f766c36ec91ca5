/*
 * Carries a primary and a secondary string, compared, hashed and written as fields 1 and 2 in that
 * order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Label extends ParcelBase {
    public static final Parcelable.Creator<Label> CREATOR = new TypedParcelCreator(0);
    public String primary;
    public String secondary;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Label) {
            Label that = (Label)other;
            // Both strings must match through NullSafeEquals; a Label with the same primary but a
            // different secondary is not equal.
            return NullSafeEquals.equal(this.primary, that.primary) && NullSafeEquals.equal(this.secondary, that.secondary);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // The result depends on both strings and their order, so swapping primary and secondary
        // generally changes the hash.
        Object[] values = new Object[]{this.primary, this.secondary};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.primary);
        ParcelWriter.writeString(parcel, 2, this.secondary);
        ParcelWriter.finishHeader(parcel, header);
    }
}
