// Stand-in for the JavaFX 1.x runtime: a colour that a scene or a shape can be filled with.
package javafx.scene.paint;

public final class Color {
    private static final Color BLACK = new Color(java.awt.Color.BLACK);
    private static final Color BLUE = new Color(java.awt.Color.BLUE);
    private static final Color WHITE = new Color(java.awt.Color.WHITE);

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

    public static Color get$BLUE() {
        return BLUE;
    }

    public static Color get$WHITE() {
        return WHITE;
    }
}
