package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * A label and value row of a wallet object. Nothing in the app reads its fields.
 */
public final class RowItem extends ParcelableBase {
    public static final Parcelable.Creator<RowItem> CREATOR = new OpaqueSectionCreator<>(RowItem::new, RowItem[]::new);
}
