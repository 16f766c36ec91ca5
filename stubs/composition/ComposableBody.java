// Stand-in for a composable lambda under a project name (composition.ComposableBody): the content a
// composition runs; no member of it is called.
package composition;

public interface ComposableBody {
}
