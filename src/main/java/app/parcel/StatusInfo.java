package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * A status code with its label and error, fields 1 to 3.
 */
public final class StatusInfo extends ParcelBase {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new TypedParcelCreator(12);
    public int status;
    public Label label;
    public ErrorInfo error;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusInfo)) {
            return false;
        }
        StatusInfo that = (StatusInfo) other;
        return NullSafeEquals.equal(this.status, that.status) && NullSafeEquals.equal(this.label, that.label) && NullSafeEquals.equal(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.label, this.error});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.status);
        ParcelWriter.writeParcelable(parcel, 2, this.label, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.error, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
