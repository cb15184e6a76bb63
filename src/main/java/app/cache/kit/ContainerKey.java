/*
 * Wraps a single immutable string, passed to KitLoader.load as its container key.
 */
package app.cache.kit;

public final class ContainerKey {
  public final String key;

  public ContainerKey(String key) {
    this.key = key;
  }
}
