// Stand-in for Compose's Composer.Empty holder: EMPTY marks a slot that was never written.
package ocr;

import app.emoji.EmptyMarker;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private ComposerDefaults() {
    }
}
