// Stands in for the Lynx UI engine (com.lynx.jsbridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. A Java module with the methods Lynx may call.
package com.lynx.jsbridge;

import java.util.List;

public class LynxModuleWrapper {
    private final Object module;
    private final List<MethodDescriptor> methodDescriptors;

    public LynxModuleWrapper(Object module, List<MethodDescriptor> methodDescriptors) {
        this.module = module;
        this.methodDescriptors = methodDescriptors;
    }

    public Object getModule() {
        return module;
    }

    public List<MethodDescriptor> getMethodDescriptors() {
        return methodDescriptors;
    }
}
