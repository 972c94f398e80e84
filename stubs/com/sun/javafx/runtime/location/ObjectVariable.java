// Stand-in for the JavaFX 1.x runtime: a variable that holds an object.
package com.sun.javafx.runtime.location;

public class ObjectVariable<T> extends Location implements ObjectLocation<T> {
    private ObjectVariable(T defaultValue) {
        super(defaultValue);
    }

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<>(null);
    }

    public static <T> ObjectVariable<T> make(T value) {
        return new ObjectVariable<>(value);
    }

    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue) {
        return new ObjectVariable<>(defaultValue);
    }

    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue, T value) {
        ObjectVariable<T> variable = new ObjectVariable<>(defaultValue);
        variable.set(value);
        return variable;
    }

    /**
     * Ignores lazy and computes the value at once, unlike the runtime, which computes a lazy
     * binding only when it is read.
     */
    public static <T> ObjectVariable<T> make(T defaultValue, boolean lazy, SBECL<T> binding,
            DependencySource... dependencies) {
        ObjectVariable<T> variable = new ObjectVariable<>(defaultValue);
        variable.bind(lazy, binding, dependencies);
        return variable;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) getValue();
    }

    @SuppressWarnings("unchecked")
    public T set(T value) {
        return (T) setValue(value);
    }
}
