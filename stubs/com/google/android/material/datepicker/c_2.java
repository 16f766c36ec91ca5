// Stand-in for the material date picker's constraints (obfuscated c_2): start, end and opening
// months, a validator and an int, read back by the app's wallet creator (variant 8) in the order
// start, end, opening, validator, int.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new WalletParcelCreator(8);
    public final p_2 start;
    public final p_2 end;
    public final b_2 validator;
    public final p_2 opening;
    public final int firstDayOfWeek;

    public c_2(p_2 start, p_2 end, b_2 validator, p_2 opening, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.opening = opening;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(opening, 0);
        dest.writeParcelable(validator, 0);
        dest.writeInt(firstDayOfWeek);
    }
}
