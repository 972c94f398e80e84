// Stand-in for the JavaFX 1.x runtime: the operators on sequences that compiled scripts call.
package com.sun.javafx.runtime.sequence;

public final class Sequences {
    public static int size(Sequence<?> sequence) {
        return sequence.size();
    }
}
