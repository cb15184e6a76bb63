/*
 * Static, shared holders for a reflected field, method and int array.
 */
package app.lorviren.image;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionCache {
    public static Field cachedField;
    public static Method cachedMethod;
    public static int[] sizeArray;
}
