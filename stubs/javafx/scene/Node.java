// Stand-in for the JavaFX 1.x runtime: a node of the scene graph, painted with Swing.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

public abstract class Node extends FXBase {
    public static int VOFF$opacity = 0;
    public static int VOFF$visible = 1;
    private final FloatVariable opacity = var$(FloatVariable.make(1.0F));
    private final BooleanVariable visible = var$(BooleanVariable.make(true));

    public Node(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 2;
    }

    public float set$opacity(float value) {
        return opacity.setAsFloat(value);
    }

    public FloatVariable loc$opacity() {
        return opacity;
    }

    public boolean set$visible(boolean value) {
        return visible.setAsBoolean(value);
    }

    /**
     * Paints the node unless it is hidden, its opacity on top of what it is painted in.
     */
    public void paint(Graphics2D g) {
        if (!visible.getAsBoolean()) {
            return;
        }
        Graphics2D own = (Graphics2D) g.create();
        Composite outer = own.getComposite();
        float alpha = outer instanceof AlphaComposite ? ((AlphaComposite) outer).getAlpha() : 1.0F;
        own.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * opacity.getAsFloat()));
        paintNode(own);
        own.dispose();
    }

    protected abstract void paintNode(Graphics2D g);
}
