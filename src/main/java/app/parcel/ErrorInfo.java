package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * An error code with its message and detail, fields 1 to 3.
 */
public final class ErrorInfo extends ParcelBase {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new TypedParcelCreator(13);
    public ErrorCode code;
    public String message;
    public String detail;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo that = (ErrorInfo) other;
        return NullSafeEquals.equal(this.code, that.code) && NullSafeEquals.equal(this.message, that.message) && NullSafeEquals.equal(this.detail, that.detail);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.code, this.message, this.detail});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.code, flags);
        ParcelWriter.writeString(parcel, 2, this.message);
        ParcelWriter.writeString(parcel, 3, this.detail);
        ParcelWriter.finishHeader(parcel, header);
    }
}
