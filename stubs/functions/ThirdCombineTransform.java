// Stand-in for the suspending transform of kotlinx.coroutines' combine of 4 flows (a Kotlin suspend
// lambda) under a project name: builds one value from the latest value of each flow.
package functions;

import continuation.DismissListener;

public interface ThirdCombineTransform {
    Object invoke(Object a, Object b, Object c, Object d, DismissListener continuation);
}
