package app.common.util;

import java.lang.reflect.Method;

import app.monitor.util.MonitorUtils;

/** Calls that must not crash the caller: reflective calls and the report of a caught exception. */
public final class SafeCallUtils {
    private SafeCallUtils() {
    }

    public static void reportException(Throwable throwable) {
        MonitorUtils.reportThrowable(throwable);
    }

    /** Calls the public or hidden static method; the caller handles what it throws. */
    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args)
            throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
