// Stand-in for the JavaFX 1.x runtime: what a stage shows, its fill behind its nodes.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.awt.Graphics2D;

import javafx.scene.paint.Color;

public class Scene extends FXBase {
    public static int VOFF$fill = 0;
    public static int VOFF$width = 1;
    public static int VOFF$height = 2;
    public static int VOFF$content = 3;
    /**
     * The fill starts as null in this stub, so paint() draws nothing behind the nodes until a fill
     * is set, unlike JavaFX 1.x, whose scene fill defaults to white.
     */
    private final ObjectVariable<Color> fill = var$(ObjectVariable.make());
    private final FloatVariable width = var$(FloatVariable.make(0.0F));
    private final FloatVariable height = var$(FloatVariable.make(0.0F));
    private final SequenceVariable<Node> content = var$(SequenceVariable.make(TypeInfo.getTypeInfo()));

    public Scene(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 4;
    }

    public Color set$fill(Color value) {
        return fill.set(value);
    }

    public float get$width() {
        return width.getAsFloat();
    }

    public float set$width(float value) {
        return width.setAsFloat(value);
    }

    public float get$height() {
        return height.getAsFloat();
    }

    public float set$height(float value) {
        return height.setAsFloat(value);
    }

    public SequenceVariable<Node> loc$content() {
        return content;
    }

    /**
     * Fills the scene, then paints its nodes in order, each over the ones before.
     */
    public void paint(Graphics2D g) {
        if (fill.get() != null) {
            g.setColor(fill.get().awt);
            g.fillRect(0, 0, Math.round(get$width()), Math.round(get$height()));
        }
        for (Node node : content.getAsSequence()) {
            node.paint(g);
        }
    }
}
