/*
 * Abstract text target whose subclasses define inserting at an index, appending, resetting and
 * adding result objects.
 */
package app.emoji;

public abstract class TextOutput {
    public abstract void insertAt(int i, CharSequence charSequence);
    public abstract void reset();
    public abstract void append(CharSequence charSequence);
    public abstract void addResult(ud.d4_2 result);
}
