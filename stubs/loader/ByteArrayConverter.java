// Stand-in for Glide's ByteArrayLoader.Converter (renamed).
package loader;

public interface ByteArrayConverter {
    Class getDataClass();

    Object convert(byte[] bytes);
}
