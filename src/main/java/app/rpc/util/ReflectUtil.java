package app.rpc.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers: optional classes made by name, and types reduced to what a converter reads.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * An instance of the named class through its no-argument constructor, or null when the class
     * is absent or can't be made.
     */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A wildcard becomes its upper bound; a generic array of a plain class becomes that array class.
     */
    public static Type normalizeType(Type type) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return upper.length > 0 ? normalizeType(upper[0]) : Object.class;
        }
        if (type instanceof GenericArrayType) {
            Type component = normalizeType(((GenericArrayType) type).getGenericComponentType());
            if (component instanceof Class) {
                return java.lang.reflect.Array.newInstance((Class<?>) component, 0).getClass();
            }
        }
        return type;
    }
}
