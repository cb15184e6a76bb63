/*
 * Creates a settings instance for a class when SettingsCache misses.
 */
package app.push.settings;

public interface SettingsFactory {
    <T> T create(Class<T> tClass);
}
