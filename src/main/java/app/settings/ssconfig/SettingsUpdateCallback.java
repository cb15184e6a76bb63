package app.settings.ssconfig;

/**
 * Receives each settings update passed on by SettingsUpdateForwarder.
 */
public interface SettingsUpdateCallback {
    void onUpdate(b.a.b0.a.b.f.c update);
}
