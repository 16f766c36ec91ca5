// Stand-in for Material Components' CalendarConstraints (obfuscated c_2): the first and last month a
// date picker shows, the month it opens at, its date validator and first day of week. Parcelled as
// start, end, openAt, validator, firstDayOfWeek.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable {
    public final p_2 start;
    public final p_2 end;
    public final b_2 validator;
    public final p_2 openAt;
    public final int firstDayOfWeek;

    public c_2(p_2 start, p_2 end, b_2 validator, p_2 openAt, int firstDayOfWeek) {
        if (start == null || end == null || validator == null) {
            throw new NullPointerException("start, end and validator must not be null");
        }
        if (openAt != null && (start.compareTo(openAt) > 0 || openAt.compareTo(end) > 0)) {
            throw new IllegalArgumentException("current Month cannot be after end Month or before start Month");
        }
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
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
        dest.writeParcelable(openAt, 0);
        dest.writeParcelable(validator, 0);
        dest.writeInt(firstDayOfWeek);
    }

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel source) {
            p_2 start = source.readParcelable(p_2.class.getClassLoader());
            p_2 end = source.readParcelable(p_2.class.getClassLoader());
            p_2 openAt = source.readParcelable(p_2.class.getClassLoader());
            b_2 validator = source.readParcelable(b_2.class.getClassLoader());
            return new c_2(start, end, validator, openAt, source.readInt());
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
}
