// Stand-in for com.bytedance.sdk.bridge.model.BridgeInfo (the JS bridge SDK's registered-method record), written from its callers.
package com.bytedance.sdk.bridge.model;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;

import java.lang.reflect.Method;

public class BridgeInfo {
    private final Object subscriber;
    private final MethodInfo methodInfo;

    public BridgeInfo(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.methodInfo = new MethodInfo(method);
    }

    /** The object whose method is called. */
    public Object getSubscriber() {
        return subscriber;
    }

    public MethodInfo getBirdgeMethodinfo() {
        return methodInfo;
    }

    public static class MethodInfo {
        private final Method method;

        MethodInfo(Method method) {
            this.method = method;
        }

        public Method getMethod() {
            return method;
        }

        public String getName() {
            return method.getAnnotation(BridgeMethod.class).value();
        }
    }
}
