package app.monitor.internal;

import android.text.TextUtils;

import push.util.PushUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FieldLookup {

    public static final Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Reflects the field with the given name declared on this class or one of its superclasses.
     * <p>
     * Like {@link Class#getDeclaredField getDeclaredField(String)}, but walks up the class
     * hierarchy, sets the field's {@link Field#setAccessible accessibility} flag and caches
     * the result.
     *
     * @param cls       the {@link Class} to reflect, must not be {@code null}
     * @param fieldName the field name to obtain
     * @return the Field object, or {@code null} if none is found
     * @throws IllegalArgumentException if the class is null or the field name is empty
     */
    public static Field getField(Class<?> cls, String fieldName) {
        if (cls == null) {
            throw new IllegalArgumentException("The class must not be null");
        }
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("The field name must not be blank");
        }

        // Key example: "class a.B#mX". A field found in a superclass is stored under this subclass
        // key.
        String cacheKey = cls.toString() + "#" + fieldName;
        Field field;

        // 尝试从缓存中取出来
        synchronized (fieldCache) {
            field = fieldCache.get(cacheKey);
        }

        // Cached fields are made accessible again on each hit.
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }

        while (cls != null) {

            try {
                // 尝试从 Monitor 获取
                if (PushUtils.isPieOrLaterCompat()) {
                    field = PushUtils.findFieldCompat(cls, fieldName);

                    if (field == null) {
                        field = cls.getDeclaredField(fieldName);
                    }
                } else {
                    // 一定要用 getDeclaredField 而不是 getField，后者只能拿到 public 的 field
                    field = cls.getDeclaredField(fieldName);
                }

                // field is non-null here, because getDeclaredField either returns one or throws.
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(cacheKey, field);
                }
                return field;

            } catch (NoSuchFieldException e) {
                // The lookup walks up one level per miss. After Object the result is null, and
                // misses are never cached.
                cls = cls.getSuperclass();
            }
        }

        return null;
    }
}
