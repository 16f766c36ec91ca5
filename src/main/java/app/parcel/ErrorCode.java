package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * An error code value, field 1.
 */
public final class ErrorCode extends ParcelBase {
    public static final Parcelable.Creator<ErrorCode> CREATOR = new TypedParcelCreator(14);
    public int value;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorCode)) {
            return false;
        }
        ErrorCode that = (ErrorCode) other;
        return NullSafeEquals.equal(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishHeader(parcel, header);
    }
}
