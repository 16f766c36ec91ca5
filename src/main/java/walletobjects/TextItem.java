package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * A text module of a wallet object. Nothing in the app reads its fields.
 */
public final class TextItem extends ParcelableBase {
    public static final Parcelable.Creator<TextItem> CREATOR = new OpaqueSectionCreator<>(TextItem::new, TextItem[]::new);
}
