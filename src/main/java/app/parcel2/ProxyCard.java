package app.parcel2;

import android.os.Parcelable;

import parcel.options.ParcelableBase;

/**
 * A proxy card of a wallet. Nothing in the app reads its fields.
 */
public final class ProxyCard extends ParcelableBase {
    public static final Parcelable.Creator<ProxyCard> CREATOR = new OpaqueSectionCreator<>(ProxyCard::new, ProxyCard[]::new);
}
