// Stand-in for ML Kit's legacy text delegate statics (renamed): joiner joins texts with newlines.
package text;

import strings.TextJoiner;

public final class TextDelegates {
    public static final TextJoiner joiner = new TextJoiner("\n");

    private TextDelegates() {
    }
}
