package app.json;

/**
 * Decides whether a string must be written inside quotes.
 */
public interface QuoteChecker {
    boolean shouldQuote(String str);
}
