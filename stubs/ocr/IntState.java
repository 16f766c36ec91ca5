// Stand-in for Compose's State under a project name (ocr.IntState): a readable value.
package ocr;

public interface IntState {
    Object getValue();
}
