package reporting;

import face.capture.CaptureStatus;

/** The reason a face capture was refused, as the manager reports it. */
public final class ResultReporter {
    public final CaptureStatus status;
    public final int kind;

    public ResultReporter(CaptureStatus status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
