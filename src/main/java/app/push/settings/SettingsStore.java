/*
 * Backs a settings interface with a dynamic proxy. create opens a private SharedPreferences file
 * and wraps it in a SettingsStore, and every call on the proxy then goes through invoke. invoke
 * answers Object's own methods itself, stores the argument of a one-argument call, and otherwise
 * reads the key with the getter that matches the method's return type. PermissionRequester.create
 * passes the prefix "push_online_".
 */
package app.push.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A settings interface kept in SharedPreferences (one file a settings class): a getter with no
 * argument reads the value stored under its name, without "get" for a getX (its type's zero when
 * none is), and a method with one argument stores it under its name, or under the name without
 * "set" for a setter.
 */
final class SettingsStore implements InvocationHandler {

    private final SharedPreferences prefs;

    private SettingsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @SuppressWarnings("unchecked")
    static <T> T create(Context context, Class<T> clazz, String prefix) {
        // The file name is the prefix plus the interface's full name, so "push_online_" and a.B
        // give "push_online_a.B" and each interface keeps its own keys.
        SharedPreferences prefs = context.getSharedPreferences(prefix + clazz.getName(), Context.MODE_PRIVATE);
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new SettingsStore(prefs));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // equals, hashCode and toString reach the proxy too; they are answered by identity or from
        // the stored map and never read a single key.
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) {
                return proxy == args[0];
            }
            if (name.equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            return "Settings" + prefs.getAll();
        }
        Class<?> type = method.getReturnType();
        // The proxy passes null args to a method with no parameters, so only getters are renamed:
        // getPushOn reads "pushOn", and a method named just "get" keeps its name.
        if (args == null && name.startsWith("get") && name.length() > 3) {
            name = Character.toLowerCase(name.charAt(3)) + name.substring(4);
        }
        if (args != null && args.length == 1) {
            String key = name.startsWith("set") && name.length() > 3
                    ? Character.toLowerCase(name.charAt(3)) + name.substring(4) : name;
            Object value = args[0];
            SharedPreferences.Editor editor = prefs.edit();
            // A null clears the key, so the next read gives the type's zero again.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Strings and every other type are stored as text, so String.valueOf(2.5d) is kept
                // as "2.5".
                editor.putString(key, String.valueOf(value));
            }
            // apply updates the in-memory values at once and writes the file in the background.
            editor.apply();
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return prefs.getInt(name, 0);
        }
        if (type == long.class || type == Long.class) {
            return prefs.getLong(name, 0L);
        }
        if (type == boolean.class || type == Boolean.class) {
            return prefs.getBoolean(name, false);
        }
        if (type == float.class || type == Float.class) {
            return prefs.getFloat(name, 0f);
        }
        if (type == String.class) {
            return prefs.getString(name, null);
        }
        return null;
    }
}
