// Stand-in for an obfuscated view callback interface (e4.k1_2) that app.emoji.ViewCallbackAdapter
// implements with empty bodies: a no-argument callback (b) and one that receives a view (a).
package e4;

import android.view.View;

public interface k1_2 {
    void b();

    void a(View view);
}
