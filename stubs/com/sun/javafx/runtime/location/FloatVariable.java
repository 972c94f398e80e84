// Stand-in for the JavaFX 1.x runtime: a variable that holds a float.
package com.sun.javafx.runtime.location;

public class FloatVariable extends Location implements FloatLocation {
    protected FloatVariable(float defaultValue) {
        super(defaultValue);
    }

    public static FloatVariable make(float value) {
        return new FloatVariable(value);
    }

    /**
     * Ignores lazy and computes at once; the runtime computes a lazy binding when read.
     */
    public static FloatVariable make(boolean lazy, SBECL<?> binding, DependencySource... dependencies) {
        FloatVariable variable = new FloatVariable(0.0F);
        variable.bind(lazy, binding, dependencies);
        return variable;
    }

    @Override
    protected Object convert(Object newValue) {
        return ((Number) newValue).floatValue();
    }

    public float getAsFloat() {
        return (Float) getValue();
    }

    public float setAsFloat(float value) {
        return (Float) setValue(value);
    }
}
