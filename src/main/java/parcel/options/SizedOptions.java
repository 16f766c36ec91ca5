/*
 * Sized options built from an OptionsBuilder: base fields pass straight through, and minimum width
 * and height become nullable Floats that are written after the base fields.
 */
package parcel.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;

public final class SizedOptions extends BaseOptions {
    public static final Parcelable.Creator<SizedOptions> CREATOR = new WalletParcelCreator(13);
    public final Float width;
    public final Float height;

    public SizedOptions(OptionsBuilder builder) {
        super(builder.code, builder.enabled, builder.target, builder.cacheable, builder.retained, builder.flagged);

        // Non-positive sizes mean "not set".
        this.width = builder.minWidth > 0f ? Float.valueOf(builder.minWidth) : null;
        this.height = builder.minHeight > 0f ? Float.valueOf(builder.minHeight) : null;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null size is written as -1f, so builder sizes of 0 and -3 are both sent as -1f, while
        // 12.5 is sent as 12.5f.
        out.writeFloat(this.width != null ? width : -1f);
        out.writeFloat(this.height != null ? height : -1f);
    }
}
