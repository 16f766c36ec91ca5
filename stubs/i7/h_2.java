// Stand-in for Compose's AndroidFontLoader (obfuscated i7.h_2): loads fonts with the application
// context.
package i7;

import android.content.Context;

public final class h_2 {
    public final Context a;

    public h_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
