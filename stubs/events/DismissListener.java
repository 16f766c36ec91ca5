// Stand-in for a Firebase Realtime Database event registration (renamed).
package events;

public interface DismissListener {
}
