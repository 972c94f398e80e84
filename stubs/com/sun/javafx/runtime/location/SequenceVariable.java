// Stand-in for the JavaFX 1.x runtime: a variable that holds a sequence. Each change sets a new
// sequence, so whatever is bound to it is brought up to date.
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public class SequenceVariable<T> extends Location {
    private SequenceVariable(TypeInfo<T> type) {
        super(type.emptySequence);
    }

    public static <T> SequenceVariable<T> make(TypeInfo<T> type) {
        return new SequenceVariable<>(type);
    }

    @SuppressWarnings("unchecked")
    public Sequence<T> getAsSequence() {
        return (Sequence<T>) getValue();
    }

    public void setAsSequence(Sequence<? extends T> sequence) {
        setValue(copy(sequence, 0));
    }

    public void insert(T element) {
        ObjectArraySequence<T> copy = copy(getAsSequence(), 1);
        copy.add(element);
        setValue(copy);
    }

    private static <T> ObjectArraySequence<T> copy(Sequence<? extends T> sequence, int room) {
        ObjectArraySequence<T> copy = new ObjectArraySequence<>(sequence.size() + room, TypeInfo.getTypeInfo());
        for (T element : sequence) {
            copy.add(element);
        }
        return copy;
    }
}
