package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * A named item code, fields 1 (code) and 2 (name).
 */
public final class ItemCode extends ParcelBase {
    public static final Parcelable.Creator<ItemCode> CREATOR = new TypedParcelCreator(8);
    public int code;
    public String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemCode)) {
            return false;
        }
        ItemCode that = (ItemCode) other;
        return NullSafeEquals.equal(this.code, that.code) && NullSafeEquals.equal(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.code, this.name});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.finishHeader(parcel, header);
    }
}
