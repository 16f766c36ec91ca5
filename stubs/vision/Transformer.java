// Stand-in for a Guava-style Function (renamed).
package vision;

public interface Transformer {
    Object transform(Object input);
}
