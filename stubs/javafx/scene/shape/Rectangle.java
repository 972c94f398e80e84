// Stand-in for the JavaFX 1.x runtime: a rectangle filled with one colour, its top left corner at
// x, y.
package javafx.scene.shape;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javafx.scene.Node;
import javafx.scene.paint.Color;

public class Rectangle extends Node {
    public static int VOFF$x = Node.VCNT$();
    public static int VOFF$y = Node.VCNT$() + 1;
    public static int VOFF$width = Node.VCNT$() + 2;
    public static int VOFF$height = Node.VCNT$() + 3;
    public static int VOFF$fill = Node.VCNT$() + 4;
    private final FloatVariable x = var$(FloatVariable.make(0.0F));
    private final FloatVariable y = var$(FloatVariable.make(0.0F));
    private final FloatVariable width = var$(FloatVariable.make(0.0F));
    private final FloatVariable height = var$(FloatVariable.make(0.0F));
    private final ObjectVariable<Color> fill = var$(ObjectVariable.make());

    public Rectangle(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return Node.VCNT$() + 5;
    }

    public float set$x(float value) {
        return x.setAsFloat(value);
    }

    public float set$y(float value) {
        return y.setAsFloat(value);
    }

    public float set$width(float value) {
        return width.setAsFloat(value);
    }

    public float set$height(float value) {
        return height.setAsFloat(value);
    }

    public Color set$fill(Color value) {
        return fill.set(value);
    }

    @Override
    protected void paintNode(Graphics2D g) {
        if (fill.get() != null) {
            g.setColor(fill.get().awt);
            g.fill(new Rectangle2D.Float(x.getAsFloat(), y.getAsFloat(), width.getAsFloat(), height.getAsFloat()));
        }
    }
}
