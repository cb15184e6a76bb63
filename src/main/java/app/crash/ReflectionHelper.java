/*
 * Declares lookups on a given class for a field by name and for a method by name and parameter
 * types.
 */
package app.crash;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface ReflectionHelper {
        /**
         * 查找名为 `fieldName` 的字段
         */
        Field findField(Class<?> targetClass, String fieldName);

        /**
         * 查找名为 `methodName` 的方法
         */
        Method findMethod(Class<?> targetClass, String methodName, Class... parameterTypes);
    }
