// Stand-in for androidx.viewbinding's ViewBinding (renamed binding.AppConfig): a generated binding
// hands out the root view of the layout it was made from.
package binding;

import android.view.View;

public interface AppConfig {
    View getRoot();
}
