// Stand-in for the crash-guard SDK's plugin state (app.base.crash.guard.plugin), written from its callers.
package app.base.crash.guard.plugin;

public enum PluginState {
    NONE,
    INITIALIZED,
    EXECUTED
}
