// Stand-in for the renamed image-loading engine's marker of resources prepared after loading;
// callers only declare it.
package engine;

public interface Initializable {
}
