// Stand-in for the JavaFX 1.x runtime: the host's part in starting a script. It loads the script
// class named first on its command line, hands it the other arguments and calls its javafx$run$ on
// the Swing event thread, then runs the pulse.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Method run = Class.forName(args[0]).getMethod("javafx$run$", Sequence.class);
        ObjectArraySequence<String> arguments = new ObjectArraySequence<>(args.length, TypeInfo.getTypeInfo());
        for (int i = 1; i < args.length; i++) {
            arguments.add(args[i]);
        }
        SwingUtilities.invokeAndWait(() -> {
            try {
                run.invoke(null, arguments);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Pulse.start();
        });
    }
}
