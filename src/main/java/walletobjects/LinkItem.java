package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * A link of a wallet object. Nothing in the app reads its fields.
 */
public final class LinkItem extends ParcelableBase {
    public static final Parcelable.Creator<LinkItem> CREATOR = new OpaqueSectionCreator<>(LinkItem::new, LinkItem[]::new);
}
