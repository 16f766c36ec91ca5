/*
 * Filter settings built from a FilterBuilder and written to a Parcel after the BaseOptions fields,
 * with the StepType ranges flattened to a count followed by an int array.
 */
package parcel.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.WalletParcelCreator;
import face.model.StepType;

public final class FilterOptions extends BaseOptions {
    public static final Parcelable.Creator<FilterOptions> CREATOR = new WalletParcelCreator(14);
    public final int mode;
    public final boolean cacheable2;
    public final Class target2;
    public final boolean retained2;
    public final String label;
    public final StepType[] ranges;

    public FilterOptions(FilterBuilder builder) {
        // The base code is always -1 and its enabled and cacheable always false; builder.enabled
        // fills the base retained slot, while builder.cacheable, retained and source go to
        // cacheable2, retained2 and target2.
        super(-1, false, builder.target, false, builder.enabled, builder.flagged);

        this.mode = builder.mode;
        this.cacheable2 = builder.cacheable;
        this.target2 = builder.source;
        this.retained2 = builder.retained;
        this.label = builder.label;
        this.ranges = builder.ranges;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(this.mode);
        out.writeString(String.valueOf(this.cacheable2));
        out.writeSerializable(this.target2);
        out.writeString(String.valueOf(this.retained2));
        out.writeString(this.label);

        // Ranges are written as their enum ordinals.
        out.writeInt(this.ranges != null ? ranges.length : 0);
        int[] rangeCodes;
        if (this.ranges != null) {
            rangeCodes = new int[ranges.length];
            for (int r = 0; r < this.ranges.length; r++) {
                rangeCodes[r] = this.ranges[r].ordinal();
            }
        } else {
            rangeCodes = new int[0];
        }

        out.writeIntArray(rangeCodes);
    }
}
