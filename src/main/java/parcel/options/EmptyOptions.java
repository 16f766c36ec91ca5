/*
 * Parcelable with no fields, writing nothing; its CREATOR is WalletParcelCreator(15).
 */
package parcel.options;

import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class EmptyOptions extends ParcelableBase {

    public static final Parcelable.Creator<EmptyOptions> CREATOR = new WalletParcelCreator(15);

}
