/*
 * Bundles a Counter, a StringArrayParcel and a StatusInfo into one parcelable value; equality,
 * hashing and writing each walk the three parts in the same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Composite extends ParcelBase {
    public static final Parcelable.Creator<Composite> CREATOR = new TypedParcelCreator(26);
    public Counter counter;
    public StringArrayParcel range;
    public StatusInfo meta;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Composite) {
                Composite that = (Composite)other;
                // Each part is compared through NullSafeEquals, so a Composite's equality follows
                // however Counter and the other two types define theirs.
                if (NullSafeEquals.equal(this.counter, that.counter) && NullSafeEquals.equal(this.range, that.range) && NullSafeEquals.equal(this.meta, that.meta)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.counter, this.range, this.meta};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Each nested object is written as a Parcelable under ids 1 to 3, with flags passed down
        // to it.
        ParcelWriter.writeParcelable(parcel, 1, this.counter, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.range, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.meta, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
