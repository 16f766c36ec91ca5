// Stand-in for kotlinx.coroutines' CancellableContinuation under a project name: a suspended caller
// waiting to be resumed; no member of it is called.
package coroutine;

public interface Resumable {
}
