// Stand-in for Compose's MultiParagraph (renamed layout.LocalizedStrings): its paragraphs, top to bottom.
package layout;

import java.util.ArrayList;

public class LocalizedStrings {
    public final ArrayList<Item> entries = new ArrayList<>();
}
