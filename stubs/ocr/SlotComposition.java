// Stand-in for Compose's CompositionImpl under a project name (ocr.SlotComposition): owns the
// recompose scopes of a composition.
package ocr;

public abstract class SlotComposition implements ScopeOwner {
}
