// Stand-in for the JavaFX 1.x runtime: a bound expression. The compiled script's compute() works
// the value out of arg$0 and arg$1 and hands it to pushValue, which sets the location bound to it.
package com.sun.javafx.runtime.location;

public abstract class SBECL<T> {
    protected final int id;
    protected final Object arg$0;
    protected final Object arg$1;
    final int dependents;
    Location target;

    protected SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs, int dependents) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.dependents = dependents;
    }

    public abstract void compute();

    /**
     * Takes the value whatever its type; the bound location converts it.
     */
    public void pushValue(Object value) {
        target.setValue(value);
    }
}
