package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * A message entry of a wallet object. Nothing in the app reads its fields.
 */
public final class EntryItem extends ParcelableBase {
    public static final Parcelable.Creator<EntryItem> CREATOR = new OpaqueSectionCreator<>(EntryItem::new, EntryItem[]::new);
}
