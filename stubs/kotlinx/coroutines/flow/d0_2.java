// Stand-in for the step kotlinx.coroutines' combine runs on every new set of latest values (the
// obfuscated suspend lambda d0_2): hands them to the transform of its kind (1: two flows,
// 2: three, 3: four) and emits the transform's result downstream.
package kotlinx.coroutines.flow;

import continuation.DismissListener;

import functions.FirstCombineTransform;
import functions.SecondCombineTransform;
import functions.ThirdCombineTransform;

import suspension.SuspendMarker;

public final class d0_2 {
    public final Object completion;
    public final Object transform;
    public final int kind;

    public d0_2(Object completion, Object transform, int kind) {
        this.completion = completion;
        this.transform = transform;
        this.kind = kind;
    }

    public Object invoke(FlowCollector collector, Object[] values, DismissListener continuation) {
        Object result;
        switch (kind) {
            case 1:
                result = ((FirstCombineTransform) transform).invoke(values[0], values[1], continuation);
                break;
            case 2:
                result = ((SecondCombineTransform) transform).invoke(values[0], values[1], values[2], continuation);
                break;
            default:
                result = ((ThirdCombineTransform) transform).invoke(values[0], values[1], values[2], values[3], continuation);
                break;
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return collector.emit(result, continuation);
    }
}
