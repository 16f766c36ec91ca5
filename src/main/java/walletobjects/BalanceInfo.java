package walletobjects;

import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;
import parcel.options.ParcelableBase;

/**
 * The balance of a wallet object. Nothing in the app reads its fields.
 */
public final class BalanceInfo extends ParcelableBase {
    public static final Parcelable.Creator<BalanceInfo> CREATOR = new OpaqueSectionCreator<>(BalanceInfo::new, BalanceInfo[]::new);
}
