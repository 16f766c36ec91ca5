// Stand-in for Glide's pool Resetter (renamed l6.Clearable): empties an object before it is pooled.
package l6;

public interface Clearable {
    void clear(Object value);
}
