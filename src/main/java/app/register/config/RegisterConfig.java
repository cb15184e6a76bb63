package app.register.config;

/**
 * The settings device registration reads when it sends its request.
 */
public class RegisterConfig {

    public static volatile ConfigProvider provider;
}
