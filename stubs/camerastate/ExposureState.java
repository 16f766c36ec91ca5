// Stand-in for CameraX's auto-exposure state enum (renamed).
package camerastate;

public enum ExposureState {
    UNKNOWN, CONVERGED
}
