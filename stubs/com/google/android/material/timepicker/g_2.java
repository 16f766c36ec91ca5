// Stand-in for Material Components' timepicker TimeModel (obfuscated g_2): hour, minute, selected
// field and clock format, parcelled as four ints in that order.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 implements Parcelable {
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public g_2(int hour, int minute, int selection, int format) {
        this.hour = hour;
        this.minute = minute;
        this.selection = selection;
        this.format = format;
    }

    public g_2(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(selection);
        dest.writeInt(format);
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel source) {
            return new g_2(source);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
