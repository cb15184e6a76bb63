/*
 * A ValueMarker that also exposes a string key through getKey.
 */
package app.jsbridge.registry;

public interface NamedSource extends ValueMarker {
  String getKey();
}
