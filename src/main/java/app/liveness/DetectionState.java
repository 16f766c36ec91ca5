/*
 * Mutable holder for one detection update: hints, sector count, face bounds, progress, stage,
 * offsets and status text. Every field starts at its Java default.
 */
package app.liveness;

import android.graphics.RectF;

import androidx.recyclerview.widget.h0_2;

public final class DetectionState {
    public String[] hints;
    public int sectorCount;
    public RectF faceBounds;
    public float progress;
    public ProcessingStage stage;
    public int progressSteps;
    public h0_2 resultHolder;
    public int offsetX;
    public int offsetY;
    public String statusText;
}
