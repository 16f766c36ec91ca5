// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig (obfuscated v_2): an EmojiCompat config
// holding its metadata loader (a).
package androidx.emoji2.text;

public class v_2 {
    public final u_2 a;

    public v_2(u_2 loader) {
        if (loader == null) {
            throw new NullPointerException("metadataLoader cannot be null.");
        }
        this.a = loader;
    }
}
