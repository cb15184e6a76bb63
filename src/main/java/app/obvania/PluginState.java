package app.obvania;

/**
 * Where a plugin is in its life.
 */
public enum PluginState {
    NONE,
    INITIALIZED,
    STARTED
}
