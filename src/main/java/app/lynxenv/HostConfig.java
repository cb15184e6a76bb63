package app.lynxenv;

/**
 * The host app's settings for the card engine.
 */
public class HostConfig {
}
