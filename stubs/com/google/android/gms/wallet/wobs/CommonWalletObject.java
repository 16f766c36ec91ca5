// Stand-in for play-services-wallet's CommonWalletObject: the app reads none of its fields, so its
// CREATOR only reads past the object's section.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.OpaqueSectionCreator;

public final class CommonWalletObject implements Parcelable {
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new OpaqueSectionCreator<>(CommonWalletObject::new, CommonWalletObject[]::new);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = parcelio.ParcelWriter.beginHeader(dest, 20293);
        parcelio.ParcelWriter.finishHeader(dest, start);
    }
}
