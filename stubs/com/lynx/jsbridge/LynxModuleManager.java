// Stands in for the Lynx UI engine (com.lynx.jsbridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The Java modules known by name.
package com.lynx.jsbridge;

import java.util.HashMap;
import java.util.Map;

public class LynxModuleManager {
    private final Map<String, LynxModuleWrapper> modules = new HashMap<>();

    public synchronized LynxModuleWrapper getModuleWrapper(String name) {
        return modules.get(name);
    }
}
