// Stand-in for Glide's engine Resource as its ResourceRecycler sees it (renamed): recycle() frees it.
package engine;

public interface RecyclableResource {
    void recycle();
}
