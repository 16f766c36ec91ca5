// Stand-in for ML Kit's Text (renamed result.RecognizedText): the recognised blocks.
package result;

import java.util.List;

public class RecognizedText {
    public final List blocks;

    public RecognizedText(List blocks) {
        this.blocks = blocks;
    }
}
