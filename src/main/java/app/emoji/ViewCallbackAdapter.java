/*
 * Implements both e4.k1_2 callbacks as empty methods, so subclasses override only those they need.
 */
package app.emoji;

import android.view.View;

public abstract class ViewCallbackAdapter implements e4.k1_2 {
    @Override
    public void b() {
    }

    @Override
    public void a(View view) {
    }
}
