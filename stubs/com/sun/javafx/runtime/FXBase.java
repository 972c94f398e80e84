// Stand-in for the JavaFX 1.x runtime: the base of every object a script makes, with the protocol
// that object literals follow: addTriggers$, then a value or applyDefaults$ for each variable
// number, then complete$.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

import java.util.ArrayList;
import java.util.List;

public class FXBase implements FXObject {
    /**
     * The stand-in's own classes keep their variables here, at the numbers of their VOFF$
     * offsets. Compiled scripts keep theirs in fields and hand the numbers below theirs up.
     */
    private final List<Location> vars$ = new ArrayList<>();

    public FXBase(boolean dummy) {
    }

    public static int VCNT$() {
        return 0;
    }

    /**
     * The stand-in's own classes count the variables they added; compiled scripts count theirs.
     */
    public int count$() {
        return vars$.size();
    }

    /**
     * Adds the next variable; a class's variables follow its parent's, in the order declared.
     */
    protected <L extends Location> L var$(L location) {
        vars$.add(location);
        return location;
    }

    public void addTriggers$() {
    }

    public void applyDefaults$() {
        for (int i = 0; i < count$(); i++) {
            applyDefaults$(i);
        }
    }

    /**
     * A variable that was given a value keeps it.
     */
    public void applyDefaults$(int varNum) {
        if (!isInitialized$(varNum)) {
            vars$.get(varNum).setDefault();
        }
    }

    public void complete$() {
    }

    public Location loc$(int varNum) {
        return vars$.get(varNum);
    }

    public boolean isInitialized$(int varNum) {
        return vars$.get(varNum).isInitialized();
    }

    /**
     * Maps each variable number to the case that sets it in an object literal: the variable at
     * offsets[k] gets k + 1, every other one 0, the default.
     */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }
}
