/*
 * Mutable inputs for the FilterOptions constructor; all four flags default to true and ranges to
 * an empty array rather than null.
 */
package parcel.options;

import face.model.StepType;

public final class FilterBuilder {
    public Class target;
    public int mode;
    public boolean enabled = true;
    public boolean cacheable = true;
    public boolean retained = true;
    public boolean flagged = true;
    public String label;

    public Class source;
    public StepType[] ranges = new StepType[0];
}
