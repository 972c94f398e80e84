// Stand-in for the JavaFX 1.x runtime: a variable that holds a boolean.
package com.sun.javafx.runtime.location;

public class BooleanVariable extends Location {
    private BooleanVariable(boolean defaultValue) {
        super(defaultValue);
    }

    public static BooleanVariable make() {
        return new BooleanVariable(false);
    }

    public static BooleanVariable make(boolean value) {
        return new BooleanVariable(value);
    }

    public boolean getAsBoolean() {
        return (Boolean) getValue();
    }

    public boolean setAsBoolean(boolean value) {
        return (Boolean) setValue(value);
    }
}
