package enums;

/** The steps of a liveness capture reported to the client as they happen. */
public enum CaptureEvent {
    START,
    PREPARING,
    NEW_SESSION,
    NEXT_STAGE,
    SECTOR_CHANGED,
    PROCESSING,
    SUCCESS,
    FAILED,
    RETRY
}
