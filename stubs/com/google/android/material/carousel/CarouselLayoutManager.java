// Stand-in for Material Components' CarouselLayoutManager: lays a RecyclerView's items out as a
// carousel; o0() asks its RecyclerView to lay out again after the keylines change.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    /** Refreshes the keyline state. */
    public void o0() {
        requestLayout();
    }
}
