package app.emoji;

/**
 * The function a transforming list applies to each element it hands out.
 */
public interface Converter {
    Object convert(Object from);
}
