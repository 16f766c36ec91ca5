// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: the context
// and the font request the emoji font is to be loaded with.
package androidx.emoji2.text;

import android.content.Context;

public class FontRequestMetadataLoader {
    public final Context mContext;
    public final Object mRequest;

    public FontRequestMetadataLoader(Context context, Object fontRequest) {
        this.mContext = context.getApplicationContext();
        this.mRequest = fontRequest;
    }
}
