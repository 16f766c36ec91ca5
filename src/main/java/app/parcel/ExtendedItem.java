package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objectutil.NullSafeEquals;
import parcelio.ParcelWriter;
import parcelmodel.ParcelBase;

/**
 * A list item with title, images, texts, intent and action, fields 1 to 9.
 */
public final class ExtendedItem extends ParcelBase {
    public static final Parcelable.Creator<ExtendedItem> CREATOR = new TypedParcelCreator(9);
    public int priority;
    public String title;
    public Bitmap icon;
    public String banner;
    public String subtitle;
    public Bitmap thumbnail;
    public PendingIntent intent;
    public String label;
    public int action;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtendedItem)) {
            return false;
        }
        ExtendedItem that = (ExtendedItem) other;
        return NullSafeEquals.equal(this.priority, that.priority) && NullSafeEquals.equal(this.title, that.title) && NullSafeEquals.equal(this.icon, that.icon) && NullSafeEquals.equal(this.banner, that.banner) && NullSafeEquals.equal(this.subtitle, that.subtitle) && NullSafeEquals.equal(this.thumbnail, that.thumbnail) && NullSafeEquals.equal(this.intent, that.intent) && NullSafeEquals.equal(this.label, that.label) && NullSafeEquals.equal(this.action, that.action);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.priority, this.title, this.icon, this.banner, this.subtitle, this.thumbnail, this.intent, this.label, this.action});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeParcelable(parcel, 3, this.icon, flags);
        ParcelWriter.writeString(parcel, 4, this.banner);
        ParcelWriter.writeString(parcel, 5, this.subtitle);
        ParcelWriter.writeParcelable(parcel, 6, this.thumbnail, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.intent, flags);
        ParcelWriter.writeString(parcel, 8, this.label);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        parcel.writeInt(this.action);
        ParcelWriter.finishHeader(parcel, header);
    }
}
