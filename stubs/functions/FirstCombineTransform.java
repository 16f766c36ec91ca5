// Stand-in for the suspending transform of kotlinx.coroutines' combine of 2 flows (a Kotlin suspend
// lambda) under a project name: builds one value from the latest value of each flow.
package functions;

import continuation.DismissListener;

public interface FirstCombineTransform {
    Object invoke(Object a, Object b, DismissListener continuation);
}
