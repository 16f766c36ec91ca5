package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * Extra details: a name, a count, a flag and a text, fields 1 to 4.
 */
public final class Extras extends ParcelBase {
    public static final Parcelable.Creator<Extras> CREATOR = new TypedParcelCreator(22);
    public int count;
    public String name;
    public boolean flag;
    public String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extras)) {
            return false;
        }
        Extras that = (Extras) other;
        return NullSafeEquals.equal(this.name, that.name) && NullSafeEquals.equal(this.count, that.count) && NullSafeEquals.equal(this.flag, that.flag) && NullSafeEquals.equal(this.text, that.text);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.count, this.flag, this.text});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeString(parcel, 4, this.text);
        ParcelWriter.finishHeader(parcel, header);
    }
}
