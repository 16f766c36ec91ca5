/*
 * Attribute resource ids in ascending numeric order, the order styleable arrays keep for
 * obtainStyledAttributes.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] attrs = {
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f0401fd,
            0x7f0401fe,
            0x7f0401ff,
            0x7f040200,
            0x7f040201,
            0x7f0402a7,
            0x7f0403ec,
            0x7f04042c,
            0x7f04043b
    };
}
