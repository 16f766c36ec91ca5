// Stand-in for a Compose transform type (renamed) kept by one role of the merged IPC client.
package transform;

public interface Transformer {
}
