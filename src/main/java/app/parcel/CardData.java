/*
 * Describes one card: a priority, three strings, two bitmaps, a tap intent and a nested
 * ActionCard, all of which take part in equals and hashCode and are written to a Parcel as fields
 * 1 to 8.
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

public final class CardData extends ParcelBase {
    public static final Parcelable.Creator<CardData> CREATOR = new TypedParcelCreator(23);
    public int priority;
    public String title;
    public Bitmap icon;
    public Bitmap banner;
    public String subtitle;
    public String label;
    public PendingIntent intent;
    /**
     * A nested ActionCard, so equality, hashing and the parcel here reach down into that card's
     * own nine fields.
     */
    public ActionCard action;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CardData) {
            CardData that = (CardData)other;
            // priority is a primitive int, boxed for NullSafeEquals.equal; the other fields go
            // through the same helper, and the chain stops at the first mismatch.
            return NullSafeEquals.equal(this.priority, that.priority) && NullSafeEquals.equal(this.title, that.title) && NullSafeEquals.equal(this.icon, that.icon) && NullSafeEquals.equal(this.banner, that.banner) && NullSafeEquals.equal(this.subtitle, that.subtitle) && NullSafeEquals.equal(this.label, that.label) && NullSafeEquals.equal(this.intent, that.intent) && NullSafeEquals.equal(this.action, that.action);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.priority, this.title, this.icon, this.banner, this.subtitle, this.label, this.intent, this.action};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Primitive ints are written as a hand-made field header followed by parcel.writeInt; the
        // two calls must stay adjacent so the value sits under field 1's header.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeParcelable(parcel, 3, this.icon, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.banner, flags);
        ParcelWriter.writeString(parcel, 5, this.subtitle);
        ParcelWriter.writeString(parcel, 6, this.label);
        ParcelWriter.writeParcelable(parcel, 7, this.intent, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.action, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
