package app.common;

import java.util.List;

/** The face areas the detection core answers for a new session: its ovals and sector count. */
public final class FaceOvalResult {
    public final int kind;
    public List ovals;
    public int numSectors;

    public FaceOvalResult(int kind) {
        this.kind = kind;
    }
}
