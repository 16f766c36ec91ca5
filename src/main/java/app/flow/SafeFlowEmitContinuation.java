/*
 * Continuation for an emit on a ForwardingCollector that has suspended: on resumption it records
 * the value in result, sets the sign bit of label, and re-enters emit with itself, the same steps
 * FlowEmitContinuation takes for a DispatchingCollector.
 */
package app.flow;

import continuation.DismissListener;

import coroutine.ContinuationBase;

import emitter.ForwardingCollector;

public final class SafeFlowEmitContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final ForwardingCollector collector;

    public SafeFlowEmitContinuation(ForwardingCollector forwardingCollector, DismissListener completion) {
        super(completion);
        this.collector = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
