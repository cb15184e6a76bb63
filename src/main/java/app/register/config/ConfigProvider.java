package app.register.config;

/**
 * Gives device registration the host's settings.
 */
public interface ConfigProvider {
}
