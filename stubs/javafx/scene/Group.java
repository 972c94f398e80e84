// Stand-in for the JavaFX 1.x runtime: a node that shows other nodes, each over the ones before.
package javafx.scene;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.awt.Graphics2D;

public class Group extends Node {
    public static int VOFF$content = Node.VCNT$();
    private final SequenceVariable<Node> content = var$(SequenceVariable.make(TypeInfo.getTypeInfo()));

    public Group(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return Node.VCNT$() + 1;
    }

    public SequenceVariable<Node> loc$content() {
        return content;
    }

    @Override
    protected void paintNode(Graphics2D g) {
        for (Node node : content.getAsSequence()) {
            node.paint(g);
        }
    }
}
