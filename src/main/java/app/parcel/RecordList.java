/*
 * Carries an array of Record values through a Parcel, with element-by-element equality.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class RecordList extends ParcelBase {
    public static final Parcelable.Creator<RecordList> CREATOR = new IndexedArrayCreator(2);
    public Record[] records;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RecordList) {
            RecordList that = (RecordList)other;
            // Two lists are equal when their arrays have the same length and each pair of Records
            // compares equal across all ten fields.
            return Arrays.equals(this.records, that.records);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // A null array gives 31 and an empty one 32, so the two hash differently.
        Object[] values = new Object[]{Arrays.hashCode(this.records)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelableArray(parcel, 1, this.records, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
