// Stand-in for Compose's composition type marker under a project name (ocr.CompositionKind); no
// member of it is called.
package ocr;

public interface CompositionKind {
}
