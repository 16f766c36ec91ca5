/*
 * A click listener whose onClick ignores every click.
 */
package face.liveness;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
