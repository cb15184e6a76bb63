/*
 * Calls methods and reads fields by name through reflection, including non-public members declared
 * on superclasses. Argument values are turned into a type array and a value array by getArgTypes
 * and getArgValues. getMethod then walks up the class chain, calling findMethod on each class's
 * declared methods, and makes the match accessible before it is invoked. Matching is looser than
 * exact typing: a wrapper argument can match a primitive parameter, and a null argument can match
 * any non-primitive one.
 */
package app.anim;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ReflectUtils {

    /**
     * Maps every wrapper class and every primitive type to the primitive, so two types pair up
     * when they map to the same value. Integer.class and int.class both give int and match, while
     * Integer.class and long.class give int and long, so no widening is done.
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap();

    static {
        PRIMITIVE_WRAPPERS.put(Boolean.class, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.class, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.class, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.class, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.class, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.class, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.class, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.class, Double.TYPE);
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Marker argument: it gets a null type and a null value, so it matches any non-primitive
     * parameter and reaches the method as null.
     */
    public static class NullArgument<T> {
    }

    /**
     * The lookup uses obj's runtime class, so obj must not be null. The result is cast to T
     * unchecked, so a wrong expected type fails only where the caller uses the value. With no
     * arguments both arrays are null, which matches zero-parameter methods.
     */
    public static <T> T invokeMethod(Object obj, String methodName, Object... args) throws SecurityException,
            NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {

        Method method = getMethod(obj.getClass(), methodName, getArgTypes(args));
        return (T) method.invoke(obj, getArgValues(args));
    }

    /**
     * The class is loaded by name and invoked with a null receiver, so the method found must be
     * static.
     */
    public static <T> T invokeStaticMethod(String className, String methodName, Object... args)
            throws SecurityException, NoSuchMethodException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, ClassNotFoundException {

        Method method = getMethod(Class.forName(className), methodName, getArgTypes(args));
        return (T) method.invoke(null, getArgValues(args));
    }

    /**
     * Returns the first method in array order whose name matches and whose parameters accept the
     * given types, or null if there is none. A null parameters array matches only zero-parameter
     * methods. getDeclaredMethods returns methods in no particular order, so two overloads that
     * both accept a null argument may resolve either way.
     */
    public static Method findMethod(Method[] methods, String name,
                                    Class<?>[] parameters) {
        Objects.requireNonNull(name, "Method name must not be null.");
        for (Method method : methods) {
            if (method.getName().equals(name)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                boolean matches;
                if (parameterTypes == null) {
                    matches = parameters == null || parameters.length == 0;
                } else if (parameters == null) {
                    matches = parameterTypes.length == 0;
                } else if (parameterTypes.length == parameters.length) {
                    matches = true;
                    for (int i = 0; i < parameterTypes.length; i++) {
                        // For a null entry against a primitive parameter, the map lookup of null
                        // gives null, so that pairing never matches.
                        if (parameters[i] == null ? parameterTypes[i].isPrimitive()
                                : !parameterTypes[i].isAssignableFrom(parameters[i])) {
                            // a primitive and its wrapper are interchangeable
                            if (!PRIMITIVE_WRAPPERS.containsKey(parameterTypes[i])
                                    || !PRIMITIVE_WRAPPERS.get(parameterTypes[i]).equals(PRIMITIVE_WRAPPERS.get(parameters[i]))) {
                                matches = false;
                                break;
                            }
                        }
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Private and protected methods are found because declared methods are searched, but
     * interfaces are not searched. Reaching the top of the superclass chain without a match throws
     * NoSuchMethodException.
     */
    public static Method getMethod(Class<?> clazz,
                                   String methodName,
                                   Class<?>... parameterTypes)
            throws NoSuchMethodException, SecurityException {

        Method method = findMethod(clazz.getDeclaredMethods(), methodName, parameterTypes);

        if (method == null) {
            try {
                // Any exception in this second lookup, including the one raised when findMethod
                // finds nothing, leaves method null and moves the search to the superclass.
                Method[] declaredMethods = (Method[]) Class.class.getDeclaredMethod("getDeclaredMethods").invoke(clazz);
                method = findMethod(declaredMethods, methodName, parameterTypes);
                method.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
                method = null;
            }
        }
        Class<?> superClass = null;
        if (method == null) {
            superClass = clazz.getSuperclass();
            if (superClass != null) {
                return getMethod(superClass, methodName, parameterTypes);
            } else if (method == null) {
                throw new NoSuchMethodException();
            }
        }
        method.setAccessible(true);

        return method;
    }

    /**
     * Walks obj's class and its superclasses and casts the value to T unchecked. When a class
     * lacks the name, the fallback compares fieldName with each field's fully qualified type name,
     * so passing java.lang.String returns the first String field of that class.
     */
    public static <T> T getFieldValue(Object obj, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> ownerClass = obj.getClass();
        Field field = null;
        while (field == null) {
            try {
                field = ownerClass.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                if (field == null) {
                    try {
                        Field[] declaredFields = (Field[]) Class.class.getDeclaredMethod("getDeclaredFields").invoke(ownerClass);
                        for (int i = 0; i < declaredFields.length; i++) {
                            declaredFields[i].setAccessible(true);
                            if (declaredFields[i].getType().getName().equals(fieldName)) {
                                field = declaredFields[i];
                                break;
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        field = null;
                    }
                }
                ownerClass = ownerClass.getSuperclass();
                if (ownerClass == null) {
                    throw new NoSuchFieldException();
                }
            }
        }
        field.setAccessible(true);
        return (T) field.get(obj);
    }

    /**
     * Uses runtime classes, so a boxed int argument yields Integer.class, which PRIMITIVE_WRAPPERS
     * pairs with int parameters. It returns null rather than an empty array when there are no
     * arguments.
     */
    public static Class<?>[] getArgTypes(Object... args) {
        Class<?>[] argTypes = null;
        if (args != null && args.length > 0) {
            argTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof NullArgument) {
                    NullArgument<?> nullArg = (NullArgument<?>) arg;
                    argTypes[i] = null;
                } else {
                    argTypes[i] = arg == null ? null : arg.getClass();
                }
            }
        }
        return argTypes;
    }

    public static Object[] getArgValues(Object... args) {
        Object[] argValues = null;
        if (args != null && args.length > 0) {
            argValues = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg != null && arg instanceof NullArgument) {
                    NullArgument<?> nullArg = (NullArgument<?>) arg;
                    argValues[i] = null;
                } else {
                    argValues[i] = arg;
                }
            }
        }
        return argValues;
    }
}
