// Stand-in for Compose's composition-local map under a project name (ocr.CompositionOwner); no
// member of it is called.
package ocr;

public interface CompositionOwner {
}
