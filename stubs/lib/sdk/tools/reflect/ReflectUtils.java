// Stands in for the SDK tools' reflection helper (lib.sdk.tools), which no registry serves; written
// from its caller: finds a declared field on the class or a superclass and makes it accessible.
package lib.sdk.tools.reflect;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static Field getField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
