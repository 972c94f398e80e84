// Stand-in for the JavaFX 1.x runtime: a variable that holds an int.
package com.sun.javafx.runtime.location;

public class IntVariable extends Location {
    private IntVariable(int defaultValue) {
        super(defaultValue);
    }

    public static IntVariable make(int value) {
        return new IntVariable(value);
    }

    @Override
    protected Object convert(Object newValue) {
        return ((Number) newValue).intValue();
    }
}
