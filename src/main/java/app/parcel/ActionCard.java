/*
 * Holds the text, intents, images and nested Extras for one action entry, compares and hashes over
 * all nine fields, and writes them to a Parcel as fields 1 to 9 in declaration order.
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

public final class ActionCard extends ParcelBase {
    public static final Parcelable.Creator<ActionCard> CREATOR = new TypedParcelCreator(24);
    public String name;
    public String description;
    public String url;
    public PendingIntent intent;
    public String tag;
    public PendingIntent dismissIntent;
    public Bitmap thumbnail;
    /**
     * Compared with Arrays.equals, so two cards holding different arrays with equal elements in
     * the same order count as equal.
     */
    public Bitmap[] images;
    public Extras details;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ActionCard) {
            ActionCard that = (ActionCard)other;
            return NullSafeEquals.equal(this.name, that.name) && NullSafeEquals.equal(this.description, that.description) && NullSafeEquals.equal(this.url, that.url) && NullSafeEquals.equal(this.intent, that.intent) && NullSafeEquals.equal(this.tag, that.tag) && NullSafeEquals.equal(this.dismissIntent, that.dismissIntent) && NullSafeEquals.equal(this.thumbnail, that.thumbnail) && Arrays.equals(this.images, that.images) && NullSafeEquals.equal(this.details, that.details);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // images is reduced to its Arrays.hashCode value first; a null array contributes 0 and an
        // empty one 1, matching Arrays.equals, which also tells null from empty.
        Object[] values = new Object[]{this.name, this.description, this.url, this.intent, this.tag, this.dismissIntent, this.thumbnail, Arrays.hashCode(this.images), this.details};
        return Arrays.hashCode(values);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write has to sit between beginHeader and finishHeader, and the value
        // beginHeader returns is what finishHeader is given to close the object.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeString(parcel, 2, this.description);
        ParcelWriter.writeString(parcel, 3, this.url);
        ParcelWriter.writeParcelable(parcel, 4, this.intent, flags);
        ParcelWriter.writeString(parcel, 5, this.tag);
        ParcelWriter.writeParcelable(parcel, 6, this.dismissIntent, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.thumbnail, flags);
        // The whole Bitmap array goes out as one field, with flags passed on for its elements.
        ParcelWriter.writeParcelableArray(parcel, 8, this.images, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.details, flags);
        ParcelWriter.finishHeader(parcel, header);
    }
}
