// Stand-in for the collector kotlinx.coroutines' Flow.map puts between a flow and its downstream
// collector, under a project name (kind 2, the only kind called): each value goes through the
// transform and the result on to the downstream collector.
package collector;

import continuation.DismissListener;

import kotlinx.coroutines.flow.FlowCollector;

import ocr.FlowTransform;

import suspension.SuspendMarker;

public final class DispatchingCollector implements FlowCollector {
    public final int kind;
    public final FlowCollector downstream;
    public final FlowTransform transform;

    public DispatchingCollector(int kind, FlowCollector downstream, FlowTransform transform) {
        this.kind = kind;
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, DismissListener continuation) {
        Object mapped = transform.invoke(value, continuation);
        if (mapped == SuspendMarker.COROUTINE_SUSPENDED) {
            return mapped;
        }
        return downstream.emit(mapped, continuation);
    }
}
