package app.push.settings.registry;

/**
 * Where the push module's local settings report their changes.
 */
public class SettingsRegistry {
}
