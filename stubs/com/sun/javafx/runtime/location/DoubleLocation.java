// Stand-in for the JavaFX 1.x runtime: a location read as a double.
package com.sun.javafx.runtime.location;

public interface DoubleLocation {
    double getAsDouble();
}
