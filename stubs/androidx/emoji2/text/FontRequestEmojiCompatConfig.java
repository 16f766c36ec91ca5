// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig: an EmojiCompat config holding its
// metadata loader.
package androidx.emoji2.text;

public class FontRequestEmojiCompatConfig {
    public final FontRequestMetadataLoader mMetadataLoader;

    public FontRequestEmojiCompatConfig(FontRequestMetadataLoader loader) {
        if (loader == null) {
            throw new NullPointerException("metadataLoader cannot be null.");
        }
        this.mMetadataLoader = loader;
    }
}
