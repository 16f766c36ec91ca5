// Stand-in for a renamed coroutine context element (coroutine.MainContext) added to UI scopes.
package coroutine;

public final class MainContext implements ExecutionContext {
    public static final MainContext INSTANCE = new MainContext();

    private MainContext() {
    }
}
