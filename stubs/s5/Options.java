// Stand-in for a renamed Glide engine value (s5.Options) passed when a cache entry is released.
package s5;

public class Options {
}
