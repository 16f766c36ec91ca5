package face.model;

/** The outcome of a liveness check: PASSED, or UNKNOWN until the service says it passed. */
public enum LivenessStatus {
    PASSED,
    UNKNOWN
}
