// Stand-in for the JavaFX 1.x runtime: a node that shows an image with its top left corner at x, y.
package javafx.scene.image;

import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Graphics2D;

import javafx.scene.Node;

public class ImageView extends Node {
    public static int VOFF$x = Node.VCNT$();
    public static int VOFF$y = Node.VCNT$() + 1;
    public static int VOFF$image = Node.VCNT$() + 2;
    private final FloatVariable x = var$(FloatVariable.make(0.0F));
    private final FloatVariable y = var$(FloatVariable.make(0.0F));
    private final ObjectVariable<Image> image = var$(ObjectVariable.make());

    public ImageView(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return Node.VCNT$() + 3;
    }

    public FloatVariable loc$x() {
        return x;
    }

    public FloatVariable loc$y() {
        return y;
    }

    public Image set$image(Image value) {
        return image.set(value);
    }

    public ObjectVariable<Image> loc$image() {
        return image;
    }

    @Override
    protected void paintNode(Graphics2D g) {
        Image shown = image.get();
        if (shown != null && shown.picture != null) {
            g.drawImage(shown.picture, Math.round(x.getAsFloat()), Math.round(y.getAsFloat()), null);
        }
    }
}
