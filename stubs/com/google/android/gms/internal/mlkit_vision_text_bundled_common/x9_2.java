// Stand-in for Guava's Lists.TransformingRandomAccessList as renamed in the ML Kit bundle
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.x9_2): a list (b) seen through a
// converter (c, an app.emoji.Converter); its elements are read through the app's
// TransformingIterator (kind 1).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import app.emoji.TransformingIterator;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class x9_2 extends AbstractList implements RandomAccess {
    public List b;
    public Object c;

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingIterator(this, b.listIterator(index), 1);
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public Object get(int index) {
        return listIterator(index).next();
    }

    @Override
    public int size() {
        return b.size();
    }
}
