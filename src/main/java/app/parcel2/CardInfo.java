package app.parcel2;

import android.os.Parcelable;

import parcel.options.ParcelableBase;

/**
 * A payment card of a wallet: two texts (fields 2 and 3) and a number (field 4).
 */
public final class CardInfo extends ParcelableBase {
    public static final Parcelable.Creator<CardInfo> CREATOR = new WalletParcelCreator(1);
    public String a;
    public String b;
    public int c;
}
