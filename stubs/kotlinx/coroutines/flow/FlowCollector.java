// Stand-in for kotlinx.coroutines.flow.FlowCollector: receives each value of a flow. Returns
// SuspendMarker.COROUTINE_SUSPENDED when it suspended, otherwise its result.
package kotlinx.coroutines.flow;

import continuation.DismissListener;

public interface FlowCollector {
    Object emit(Object value, DismissListener continuation);
}
