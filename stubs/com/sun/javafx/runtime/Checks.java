// Stand-in for the JavaFX 1.x runtime: the checks compiled scripts call.
package com.sun.javafx.runtime;

import java.util.Objects;

public final class Checks {
    /**
     * The script's == on objects: equal values are equal, and null equals only null.
     */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
