package app.emoji;

/**
 * Holds the builder's b cast to ModelInfo; any other type throws ClassCastException.
 */
public final class ModelHolder {
    public final ModelInfo model;

    public ModelHolder(f.s_2 builder) {
        this.model = (ModelInfo) builder.b;
    }
}
