// Stand-in for the JavaFX 1.x runtime: a script's sequence, read by index.
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> extends Iterable<T> {
    T get(int index);

    int size();
}
