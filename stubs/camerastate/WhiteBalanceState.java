// Stand-in for CameraX's auto-white-balance state enum (renamed).
package camerastate;

public enum WhiteBalanceState {
    UNKNOWN, CONVERGED
}
