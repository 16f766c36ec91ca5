package app.parcel2;

import android.os.Parcelable;

import parcel.options.ParcelableBase;

/**
 * Details of the payment instrument of a full wallet. Nothing in the app reads its fields.
 */
public final class InstrumentInfo extends ParcelableBase {
    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new OpaqueSectionCreator<>(InstrumentInfo::new, InstrumentInfo[]::new);
}
