/*
 * Resumes a suspended emit on a DispatchingCollector: when invokeSuspend is called, it stores the
 * resumed value in result, sets the sign bit of label, and calls collector.emit again with this
 * same continuation.
 */
package app.flow;

import collector.DispatchingCollector;

import continuation.DismissListener;

import coroutine.ContinuationBase;

public final class FlowEmitContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final DispatchingCollector collector;

    public FlowEmitContinuation(DispatchingCollector flowCollector, DismissListener completion) {
        super(completion);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
