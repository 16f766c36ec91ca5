// Stand-in for Kotlin's Function1 under a project name: maps one value.
package function;

public interface Mapper {
    Object map(Object value);
}
