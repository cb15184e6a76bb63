/*
 * Finds fields by reflection along the superclass chain, caches hits in fieldCache and reads field
 * values. When isPieOrLater holds and a reporter is set, getField asks PushUtils.monitorReporter
 * first, then falls back to getDeclaredField. getFieldValue and getStaticFieldValue make the field
 * accessible before reading it, and the static form passes a null target.
 */
package app.reflect;

import android.text.TextUtils;

import app.crash.ReflectionHelper;

import push.util.PushUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FieldReflector {

  /**
   * 存放获取到的 Field.
   */
  public static final Map<String, Field> fieldCache = new HashMap<>();

  /**
   * 类似 {@link Class#getField(String)}，但会沿父类逐级查找 declared field（包括非 public 的），并缓存结果.
   * 有监控器时优先通过监控器查找，没有才直接反射.
   */
  public static Field getField(Class<?> clazz, String fieldName) {
    PushUtils.requireNotNull(clazz, "The class must not be null");
    if (TextUtils.isEmpty(fieldName)) {
      throw new IllegalArgumentException("The field name must not be blank");
    }

    // Key example: a field "mH" looked up on String.class is cached as "class
    // java.lang.String#mH"; the key uses the starting class, so a field found on a superclass is
    // cached for that subclass.
    String cacheKey = clazz.toString() + "#" + fieldName;
    Field field;

    // 尝试从缓存中取出来
    synchronized (fieldCache) {
      field = fieldCache.get(cacheKey);
    }

    if (field != null) {
      if (!field.isAccessible()) {
        field.setAccessible(true);
      }
      return field;
    }

    while (clazz != null) {

      try {

        // 尝试从 Monitor 获取
        if (PushUtils.isPieOrLater()) {
          ReflectionHelper reflectionHelper = PushUtils.monitorReporter;
          field = reflectionHelper != null ? reflectionHelper.findField(clazz, fieldName) : null;

          if (field == null) {
            field = clazz.getDeclaredField(fieldName);
          }
        } else {
          // 一定要用 getDeclaredField 而不是 getField，后者只能拿到 public 的 field
          field = clazz.getDeclaredField(fieldName);
        }

        if (field != null) {
          if (!field.isAccessible()) {
            field.setAccessible(true);
          }
          synchronized (fieldCache) {
            fieldCache.put(cacheKey, field);
          }

        }
        // If no NoSuchFieldException is thrown, the field is returned here; that exception instead
        // moves the walk up one superclass.
        return field;
      } catch (NoSuchFieldException e) {
        clazz = clazz.getSuperclass();
      }
    }

    // Null is not cached, so a missing field is searched for again on each call.
    return null;
  }

  /**
   * Reads the value of a {@link Field}, making it accessible first.
   */
  public static Object getFieldValue(final Field field, final Object target)
      throws IllegalAccessException {
    final boolean fieldNotNull = (field != null);
    if (!fieldNotNull) {
      throw new IllegalArgumentException("The field must not be null");
    }
    if (field.isAccessible() == false) {
      field.setAccessible(true);
    }
    return field.get(target);
  }

  /**
   * <p>
   * Reads the value of a static {@link Field}.
   * </p>
   */
  public static Object getStaticFieldValue(final Field field) throws IllegalAccessException {
    PushUtils.requireNotNull(field, "The field must not be null");

    // The null target means only static fields can be read; on an instance field, Field.get throws
    // NullPointerException.
    return getFieldValue(field, null);
  }
}
