// Stand-in for Kotlin's Function1 under a project name: a function of one argument.
package functions;

public interface UnaryCallback {
    Object invoke(Object argument);
}
