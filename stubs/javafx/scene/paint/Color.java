// Stand-in for the JavaFX 1.x runtime: a colour that a scene can be filled with.
package javafx.scene.paint;

public final class Color {
    private static final Color BLACK = new Color(java.awt.Color.BLACK);

    /**
     * The colour as Swing paints it.
     */
    public final java.awt.Color awt;

    private Color(java.awt.Color awt) {
        this.awt = awt;
    }

    public static Color get$BLACK() {
        return BLACK;
    }
}
