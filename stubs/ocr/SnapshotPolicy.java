// Stand-in for Compose's SnapshotMutationPolicy under a project name (ocr.SnapshotPolicy): when two
// values of a state count as the same; no member of it is called.
package ocr;

public interface SnapshotPolicy {
}
