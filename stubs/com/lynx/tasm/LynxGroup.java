// Stands in for the Lynx UI engine (com.lynx.tasm), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A named group of Lynx views that share one script context.
package com.lynx.tasm;

public class LynxGroup {
    private final String name;
    private final String[] preloadScripts;

    public LynxGroup(String name, String[] preloadScripts) {
        this.name = name;
        this.preloadScripts = preloadScripts;
    }

    public String getName() {
        return name;
    }

    public String[] getPreloadScripts() {
        return preloadScripts;
    }
}
