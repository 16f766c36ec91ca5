// Stand-in for a capture-session failure handler (renamed): removes a failed session.
package handlers;

public interface ErrorHandler {
    void removeFromList(Throwable cause);
}
