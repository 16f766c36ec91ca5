// Stand-in for Firebase Realtime Database's NodeFilter.CompleteChildSource (renamed).
package filter;

public interface ChildSource {
}
