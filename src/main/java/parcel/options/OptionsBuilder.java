/*
 * Mutable inputs for SizedOptions; code defaults to -1, three flags to true, and -1 sizes mean
 * unset.
 */
package parcel.options;

public final class OptionsBuilder {
    public boolean enabled;
    public Class target;

    public int code = -1;

    public boolean cacheable = true;
    public boolean retained = true;
    public float minWidth = -1;
    public float minHeight = -1;
    public boolean flagged = true;
}
