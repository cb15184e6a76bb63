/*
 * Looks up methods by reflection along a class's superclass chain and caches hits in methodCache.
 * getMethod first tries an exact declared match, asking PushUtils.findMethod before
 * getDeclaredMethod when isPieOrLaterCompat holds. If that fails, it scans for a method whose
 * parameters accept the given types, boxing primitives to compare them. invokeStatic takes its
 * argument types from the runtime classes of the values and calls the method it finds with a null
 * receiver.
 */
package app.monitor.internal;

import android.text.TextUtils;

import push.util.PushUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 沿类层级查找并缓存方法，供反射调用使用.
 */
public final class MethodLookup {

    /**
     * Every read and write is wrapped in synchronized (methodCache); misses are never stored, so a
     * failing lookup repeats the whole walk.
     */
    public static Map<String, Method> methodCache = new HashMap<>();

    // 基本类型与包装类的对应关系，用来做校验用
    public static final HashMap<Class<?>, Class<?>> primitiveToWrapper;

    static {
        primitiveToWrapper = new HashMap<>();
        primitiveToWrapper.put(Boolean.TYPE, Boolean.class);
        primitiveToWrapper.put(Byte.TYPE, Byte.class);
        primitiveToWrapper.put(Character.TYPE, Character.class);
        primitiveToWrapper.put(Short.TYPE, Short.class);
        primitiveToWrapper.put(Integer.TYPE, Integer.class);
        primitiveToWrapper.put(Long.TYPE, Long.class);
        primitiveToWrapper.put(Double.TYPE, Double.class);
        primitiveToWrapper.put(Float.TYPE, Float.class);
        primitiveToWrapper.put(Void.TYPE, Void.class);
    }

    /**
     * 类似 {@link Class#getMethod(String, Class[])}，但会沿父类逐级查找 declared method（包括非 public 的），
     * 找不到完全匹配时按参数类型兼容性查找，并缓存结果.
     * 有监控器时优先通过监控器查找，没有才直接反射.
     */
    public static Method getMethod(Class<?> cls, String methodName, Class... parameterTypes) {
        if (cls == null) {
            throw new IllegalArgumentException("The class must not be null");
        }
        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("The method name must not be blank");
        }

        // Key example: String.class, "valueOf", Object.class gives "class
        // java.lang.String#valueOfclass java.lang.Object#"; with null or no types the key ends in
        // "class java.lang.Void".
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(cls.toString() + "#" + methodName);
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> parameterType : parameterTypes) {
                cacheKeyBuilder.append(String.valueOf(parameterType) + "#");
            }
        } else {
            cacheKeyBuilder.append(Void.class.toString());
        }
        String cacheKey = cacheKeyBuilder.toString();
        Method method;
        synchronized (methodCache) {
            method = methodCache.get(cacheKey);
        }

        if (method != null) {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }

        while (cls != null) {

            try {
                // 有监控器时优先从监控器查找
                if (PushUtils.isPieOrLaterCompat()) {
                    method = PushUtils.findMethod(cls, methodName, parameterTypes);

                    if (method == null) {
                        method = cls.getDeclaredMethod(methodName, parameterTypes);
                    }
                } else {
                    method = cls.getDeclaredMethod(methodName, parameterTypes);
                }
            } catch (NoSuchMethodException e) {
                // ignore
            }

            // Scan rule: the candidate needs the same name and parameter count, and each given
            // type must be assignable to the declared one. If several fit, the last in
            // getDeclaredMethods order is kept, since method is overwritten on each match.
            if (method == null) {
                // search through all methods
                Method[] methods = cls.getDeclaredMethods();
                if (methods != null) {
                    for (final Method nextMethod : methods) {
                        if (nextMethod == null || !TextUtils.equals(nextMethod.getName(), methodName)) {
                            continue;
                        }

                        final Class<?>[] methodParameterTypes = nextMethod.getParameterTypes();

                        // A null parameterTypes array makes every candidate skip here, so the scan
                        // finds nothing in that case.
                        if (parameterTypes == null || parameterTypes.length != methodParameterTypes.length) {
                            continue;
                        }

                        boolean found = true;
                        for (int i = 0; i < parameterTypes.length; i++) {

                            Class<?> parameterType = parameterTypes[i];
                            Class<?> methodParameterType = methodParameterTypes[i];

                            boolean assignable;
                            if (methodParameterType == null) {
                                assignable = false;
                            } else {
                                // A null type, which invokeStatic produces for a null argument,
                                // matches any reference parameter and no primitive one.
                                if (parameterType == null) {
                                    assignable = !methodParameterType.isPrimitive();
                                } else {
                                    // 转成包装类，方便校验
                                    if (parameterType.isPrimitive() && !methodParameterType.isPrimitive()) {
                                        // Example: int.class against a declared Integer is boxed
                                        // here and matches; Integer.class against a declared int
                                        // has the int side boxed below and matches too.
                                        parameterType = primitiveToWrapper.get(parameterType);
                                    }

                                    if (methodParameterType.isPrimitive() && !parameterType.isPrimitive()) {
                                        methodParameterType = primitiveToWrapper.get(methodParameterType);
                                    }

                                    // Two primitives stay unboxed, so only identical ones match:
                                    // int is not accepted for long.
                                    assignable = methodParameterType.isAssignableFrom(parameterType);
                                }
                            }

                            if (!assignable) {
                                found = false;
                            }
                        }

                        if (found) {
                            method = nextMethod;
                        }
                    }
                }
            }

            // The hit is cached under the starting class's key, so a method found on a superclass
            // comes straight from the cache next time.
            if (method != null) {
                // Found!
                method.setAccessible(true);
                synchronized (methodCache) {
                    methodCache.put(cacheKey, method);
                }
                return method;
            }

            // Move up and check the superclass
            cls = cls.getSuperclass();
        }

        return null;
    }

    public static Object invokeStatic(Class cls, String name, Object... parameterValues)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // With no arguments, LookupArrays.OBJECTS and LookupArrays.CLASSES are used instead; the
        // later checks repeat that substitution.
        if (parameterValues.length == 0) {
            parameterValues = LookupArrays.OBJECTS;
        }
        Class[] parameters = parameterValues.length == 0 ? LookupArrays.CLASSES : new Class[parameterValues.length];

        for (int i = 0; i < parameterValues.length; ++i) {
            // Runtime classes are used, so an Integer value yields Integer.class, and a method
            // declared with int is reached only through getMethod's scan.
            parameters[i] = parameterValues[i] == null ? null : parameterValues[i].getClass();
        }

        if (parameters.length == 0) {
            parameters = LookupArrays.CLASSES;
        }

        if (parameterValues.length == 0) {
            parameterValues = LookupArrays.OBJECTS;
        }

        Method method = MethodLookup.getMethod(cls, name, parameters);
        // An unresolved method gives null rather than an exception.
        return method != null ? method.invoke(null, parameterValues) : null;
    }
}
