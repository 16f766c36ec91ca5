/*
 * Holds three strings and an Extras object, comparing, hashing and writing them in the same order:
 * nameText, summary, code, extras.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Details extends ParcelBase {
    public static final Parcelable.Creator<Details> CREATOR = new TypedParcelCreator(3);
    public String nameText;
    public String summary;
    public String code;
    public Extras extras;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Details) {
            Details that = (Details)other;
            // All four fields must match; the chain stops at the first that differs, so extras is
            // only compared once the three strings agree.
            return NullSafeEquals.equal(this.nameText, that.nameText) && NullSafeEquals.equal(this.summary, that.summary) && NullSafeEquals.equal(this.code, that.code) && NullSafeEquals.equal(this.extras, that.extras);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.nameText, this.summary, this.code, this.extras};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.nameText);
        ParcelWriter.writeString(parcel, 2, this.summary);
        ParcelWriter.writeString(parcel, 3, this.code);
        // Strings go through writeString and the Extras through writeParcelable, which also
        // receives flags; ids 1 to 4 follow field order.
        ParcelWriter.writeParcelable(parcel, 4, this.extras, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
