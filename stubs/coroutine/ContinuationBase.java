// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under a project name: the
// base of a suspending function's state machine, holding the continuation it completes into.
package coroutine;

import continuation.DismissListener;

public abstract class ContinuationBase implements DismissListener {
    public final DismissListener completion;

    protected ContinuationBase(DismissListener completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
