package app.state;

/** Marks a listener of the camera/store state machine. */
public interface StateListener {
}
