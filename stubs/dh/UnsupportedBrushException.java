// Stand-in for the renamed Kotlin exception thrown when a when-branch over brush types matches none.
package dh;

public class UnsupportedBrushException extends RuntimeException {
}
