// Stand-in for a marker listener interface (renamed) that the merged IPC client implements.
package listeners;

public interface Listener {
}
