/*
 * Adds no members of its own; callers share the one INSTANCE.
 */
package app.settings.ssconfig;

public final class SettingsNoOpListener implements b.a.b0.a.b.f.d {
    /**
     * The singleton instance
     */
    public static final SettingsNoOpListener INSTANCE = new SettingsNoOpListener();
}
