// Stand-in for a reflection target (renamed).
package reflect;

public interface ReflectTarget {
}
