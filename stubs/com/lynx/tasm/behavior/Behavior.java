// Stands in for the Lynx UI engine (com.lynx.tasm.behavior), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. Ties an element tag to the UI that shows it.
package com.lynx.tasm.behavior;

import com.lynx.tasm.behavior.ui.LynxUI;

public abstract class Behavior {
    private final String name;

    public Behavior(String name) {
        this.name = name;
    }

    public LynxUI<?> createUI(LynxContext context) {
        return null;
    }
}
