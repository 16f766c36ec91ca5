/*
 * Holds a node's delegate, flags and linked objects in public fields. findIndex asks the delegate
 * for a result and returns 1 when there is no delegate or the delegate answers 0. setTraversalFlag
 * toggles one bit of aggregateFlags without touching the others.
 */
package ocr;

import functions.BinaryCallback;
import tracking.Tracker;
import util.ObserverSet;

public final class DelegatingNode
implements NodeHandle {
    public ScopeOwner delegate;
    public int aggregateFlags;
    public Tracker coordinator;
    public BinaryCallback owner;
    public ObserverSet observer;
    public int kindSet;
    public Anchor child;

    public DelegatingNode(SlotComposition delegate) {
        this.delegate = delegate;
    }

    public final int findIndex(Object object) {
        ScopeOwner scopeOwner = this.delegate;
        if (scopeOwner != null) {
            int result = scopeOwner.invalidate(this, object);
            if (result != 0) {
                return result;
            }
        }
        return 1;
    }

    // Sets or clears bit 0x20 of the flags.
    public final void setTraversalFlag(boolean bl) {
        if (bl) {
            this.aggregateFlags |= 0x20;
            return;
        }
        this.aggregateFlags &= 0xFFFFFFDF;
    }
}
