package enums;

/** The button images of the capture screens a client can set in UiConfiguration. */
public enum UiButtonKey {
    CAMERA_SCREEN_CLOSE_BUTTON,
    CAMERA_SCREEN_LIGHT_OFF_BUTTON,
    CAMERA_SCREEN_LIGHT_ON_BUTTON,
    CAMERA_SCREEN_SWITCH_BUTTON
}
