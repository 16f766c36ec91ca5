package app.parcel2;

import android.os.Parcelable;

import parcel.options.ParcelableBase;

/**
 * The billing address of a full wallet. Nothing in the app reads its fields.
 */
public final class BillingAddress extends ParcelableBase {
    public static final Parcelable.Creator<BillingAddress> CREATOR = new OpaqueSectionCreator<>(BillingAddress::new, BillingAddress[]::new);
}
