// Stand-in for Compose's Composer under a project name; ComposerImpl is the one implementation.
package ocr;

public interface Composer {
}
