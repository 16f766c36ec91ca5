// Stand-in for the suspending transform of kotlinx.coroutines' Flow.map (a Kotlin suspend lambda)
// under a project name: maps one value, or returns SuspendMarker.COROUTINE_SUSPENDED.
package ocr;

import continuation.DismissListener;

public interface FlowTransform {
    Object invoke(Object value, DismissListener continuation);
}
