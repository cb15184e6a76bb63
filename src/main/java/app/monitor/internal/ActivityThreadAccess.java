/*
 * Reaches Android's ActivityThread through reflection and caches each step in public static
 * fields. getHandler reads the mH field, found by getMHField via FieldLookup, from the instance
 * that getCurrentActivityThread gets by calling the static currentActivityThread via MethodLookup,
 * and stores the value in activityThread. Every accessor is synchronized on the class, and a step
 * that yields null is tried again on the next call.
 */
package app.monitor.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

/**
 * 通过反射获取 ActivityThread 实例及其 mH 字段的值，结果会被缓存.
 */
public class ActivityThreadAccess {

  public static Class activityThreadClass;
  public static Object activityThread;
  public static Object currentActivityThread;
  public static Field mHField;

  /**
   * Fixed codes, added once when the class loads.
   */
  public static Set<Integer> errorCodes = new HashSet<>();

  static {
    errorCodes.add(113);
    errorCodes.add(114);
    errorCodes.add(115);
    errorCodes.add(116);
    errorCodes.add(121);
    errorCodes.add(122);
    errorCodes.add(100);
    errorCodes.add(159);
    errorCodes.add(123);
  }

  public static synchronized Class getActivityThreadClass() {
    if (activityThreadClass == null) {
      try {
        // A failed load prints the trace and returns null, so getMHField then fails FieldLookup's
        // null-class check with IllegalArgumentException.
        activityThreadClass = Class.forName("android.app.ActivityThread");
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
    return activityThreadClass;
  }

  public static synchronized Field getMHField() {
    if (mHField == null) {
      mHField = FieldLookup.getField(getActivityThreadClass(), "mH");
    }
    return mHField;
  }

  public static synchronized Object getHandler() {

    if (activityThread == null) {
      try {
        activityThread = getMHField().get(getCurrentActivityThread());
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    return activityThread;
  }

  // 通过反射调用 ActivityThread.currentActivityThread()，失败时返回 null
  public static synchronized Object getCurrentActivityThread() {
    try {
      return currentActivityThread != null ?
          currentActivityThread :
          (currentActivityThread = MethodLookup.invokeStatic(getActivityThreadClass(), "currentActivityThread"));
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      return null;
    }
  }
}
