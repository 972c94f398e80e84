// Stand-in for the JavaFX 1.x runtime: a picture, read from its url once complete.
package javafx.scene.image;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class Image extends FXBase {
    public static int VOFF$url = 0;
    private final ObjectVariable<String> url = var$(ObjectVariable.make());
    /**
     * What the url holds, as Swing paints it; null until complete, or where it could not be read.
     */
    BufferedImage picture;

    public Image(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 1;
    }

    public String set$url(String value) {
        return url.set(value);
    }

    @Override
    public void complete$() {
        try {
            picture = ImageIO.read(new URL(url.get()));
        } catch (IOException e) {
            picture = null;
        }
    }
}
