// Stand-in for the JavaFX 1.x runtime: an animation of key frames, moved on by the pulse. Each
// cycle runs to its last frame; it repeats repeatCount times, or without end when INDEFINITE.
package javafx.animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.Pulse;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.location.FloatVariable;
import com.sun.javafx.runtime.location.SequenceVariable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.DoubleConsumer;

public class Timeline extends FXBase {
    public static int VOFF$repeatCount = 0;
    public static int VOFF$keyFrames = 1;
    private static final float INDEFINITE = -1.0F;
    private final FloatVariable repeatCount = var$(FloatVariable.make(1.0F));
    private final SequenceVariable<KeyFrame> keyFrames = var$(SequenceVariable.make(TypeInfo.getTypeInfo()));
    private final DoubleConsumer pulse = this::advance;
    private boolean running;
    private boolean paused;
    /**
     * Milliseconds since the cycle started.
     */
    private double position;
    private int cycles;
    private final Set<KeyFrame> reached = new HashSet<>();
    /**
     * Counts every start and stop, so that a pass over the frames ends where an action stopped or
     * restarted this timeline.
     */
    private int runs;

    public Timeline(boolean dummy) {
        super(dummy);
    }

    public static int VCNT$() {
        return 2;
    }

    public static float get$INDEFINITE() {
        return INDEFINITE;
    }

    public float set$repeatCount(float value) {
        return repeatCount.setAsFloat(value);
    }

    public SequenceVariable<KeyFrame> loc$keyFrames() {
        return keyFrames;
    }

    public boolean get$paused() {
        return paused;
    }

    /**
     * Starts from the beginning, or goes on from where pause left it; a running timeline goes on
     * as it is.
     */
    public void play() {
        if (!running) {
            running = true;
            runs++;
            cycles = 0;
            position = 0.0;
            Pulse.add(pulse);
            startCycle();
            advance(0.0);
        } else if (paused) {
            paused = false;
            Pulse.add(pulse);
        }
    }

    public void playFromStart() {
        stop();
        play();
    }

    public void pause() {
        if (running) {
            paused = true;
            Pulse.remove(pulse);
        }
    }

    public void stop() {
        running = false;
        paused = false;
        runs++;
        Pulse.remove(pulse);
    }

    private void startCycle() {
        reached.clear();
        for (KeyFrame frame : keyFrames.getAsSequence()) {
            frame.startCycle();
        }
    }

    /**
     * Reaches, in time order, each frame that the position has passed, and moves the values of
     * the others on; a cycle that is over starts the next or ends the timeline.
     */
    private void advance(double millis) {
        int run = runs;
        position += millis;
        while (true) {
            List<KeyFrame> frames = new ArrayList<>();
            keyFrames.getAsSequence().forEach(frames::add);
            frames.sort(Comparator.comparingDouble(KeyFrame::millis));
            double length = 0.0;
            for (KeyFrame frame : frames) {
                double time = frame.millis();
                length = Math.max(length, time);
                if (reached.contains(frame)) {
                    continue;
                }
                if (time <= position) {
                    reached.add(frame);
                    frame.reach();
                    if (runs != run) {
                        return;
                    }
                } else {
                    frame.interpolate(position / time);
                }
            }
            if (position < length) {
                return;
            }
            cycles++;
            // A cycle of no length ends the timeline, which would otherwise repeat it forever.
            if (repeatCount.getAsFloat() != INDEFINITE && cycles >= repeatCount.getAsFloat() || length <= 0.0) {
                stop();
                return;
            }
            position -= length;
            startCycle();
        }
    }
}
