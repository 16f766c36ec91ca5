/*
 * Abstract parcelable base holding an int code, four flags and a target Class, all fixed at
 * construction, and writing them in a fixed order that subclasses extend by calling it before
 * appending their own fields.
 */
package parcel.options;

import android.os.Parcel;

public abstract class BaseOptions extends ParcelableBase {
    public final int code;
    public final boolean enabled;
    public final boolean cacheable;
    public final boolean retained;

    public final boolean flagged;
    public final Class target;

    /**
     * Parameter order (code, enabled, target, cacheable, retained, flagged) differs from field
     * order, so callers must match positions.
     */
    public BaseOptions(int code, boolean enabled, Class target, boolean cacheable, boolean retained, boolean flagged) {
        super();
        this.code = code;
        this.enabled = enabled;
        this.cacheable = cacheable;
        this.retained = retained;
        this.target = target;
        this.flagged = flagged;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are written as their string form.
        out.writeInt(this.code);
        out.writeString(String.valueOf(this.enabled));
        out.writeString(String.valueOf(this.cacheable));
        out.writeString(String.valueOf(this.retained));
        out.writeString(String.valueOf(this.flagged));
        out.writeSerializable(this.target);
    }
}
