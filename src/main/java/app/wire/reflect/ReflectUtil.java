/*
 * Reduces a reflective Type to a Class by recursion. A parameterized type gives its raw type, and
 * a generic array gives the array class of its reduced component. Wildcards and type variables
 * give their first bound, and anything else gives Object.
 */
package app.wire.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Type helpers of the protobuf adapters.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * The class behind a type: List for List&lt;String&gt;, the bound for a wildcard or variable.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = getRawClass(((GenericArrayType) type).getGenericComponentType());
            // A zero-length array is built only to get its class: T[] with T bounded by Number
            // gives Number[].class.
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            // A variable with no bounds falls back to Object; for T extends Comparable<T> the
            // first bound reduces to Comparable.
            return bounds.length == 0 ? Object.class : getRawClass(bounds[0]);
        }
        return Object.class;
    }
}
