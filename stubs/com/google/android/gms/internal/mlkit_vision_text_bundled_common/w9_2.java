// Stand-in for Guava's Lists.TransformingSequentialList as renamed in the ML Kit bundle
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.w9_2): a list (b) seen through a
// converter (c, an app.emoji.Converter); its elements are read through the app's
// TransformingIterator (kind 0).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import app.emoji.TransformingIterator;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public class w9_2 extends AbstractSequentialList {
    public List b;
    public Object c;

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingIterator(this, b.listIterator(index), 0);
    }

    @Override
    public int size() {
        return b.size();
    }
}
