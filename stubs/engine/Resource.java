// Stand-in for the renamed image-loading engine's resource type: a loaded value handed out by get().
package engine;

public interface Resource {
    Object get();
}
