package video;

/** Told when a recorded liveness video has been sent to the service, and whether it was accepted. */
public interface VideoEncoderCompletion {
    void onVideoRecorded(String transactionId, boolean success);
}
