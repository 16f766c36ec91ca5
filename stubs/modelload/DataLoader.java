// Stand-in for Glide's ModelLoader (renamed): a loader of one model type.
package modelload;

public interface DataLoader {
}
