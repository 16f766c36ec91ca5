// Stand-in for the material date picker's Month: a year and a month, read back by the app's wallet
// creator (variant 10) as two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class Month implements Parcelable {
    public static final Parcelable.Creator<Month> CREATOR = new WalletParcelCreator(10);
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
