// Stand-in for Glide's UnitModelLoader (renamed).
package loaders;

public final class UnitLoader implements ModelLoader {
    public static final UnitLoader INSTANCE = new UnitLoader();

    private UnitLoader() {
    }
}
