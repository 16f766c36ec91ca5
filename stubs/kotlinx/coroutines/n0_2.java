// Stand-in for kotlinx.coroutines' Dispatchers (obfuscated n0_2): a is the default dispatcher.
package kotlinx.coroutines;

public final class n0_2 {
    public static final kotlinx.coroutines.scheduling.d_2 a = new kotlinx.coroutines.scheduling.d_2();

    private n0_2() {
    }
}
