package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.options.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * A structure with no fields.
 */
public final class EmptyParcel extends ParcelableBase {
    public static final Parcelable.Creator<EmptyParcel> CREATOR = new app.parcel3.TypedParcelCreator(7);

    public EmptyParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.finishHeader(parcel, header);
    }
}
