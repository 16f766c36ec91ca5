// Stand-in for Guava's Lists.TransformingRandomAccessList as renamed in the ML Kit bundle
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.x9_2): a list (b) seen through a
// converter (c). Reading through the converter needs the app's converter type; that part is the
// library-internals work (see the README).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public abstract class x9_2 extends AbstractList implements RandomAccess {
    public List b;
    public Object c;
}
