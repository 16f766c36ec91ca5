// Stand-in for Compose's RecomposeScope under a project name (ocr.NodeHandle).
package ocr;

public interface NodeHandle {
}
