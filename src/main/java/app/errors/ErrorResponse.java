package app.errors;

import face.capture.CaptureStatus;

/** The reason a capture screen ended without a result. */
public final class ErrorResponse {
    public final CaptureStatus status;
    public final int kind;

    public ErrorResponse(CaptureStatus status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
