// Stand-in for Firebase's Utilities.hardAssert (renamed): fails when the condition is false.
package checks;

public final class Assertions {
    private Assertions() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
