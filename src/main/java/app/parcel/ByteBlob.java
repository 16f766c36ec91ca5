/*
 * Wraps a raw byte array for parceling, with equality and hashing on its contents.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class ByteBlob extends ParcelBase {
    public static final Parcelable.Creator<ByteBlob> CREATOR = new TypedParcelCreator(29);
    public byte[] payload;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ByteBlob) {
            ByteBlob that = (ByteBlob)other;
            return Arrays.equals(this.payload, that.payload);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Example: payload {1, 2} hashes to (31 + 1) * 31 + 2 = 994 inside, and the outer array
        // turns that into 31 + 994 = 1025.
        Object[] values = new Object[]{Arrays.hashCode(this.payload)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The array goes out as field 1 through writeByteArray rather than as a Parcelable.
        ParcelWriter.writeByteArray(parcel, 1, this.payload);
        ParcelWriter.finishHeader(parcel, header);
    }
}
