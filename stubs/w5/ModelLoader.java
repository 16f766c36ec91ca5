// Stand-in for Glide's ModelLoader (renamed w5.ModelLoader): turns a model into data; no member of
// it is called.
package w5;

public interface ModelLoader {
}
