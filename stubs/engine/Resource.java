// Stand-in for the renamed image-loading engine's resource type: a loaded value handed out by get(),
// with its class, its size in bytes and a recycle() that hands pooled memory back.
package engine;

public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}
