// Stand-in for a failure listener (renamed).
package api;

import events.DismissListener;

public interface ApiError {
    void onFailure(DismissListener registration);
}
