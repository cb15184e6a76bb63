/*
 * Process-wide singleton holding a String-to-Object cache that is safe to use from several
 * threads. The private constructor runs once, when InstanceHolder is first loaded.
 */
package app.jsbridge.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {
  public final Map<String, Object> cache = new ConcurrentHashMap<>();

  private ServiceRegistry() {
  }

  /**
   * Holds the single shared instance.
   */
  public static class InstanceHolder {
    public final static ServiceRegistry INSTANCE = new ServiceRegistry();
  }


}
