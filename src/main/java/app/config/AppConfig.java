package app.config;

/**
 * The app's build configuration as a service: the distribution channel it was built for.
 */
public interface AppConfig {
    String getChannel();
}
