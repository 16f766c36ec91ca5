// Stand-in for an obfuscated kotlinx.coroutines flow collector (h_2) kept by one role of the IPC client.
package kotlinx.coroutines.flow;

public interface h_2 {
}
