package app.config;

/**
 * The settings a device stat probe (app.probe.StatBase) is created with.
 */
public interface StatConfig {
}
