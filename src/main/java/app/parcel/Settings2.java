/*
 * Holds a key, a label, a boolean flag, a byte array and an int size, compared, hashed and written
 * in that order as fields 1 to 5.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Settings2 extends ParcelBase {
    public static final Parcelable.Creator<Settings2> CREATOR = new TypedParcelCreator(6);
    public String key;
    public String label;
    public boolean flag;
    public byte[] data;
    public int size;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Settings2) {
            Settings2 that = (Settings2)other;
            // data is compared by content with Arrays.equals; the other four go through
            // NullSafeEquals, with flag and size boxed first.
            return NullSafeEquals.equal(this.key, that.key) && NullSafeEquals.equal(this.label, that.label) && NullSafeEquals.equal(this.flag, that.flag) && Arrays.equals(this.data, that.data) && NullSafeEquals.equal(this.size, that.size);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // size is boxed explicitly with Integer.valueOf while flag is boxed implicitly; both yield
        // the same hash autoboxing would.
        Object[] values = new Object[]{this.key, this.label, this.flag, Arrays.hashCode(this.data), Integer.valueOf(this.size)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        // flag becomes an int under field 3, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 4, this.data);
        // size uses the same header-then-writeInt pair as flag, as field 5.
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.size);
        ParcelWriter.finishHeader(parcel, header);
    }
}
