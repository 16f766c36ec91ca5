// Stand-in for kotlinx.coroutines' combineInternal under a project name. The flows are collected
// one after another on the calling thread; once every flow has given a value, each new value
// runs the step on a copy of the latest values. Flows that never emit leave nothing emitted.
package combine;

import continuation.DismissListener;

import core.UnitValue;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.v0_2;

import suspension.SuspendMarker;

public final class FlowCombiner {
    private FlowCombiner() {
    }

    public static Object combine(DismissListener continuation, v0_2 arrayFactory, d0_2 step, FlowCollector collector, Flow[] flows) {
        Object[] latest = arrayFactory.newArray(flows.length);
        boolean[] seen = new boolean[flows.length];
        int[] missing = {flows.length};
        for (int i = 0; i < flows.length; i++) {
            int index = i;
            Object collected = flows[i].collect((value, cont) -> {
                latest[index] = value;
                if (!seen[index]) {
                    seen[index] = true;
                    missing[0]--;
                }
                return missing[0] == 0 ? step.invoke(collector, latest.clone(), cont) : UnitValue.INSTANCE;
            }, continuation);
            if (collected == SuspendMarker.COROUTINE_SUSPENDED) {
                return collected;
            }
        }
        return UnitValue.INSTANCE;
    }
}
