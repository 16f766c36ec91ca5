// Stand-in for the material time picker's TimeModel, rebuilt by the app's wallet creator (variant
// 11) from a parcel; the callers use none of its fields, so it keeps none.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class TimeModel implements Parcelable {
    public static final Parcelable.Creator<TimeModel> CREATOR = new WalletParcelCreator(11);

    public TimeModel(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
