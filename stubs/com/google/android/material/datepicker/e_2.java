// Stand-in for a material date picker validator (obfuscated e_2) holding one point in time, read
// back by the app's wallet creator (variant 9) as a long.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class e_2 implements DateValidator {
    public static final Parcelable.Creator<e_2> CREATOR = new WalletParcelCreator(9);
    public final long point;

    public e_2(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
