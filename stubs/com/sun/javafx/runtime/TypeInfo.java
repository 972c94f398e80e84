// Stand-in for the JavaFX 1.x runtime: what a sequence knows of the type of its elements.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public final class TypeInfo<T> {
    /**
     * Elements are kept as objects whatever their type, so one instance serves every type.
     */
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>();

    public final Sequence<T> emptySequence = new ObjectArraySequence<>(0, this);

    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) OBJECT;
    }
}
