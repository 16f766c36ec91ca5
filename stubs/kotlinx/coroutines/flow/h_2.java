// Stand-in for an obfuscated kotlinx.coroutines flow type (h_2): a state flow, collected like any Flow.
package kotlinx.coroutines.flow;

public interface h_2 extends Flow {
}
