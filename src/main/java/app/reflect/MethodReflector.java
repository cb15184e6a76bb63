/*
 * Resolves methods by reflection along the superclass chain and caches hits in methodCache. When
 * isPieOrLater holds and a reporter is set, it asks PushUtils.monitorReporter for an exact match
 * first. getMethod then falls back to getDeclaredMethod and, failing that, to a scan for
 * parameters that accept the given types after boxing primitives. invokeStatic derives the types
 * from its arguments' runtime classes and invokes the result with a null receiver.
 */
package app.reflect;

import android.text.TextUtils;

import app.crash.ReflectionHelper;
import app.monitor.internal.LookupArrays;

import push.util.PushUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class MethodReflector {

  /**
   * Guarded by synchronized (methodCache) at each use; misses are not stored, so a failing lookup
   * walks the hierarchy again on every call.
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
  public static Method getMethod(Class<?> clazz, String methodName, Class... parameterTypes) {
    PushUtils.requireNotNull(clazz, "The class must not be null");
    if (TextUtils.isEmpty(methodName)) {
      throw new IllegalArgumentException("The method name must not be blank");
    }

    StringBuilder cacheKeyBuilder = new StringBuilder();
    cacheKeyBuilder.append(clazz.toString() + "#" + methodName);
    // parameterTypes must be non-null, because its length is read unchecked. An empty array gives
    // a key ending in "class java.lang.Void", for example "class java.lang.Object#hashCodeclass
    // java.lang.Void".
    if (parameterTypes.length > 0) {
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

    while (clazz != null) {

      try {
        // 有监控器时优先从监控器查找
        if (PushUtils.isPieOrLater()) {
          ReflectionHelper reflectionHelper = PushUtils.monitorReporter;
          method = reflectionHelper != null ? reflectionHelper.findMethod(clazz, methodName, parameterTypes) : null;

          if (method == null) {
            // No exact match makes getDeclaredMethod throw NoSuchMethodException; it is caught,
            // leaving method null for the scan below.
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
          }
        } else {
          method = clazz.getDeclaredMethod(methodName, parameterTypes);
        }
      } catch (NoSuchMethodException e) {
        // ignore
      }

      // Each candidate needs the same name and parameter count, and every given type must be
      // assignable to its declared type; the last fit in getDeclaredMethods order wins. Example:
      // Integer.class finds m(int), since int is boxed to Integer, but not m(long), since Long
      // does not accept Integer.
      if (method == null) {
        // search through all methods
        Method[] methods = clazz.getDeclaredMethods();
        if (methods != null) {
          for (final Method nextMethod : methods) {
            if (nextMethod == null || !TextUtils.equals(nextMethod.getName(), methodName)) {
              continue;
            }

            final Class<?>[] methodParameterTypes = nextMethod.getParameterTypes();

            if (parameterTypes.length != methodParameterTypes.length) {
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
                if (parameterType == null) {
                  // A null type matches any reference parameter, never a primitive one.
                  assignable = !methodParameterType.isPrimitive();
                } else {
                  // 转成包装类，方便校验
                  if (parameterType.isPrimitive() && !methodParameterType.isPrimitive()) {
                    parameterType = primitiveToWrapper.get(parameterType);
                  }

                  if (methodParameterType.isPrimitive() && !parameterType.isPrimitive()) {
                    methodParameterType = primitiveToWrapper.get(methodParameterType);
                  }

                  // Two primitives stay unboxed, so only the same primitive matches.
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

      // Caching uses the starting class's key, so a method inherited from a superclass comes
      // straight from the cache next time.
      if (method != null) {
        // Found!
        method.setAccessible(true);
        synchronized (methodCache) {
          methodCache.put(cacheKey, method);
        }
        return method;
      }

      // Move up and check the superclass
      clazz = clazz.getSuperclass();
    }

    return null;
  }

  public static Object invokeStatic(Class clazz, String methodName, Object... parameterValues)
      throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
    // Calls with no arguments use LookupArrays.OBJECTS and LookupArrays.CLASSES instead; the
    // checks below repeat that substitution.
    if (parameterValues.length == 0) {
      parameterValues = LookupArrays.OBJECTS;
    }
    Class[] parameters = parameterValues.length == 0 ? LookupArrays.CLASSES : new Class[parameterValues.length];

    for (int i = 0; i < parameterValues.length; ++i) {
      // A null argument yields a null type, which the scan in getMethod matches only against
      // reference parameters.
      parameters[i] = parameterValues[i] == null ? null : parameterValues[i].getClass();
    }

    if (parameters.length == 0) {
      parameters = LookupArrays.CLASSES;
    }

    if (parameterValues.length == 0) {
      parameterValues = LookupArrays.OBJECTS;
    }

    Method method = MethodReflector.getMethod(clazz, methodName, parameters);
    // An unresolved method returns null instead of throwing.
    return method != null ? method.invoke(null, parameterValues) : null;
  }
}
