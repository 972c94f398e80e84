// Stand-in for the JavaFX 1.x runtime: the pulse of the host. On the Swing event thread it hands
// the time that has passed to every playing timeline, then repaints the windows.
package com.sun.javafx.runtime;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleConsumer;

import javax.swing.Timer;

public final class Pulse {
    /**
     * The longest time in milliseconds handed on at once, so that a timeline that another one
     * starts within a pulse is timed from close to where it started.
     */
    private static final double SLICE = 10.0;
    private static final List<DoubleConsumer> playing = new ArrayList<>();
    private static final List<Component> windows = new ArrayList<>();

    public static void add(DoubleConsumer timeline) {
        if (!playing.contains(timeline)) {
            playing.add(timeline);
        }
    }

    public static void remove(DoubleConsumer timeline) {
        playing.remove(timeline);
    }

    public static void addWindow(Component window) {
        windows.add(window);
    }

    /**
     * Moves every playing timeline on by the given milliseconds. A timeline that stops within the
     * pulse gets no more of it, and one that starts within it gets only the slices after.
     */
    public static void advance(double millis) {
        for (double left = millis; left > 0; left -= SLICE) {
            for (DoubleConsumer timeline : new ArrayList<>(playing)) {
                if (playing.contains(timeline)) {
                    timeline.accept(Math.min(SLICE, left));
                }
            }
        }
        windows.forEach(Component::repaint);
    }

    /**
     * Runs the pulse on the real clock, about sixty times a second.
     */
    public static void start() {
        long[] last = {System.nanoTime()};
        new Timer(16, e -> {
            long now = System.nanoTime();
            advance((now - last[0]) / 1e6);
            last[0] = now;
        }).start();
    }
}
