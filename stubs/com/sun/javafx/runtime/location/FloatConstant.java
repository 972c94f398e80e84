// Stand-in for the JavaFX 1.x runtime: a float that an expression may read like a location.
package com.sun.javafx.runtime.location;

public class FloatConstant extends FloatVariable {
    private FloatConstant(float value) {
        super(value);
    }

    public static FloatConstant make(float value) {
        return new FloatConstant(value);
    }
}
