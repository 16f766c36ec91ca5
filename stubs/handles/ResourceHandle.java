// Stand-in for a cached resource handle (renamed).
package handles;

public interface ResourceHandle {
}
