// Stand-in for the JavaFX 1.x runtime: the script's mathematical functions.
package javafx.util;

public final class Math {
    public static double sqrt(double value) {
        return java.lang.Math.sqrt(value);
    }

    public static double pow(double base, double exponent) {
        return java.lang.Math.pow(base, exponent);
    }
}
