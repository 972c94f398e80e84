// Stand-in for the JavaFX 1.x runtime: a function of no arguments, as a script's closures compile.
package com.sun.javafx.functions;

public interface Function0<R> {
    Object invoke();
}
