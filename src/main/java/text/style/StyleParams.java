package text.style;

/** The colour or brush parameters a text paragraph is drawn with; passed through to each line. */
public class StyleParams {
}
