// Stand-in for a Glide model class (renamed w5.StreamModel) whose loader gives an InputStream.
package w5;

public class StreamModel {
}
