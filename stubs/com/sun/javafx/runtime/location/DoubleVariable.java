// Stand-in for the JavaFX 1.x runtime: a variable that holds a double.
package com.sun.javafx.runtime.location;

public class DoubleVariable extends Location implements DoubleLocation {
    private DoubleVariable(double defaultValue) {
        super(defaultValue);
    }

    public static DoubleVariable make() {
        return new DoubleVariable(0.0);
    }

    public static DoubleVariable make(double value) {
        return new DoubleVariable(value);
    }

    @Override
    protected Object convert(Object newValue) {
        return ((Number) newValue).doubleValue();
    }

    public double getAsDouble() {
        return (Double) getValue();
    }

    public double setAsDouble(double value) {
        return (Double) setValue(value);
    }
}
