// Stand-in for Kotlin's CoroutineContext under a project name (coroutine.ExecutionContext); no
// member of it is called.
package coroutine;

public interface ExecutionContext {
}
