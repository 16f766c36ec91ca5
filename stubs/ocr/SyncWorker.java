// Stand-in for Compose's recompose scope under the project name a composition context's change hook
// takes (ocr.SyncWorker); no member of it is called.
package ocr;

public interface SyncWorker {
}
