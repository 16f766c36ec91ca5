package enums;

/** The labels of the capture screens whose font a client can set in UiConfiguration. */
public enum UiLabelKey {
    CAMERA_SCREEN_HINT_LABEL
}
