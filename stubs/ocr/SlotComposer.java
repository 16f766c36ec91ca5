// Stand-in for Compose's Composer under a project name (ocr.SlotComposer); no member of it is called.
package ocr;

public interface SlotComposer {
}
