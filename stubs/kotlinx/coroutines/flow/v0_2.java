// Stand-in for kotlinx.coroutines' null-array factory of combine (obfuscated v0_2): makes the array
// that holds the latest value of each combined flow.
package kotlinx.coroutines.flow;

public final class v0_2 {
    public static final v0_2 a = new v0_2();

    private v0_2() {
    }

    public Object[] newArray(int size) {
        return new Object[size];
    }
}
