// Stand-in for the renamed image-loading engine's resources that are prepared once loaded.
package engine;

public interface Initializable {
    void initialize();
}
