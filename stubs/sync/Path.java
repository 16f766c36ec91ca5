// Stand-in for Firebase Realtime Database's Path (renamed).
package sync;

public final class Path {
    public final String path;

    public Path(String path) {
        this.path = path;
    }
}
