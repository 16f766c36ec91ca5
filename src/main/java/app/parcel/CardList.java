/*
 * Carries an array of TimedBytes entries through a Parcel, with element-wise equality and hashing.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class CardList extends ParcelBase {
    public static final Parcelable.Creator<CardList> CREATOR = new app.parcel3.TypedParcelCreator(27);
    public TimedBytes[] cards;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CardList) {
            CardList that = (CardList)other;
            // Arrays.equals calls equals on each TimedBytes pair, so two distinct arrays with
            // equal entries in the same order compare equal; order matters.
            return Arrays.equals(this.cards, that.cards);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{Arrays.hashCode(this.cards)};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The entire array is field 1 and the only field written.
        ParcelWriter.writeParcelableArray(parcel, 1, this.cards, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
