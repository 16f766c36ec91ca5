// Stand-in for kotlinx.coroutines' SafeCollector under a project name: forwards each value to the
// collector a flow was collected into.
package emitter;

import continuation.DismissListener;

import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector {
    public final FlowCollector downstream;

    public ForwardingCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, DismissListener continuation) {
        return downstream.emit(value, continuation);
    }
}
