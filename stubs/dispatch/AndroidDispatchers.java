// Stand-in for kotlinx.coroutines.android's HandlerContext (renamed): main is its immediate form.
package dispatch;

public class AndroidDispatchers {
    public AndroidDispatchers main;
}
