/*
 * A Flow whose collect behaviour is chosen by mode. Mode 0 treats source as one Flow and routes
 * its values through a DispatchingCollector built around the transform. Every other mode treats
 * source as a Flow array and hands it to FlowCombiner.combine with a d0_2 built from the matching
 * transform type. In every branch a COROUTINE_SUSPENDED result is passed straight back to the
 * caller, and any other result ends in UnitValue.INSTANCE.
 */
package app.flow;

import collector.DispatchingCollector;

import combine.FlowCombiner;

import continuation.DismissListener;

import core.UnitValue;

import functions.FirstCombineTransform;
import functions.SecondCombineTransform;
import functions.ThirdCombineTransform;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.v0_2;

import ocr.FlowTransform;

import suspension.SuspendMarker;

public final class MergedFlow implements Flow {
    public final int mode;
    /**
     * Cast to Flow in mode 0 and to Flow[] in every other mode, so the caller must pair mode and
     * source correctly or collect throws ClassCastException.
     */
    public final Object source;
    /**
     * Must be a FlowTransform for mode 0, a FirstCombineTransform for mode 1, a
     * SecondCombineTransform for mode 2 and a ThirdCombineTransform for any other mode.
     */
    public final Object transform;

    public MergedFlow(int mode, Object source, Object transform) {
        this.mode = mode;
        this.source = source;
        this.transform = transform;
    }

    // Mode 0 collects a single flow through a collector; the other modes combine an array of flows.
    @Override
    public final Object collect(FlowCollector this_unsafeFlow, DismissListener dismissListener) {
        int mode = this.mode;
        Object source = this.source;
        Object transform = this.transform;
        switch (mode) {
            case 0:
                Object collected = ((Flow) source).collect(new DispatchingCollector(2, this_unsafeFlow, (FlowTransform) transform), dismissListener);
                // COROUTINE_SUSPENDED means collection has paused, and returning the marker
                // unchanged lets the calling coroutine suspend as well.
                if (collected == SuspendMarker.COROUTINE_SUSPENDED) {
                    return collected;
                }
                break;
            case 1:
                Object combinedFirst = FlowCombiner.combine(dismissListener, v0_2.a, new d0_2(null, (FirstCombineTransform) transform, 1), this_unsafeFlow, (Flow[]) source);
                if (combinedFirst == SuspendMarker.COROUTINE_SUSPENDED) {
                    return combinedFirst;
                }
                break;
            case 2:
                Object combinedSecond = FlowCombiner.combine(dismissListener, v0_2.a, new d0_2(null, (SecondCombineTransform) transform, 2), this_unsafeFlow, (Flow[]) source);
                if (combinedSecond == SuspendMarker.COROUTINE_SUSPENDED) {
                    return combinedSecond;
                }
                break;
            // Any mode other than 0, 1 or 2 lands here, not only 3, and uses
            // ThirdCombineTransform.
            default:
                Object combinedThird = FlowCombiner.combine(dismissListener, v0_2.a, new d0_2(null, (ThirdCombineTransform) transform, 3), this_unsafeFlow, (Flow[]) source);
                if (combinedThird == SuspendMarker.COROUTINE_SUSPENDED) {
                    return combinedThird;
                }
                break;
        }
        // Reached only when the delegate finished without suspending.
        return UnitValue.INSTANCE;
    }
}
