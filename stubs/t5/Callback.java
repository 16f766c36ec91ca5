// Stand-in for a renamed library callback type (t5.Callback) handed along with a bitmap; no member
// of it is called.
package t5;

public interface Callback {
}
