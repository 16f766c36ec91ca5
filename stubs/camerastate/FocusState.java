// Stand-in for CameraX's auto-focus state enum (renamed).
package camerastate;

public enum FocusState {
    UNKNOWN, LOCKED_FOCUSED, PASSIVE_FOCUSED
}
