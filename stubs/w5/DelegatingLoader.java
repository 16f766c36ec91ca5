// Stand-in for a Glide loader that hands its work to a fetcher factory (renamed w5.DelegatingLoader).
package w5;

public class DelegatingLoader implements ModelLoader {
    public final Object factory;
    public final int kind;

    public DelegatingLoader(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
