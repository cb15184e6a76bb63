/*
 * Lazily creates and caches one settings object per class, using a SettingsFactory supplied by the
 * caller. A null result from the factory is not cached, so the next call tries again.
 */
package app.push.settings;

import java.util.concurrent.ConcurrentHashMap;

public class SettingsCache {
  public static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();

  public static <T> T getSettings(Class<T> tClass, SettingsFactory SettingsFactory) {
    Object settings = instances.get(tClass);
    if (settings == null) {
      // Double-checked: the class-wide lock is taken only on a miss, and the map is checked again
      // inside it.
      synchronized (SettingsCache.class) {
        settings = instances.get(tClass);
        if (settings == null) {
          settings = SettingsFactory.create(tClass);
          if (settings != null) {
            instances.put(tClass, settings);
          }
        }
      }
    }
    return (T) settings;
  }
}
