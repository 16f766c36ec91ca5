// Stand-in for a Glide loader that adapts another loader (renamed w5.AdaptingLoader), kind picking
// the adaptation.
package w5;

public class AdaptingLoader implements ModelLoader {
    public final ModelLoader wrapped;
    public final int kind;

    public AdaptingLoader(ModelLoader wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
