package app.emoji;

/** The stroke width a drawing model is tuned for. */
public enum StrokeType {
    TYPE_THIN, TYPE_THICK
}
