// Stand-in for a renamed kotlinx.coroutines internal: the main-dispatcher factory service type
// that a ServiceLoader-style list is built from (Utils.loadInternalServices).
package kotlinx.coroutines.internal;

public abstract class r_2 {
}
