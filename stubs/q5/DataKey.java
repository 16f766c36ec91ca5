// Stand-in for Glide's cache Key (renamed q5.DataKey); no member of it is called.
package q5;

public interface DataKey {
}
