// Stand-in for com.bytedance.sdk.xbridge.registry.core.utils.XModelProxy (the bridge SDK's models: an interface's getters and setters backed by a map), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.utils;

import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class XModelProxy {
    private XModelProxy() {
    }

    /** A model of that interface holding the given values (a copy of them). */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, Map<String, ? extends Object> values) {
        final Map<String, Object> map = new LinkedHashMap<>();
        if (values != null) {
            map.putAll(values);
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getSimpleName() + map;
                }
            }
            if ("convert".equals(name) && method.getParameterCount() == 0) {
                return map;
            }
            if ("toJSON".equals(name) && method.getParameterCount() == 0) {
                return new JSONObject(map);
            }
            XBridgeParamField field = method.getAnnotation(XBridgeParamField.class);
            String key = field != null ? field.keyPath() : propertyName(name);
            if (args != null && args.length == 1 && (field == null ? name.startsWith("set") : !field.isGetter())) {
                map.put(key, args[0]);
                return null;
            }
            return coerce(map.get(key), method);
        });
    }

    private static String propertyName(String method) {
        String bare = method.startsWith("get") || method.startsWith("set") ? method.substring(3)
                : method.startsWith("is") ? method.substring(2) : method;
        return bare.isEmpty() ? bare : Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
    }

    private static Object coerce(Object value, Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return value instanceof Boolean ? value : value != null && Boolean.parseBoolean(value.toString());
        }
        if (type.isPrimitive() && type != void.class) {
            Number n = value instanceof Number ? (Number) value : 0;
            if (type == int.class) {
                return n.intValue();
            } else if (type == long.class) {
                return n.longValue();
            } else if (type == double.class) {
                return n.doubleValue();
            } else if (type == float.class) {
                return n.floatValue();
            } else if (type == short.class) {
                return n.shortValue();
            } else if (type == byte.class) {
                return n.byteValue();
            }
            return value;
        }
        if (type == String.class && value != null && !(value instanceof String)) {
            return value.toString();
        }
        return type.isInstance(value) ? value : null;
    }
}
