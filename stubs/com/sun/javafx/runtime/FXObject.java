// Stand-in for the JavaFX 1.x runtime: the type of every object a script can make.
package com.sun.javafx.runtime;

public interface FXObject {
}
