package text.style;

/**
 * Identity key of a feature: two features share a client only when they share the key instance.
 */
public final class TextStyleSerializer {
}
