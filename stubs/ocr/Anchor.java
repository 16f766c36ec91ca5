// Stand-in for Compose's slot table Anchor under a project name (ocr.Anchor); no member of it is
// called.
package ocr;

public class Anchor {
}
