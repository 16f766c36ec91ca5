package app.emoji;

/**
 * MapIterator over owner yielding keys (kind 0), entries (kind 1) or values (any other kind).
 */
public final class KeyValueIterator extends MapIterator {
    public final int kind;
    public final CompactHashMap owner;

    public KeyValueIterator(CompactHashMap owner, int kind) {
        super(owner);
        this.owner = owner;
        this.kind = kind;
    }
}
