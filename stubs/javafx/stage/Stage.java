// Stand-in for the JavaFX 1.x runtime: a window. Once complete it opens a Swing window with its
// title, sized to its scene, which the pulse repaints and which takes the key presses; headless, it
// opens none.
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.Pulse;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Stage extends FXBase {
    public static int VOFF$title = 0;
    public static int VOFF$resizable = 1;
    public static int VOFF$scene = 2;
    private final ObjectVariable<String> title = var$(ObjectVariable.make(""));
    private final BooleanVariable resizable = var$(BooleanVariable.make(true));
    private final ObjectVariable<Scene> scene = var$(ObjectVariable.make());

    public Stage(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 3;
    }

    public String set$title(String value) {
        return title.set(value);
    }

    public boolean set$resizable(boolean value) {
        return resizable.setAsBoolean(value);
    }

    public Scene set$scene(Scene value) {
        return scene.set(value);
    }

    @Override
    public void complete$() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        Scene shown = scene.get();
        JPanel view = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                shown.paint((Graphics2D) g);
            }
        };
        view.setPreferredSize(new Dimension(Math.round(shown.get$width()), Math.round(shown.get$height())));
        JFrame window = new JFrame(title.get());
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setResizable(resizable.getAsBoolean());
        window.setContentPane(view);
        window.pack();
        window.setLocationRelativeTo(null);
        // The view takes the keyboard, and hands each key that a script may ask for to the focused
        // node.
        view.setFocusable(true);
        view.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                for (KeyCode code : KeyCode.values()) {
                    if (code.awt == e.getKeyCode()) {
                        Node.press(code);
                    }
                }
            }
        });
        window.setVisible(true);
        view.requestFocusInWindow();
        Pulse.addWindow(view);
    }
}
