// Stand-in for the JavaFX 1.x runtime: a node of the scene graph, painted with Swing.
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public abstract class Node extends FXBase {
    public static int VOFF$opacity = 0;
    public static int VOFF$visible = 1;
    public static int VOFF$onKeyPressed = 2;
    /**
     * The node that gets the key presses, the last one that asked for them.
     */
    private static Node focused;
    private final FloatVariable opacity = var$(FloatVariable.make(1.0F));
    private final BooleanVariable visible = var$(BooleanVariable.make(true));
    private final ObjectVariable<Function1<Void, ? super KeyEvent>> onKeyPressed = var$(ObjectVariable.make());

    public Node(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 3;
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

    public Function1<Void, ? super KeyEvent> set$onKeyPressed(Function1<Void, ? super KeyEvent> value) {
        return onKeyPressed.set(value);
    }

    public void requestFocus() {
        focused = this;
    }

    /**
     * Hands a key press to the focused node's onKeyPressed, as the window does with each one.
     */
    public static void press(KeyCode code) {
        if (focused != null && focused.onKeyPressed.get() != null) {
            focused.onKeyPressed.get().invoke(new KeyEvent(code));
        }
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
