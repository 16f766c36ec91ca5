// Stand-in for a Glide model loader that picks a delegate by kind (renamed).
package modelload;

public class SwitchLoader implements DataLoader {
    public final Object delegate;
    public final int kind;

    public SwitchLoader(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
