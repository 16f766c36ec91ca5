/*
 * Describes one entry with an index, an enabled flag, a key and a value string, a PaymentAction
 * source and a Details target; CardGroup holds an array of these.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Slot extends ParcelBase {
    public static final Parcelable.Creator<Slot> CREATOR = new TypedParcelCreator(25);
    public int index;
    public boolean enabled;
    public String key;
    public String value;
    public PaymentAction source;
    public Details target;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Slot) {
            Slot that = (Slot)other;
            // The two primitives are boxed and compared first, then the strings and the two nested
            // objects, each through its own equals via NullSafeEquals.
            return NullSafeEquals.equal(this.index, that.index) && NullSafeEquals.equal(this.enabled, that.enabled) && NullSafeEquals.equal(this.key, that.key) && NullSafeEquals.equal(this.value, that.value) && NullSafeEquals.equal(this.source, that.source) && NullSafeEquals.equal(this.target, that.target);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // enabled contributes 1231 when true and 1237 when false through Boolean.hashCode.
        Object[] values = new Object[]{this.index, this.enabled, this.key, this.value, this.source, this.target};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Both primitives need a field header written just before their writeInt; enabled is sent
        // as 1 or 0 under field 2.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.key);
        ParcelWriter.writeString(parcel, 4, this.value);
        ParcelWriter.writeParcelable(parcel, 5, this.source, flags);
        ParcelWriter.writeParcelable(parcel, 6, this.target, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
