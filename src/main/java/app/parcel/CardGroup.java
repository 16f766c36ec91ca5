/*
 * Groups an array of CardData with a header and a footer bitmap and an array of Slot entries;
 * equality compares the arrays element by element and the bitmaps through NullSafeEquals.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class CardGroup extends ParcelBase {
    /**
     * Unlike most creators in this package it comes from app.parcel3, so the reading side for this
     * type is defined there.
     */
    public static final Parcelable.Creator<CardGroup> CREATOR = new app.parcel3.TypedParcelCreator(28);
    public CardData[] items;
    public Bitmap header;
    public Bitmap footer;
    public Slot[] slots;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CardGroup) {
                CardGroup that = (CardGroup)other;
                if (Arrays.equals(this.items, that.items) && NullSafeEquals.equal(this.header, that.header) && NullSafeEquals.equal(this.footer, that.footer) && Arrays.equals(this.slots, that.slots)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Both arrays are folded to their Arrays.hashCode values first, so a null and an empty
        // array hash differently, in line with Arrays.equals.
        Object[] values = new Object[]{Arrays.hashCode(this.items), this.header, this.footer, Arrays.hashCode(this.slots)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelableArray(parcel, 1, this.items, flags);
        // The header bitmap is field 2 and the footer field 3, placed between the two arrays at
        // ids 1 and 4.
        ParcelWriter.writeParcelable(parcel, 2, this.header, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.footer, flags);
        ParcelWriter.writeParcelableArray(parcel, 4, this.slots, flags);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
