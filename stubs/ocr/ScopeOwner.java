// Stand-in for Compose's RecomposeScopeOwner under a project name (ocr.ScopeOwner): invalidate asks
// the owner to recompose scope for a changed value and answers an InvalidationResult code
// (1 ignored, 2 scheduled, 3 deferred, 4 imminent), or 0 for none.
package ocr;

public interface ScopeOwner {
    int invalidate(NodeHandle scope, Object instance);
}
