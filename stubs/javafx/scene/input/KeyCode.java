// Stand-in for the JavaFX 1.x runtime: the keys a script asks for, each with the code that AWT
// gives it.
package javafx.scene.input;

public enum KeyCode {
    VK_UP(java.awt.event.KeyEvent.VK_UP),
    VK_DOWN(java.awt.event.KeyEvent.VK_DOWN),
    VK_LEFT(java.awt.event.KeyEvent.VK_LEFT),
    VK_RIGHT(java.awt.event.KeyEvent.VK_RIGHT),
    VK_P(java.awt.event.KeyEvent.VK_P);

    public final int awt;

    KeyCode(int awt) {
        this.awt = awt;
    }
}
