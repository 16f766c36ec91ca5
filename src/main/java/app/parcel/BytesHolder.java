package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * A byte array, field 1.
 */
public final class BytesHolder extends ParcelBase {
    public static final Parcelable.Creator<BytesHolder> CREATOR = new TypedParcelCreator(10);
    public byte[] data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BytesHolder)) {
            return false;
        }
        BytesHolder that = (BytesHolder) other;
        return Arrays.equals(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.data)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 1, this.data);
        ParcelWriter.finishHeader(parcel, header);
    }
}
