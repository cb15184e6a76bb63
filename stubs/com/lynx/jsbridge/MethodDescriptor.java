// Stands in for the Lynx UI engine (com.lynx.jsbridge), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. One method of a Java module that Lynx may call.
package com.lynx.jsbridge;

import java.lang.reflect.Method;

public class MethodDescriptor {
    private final String name;
    private final Method method;

    public MethodDescriptor(String name, Method method) {
        this.name = name;
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public Method getMethod() {
        return method;
    }
}
