// Stand-in for the JavaFX 1.x runtime: a sequence that an object literal builds by adding to it.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

import java.util.ArrayList;

public class ObjectArraySequence<T> extends ArrayList<T> implements Sequence<T> {
    public ObjectArraySequence(int capacity, TypeInfo<T> type) {
        super(capacity);
    }
}
