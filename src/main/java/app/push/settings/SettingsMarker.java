/*
 * An empty interface that declares no methods.
 */
package app.push.settings;

public interface SettingsMarker {
}
