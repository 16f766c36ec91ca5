// Stand-in for Compose's StateRecord under a project name (snapshot.Record): one stored value of a
// snapshot state object.
package snapshot;

public abstract class Record {
}
