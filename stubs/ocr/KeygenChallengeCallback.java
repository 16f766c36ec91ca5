// Stand-in for the holder of Compose's empty composition-local map under a project name
// (ocr.KeygenChallengeCallback): defaultOwner, the map a composition context gives by default.
package ocr;

public final class KeygenChallengeCallback {
    public static final CompositionOwner defaultOwner = new CompositionOwner() {
    };

    private KeygenChallengeCallback() {
    }
}
