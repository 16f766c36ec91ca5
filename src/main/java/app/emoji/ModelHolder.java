/*
 * Keeps the CriteriaTablet taken from a SharedCallback's target, cast on construction.
 */
package app.emoji;

public final class ModelHolder {
    public final CriteriaTablet model;

    public ModelHolder(app.common.SharedCallback builder) {
        this.model = (CriteriaTablet) builder.target;
    }
}
