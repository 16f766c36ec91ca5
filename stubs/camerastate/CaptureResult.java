// Stand-in for CameraX's camera capture result (renamed): the 3A states a frame was taken with.
package camerastate;

public interface CaptureResult {
    FocusState getFocusState();

    ExposureState getExposureState();

    WhiteBalanceState getWhiteBalanceState();
}
