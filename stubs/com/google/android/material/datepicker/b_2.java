// Stand-in for the material date picker's date validator type (obfuscated b_2).
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
}
