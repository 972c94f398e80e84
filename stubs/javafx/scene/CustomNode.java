// Stand-in for the JavaFX 1.x runtime: a node that a script makes of other nodes. Once complete,
// it calls its create() and shows the node that create() returns.
package javafx.scene;

import java.awt.Graphics2D;

public abstract class CustomNode extends Node {
    private Node created;

    public CustomNode(boolean dummy) {
        super(dummy);
    }

    protected abstract Node create();

    @Override
    public void complete$() {
        created = create();
    }

    @Override
    protected void paintNode(Graphics2D g) {
        if (created != null) {
            created.paint(g);
        }
    }
}
