package app.common;

import java.util.List;

/**
 * A small holder by kind: the face areas the detection core answers for a new session (ovals and
 * sector count), or an encoder field's tag number.
 */
public final class FaceOvalResult {
    public final int kind;
    public List ovals;
    public int numSectors;
    public int tag;

    public FaceOvalResult(int kind) {
        this.kind = kind;
    }
}
