/*
 * Immutable JSON formatting settings; the no-argument constructor takes the quote checkers and
 * escaper from JsonDefaults, and DEFAULT is the shared instance built that way. writeString asks
 * the primary quote checker whether a string is written bare or inside double quotes with its
 * contents escaped.
 */
package app.json;

import java.io.IOException;

public final class JsonFormatOptions {
    public static final JsonFormatOptions DEFAULT = new JsonFormatOptions();
    public final boolean strictMode;
    public final QuoteChecker primaryQuoteChecker;
    public final QuoteChecker secondaryQuoteChecker;
    public final StringEscaper escaper;

    public JsonFormatOptions() {
        this.strictMode = false;
        QuoteChecker quoteChecker = JsonDefaults.QUOTE_CHECKER;
        this.primaryQuoteChecker = quoteChecker;
        this.secondaryQuoteChecker = quoteChecker;
        this.escaper = JsonDefaults.ESCAPER;
    }

    public final void writeString(StringBuilder sb, String str) throws IOException {
        if (!this.primaryQuoteChecker.shouldQuote(str)) {
            sb.append(str);
        } else {
            sb.append('\"');
            JsonFormatOptions defaults = Jsons.DEFAULT_OPTIONS;
            // If the checker asks to quote a null string, only the two quote marks are written.
            if (str != null) {
                this.escaper.escapeTo(sb, str);
            }
            sb.append('\"');
        }
    }
}
