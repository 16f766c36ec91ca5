/*
 * Carries one array of bitmaps through a Parcel, treating two lists as equal when their arrays
 * match element by element.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class BitmapList extends ParcelBase {
    public static final Parcelable.Creator<BitmapList> CREATOR = new IndexedArrayCreator(0);
    public Bitmap[] bitmaps;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BitmapList) {
            BitmapList that = (BitmapList)other;
            return Arrays.equals(this.bitmaps, that.bitmaps);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // With bitmaps null the inner hash is 0 and the result is 31; an empty array hashes to 1
        // inside, giving 32.
        Object[] values = new Object[]{Arrays.hashCode(this.bitmaps)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The only field is written under id 2; no field 1 is written.
        ParcelWriter.writeParcelableArray(parcel, 2, this.bitmaps, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
