package app.parcel2;

import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import parcel.options.ParcelableBase;

/**
 * A wallet object: a number, two texts and its common part (fields 1 to 4).
 */
public final class WalletObjectInfo extends ParcelableBase {
    public static final Parcelable.Creator<WalletObjectInfo> CREATOR = new WalletParcelCreator(5);
    public final int version;
    public final String id;
    public final String classId;
    public final CommonWalletObject commonObject;

    public WalletObjectInfo(int version, String id, String classId, CommonWalletObject commonObject) {
        this.version = version;
        this.id = id;
        this.classId = classId;
        this.commonObject = commonObject;
    }
}
