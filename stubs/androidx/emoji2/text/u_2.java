// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig metadata loader (obfuscated u_2): the
// context and the font request the emoji font is to be loaded with.
package androidx.emoji2.text;

import android.content.Context;

public class u_2 {
    public final Context a;
    public final Object b;

    public u_2(Context context, Object fontRequest) {
        this.a = context.getApplicationContext();
        this.b = fontRequest;
    }
}
