// Stand-in for Glide's pool object factory (renamed): makes a new pooled object.
package pool;

public interface ObjectFactory {
    Object create();
}
