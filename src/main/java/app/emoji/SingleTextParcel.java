package app.emoji;


/**
 * A single text.
 */
public final class SingleTextParcel {
    public final String text;

    public SingleTextParcel(String text) {
        this.text = text;
    }
}
