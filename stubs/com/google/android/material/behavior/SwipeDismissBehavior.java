// Stand-in for Material Components' SwipeDismissBehavior: lets a view be swiped away. e is the swipe
// direction (0 start to end, 1 end to start, 2 any), b the listener told of a dismiss, g and h the
// fractions of the view's width where fading out starts and ends.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public Object b;
    public int e = SWIPE_DIRECTION_ANY;
    public float g = 0f;
    public float h = 0.5f;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
