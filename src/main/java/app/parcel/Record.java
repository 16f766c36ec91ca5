/*
 * Holds an IntValue owner, five strings, two bitmaps, a tap intent and an int rank, all final and
 * set once by the constructor. equals and hashCode cover all ten fields, and writeToParcel emits
 * them as ids 1 to 10 in declaration order. RecordList carries these in an array.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import objectutil.NullSafeEquals;

import java.util.Arrays;

import parcelmodel.ParcelBase;
import parcelio.ParcelWriter;

public final class Record extends ParcelBase {
    public static final Parcelable.Creator<Record> CREATOR = new TypedParcelCreator(4);
    public final IntValue owner;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Bitmap cover;
    public final String link;
    public final PendingIntent intent;
    public final String tag;
    public final Bitmap badge;
    public final int rank;

    /**
     * Stores each argument as given, with no copying or checks, so any reference argument may be
     * null; only rank, a primitive, always has a value.
     */
    public Record(IntValue owner, String title, String subtitle, String caption, Bitmap cover, String link, PendingIntent intent, String tag, Bitmap badge, int rank) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.cover = cover;
        this.link = link;
        this.intent = intent;
        this.tag = tag;
        this.badge = badge;
        this.rank = rank;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Record) {
            Record that = (Record)other;
            // Comparison runs in declaration order and stops at the first difference; rank is
            // boxed before NullSafeEquals.equal.
            return NullSafeEquals.equal(this.owner, that.owner) && NullSafeEquals.equal(this.title, that.title) && NullSafeEquals.equal(this.subtitle, that.subtitle) && NullSafeEquals.equal(this.caption, that.caption) && NullSafeEquals.equal(this.cover, that.cover) && NullSafeEquals.equal(this.link, that.link) && NullSafeEquals.equal(this.intent, that.intent) && NullSafeEquals.equal(this.tag, that.tag) && NullSafeEquals.equal(this.badge, that.badge) && NullSafeEquals.equal(this.rank, that.rank);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.owner, this.title, this.subtitle, this.caption, this.cover, this.link, this.intent, this.tag, this.badge, this.rank};
        // rank is the last element, so it is added without a further multiply by 31: raising rank
        // by 1 with everything else equal raises the hash by exactly 1.
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.owner, flags);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeString(parcel, 4, this.caption);
        ParcelWriter.writeParcelable(parcel, 5, this.cover, flags);
        ParcelWriter.writeString(parcel, 6, this.link);
        ParcelWriter.writeParcelable(parcel, 7, this.intent, flags);
        ParcelWriter.writeString(parcel, 8, this.tag);
        ParcelWriter.writeParcelable(parcel, 9, this.badge, flags);
        // rank is the only primitive and is written last, as field 10, with its hand-written
        // header directly before writeInt.
        ParcelWriter.writeFieldHeader(parcel, 10, 4);
        parcel.writeInt(this.rank);
        ParcelWriter.finishHeader(parcel, header);
    }
}
