// Stand-in for the JavaFX 1.x runtime: a variable's value, which can be read, set, reset to its
// default and bound, and which brings up to date whatever is bound to it when it changes.
package com.sun.javafx.runtime.location;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Location implements DependencySource {
    private Object value;
    private final Object defaultValue;
    private boolean initialized;
    /**
     * The locations bound to this one. They are held weakly, so that a binding goes away with the
     * object that owns it, as each new step animation of a ghost does.
     */
    private final List<WeakReference<Location>> dependents = new ArrayList<>();
    /**
     * What a bound location takes its value from: another location, or an expression.
     */
    private Location source;
    private SBECL<?> expression;

    protected Location(Object defaultValue) {
        this.value = defaultValue;
        this.defaultValue = defaultValue;
    }

    /**
     * A typed location turns the value into its own type here, so that a Float can set a double.
     */
    protected Object convert(Object newValue) {
        return newValue;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object newValue) {
        Object oldValue = value;
        value = convert(newValue);
        initialized = true;
        if (!Objects.equals(oldValue, value)) {
            dependents.removeIf(d -> d.get() == null);
            for (WeakReference<Location> dependent : new ArrayList<>(dependents)) {
                Location location = dependent.get();
                if (location != null) {
                    location.update();
                }
            }
        }
        return value;
    }

    public void setDefault() {
        setValue(defaultValue);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void bind(boolean lazy, Location other) {
        source = other;
        other.dependents.add(new WeakReference<>(this));
        update();
    }

    /**
     * The expression's dependents bits name the arguments it is recomputed for: 1 is arg$0, 2 is
     * arg$1.
     */
    public void bind(boolean lazy, SBECL<?> binding, DependencySource... dependencies) {
        expression = binding;
        binding.target = this;
        if ((binding.dependents & 1) != 0) {
            ((Location) binding.arg$0).dependents.add(new WeakReference<>(this));
        }
        if ((binding.dependents & 2) != 0) {
            ((Location) binding.arg$1).dependents.add(new WeakReference<>(this));
        }
        update();
    }

    private void update() {
        if (expression != null) {
            expression.compute();
        } else {
            setValue(source.getValue());
        }
    }
}
