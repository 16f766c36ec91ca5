// Stand-in for a Compose callback type (renamed) kept by one role of the merged IPC client.
package callback;

public interface Callback {
}
