// Stand-in for a renamed library interface (z5.Lifecycle) with a reset and a flush.
package z5;

public interface Lifecycle {
    void reset();

    void flush();
}
