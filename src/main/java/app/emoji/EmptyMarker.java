package app.emoji;

/** A marker object for a value that was never set; compared by identity. */
public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
