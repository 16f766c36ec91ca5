// Stand-in for Guava's Lists.TransformingRandomAccessList as shaded into the ML Kit bundle: a list
// (fromList) seen through a converter (function, an app.emoji.Converter); its elements are read
// through the app's TransformingIterator (kind 1).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import app.emoji.TransformingIterator;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class TransformingRandomAccessList extends AbstractList implements RandomAccess {
    public List fromList;
    public Object function;

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingIterator(this, fromList.listIterator(index), 1);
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
        return fromList.size();
    }
}
