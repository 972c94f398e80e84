// Stand-in for the JavaFX 1.x runtime: the script's __FILE__ and __DIR__.
package com.sun.javafx.runtime;

import java.net.URL;

public final class PseudoVariables {
    /**
     * The URL of the script's class file, or null where the class was not loaded from one.
     */
    public static String get__FILE__(Class<?> script) {
        URL file = script.getResource(script.getSimpleName() + ".class");
        return file != null ? file.toString() : null;
    }

    /**
     * The URL of the folder that holds the file, ending in '/', so that a file name can follow it.
     */
    public static String get__DIR__(String file) {
        return file.substring(0, file.lastIndexOf('/') + 1);
    }
}
