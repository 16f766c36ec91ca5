// Stand-in for Guava's Lists.TransformingSequentialList as shaded into the ML Kit bundle: a list
// (fromList) seen through a converter (function, an app.emoji.Converter); its elements are read
// through the app's TransformingIterator (kind 0).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import app.emoji.TransformingIterator;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public class TransformingSequentialList extends AbstractSequentialList {
    public List fromList;
    public Object function;

    @Override
    public ListIterator listIterator(int index) {
        return new TransformingIterator(this, fromList.listIterator(index), 0);
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
