// Stand-in for the JavaFX 1.x runtime: a reference to a variable's location, through which a key
// value moves it.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public final class Pointer {
    private final Location location;

    private Pointer(Location location) {
        this.location = location;
    }

    public static Pointer make(Location location) {
        return new Pointer(location);
    }

    public Object get() {
        return location.getValue();
    }

    public void set(Object value) {
        location.setValue(value);
    }
}
