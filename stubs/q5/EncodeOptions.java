// Stand-in for Glide's Options (renamed q5.EncodeOptions), passed to an encoder; no member of it is
// called.
package q5;

public class EncodeOptions {
}
