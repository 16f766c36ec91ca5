// Stand-in for kotlin.LazyThreadSafetyMode.
package lazy;

public enum ThreadSafetyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
