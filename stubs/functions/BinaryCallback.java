// Stand-in for Kotlin's Function2 under a project name: a function of two arguments.
package functions;

public interface BinaryCallback {
    Object invoke(Object first, Object second);
}
