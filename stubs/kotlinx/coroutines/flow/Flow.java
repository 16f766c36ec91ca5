// Stand-in for kotlinx.coroutines.flow.Flow: a cold stream that emits its values into the collector
// given to collect.
package kotlinx.coroutines.flow;

import continuation.DismissListener;

public interface Flow {
    Object collect(FlowCollector collector, DismissListener continuation);
}
