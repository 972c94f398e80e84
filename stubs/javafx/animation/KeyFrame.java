// Stand-in for the JavaFX 1.x runtime: a point in a timeline's cycle, where its values are reached
// and then its action runs.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;

import javafx.lang.Duration;

/**
 * Unlike the JavaFX 1.x KeyFrame, this stub has no canSkip variable, so every frame it reaches
 * runs its action, as the library's does only while canSkip is false.
 */
public class KeyFrame extends FXBase {
    public static int VOFF$time = 0;
    public static int VOFF$action = 1;
    public static int VOFF$values = 2;
    private final ObjectVariable<Duration> time = var$(ObjectVariable.make(Duration.valueOf(0.0)));
    private final ObjectVariable<Function0<Void>> action = var$(ObjectVariable.make());
    private final SequenceVariable<KeyValue> values = var$(SequenceVariable.make(TypeInfo.getTypeInfo()));

    public KeyFrame(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 3;
    }

    public Duration set$time(Duration value) {
        return time.set(value);
    }

    public ObjectVariable<Duration> loc$time() {
        return time;
    }

    public Function0<Void> set$action(Function0<Void> value) {
        return action.set(value);
    }

    public SequenceVariable<KeyValue> loc$values() {
        return values;
    }

    /**
     * The time as it is now, since it may be bound.
     */
    double millis() {
        return time.get().toMillis();
    }

    void startCycle() {
        for (KeyValue value : values.getAsSequence()) {
            value.startCycle();
        }
    }

    void interpolate(double fraction) {
        for (KeyValue value : values.getAsSequence()) {
            value.interpolate(fraction);
        }
    }

    void reach() {
        for (KeyValue value : values.getAsSequence()) {
            value.reach();
        }
        if (action.get() != null) {
            action.get().invoke();
        }
    }
}
