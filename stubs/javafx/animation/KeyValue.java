// Stand-in for the JavaFX 1.x runtime: a value that a key frame brings its target to. The value
// is taken when the cycle starts, and the target moves to it linearly from where it stood then.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.Pointer;
import com.sun.javafx.runtime.location.ObjectVariable;

public class KeyValue extends FXBase {
    public static int VOFF$value = 0;
    public static int VOFF$target = 1;
    private final ObjectVariable<Function0<?>> value = var$(ObjectVariable.make());
    private final ObjectVariable<Pointer> target = var$(ObjectVariable.make());
    private Object start;
    private Object end;

    public KeyValue(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 2;
    }

    public Function0<?> set$value(Function0<?> newValue) {
        return value.set(newValue);
    }

    public Pointer set$target(Pointer newValue) {
        return target.set(newValue);
    }

    void startCycle() {
        start = target.get().get();
        end = value.get().invoke();
    }

    /**
     * Sets the target the given fraction of the way; a value that is not a number changes only
     * when its frame is reached.
     */
    void interpolate(double fraction) {
        if (start instanceof Number && end instanceof Number) {
            double from = ((Number) start).doubleValue();
            target.get().set(from + (((Number) end).doubleValue() - from) * fraction);
        }
    }

    void reach() {
        target.get().set(end);
    }
}
