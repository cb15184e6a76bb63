// Stands in for the Lynx UI engine (com.lynx.tasm), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The engine-wide state: the global modules.
package com.lynx.tasm;

import com.lynx.jsbridge.LynxModuleManager;

public class LynxEnv {
    private static final LynxEnv INSTANCE = new LynxEnv();
    private final LynxModuleManager moduleManager = new LynxModuleManager();

    public static LynxEnv inst() {
        return INSTANCE;
    }

    public LynxModuleManager getModuleManager() {
        return moduleManager;
    }
}
